/*
 * Holds typed references to the ten child views of the activity_common_problem layout, plus its
 * LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves each id under the root in a fixed order and builds the holder only once every lookup
 * succeeds. The fields are final and set once in the private constructor, so a binding stays tied
 * to the view tree it was bound from.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCommonProblem;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartAuth;

  @NonNull
  public final View vLine;

  /**
   * Private: callers get instances from inflate or bind, which pass only views already checked for
   * null.
   */
  private ActivityCommonProblemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCommonProblem,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvStartAuth, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llCommonProblem = llCommonProblem;
    this.rlToolbar = rlToolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStartAuth = tvStartAuth;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Adding happens in the next step only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run in the order of the lookups below. If both tv_left and tv_right were absent, the
    // exception would name tv_left, because the block is left at the first null.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_common_problem;
      LinearLayout llCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (llCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      LinearLayout toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_start_auth;
      TextView tvStartAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAuth == null) {
        break missingId;
      }

      // vLine is typed as plain View, so a view of any class with this id satisfies the check.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityCommonProblemBinding((LinearLayout) rootView, ivLeft, ivRight,
          llCommonProblem, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvRight, tvStartAuth,
          vLine);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
