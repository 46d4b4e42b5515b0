/*
 * Gives typed access to the layout_single_point_config_setting_view tree: one Spinner, two
 * EditTexts, five ImageViews, two nested LinearLayouts and seven TextViews, all held in final
 * fields. inflate builds the tree from the layout resource, optionally attaches it to a parent,
 * and passes the root to bind; bind can also be called on an existing tree. bind looks up the
 * seventeen children in a fixed order and calls the private constructor only after all of them are
 * found, so every field of a returned binding is non-null. The binding only holds references;
 * listeners, input reading and validation are left to callers.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutSinglePointConfigSettingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout, and every public
   * field below refers to a view found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never replaced, so callers may keep
   * these references for as long as they keep the binding.
   */
  @NonNull
  public final Spinner achievementSpinnerAcs;

  /**
   * etCycles and etIntervals are plain EditText references. Nothing here restricts or checks what
   * is typed into them, so callers that read their text must parse and validate it themselves.
   */
  @NonNull
  public final EditText etCycles;

  @NonNull
  public final EditText etIntervals;

  @NonNull
  public final ImageView ivAntiDetectionSettings;

  @NonNull
  public final ImageView ivCycles;

  @NonNull
  public final ImageView ivTimeUnit;

  @NonNull
  public final ImageView ivTotalTime;

  @NonNull
  public final ImageView ivUnlimitedExe;

  /**
   * These two LinearLayouts are containers inside the tree, separate from rootView, and bind finds
   * them by id just like the leaf views.
   */
  @NonNull
  public final LinearLayout llAntiDetectionSettings;

  @NonNull
  public final LinearLayout llUpdateTimeUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvTimeUnitName;

  @NonNull
  public final TextView tvTotalTimeNum;

  @NonNull
  public final TextView tvTotalTimeTitle;

  /**
   * The field name mirrors its id, tv_tv_cycles_title, including the doubled prefix. A rename in
   * the layout must be matched by the lookup in bind.
   */
  @NonNull
  public final TextView tvTvCyclesTitle;

  @NonNull
  public final TextView tvUnlimitedExeTitle;

  /**
   * Private, so instances only come from bind after all seventeen lookups have succeeded. The
   * argument order must match the call at the end of bind.
   */
  private LayoutSinglePointConfigSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner achievementSpinnerAcs, @NonNull EditText etCycles,
      @NonNull EditText etIntervals, @NonNull ImageView ivAntiDetectionSettings,
      @NonNull ImageView ivCycles, @NonNull ImageView ivTimeUnit, @NonNull ImageView ivTotalTime,
      @NonNull ImageView ivUnlimitedExe, @NonNull LinearLayout llAntiDetectionSettings,
      @NonNull LinearLayout llUpdateTimeUnit, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmBtn, @NonNull TextView tvTimeUnitName,
      @NonNull TextView tvTotalTimeNum, @NonNull TextView tvTotalTimeTitle,
      @NonNull TextView tvTvCyclesTitle, @NonNull TextView tvUnlimitedExeTitle) {
    this.rootView = rootView;
    this.achievementSpinnerAcs = achievementSpinnerAcs;
    this.etCycles = etCycles;
    this.etIntervals = etIntervals;
    this.ivAntiDetectionSettings = ivAntiDetectionSettings;
    this.ivCycles = ivCycles;
    this.ivTimeUnit = ivTimeUnit;
    this.ivTotalTime = ivTotalTime;
    this.ivUnlimitedExe = ivUnlimitedExe;
    this.llAntiDetectionSettings = llAntiDetectionSettings;
    this.llUpdateTimeUnit = llUpdateTimeUnit;
    this.tvCancel = tvCancel;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvTimeUnitName = tvTimeUnitName;
    this.tvTotalTimeNum = tvTotalTimeNum;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
    this.tvTvCyclesTitle = tvTvCyclesTitle;
    this.tvUnlimitedExeTitle = tvUnlimitedExeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePointConfigSettingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePointConfigSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and bind receives this
    // layout's own root. With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_single_point_config_setting_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePointConfigSettingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several children are
      // missing. Only the first in this order is reported: if both et_cycles and tv_cancel are
      // absent, the message names et_cycles.
      id = R.id.achievement_spinner_acs;
      Spinner achievementSpinnerAcs = ViewBindings.findChildViewById(rootView, id);
      if (achievementSpinnerAcs == null) {
        break missingId;
      }

      id = R.id.et_cycles;
      EditText etCycles = ViewBindings.findChildViewById(rootView, id);
      if (etCycles == null) {
        break missingId;
      }

      id = R.id.et_intervals;
      EditText etIntervals = ViewBindings.findChildViewById(rootView, id);
      if (etIntervals == null) {
        break missingId;
      }

      id = R.id.iv_anti_detection_settings;
      ImageView ivAntiDetectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiDetectionSettings == null) {
        break missingId;
      }

      id = R.id.iv_cycles;
      ImageView ivCycles = ViewBindings.findChildViewById(rootView, id);
      if (ivCycles == null) {
        break missingId;
      }

      id = R.id.iv_time_unit;
      ImageView ivTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeUnit == null) {
        break missingId;
      }

      id = R.id.iv_total_time;
      ImageView ivTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_unlimited_exe;
      ImageView ivUnlimitedExe = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedExe == null) {
        break missingId;
      }

      // The nested containers are looked up under rootView in the same way as the leaf views. If
      // either is missing, the break leaves id set to its R.id value.
      id = R.id.ll_anti_detection_settings;
      LinearLayout llAntiDetectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAntiDetectionSettings == null) {
        break missingId;
      }

      id = R.id.ll_update_time_unit;
      LinearLayout llUpdateTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_time_unit_name;
      TextView tvTimeUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnitName == null) {
        break missingId;
      }

      id = R.id.tv_total_time_num;
      TextView tvTotalTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_total_time_title;
      TextView tvTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_cycles_title;
      TextView tvTvCyclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvCyclesTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_exe_title;
      TextView tvUnlimitedExeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedExeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutSinglePointConfigSettingViewBinding((LinearLayout) rootView,
          achievementSpinnerAcs, etCycles, etIntervals, ivAntiDetectionSettings, ivCycles,
          ivTimeUnit, ivTotalTime, ivUnlimitedExe, llAntiDetectionSettings, llUpdateTimeUnit,
          tvCancel, tvConfirmBtn, tvTimeUnitName, tvTotalTimeNum, tvTotalTimeTitle, tvTvCyclesTitle,
          tvUnlimitedExeTitle);
    }
    // id holds the first failed lookup, and getResourceName expands it to its package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
