/*
 * Binds the second message-dialog layout, which adds ad containers, a cancel icon and a message
 * image to the title, message and two button texts. inflate builds
 * R.layout.layout_common_msg_dialog2 and hands the root to bind. bind resolves ten child views in
 * a fixed order, then constructs the binding with the root cast to LinearLayout. A missing view
 * makes bind throw with the resource name of the first id not found, so a caller never gets a
 * binding with a null field.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutCommonMsgDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the id fl_ad_banner.
   */
  @NonNull
  public final LinearLayout adBanner;

  /**
   * Read from the id fl_ads.
   */
  @NonNull
  public final LinearLayout ads;

  /**
   * Read from the id fl_df_ad_load_flag, as a FrameLayout.
   */
  @NonNull
  public final FrameLayout dfAdLoadFlag;

  /**
   * Read from iv_Cancel; the capital C is part of the id and must match the layout.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Read from ll_ads, an id separate from fl_ads above.
   */
  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after each view has been found.
   */
  private LayoutCommonMsgDialog2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull LinearLayout ads,
      @NonNull FrameLayout dfAdLoadFlag, @NonNull ImageView ivCancel, @NonNull ImageView ivMsg,
      @NonNull LinearLayout llAds, @NonNull TextView tvLeftBtn, @NonNull TextView tvMsg,
      @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.ads = ads;
    this.dfAdLoadFlag = dfAdLoadFlag;
    this.ivCancel = ivCancel;
    this.ivMsg = ivMsg;
    this.llAds = llAds;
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
  public static LayoutCommonMsgDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMsgDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root rather than the parent, which
    // bind depends on. The parent is still used to make the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_common_msg_dialog2, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMsgDialog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run in declaration order. For example, if only tv_msg is missing, the first
    // seven succeed, the eighth breaks, and id is left as R.id.tv_msg for the message below.
    missingId: {
      id = R.id.fl_ad_banner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.fl_df_ad_load_flag;
      FrameLayout dfAdLoadFlag = ViewBindings.findChildViewById(rootView, id);
      if (dfAdLoadFlag == null) {
        break missingId;
      }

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

      id = R.id.ll_ads;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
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

      // Only reached once every lookup returned a view. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new LayoutCommonMsgDialog2Binding((LinearLayout) rootView, adBanner, ads, dfAdLoadFlag,
          ivCancel, ivMsg, llAds, tvLeftBtn, tvMsg, tvRightBtn, tvTitle);
    }
    // The message carries the full resource name, for example
    // com.app.autoclicker.autotap:id/tv_msg, rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
