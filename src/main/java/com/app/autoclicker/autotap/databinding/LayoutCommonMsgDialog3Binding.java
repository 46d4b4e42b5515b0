/*
 * Binds the third message-dialog layout: a cancel icon, a message image, a title, a message text
 * and left and right button texts. inflate builds R.layout.layout_common_msg_dialog3 and passes
 * the root to bind. bind finds six child views by id and wraps them with the root cast to
 * LinearLayout. It throws, naming the first missing id, rather than return a binding with a null
 * field.
 */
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

public final class LayoutCommonMsgDialog3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from iv_Cancel, whose case must match the layout id exactly.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after all six lookups succeed.
   */
  private LayoutCommonMsgDialog3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivMsg, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvMsg, @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivMsg = ivMsg;
    this.tvLeftBtn = tvLeftBtn;
    this.tvMsg = tvMsg;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMsgDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMsgDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog's own root, which bind needs; the
    // parent is used only for LayoutParams, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_common_msg_dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMsgDialog3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so the code after the block knows which view failed. If iv_msg
    // is absent, ivCancel is found, the second lookup breaks, and R.id.iv_msg is reported.
    missingId: {
      id = R.id.iv_Cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutCommonMsgDialog3Binding((LinearLayout) rootView, ivCancel, ivMsg, tvLeftBtn,
          tvMsg, tvRightBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
