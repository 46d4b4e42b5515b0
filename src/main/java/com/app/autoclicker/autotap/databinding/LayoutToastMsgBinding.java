/*
 * Binds the layout_toast_msg tree, whose root is a RelativeLayout, and exposes an ImageView, a
 * nested LinearLayout and three TextViews from it. inflate builds the tree from the layout
 * resource and passes the root to bind. bind looks up each child under that root and constructs
 * the binding only once all five are found. Because the root is a RelativeLayout, getRoot returns
 * that type, and bind fails with ClassCastException when given a tree with any other root.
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

public final class LayoutToastMsgBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, typed as RelativeLayout for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A container inside the tree found by id like the leaf views. It is distinct from rootView.
   */
  @NonNull
  public final LinearLayout llFunctionBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so every instance has passed bind's five null checks.
   */
  private LayoutToastMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llFunctionBtn, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFunctionBtn = llFunctionBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_toast_msg, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so a tree lacking both
      // iv_close and tv_msg is reported as missing iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_function_btn;
      LinearLayout llFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBtn == null) {
        break missingId;
      }

      // R.id.tv_cancel is the same id constant that LayoutSinglePointConfigSettingViewBinding
      // uses. The lookup only searches under this rootView, so the two layouts do not pick up each
      // other's views.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutToastMsgBinding((RelativeLayout) rootView, ivClose, llFunctionBtn, tvCancel,
          tvConfirm, tvMsg);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
