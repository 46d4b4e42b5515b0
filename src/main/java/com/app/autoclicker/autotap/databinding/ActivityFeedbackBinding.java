/*
 * Binds the activity_feedback layout, a LinearLayout root holding twelve required child views,
 * into one holder whose fields never change. Those views include an EditText, several ImageViews
 * and two RelativeLayouts. Control runs from either inflate overload into bind, which fetches each
 * child by its id under the root. bind stops at the first absent child and throws; otherwise it
 * hands all twelve to the private constructor. getRoot returns the same root that bind received.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actvTitle;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOpenTt;

  @NonNull
  public final ImageView ivShareVideo;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlToolbarBack;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order must match the argument order of the single constructor call in bind. Several
   * arguments share a type, so a swap would still compile and would silently mix up views.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView actvTitle,
      @NonNull EditText etMsg, @NonNull ImageView ivCopyLink, @NonNull ImageView ivLeft,
      @NonNull ImageView ivOpenTt, @NonNull ImageView ivShareVideo,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlToolbarBack,
      @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLeft, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.etMsg = etMsg;
    this.ivCopyLink = ivCopyLink;
    this.ivLeft = ivLeft;
    this.ivOpenTt = ivOpenTt;
    this.ivShareVideo = ivShareVideo;
    this.rlToolbar = rlToolbar;
    this.rlToolbarBack = rlToolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root itself rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run from actv_title first to tv_submit last, and only the first absent id is
    // reported. A layout missing both et_msg and tv_submit fails naming et_msg.
    missingId: {
      id = R.id.actv_title;
      TextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.et_msg;
      // findChildViewById is generic, so the EditText type comes from this assignment. A view with
      // this id but of an unrelated class fails with ClassCastException instead of taking the
      // missing-view path.
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_copy_link;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_open_tt;
      ImageView ivOpenTt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTt == null) {
        break missingId;
      }

      id = R.id.iv_share_video;
      ImageView ivShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_back;
      RelativeLayout rlToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarBack == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast of rootView assumes the
      // layout root is a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, actvTitle, etMsg, ivCopyLink,
          ivLeft, ivOpenTt, ivShareVideo, rlToolbar, rlToolbarBack, toolbarRight, toolbarTitle,
          tvLeft, tvSubmit);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
