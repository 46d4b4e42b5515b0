/*
 * Binds the eight child views of the layout_multi_mode_single_point_config_view layout. These are
 * a spinner, an edit text for intervals, a time-unit image and the linear layout that holds it,
 * plus four text views, including cancel and confirm. inflate creates the view tree and passes it
 * to bind. bind resolves each id under that root in a fixed order and builds a binding whose
 * fields are all non-null. If any id is absent, bind throws a NullPointerException that names the
 * first missing id in that order.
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

public final class LayoutMultiModeSinglePointConfigViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a Spinner, so the view at achievement_spinner_acs must be a Spinner or one of its
   * subclasses.
   */
  @NonNull
  public final Spinner achievementSpinnerAcs;

  @NonNull
  public final EditText etIntervals;

  @NonNull
  public final ImageView ivTimeUnit;

  @NonNull
  public final LinearLayout llUpdateTimeUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvTimeUnitName;

  /**
   * Arguments follow the order of the lookups in bind; TextView parameters share a type, so mixing
   * up their order would compile but put the wrong views in the fields.
   */
  private LayoutMultiModeSinglePointConfigViewBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner achievementSpinnerAcs, @NonNull EditText etIntervals,
      @NonNull ImageView ivTimeUnit, @NonNull LinearLayout llUpdateTimeUnit,
      @NonNull TextView tvCancel, @NonNull TextView tvConfigTitle, @NonNull TextView tvConfirmBtn,
      @NonNull TextView tvTimeUnitName) {
    this.rootView = rootView;
    this.achievementSpinnerAcs = achievementSpinnerAcs;
    this.etIntervals = etIntervals;
    this.ivTimeUnit = ivTimeUnit;
    this.llUpdateTimeUnit = llUpdateTimeUnit;
    this.tvCancel = tvCancel;
    this.tvConfigTitle = tvConfigTitle;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvTimeUnitName = tvTimeUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiModeSinglePointConfigViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiModeSinglePointConfigViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only contributes
    // layout parameters unless attachToParent leads to addView.
    View root = inflater.inflate(R.layout.layout_multi_mode_single_point_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiModeSinglePointConfigViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The first failing lookup ends the block; a layout missing both et_intervals and
    // tv_time_unit_name reports only et_intervals, since it is checked second and the other last.
    missingId: {
      id = R.id.achievement_spinner_acs;
      // The generic lookup casts at this assignment, so a non-Spinner view at this id throws
      // ClassCastException instead of taking the missing-id path.
      Spinner achievementSpinnerAcs = ViewBindings.findChildViewById(rootView, id);
      if (achievementSpinnerAcs == null) {
        break missingId;
      }

      id = R.id.et_intervals;
      EditText etIntervals = ViewBindings.findChildViewById(rootView, id);
      if (etIntervals == null) {
        break missingId;
      }

      id = R.id.iv_time_unit;
      ImageView ivTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeUnit == null) {
        break missingId;
      }

      id = R.id.ll_update_time_unit;
      LinearLayout llUpdateTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTimeUnit == null) {
        break missingId;
      }

      // tv_cancel and tv_confirm_btn are looked up under this root alone, so the same ids in
      // another layout do not interfere.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config_title;
      TextView tvConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTitle == null) {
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

      // Needs a LinearLayout root; with any other root type this cast throws ClassCastException.
      return new LayoutMultiModeSinglePointConfigViewBinding((LinearLayout) rootView,
          achievementSpinnerAcs, etIntervals, ivTimeUnit, llUpdateTimeUnit, tvCancel,
          tvConfigTitle, tvConfirmBtn, tvTimeUnitName);
    }
    // The failing id is turned back into its resource name, so the message identifies the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
