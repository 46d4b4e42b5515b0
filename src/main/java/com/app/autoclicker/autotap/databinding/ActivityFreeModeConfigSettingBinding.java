/*
 * Binds the activity_free_mode_config_setting layout to a holder exposing a Spinner, two EditTexts
 * and the toolbar views around them, all required. Each inflate overload inflates the layout and
 * calls bind. bind resolves the twelve ids one after another under the given root. It either
 * constructs the holder with all of them or throws, naming the first id it could not find. The
 * holder keeps no other state, so one instance belongs to one inflated view tree.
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

public final class ActivityFreeModeConfigSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id achievement_spinner_acs, whose name differs from the field's. Renaming that
   * id in the layout means changing bind, not this field.
   */
  @NonNull
  public final Spinner achievementSpinner;

  @NonNull
  public final EditText etIntervals;

  @NonNull
  public final EditText etSlidingDuration;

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
  public final TextView tvRight;

  @NonNull
  public final View vLine;

  /**
   * Private, so the views passed in are always ones bind has already located.
   */
  private ActivityFreeModeConfigSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner achievementSpinner, @NonNull EditText etIntervals,
      @NonNull EditText etSlidingDuration, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View vLine) {
    this.rootView = rootView;
    this.achievementSpinner = achievementSpinner;
    this.etIntervals = etIntervals;
    this.etSlidingDuration = etSlidingDuration;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlBack = rlBack;
    this.rlToolbar = rlToolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeModeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. This way the inflater returns the layout root itself, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_free_mode_config_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeModeConfigSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With every view present, control reaches the return at the end of the block. If only
    // et_sliding_duration were absent, the first two lookups would succeed. The third would break
    // out with id set to R.id.et_sliding_duration, and the message would name it.
    missingId: {
      id = R.id.achievement_spinner_acs;
      Spinner achievementSpinner = ViewBindings.findChildViewById(rootView, id);
      if (achievementSpinner == null) {
        break missingId;
      }

      id = R.id.et_intervals;
      EditText etIntervals = ViewBindings.findChildViewById(rootView, id);
      if (etIntervals == null) {
        break missingId;
      }

      id = R.id.et_sliding_duration;
      EditText etSlidingDuration = ViewBindings.findChildViewById(rootView, id);
      if (etSlidingDuration == null) {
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

      id = R.id.v_line;
      // vLine only has to be some View, so its class in the layout may change without breaking
      // bind.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. tvLeft and tvRight share a
      // type, so swapping them would compile unnoticed.
      return new ActivityFreeModeConfigSettingBinding((LinearLayout) rootView, achievementSpinner,
          etIntervals, etSlidingDuration, ivLeft, ivRight, rlBack, rlToolbar, toolbarRight,
          toolbarTitle, tvLeft, tvRight, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
