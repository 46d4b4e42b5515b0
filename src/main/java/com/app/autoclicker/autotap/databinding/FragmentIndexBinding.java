/*
 * Binds the index screen's layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id; the private constructor stores them only
 * once every lookup has succeeded. A missing view ends binding with a NullPointerException naming
 * that id, so a half-filled binding never exists. The fields are final and set once, so a binding
 * stays tied to the one tree it was made from.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

/**
 * Holds typed references to the mode cards of R.layout.fragment_index that IndexFragment restyles
 * when a mode starts or stops.
 */
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFreeMode;

  @NonNull
  public final LinearLayout llSinglePoint;

  @NonNull
  public final TextView tvFreeMode;

  @NonNull
  public final TextView tvFreeModeDesc;

  @NonNull
  public final TextView tvFreeModeHint;

  @NonNull
  public final TextView tvFreeModeStart;

  @NonNull
  public final TextView tvFreeModeTip;

  @NonNull
  public final TextView tvMultipointDesc;

  @NonNull
  public final TextView tvMultipointHint;

  @NonNull
  public final TextView tvMultipointModeAuthorize;

  @NonNull
  public final TextView tvMultipointTip;

  @NonNull
  public final TextView tvSingleMode;

  @NonNull
  public final TextView tvSingleModeStart;

  @NonNull
  public final TextView tvSingleModeSubtitle;

  @NonNull
  public final TextView tvSingleModeTip;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFreeMode,
      @NonNull LinearLayout llSinglePoint, @NonNull TextView tvFreeMode,
      @NonNull TextView tvFreeModeDesc, @NonNull TextView tvFreeModeHint,
      @NonNull TextView tvFreeModeStart, @NonNull TextView tvFreeModeTip,
      @NonNull TextView tvMultipointDesc, @NonNull TextView tvMultipointHint,
      @NonNull TextView tvMultipointModeAuthorize, @NonNull TextView tvMultipointTip,
      @NonNull TextView tvSingleMode, @NonNull TextView tvSingleModeStart,
      @NonNull TextView tvSingleModeSubtitle, @NonNull TextView tvSingleModeTip) {
    this.rootView = rootView;
    this.llFreeMode = llFreeMode;
    this.llSinglePoint = llSinglePoint;
    this.tvFreeMode = tvFreeMode;
    this.tvFreeModeDesc = tvFreeModeDesc;
    this.tvFreeModeHint = tvFreeModeHint;
    this.tvFreeModeStart = tvFreeModeStart;
    this.tvFreeModeTip = tvFreeModeTip;
    this.tvMultipointDesc = tvMultipointDesc;
    this.tvMultipointHint = tvMultipointHint;
    this.tvMultipointModeAuthorize = tvMultipointModeAuthorize;
    this.tvMultipointTip = tvMultipointTip;
    this.tvSingleMode = tvSingleMode;
    this.tvSingleModeStart = tvSingleModeStart;
    this.tvSingleModeSubtitle = tvSingleModeSubtitle;
    this.tvSingleModeTip = tvSingleModeTip;
  }

  /**
   * Returns the root given to bind, so callers attach or display the whole tree through it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from XML are not applied until the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself afterwards, so bind
    // receives the layout's own root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_index; rootView must itself be a LinearLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search is what lets the code after the block know which lookup
    // failed; adding a view means adding an id assignment, a lookup and a null check inside this
    // block, before the constructor call.
    missingId: {
      id = R.id.ll_free_mode;
      // findChildViewById searches the views below rootView, so an id set on the root itself would
      // not be found.
      LinearLayout llFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (llFreeMode == null) {
        break missingId;
      }

      id = R.id.ll_single_point;
      LinearLayout llSinglePoint = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePoint == null) {
        break missingId;
      }

      id = R.id.tv_free_mode;
      TextView tvFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMode == null) {
        break missingId;
      }

      id = R.id.tv_free_mode_desc;
      TextView tvFreeModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_mode_hint;
      TextView tvFreeModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeModeHint == null) {
        break missingId;
      }

      id = R.id.tv_free_mode_start;
      TextView tvFreeModeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeModeStart == null) {
        break missingId;
      }

      id = R.id.tv_free_mode_tip;
      TextView tvFreeModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeModeTip == null) {
        break missingId;
      }

      id = R.id.tv_multipoint_desc;
      TextView tvMultipointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipointDesc == null) {
        break missingId;
      }

      id = R.id.tv_multipoint_hint;
      TextView tvMultipointHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipointHint == null) {
        break missingId;
      }

      id = R.id.tv_multipoint_mode_authorize;
      TextView tvMultipointModeAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipointModeAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_multipoint_tip;
      TextView tvMultipointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipointTip == null) {
        break missingId;
      }

      id = R.id.tv_single_mode;
      TextView tvSingleMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMode == null) {
        break missingId;
      }

      id = R.id.tv_single_mode_start;
      TextView tvSingleModeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleModeStart == null) {
        break missingId;
      }

      id = R.id.tv_single_mode_subtitle;
      TextView tvSingleModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleModeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_single_mode_tip;
      TextView tvSingleModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleModeTip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views. The arguments must follow the
      // constructor's parameter order, which the compiler checks only by type, so swapping two
      // TextViews would still compile.
      return new FragmentIndexBinding((LinearLayout) rootView, llFreeMode, llSinglePoint,
          tvFreeMode, tvFreeModeDesc, tvFreeModeHint, tvFreeModeStart, tvFreeModeTip,
          tvMultipointDesc, tvMultipointHint, tvMultipointModeAuthorize, tvMultipointTip,
          tvSingleMode, tvSingleModeStart, tvSingleModeSubtitle, tvSingleModeTip);
    }
    // getResourceName gives the full resource name, so a missing tv_free_mode_hint yields a
    // message ending in ":id/tv_free_mode_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
