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
import com.app.autoclicker.autotap.ui.view.ListViewInScrollView;

public final class LayoutReplayScriptViewBinding implements ViewBinding {
	@NonNull private final LinearLayout rootView;

	@NonNull public final EditText cyclesEdit;

	@NonNull public final ImageView checkImage;

	@NonNull public final LinearLayout infiniteLoopLayout;

	@NonNull public final ListViewInScrollView scriptList;

	@NonNull public final TextView cancelText;

	@NonNull public final TextView replayText;

	private LayoutReplayScriptViewBinding(@NonNull LinearLayout rootView,
			@NonNull EditText cyclesEdit, @NonNull ImageView checkImage,
			@NonNull LinearLayout infiniteLoopLayout, @NonNull ListViewInScrollView scriptList,
			@NonNull TextView cancelText, @NonNull TextView replayText) {
		this.rootView = rootView;
		this.cyclesEdit = cyclesEdit;
		this.checkImage = checkImage;
		this.infiniteLoopLayout = infiniteLoopLayout;
		this.scriptList = scriptList;
		this.cancelText = cancelText;
		this.replayText = replayText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutReplayScriptViewBinding bindReplayScriptView(@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// Lookups search only under the given root, so ids such as et_cycles, iv_check and
		// ll_infinite_loop, which also occur in the record save binding, resolve to this layout's
		// own views.
		missingId: {
			id = R.id.et_cycles;
			EditText cyclesEdit = ViewBindings.findChildViewById(rootView, id);
			if (cyclesEdit == null) {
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

			// The list is looked up under its ListViewInScrollView type, so the view found for
			// lv_script must be of that type.
			id = R.id.lv_script;
			ListViewInScrollView scriptList = ViewBindings.findChildViewById(rootView, id);
			if (scriptList == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView cancelText = ViewBindings.findChildViewById(rootView, id);
			if (cancelText == null) {
				break missingId;
			}

			id = R.id.tv_replay;
			TextView replayText = ViewBindings.findChildViewById(rootView, id);
			if (replayText == null) {
				break missingId;
			}

			// The cast to LinearLayout happens only after every lookup succeeds, so a root of
			// another type throws ClassCastException at this point.
			return new LayoutReplayScriptViewBinding((LinearLayout) rootView, cyclesEdit,
					checkImage, infiniteLoopLayout, scriptList, cancelText, replayText);
		}
		// If both lv_script and tv_replay were missing, id would still hold lv_script from the
		// earlier break, and only that name would appear in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutReplayScriptViewBinding inflateReplayScriptView(
			@NonNull LayoutInflater inflater) {
		return inflateReplayScriptView(inflater, null, false);
	}

	@NonNull
	public static LayoutReplayScriptViewBinding inflateReplayScriptView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach false builds layout parameters from parent without adding the
		// root; a true attachToParent adds it right after.
		View root = inflater.inflate(R.layout.layout_replay_script_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindReplayScriptView(root);
	}
}
