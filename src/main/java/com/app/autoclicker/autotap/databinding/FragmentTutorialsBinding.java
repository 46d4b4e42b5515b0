/*
 * Binds the tutorials screen layout to typed fields. inflate builds the tree from
 * R.layout.fragment_tutorials and passes its root to bind. bind finds five child views by id, in
 * declaration order, and stores them with the root cast to LinearLayout. If any id is missing,
 * bind throws, naming the first missing one.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class FragmentTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout here, although the settings binding reads the same fl_ad_banner id as a
   * LinearLayout; each binding follows its own layout.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final LinearLayout llSeeCyclicProblem;

  @NonNull
  public final LinearLayout llSeeRecordingTask;

  @NonNull
  public final LinearLayout llStartAuth;

  /**
   * Private; bind is the only caller, and it has checked every view first.
   */
  private FragmentTutorialsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull LinearLayout llProblem, @NonNull LinearLayout llSeeCyclicProblem,
      @NonNull LinearLayout llSeeRecordingTask, @NonNull LinearLayout llStartAuth) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.llProblem = llProblem;
    this.llSeeCyclicProblem = llSeeCyclicProblem;
    this.llSeeRecordingTask = llSeeRecordingTask;
    this.llStartAuth = llStartAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root; the parent only
    // supplies LayoutParams. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both ll_problem and
    // ll_start_auth are missing, only ll_problem is reported, because the break comes before
    // ll_start_auth is tried.
    missingId: {
      id = R.id.fl_ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = ViewBindings.findChildViewById(rootView, id);
      if (llProblem == null) {
        break missingId;
      }

      id = R.id.ll_see_cyclic_problem;
      LinearLayout llSeeCyclicProblem = ViewBindings.findChildViewById(rootView, id);
      if (llSeeCyclicProblem == null) {
        break missingId;
      }

      id = R.id.ll_see_recording_task;
      LinearLayout llSeeRecordingTask = ViewBindings.findChildViewById(rootView, id);
      if (llSeeRecordingTask == null) {
        break missingId;
      }

      id = R.id.ll_start_auth;
      LinearLayout llStartAuth = ViewBindings.findChildViewById(rootView, id);
      if (llStartAuth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTutorialsBinding((LinearLayout) rootView, adBanner, llProblem,
          llSeeCyclicProblem, llSeeRecordingTask, llStartAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
