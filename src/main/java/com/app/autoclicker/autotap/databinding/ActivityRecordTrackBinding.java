/*
 * Gives typed access to the two required children of the activity_record_track layout, whose top
 * element is a RelativeLayout. The inflate overloads build the tree and pass it to bind, which
 * finds diyView and then the close image by id and throws if either is absent, so a returned
 * binding always holds both.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.view.MoveQuatoView;

public final class ActivityRecordTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup in bind casts to MoveQuatoView on assignment, so a view of another class
   * under this id fails there with ClassCastException.
   */
  @NonNull
  public final MoveQuatoView diyView;

  @NonNull
  public final ImageFilterView ivFloatBgClose;

  private ActivityRecordTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull MoveQuatoView diyView, @NonNull ImageFilterView ivFloatBgClose) {
    this.rootView = rootView;
    this.diyView = diyView;
    this.ivFloatBgClose = ivFloatBgClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the inflated RelativeLayout
    // itself, which is what bind's cast needs.
    View root = inflater.inflate(R.layout.activity_record_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With diyView present and the close image absent, id still holds iv_float_bg_close at the
    // break, so that is the name reported.
    missingId: {
      id = R.id.diyView;
      MoveQuatoView diyView = ViewBindings.findChildViewById(rootView, id);
      if (diyView == null) {
        break missingId;
      }

      id = R.id.iv_float_bg_close;
      ImageFilterView ivFloatBgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBgClose == null) {
        break missingId;
      }

      return new ActivityRecordTrackBinding((RelativeLayout) rootView, diyView, ivFloatBgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
