package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutScriptConfigMoreMenusBinding implements ViewBinding {
	@NonNull private final LinearLayout rootView;

	@NonNull public final LinearLayout deleteLayout;

	@NonNull public final LinearLayout renameLayout;

	private LayoutScriptConfigMoreMenusBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout deleteLayout, @NonNull LinearLayout renameLayout) {
		this.rootView = rootView;
		this.deleteLayout = deleteLayout;
		this.renameLayout = renameLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutScriptConfigMoreMenusBinding bindScriptConfigMoreMenus(
			@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// ll_del is checked before ll_rename, so if both are missing the message names ll_del.
		missingId: {
			id = R.id.ll_del;
			LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
			if (deleteLayout == null) {
				break missingId;
			}

			id = R.id.ll_rename;
			LinearLayout renameLayout = ViewBindings.findChildViewById(rootView, id);
			if (renameLayout == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only once both rows are found, so a wrong root type
			// throws ClassCastException rather than the missing-view error.
			return new LayoutScriptConfigMoreMenusBinding((LinearLayout) rootView, deleteLayout,
					renameLayout);
		}
		// The id left by the break is turned into its resource name so the message says which row
		// is missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutScriptConfigMoreMenusBinding inflateScriptConfigMoreMenus(
			@NonNull LayoutInflater inflater) {
		return inflateScriptConfigMoreMenus(inflater, null, false);
	}

	@NonNull
	public static LayoutScriptConfigMoreMenusBinding inflateScriptConfigMoreMenus(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches; with attachToParent true the root is added to parent
		// afterwards, and it is bound the same way either way.
		View root = inflater.inflate(R.layout.layout_script_config_more_menus, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindScriptConfigMoreMenus(root);
	}
}
