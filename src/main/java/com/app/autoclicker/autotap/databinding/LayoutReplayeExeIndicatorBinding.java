package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutReplayeExeIndicatorBinding implements ViewBinding {
	@NonNull private final LinearLayout rootView;

	@NonNull public final ImageView pauseImage;

	@NonNull public final ImageView stopImage;

	@NonNull public final TextView cyclesText;

	@NonNull public final TextView stepText;

	@NonNull public final TextView timingText;

	@NonNull public final TextView waitTimeText;

	private LayoutReplayeExeIndicatorBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView pauseImage, @NonNull ImageView stopImage,
			@NonNull TextView cyclesText, @NonNull TextView stepText, @NonNull TextView timingText,
			@NonNull TextView waitTimeText) {
		this.rootView = rootView;
		this.pauseImage = pauseImage;
		this.stopImage = stopImage;
		this.cyclesText = cyclesText;
		this.stepText = stepText;
		this.timingText = timingText;
		this.waitTimeText = waitTimeText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutReplayeExeIndicatorBinding bindReplayeExeIndicator(@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// The order of the checks fixes which id is reported: with both tv_step and tv_wait_time
		// missing, the break at tv_step ends the search and tv_wait_time is not examined.
		missingId: {
			id = R.id.iv_pause;
			ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
			if (pauseImage == null) {
				break missingId;
			}

			id = R.id.iv_stop;
			ImageView stopImage = ViewBindings.findChildViewById(rootView, id);
			if (stopImage == null) {
				break missingId;
			}

			// tv_cycles also occurs in the replay script list item, but the lookup stays under
			// this root, so it finds this layout's own view.
			id = R.id.tv_cycles;
			TextView cyclesText = ViewBindings.findChildViewById(rootView, id);
			if (cyclesText == null) {
				break missingId;
			}

			id = R.id.tv_step;
			TextView stepText = ViewBindings.findChildViewById(rootView, id);
			if (stepText == null) {
				break missingId;
			}

			id = R.id.tv_timing;
			TextView timingText = ViewBindings.findChildViewById(rootView, id);
			if (timingText == null) {
				break missingId;
			}

			id = R.id.tv_wait_time;
			TextView waitTimeText = ViewBindings.findChildViewById(rootView, id);
			if (waitTimeText == null) {
				break missingId;
			}

			// The LinearLayout cast comes after all six lookups succeed, so a root of another type
			// throws ClassCastException only here.
			return new LayoutReplayeExeIndicatorBinding((LinearLayout) rootView, pauseImage,
					stopImage, cyclesText, stepText, timingText, waitTimeText);
		}
		// The break leaves the failing id in id, and its resource name becomes part of the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutReplayeExeIndicatorBinding inflateReplayeExeIndicator(
			@NonNull LayoutInflater inflater) {
		return inflateReplayeExeIndicator(inflater, null, false);
	}

	@NonNull
	public static LayoutReplayeExeIndicatorBinding inflateReplayeExeIndicator(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout parameters while attach stays false; a true attachToParent adds
		// the root to parent before binding.
		View root = inflater.inflate(R.layout.layout_replaye_exe_indicator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindReplayeExeIndicator(root);
	}
}
