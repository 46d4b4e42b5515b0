/*
 * Binds the rate-app dialog layout, whose root is a CardView, to typed fields for its logo image,
 * message text, OK button and AndRatingBar. Callers either inflate the layout with
 * inflateRateAppDialog, which binds it right away, or pass an already inflated root to
 * bindRateAppDialog. Binding either succeeds with all four children found or throws, so a finished
 * instance never holds a null field.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

import per.wsj.library.AndRatingBar;

public final class LayoutRateAppDialogNewBinding implements ViewBinding {
	@NonNull private final CardView rootView;

	@NonNull public final AppCompatImageView logoImage;

	@NonNull public final AppCompatTextView messageText;

	@NonNull public final AppCompatButton okButton;

	@NonNull public final AndRatingBar ratingBar;

	private LayoutRateAppDialogNewBinding(@NonNull CardView rootView,
			@NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView messageText,
			@NonNull AppCompatButton okButton, @NonNull AndRatingBar ratingBar) {
		this.rootView = rootView;
		this.logoImage = logoImage;
		this.messageText = messageText;
		this.okButton = okButton;
		this.ratingBar = ratingBar;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutRateAppDialogNewBinding bindRateAppDialog(@NonNull View rootView) {
		// Breaks out with the id of the first required child that is missing.
		int id;
		// The lookups run in a fixed order, so when several children are missing the error names
		// the first in this order; with both actv_msg and ratingBar absent, the message names
		// actv_msg.
		missingId: {
			id = R.id.ac_iv_loago;
			AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
			if (logoImage == null) {
				break missingId;
			}

			id = R.id.actv_msg;
			AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
			if (messageText == null) {
				break missingId;
			}

			id = R.id.btn_dialog_custom_ok;
			AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
			if (okButton == null) {
				break missingId;
			}

			id = R.id.ratingBar;
			AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
			if (ratingBar == null) {
				break missingId;
			}

			// The cast to CardView happens only after every child is found, so a root of another
			// type fails here with ClassCastException instead of the missing-view error.
			return new LayoutRateAppDialogNewBinding((CardView) rootView, logoImage, messageText,
					okButton, ratingBar);
		}
		// The break leaves the integer id of the missing child in id, and getResourceName turns it
		// into a readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutRateAppDialogNewBinding inflateRateAppDialog(
			@NonNull LayoutInflater inflater) {
		return inflateRateAppDialog(inflater, null, false);
	}

	@NonNull
	public static LayoutRateAppDialogNewBinding inflateRateAppDialog(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while attach is false lets the inflater build layout parameters for the
		// root from parent without adding it; the add happens below only on request.
		View root = inflater.inflate(R.layout.layout_rate_app_dialog_new, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindRateAppDialog(root);
	}
}
