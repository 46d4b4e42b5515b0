/*
 * Binds the activity_single_mode_config_setting layout, whose LinearLayout root holds a Spinner,
 * two EditTexts, seven ImageViews, seven TextViews, three child LinearLayouts, two RelativeLayouts
 * and a plain View. Both inflate overloads funnel into bind, which checks twenty-four ids one
 * after another and builds the binding only after the last one succeeds, so no field can be null.
 * This class reads no values and sets no listeners; it only finds views and keeps them.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivitySingleModeConfigSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found and typed here; this class sets no adapter on the Spinner.
   */
  @NonNull
  public final Spinner achievementSpinnerAcs;

  /**
   * etCycles and etIntervals are plain EditText references; this class does no parsing of their
   * text, so empty or non-numeric input must be handled by whoever reads them.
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
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTimeUnit;

  @NonNull
  public final ImageView ivTotalTime;

  @NonNull
  public final ImageView ivUnlimitedExe;

  /**
   * These LinearLayout fields are children found by id, distinct from rootView even though they
   * share its type; bind's cast applies only to rootView.
   */
  @NonNull
  public final LinearLayout llAntiDetectionSettings;

  @NonNull
  public final LinearLayout llUpdateTimeUnit;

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
  public final TextView tvRight;

  @NonNull
  public final TextView tvTimeUnitName;

  @NonNull
  public final TextView tvTotalTimeNum;

  @NonNull
  public final TextView tvTotalTimeTitle;

  /**
   * Bound to R.id.tv_tv_cycles_title; the doubled prefix in the id carries into this name, as with
   * tvTvYearPayNum in the ordering binding.
   */
  @NonNull
  public final TextView tvTvCyclesTitle;

  @NonNull
  public final TextView tvUnlimitedExeTitle;

  @NonNull
  public final View vLine;

  /**
   * Receives all twenty-four children plus the root already checked by bind, so it makes no checks
   * of its own; adding a view to the layout needs a new field, parameter, assignment and lookup
   * step, all kept in the same order.
   */
  private ActivitySingleModeConfigSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner achievementSpinnerAcs, @NonNull EditText etCycles,
      @NonNull EditText etIntervals, @NonNull ImageView ivAntiDetectionSettings,
      @NonNull ImageView ivCycles, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTimeUnit, @NonNull ImageView ivTotalTime,
      @NonNull ImageView ivUnlimitedExe, @NonNull LinearLayout llAntiDetectionSettings,
      @NonNull LinearLayout llUpdateTimeUnit, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTimeUnitName, @NonNull TextView tvTotalTimeNum,
      @NonNull TextView tvTotalTimeTitle, @NonNull TextView tvTvCyclesTitle,
      @NonNull TextView tvUnlimitedExeTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.achievementSpinnerAcs = achievementSpinnerAcs;
    this.etCycles = etCycles;
    this.etIntervals = etIntervals;
    this.ivAntiDetectionSettings = ivAntiDetectionSettings;
    this.ivCycles = ivCycles;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTimeUnit = ivTimeUnit;
    this.ivTotalTime = ivTotalTime;
    this.ivUnlimitedExe = ivUnlimitedExe;
    this.llAntiDetectionSettings = llAntiDetectionSettings;
    this.llUpdateTimeUnit = llUpdateTimeUnit;
    this.rlBack = rlBack;
    this.rlToolbar = rlToolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTimeUnitName = tvTimeUnitName;
    this.tvTotalTimeNum = tvTotalTimeNum;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
    this.tvTvCyclesTitle = tvTvCyclesTitle;
    this.tvUnlimitedExeTitle = tvUnlimitedExeTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument; every public field is a view found
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned tree is detached and its top element
    // gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new root; passing the caller's flag would
    // make inflate return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_single_mode_config_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleModeConfigSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order of the constructor's parameters, from achievement_spinner_acs to
    // v_line; with et_intervals and tv_time_unit_name both missing, the first break comes at
    // et_intervals, the third step, and only that id is reported.
    missingId: {
      id = R.id.achievement_spinner_acs;
      // findChildViewById is generic, so the assignment casts the found view to Spinner; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which is what makes the
      // @NonNull field annotations hold.
      return new ActivitySingleModeConfigSettingBinding((LinearLayout) rootView,
          achievementSpinnerAcs, etCycles, etIntervals, ivAntiDetectionSettings, ivCycles, ivLeft,
          ivRight, ivTimeUnit, ivTotalTime, ivUnlimitedExe, llAntiDetectionSettings,
          llUpdateTimeUnit, rlBack, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvRight,
          tvTimeUnitName, tvTotalTimeNum, tvTotalTimeTitle, tvTvCyclesTitle, tvUnlimitedExeTitle,
          vLine);
    }
    // Runs only after a break, when id holds the failing lookup; getResourceName throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception escapes bind, neither inflate overload returns a partial binding, and
    // a missing view shows up at inflate or bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
