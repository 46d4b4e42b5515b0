package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutReplayTaskSuccessBinding implements ViewBinding {
	@NonNull private final RelativeLayout rootView;

	@NonNull public final ImageView closeImage;

	@NonNull public final TextView confirmText;

	@NonNull public final TextView timeConsumingText;

	private LayoutReplayTaskSuccessBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView closeImage, @NonNull TextView confirmText,
			@NonNull TextView timeConsumingText) {
		this.rootView = rootView;
		this.closeImage = closeImage;
		this.confirmText = confirmText;
		this.timeConsumingText = timeConsumingText;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutReplayTaskSuccessBinding bindReplayTaskSuccess(@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// The children are checked as iv_close, tv_confirm, tv_time_consuming; with tv_confirm
		// absent, the search stops there and tv_time_consuming is never looked up.
		missingId: {
			id = R.id.iv_close;
			ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
			if (closeImage == null) {
				break missingId;
			}

			id = R.id.tv_confirm;
			TextView confirmText = ViewBindings.findChildViewById(rootView, id);
			if (confirmText == null) {
				break missingId;
			}

			id = R.id.tv_time_consuming;
			TextView timeConsumingText = ViewBindings.findChildViewById(rootView, id);
			if (timeConsumingText == null) {
				break missingId;
			}

			// The RelativeLayout cast runs only after all three children are found, so a wrong
			// root type throws ClassCastException rather than the missing-view error.
			return new LayoutReplayTaskSuccessBinding((RelativeLayout) rootView, closeImage,
					confirmText, timeConsumingText);
		}
		// The id left by the break is converted to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutReplayTaskSuccessBinding inflateReplayTaskSuccess(
			@NonNull LayoutInflater inflater) {
		return inflateReplayTaskSuccess(inflater, null, false);
	}

	@NonNull
	public static LayoutReplayTaskSuccessBinding inflateReplayTaskSuccess(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches; a true attachToParent adds the root to parent afterwards,
		// and parent still supplies the layout parameters.
		View root = inflater.inflate(R.layout.layout_replay_task_success, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindReplayTaskSuccess(root);
	}
}
