/*
 * Binds the fifteen child views of the layout_multi_mode_script_config_view layout and exposes
 * them as public final fields. They are one edit text for cycles, four image views, two linear
 * layouts and eight text views, including the cancel, confirm and load-new-config ones. inflate
 * produces the view tree and bind checks every id in a fixed sequence before building the binding.
 * The private constructor takes the views in that same sequence. So each field refers to a view
 * found under the root, and no field of a finished binding is null. When an id is missing, bind
 * throws a NullPointerException carrying that id's resource name instead of returning a partly
 * filled binding.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutMultiModeScriptConfigViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view at et_cycles must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etCycles;

  @NonNull
  public final ImageView ivAntiDetectionSettings;

  @NonNull
  public final ImageView ivCycles;

  @NonNull
  public final ImageView ivTotalTime;

  @NonNull
  public final ImageView ivUnlimitedExe;

  @NonNull
  public final LinearLayout llAntiDetectionSettings;

  @NonNull
  public final LinearLayout llEdConfigName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfigName;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvLoadNewConfig;

  @NonNull
  public final TextView tvTotalTimeNum;

  @NonNull
  public final TextView tvTotalTimeTitle;

  @NonNull
  public final TextView tvTvCyclesTitle;

  @NonNull
  public final TextView tvUnlimitedExeTitle;

  /**
   * The parameters come in the same order that bind resolves the ids. Because several share a
   * type, swapping two TextView arguments would still compile but would put the wrong view in a
   * field.
   */
  private LayoutMultiModeScriptConfigViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCycles, @NonNull ImageView ivAntiDetectionSettings,
      @NonNull ImageView ivCycles, @NonNull ImageView ivTotalTime,
      @NonNull ImageView ivUnlimitedExe, @NonNull LinearLayout llAntiDetectionSettings,
      @NonNull LinearLayout llEdConfigName, @NonNull TextView tvCancel,
      @NonNull TextView tvConfigName, @NonNull TextView tvConfirmBtn,
      @NonNull TextView tvLoadNewConfig, @NonNull TextView tvTotalTimeNum,
      @NonNull TextView tvTotalTimeTitle, @NonNull TextView tvTvCyclesTitle,
      @NonNull TextView tvUnlimitedExeTitle) {
    this.rootView = rootView;
    this.etCycles = etCycles;
    this.ivAntiDetectionSettings = ivAntiDetectionSettings;
    this.ivCycles = ivCycles;
    this.ivTotalTime = ivTotalTime;
    this.ivUnlimitedExe = ivUnlimitedExe;
    this.llAntiDetectionSettings = llAntiDetectionSettings;
    this.llEdConfigName = llEdConfigName;
    this.tvCancel = tvCancel;
    this.tvConfigName = tvConfigName;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvLoadNewConfig = tvLoadNewConfig;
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
  public static LayoutMultiModeScriptConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiModeScriptConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself; the parent, when given,
    // is used only to build layout parameters until addView below.
    View root = inflater.inflate(R.layout.layout_multi_mode_script_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiModeScriptConfigViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The fifteen lookups stop at the first failure. For example, if tv_cancel and
    // tv_unlimited_exe_title are both absent, id holds tv_cancel at the break and that is the only
    // name reported.
    missingId: {
      id = R.id.et_cycles;
      // The lookup method is generic, so the assignment casts the found view to EditText. A view
      // of another type at et_cycles throws ClassCastException here rather than breaking to the
      // missing-id path.
      EditText etCycles = ViewBindings.findChildViewById(rootView, id);
      if (etCycles == null) {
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

      id = R.id.ll_anti_detection_settings;
      LinearLayout llAntiDetectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAntiDetectionSettings == null) {
        break missingId;
      }

      id = R.id.ll_ed_config_name;
      LinearLayout llEdConfigName = ViewBindings.findChildViewById(rootView, id);
      if (llEdConfigName == null) {
        break missingId;
      }

      // Each lookup searches under this rootView only, so the same id used in another layout does
      // not affect the result here.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_load_new_config;
      TextView tvLoadNewConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadNewConfig == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all fifteen lookups succeed.
      return new LayoutMultiModeScriptConfigViewBinding((LinearLayout) rootView, etCycles,
          ivAntiDetectionSettings, ivCycles, ivTotalTime, ivUnlimitedExe, llAntiDetectionSettings,
          llEdConfigName, tvCancel, tvConfigName, tvConfirmBtn, tvLoadNewConfig, tvTotalTimeNum,
          tvTotalTimeTitle, tvTvCyclesTitle, tvUnlimitedExeTitle);
    }
    // The id is turned back into its full resource name so the message says which view is absent
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
