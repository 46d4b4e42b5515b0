/*
 * Binds the evaluation dialog layout to typed fields for its close button, arrow image, rating
 * bar, two text buttons, message and title. Either inflate overload inflates
 * layout_evaluation_app_dialog_new and hands the root to bind. bind looks up every child by id and
 * builds an immutable holder; callers then read the public final fields and getRoot. A missing
 * child stops binding with a NullPointerException naming that resource.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

import per.wsj.library.AndRatingBar;

public final class LayoutEvaluationAppDialogNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView title;

  private LayoutEvaluationAppDialogNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView arrowRight,
      @NonNull AndRatingBar ratingBar, @NonNull TextView leftButton, @NonNull TextView message,
      @NonNull TextView rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.arrowRight = arrowRight;
    this.ratingBar = ratingBar;
    this.leftButton = leftButton;
    this.message = message;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluationAppDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluationAppDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params; the
    // root is added afterwards only when asked, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.layout_evaluation_app_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluationAppDialogNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // pointing at the view that was not found. The order of the steps decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.ib_closure;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.ib_closure);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_right);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view under ratingBar must be an AndRatingBar, or assigning the lookup result to this
      // typed local throws ClassCastException.
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView leftButton = ViewBindings.findChildViewById(rootView, R.id.tv_left_btn);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView rightButton = ViewBindings.findChildViewById(rootView, R.id.tv_right_btn);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded to reach this line; the root is cast to RelativeLayout, so any
      // other root type throws ClassCastException.
      return new LayoutEvaluationAppDialogNewBinding((RelativeLayout) rootView, closeButton,
          arrowRight, ratingBar, leftButton, message, rightButton, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // tv_msg is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
