package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutRecordSaveViewBinding implements ViewBinding {
	@NonNull private final LinearLayout rootView;

	@NonNull public final EditText cyclesEdit;

	@NonNull public final EditText titleEdit;

	@NonNull public final ImageView checkImage;

	@NonNull public final LinearLayout infiniteLoopLayout;

	@NonNull public final TextView cancelText;

	@NonNull public final TextView confirmText;

	private LayoutRecordSaveViewBinding(@NonNull LinearLayout rootView,
			@NonNull EditText cyclesEdit, @NonNull EditText titleEdit,
			@NonNull ImageView checkImage, @NonNull LinearLayout infiniteLoopLayout,
			@NonNull TextView cancelText, @NonNull TextView confirmText) {
		this.rootView = rootView;
		this.cyclesEdit = cyclesEdit;
		this.titleEdit = titleEdit;
		this.checkImage = checkImage;
		this.infiniteLoopLayout = infiniteLoopLayout;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutRecordSaveViewBinding bindRecordSaveView(@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		missingId: {
			// The checks run top to bottom and stop at the first missing child; if both tv_cancel
			// and tv_confirm were absent, only tv_cancel would be reported.
			id = R.id.et_cycles;
			EditText cyclesEdit = ViewBindings.findChildViewById(rootView, id);
			if (cyclesEdit == null) {
				break missingId;
			}

			id = R.id.et_title;
			EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
			if (titleEdit == null) {
				break missingId;
			}

			id = R.id.iv_check;
			ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
			if (checkImage == null) {
				break missingId;
			}

			id = R.id.ll_infinite_loop;
			LinearLayout infiniteLoopLayout = ViewBindings.findChildViewById(rootView, id);
			if (infiniteLoopLayout == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView cancelText = ViewBindings.findChildViewById(rootView, id);
			if (cancelText == null) {
				break missingId;
			}

			id = R.id.tv_confirm;
			TextView confirmText = ViewBindings.findChildViewById(rootView, id);
			if (confirmText == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only once all six children are found, so a root of
			// another type surfaces as ClassCastException after the lookups pass.
			return new LayoutRecordSaveViewBinding((LinearLayout) rootView, cyclesEdit, titleEdit,
					checkImage, infiniteLoopLayout, cancelText, confirmText);
		}
		// id still holds the value set just before the failed check, so the message names exactly
		// the child that broke out of the block.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutRecordSaveViewBinding inflateRecordSaveView(
			@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater has no container from which to build the root's layout
		// parameters.
		return inflateRecordSaveView(inflater, null, false);
	}

	@NonNull
	public static LayoutRecordSaveViewBinding inflateRecordSaveView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches directly; when attachToParent is true the root is added to
		// parent afterwards, and the same root is then bound either way.
		View root = inflater.inflate(R.layout.layout_record_save_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindRecordSaveView(root);
	}
}
