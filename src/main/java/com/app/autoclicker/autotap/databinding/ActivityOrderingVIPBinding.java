/*
 * Gives typed, non-null references to the eighteen child views of the activity_ordering_v_i_p
 * layout. Either inflate overload creates the view tree and passes it to bind, or a caller hands
 * bind a tree inflated elsewhere. bind finds each child by id and calls the private constructor
 * only after every lookup succeeds. getRoot returns the top LinearLayout, and every public field
 * is a view found beneath it.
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

public final class ActivityOrderingVIPBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to LinearLayout to fill this, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from bind's lookups, so it keeps the same view object
   * for the life of this binding.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMonthPayBtn;

  @NonNull
  public final TextView tvMonthPayFlag;

  @NonNull
  public final TextView tvMonthPayNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTvYearPayNum;

  @NonNull
  public final TextView tvWeekPriceBtn;

  @NonNull
  public final TextView tvWeekPriceFlag;

  @NonNull
  public final TextView tvWeekPriceNum;

  @NonNull
  public final TextView tvYearPayBtn;

  @NonNull
  public final TextView tvYearPayFlag;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build one and its null checks are the only ones made; the
   * parameters follow the order in which bind searches.
   */
  private ActivityOrderingVIPBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle, @NonNull TextView tvLeft,
      @NonNull TextView tvMonthPayBtn, @NonNull TextView tvMonthPayFlag,
      @NonNull TextView tvMonthPayNum, @NonNull TextView tvRight, @NonNull TextView tvTvYearPayNum,
      @NonNull TextView tvWeekPriceBtn, @NonNull TextView tvWeekPriceFlag,
      @NonNull TextView tvWeekPriceNum, @NonNull TextView tvYearPayBtn,
      @NonNull TextView tvYearPayFlag, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlBack = rlBack;
    this.rlToolbar = rlToolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvMonthPayBtn = tvMonthPayBtn;
    this.tvMonthPayFlag = tvMonthPayFlag;
    this.tvMonthPayNum = tvMonthPayNum;
    this.tvRight = tvRight;
    this.tvTvYearPayNum = tvTvYearPayNum;
    this.tvWeekPriceBtn = tvWeekPriceBtn;
    this.tvWeekPriceFlag = tvWeekPriceFlag;
    this.tvWeekPriceNum = tvWeekPriceNum;
    this.tvYearPayBtn = tvYearPayBtn;
    this.tvYearPayFlag = tvYearPayFlag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and LayoutInflater
   * ignores the layout_ attributes on its top element.
   */
  @NonNull
  public static ActivityOrderingVIPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the top element get LayoutParams from it; attachToParent true needs a
   * non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityOrderingVIPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the new root rather than parent; attaching
    // happens by hand below, so bind still receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_ordering_v_i_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a child is missing the exception comes after root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderingVIPBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so at a break it holds the failing id; with both tv_right and
    // v_line absent, the search stops at tv_right and only that id is reported.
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

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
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

      id = R.id.tv_month_pay_btn;
      TextView tvMonthPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPayBtn == null) {
        break missingId;
      }

      id = R.id.tv_month_pay_flag;
      TextView tvMonthPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPayFlag == null) {
        break missingId;
      }

      id = R.id.tv_month_pay_num;
      TextView tvMonthPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPayNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tv_year_pay_num;
      TextView tvTvYearPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTvYearPayNum == null) {
        break missingId;
      }

      id = R.id.tv_weekPrice_btn;
      TextView tvWeekPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPriceBtn == null) {
        break missingId;
      }

      id = R.id.tv_weekPrice_flag;
      TextView tvWeekPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_weekPrice_num;
      TextView tvWeekPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_year_pay_btn;
      TextView tvYearPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPayBtn == null) {
        break missingId;
      }

      id = R.id.tv_year_pay_flag;
      TextView tvYearPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPayFlag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view, which is what makes the @NonNull
      // fields hold.
      return new ActivityOrderingVIPBinding((LinearLayout) rootView, ivLeft, ivRight, rlBack,
          rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvMonthPayBtn, tvMonthPayFlag,
          tvMonthPayNum, tvRight, tvTvYearPayNum, tvWeekPriceBtn, tvWeekPriceFlag, tvWeekPriceNum,
          tvYearPayBtn, tvYearPayFlag, vLine);
    }
    // getResourceName gives the package:type/entry form, so for a missing v_line the message shows
    // a readable name ending in id/v_line rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that neither bind nor either inflate overload hands
    // out a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
