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

public final class LayoutReplayScriptListItemBinding implements ViewBinding {
	@NonNull private final RelativeLayout rootView;

	@NonNull public final ImageView deleteImage;

	@NonNull public final ImageView selectedImage;

	@NonNull public final TextView intervalText;

	@NonNull public final TextView cyclesText;

	@NonNull public final TextView landscapeText;

	@NonNull public final TextView nameText;

	private LayoutReplayScriptListItemBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView deleteImage, @NonNull ImageView selectedImage,
			@NonNull TextView intervalText, @NonNull TextView cyclesText,
			@NonNull TextView landscapeText, @NonNull TextView nameText) {
		this.rootView = rootView;
		this.deleteImage = deleteImage;
		this.selectedImage = selectedImage;
		this.intervalText = intervalText;
		this.cyclesText = cyclesText;
		this.landscapeText = landscapeText;
		this.nameText = nameText;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutReplayScriptListItemBinding bindReplayScriptListItem(
			@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// The six children are checked in this order and the first absent one ends the search; if
		// tv_cycles and tv_name were both missing, tv_cycles would be reported.
		missingId: {
			id = R.id.iv_del;
			ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
			if (deleteImage == null) {
				break missingId;
			}

			id = R.id.iv_ic_selected;
			ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
			if (selectedImage == null) {
				break missingId;
			}

			id = R.id.tv_cycle_nterval;
			TextView intervalText = ViewBindings.findChildViewById(rootView, id);
			if (intervalText == null) {
				break missingId;
			}

			id = R.id.tv_cycles;
			TextView cyclesText = ViewBindings.findChildViewById(rootView, id);
			if (cyclesText == null) {
				break missingId;
			}

			id = R.id.tv_isLandscape;
			TextView landscapeText = ViewBindings.findChildViewById(rootView, id);
			if (landscapeText == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView nameText = ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}

			// The cast to RelativeLayout comes after all lookups succeed, so a root of another
			// type throws ClassCastException rather than the missing-view error.
			return new LayoutReplayScriptListItemBinding((RelativeLayout) rootView, deleteImage,
					selectedImage, intervalText, cyclesText, landscapeText, nameText);
		}
		// The id left by the break is turned into its resource name so the exception names the
		// child instead of showing a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutReplayScriptListItemBinding inflateReplayScriptListItem(
			@NonNull LayoutInflater inflater) {
		// Without a parent the inflater has no container from which to build the row's layout
		// parameters.
		return inflateReplayScriptListItem(inflater, null, false);
	}

	@NonNull
	public static LayoutReplayScriptListItemBinding inflateReplayScriptListItem(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is never done by the inflater; a true attachToParent adds the root to parent
		// afterwards, and the root is bound the same way in both cases.
		View root = inflater.inflate(R.layout.layout_replay_script_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindReplayScriptListItem(root);
	}
}
