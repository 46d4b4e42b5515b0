package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.autoclicker.autotap.R;

public final class LayoutRecordingTaskBinding implements ViewBinding {
	@NonNull private final LinearLayout rootView;

	@NonNull public final LinearLayout contentLayout;

	private LayoutRecordingTaskBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout contentLayout) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutRecordingTaskBinding bindRecordingTask(@NonNull View rootView) {
		// Takes the place of the child lookups other bindings use, since the only view here is the
		// root.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		LinearLayout rootView2 = (LinearLayout) rootView;
		// contentLayout and getRoot return the same object, so changes made through either one
		// affect a single view.
		LinearLayout contentLayout = rootView2;

		return new LayoutRecordingTaskBinding(rootView2, contentLayout);
	}

	@NonNull
	public static LayoutRecordingTaskBinding inflateRecordingTask(
			@NonNull LayoutInflater inflater) {
		return inflateRecordingTask(inflater, null, false);
	}

	@NonNull
	public static LayoutRecordingTaskBinding inflateRecordingTask(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_recording_task, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindRecordingTask(root);
	}
}
