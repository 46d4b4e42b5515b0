/*
 * Binds the layout_swindows_util_recording tree: a LinearLayout root with two ImageViews and two
 * TextViews kept in final fields. inflate builds the tree and routes it through bind, which is the
 * only path into the private constructor, so a returned binding has all four views set. bind
 * checks iv_recording_flag, iv_shop_recording, tv_recording_title and tv_timing_lz in that order
 * and throws at the first one that is absent.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutSwindowsUtilRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four public fields are set once in the constructor and always point into rootView's tree.
   */
  @NonNull
  public final ImageView ivRecordingFlag;

  @NonNull
  public final ImageView ivShopRecording;

  @NonNull
  public final TextView tvRecordingTitle;

  @NonNull
  public final TextView tvTimingLz;

  /**
   * Private, so callers must go through bind or inflate to get an instance.
   */
  private LayoutSwindowsUtilRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordingFlag, @NonNull ImageView ivShopRecording,
      @NonNull TextView tvRecordingTitle, @NonNull TextView tvTimingLz) {
    this.rootView = rootView;
    this.ivRecordingFlag = ivRecordingFlag;
    this.ivShopRecording = ivShopRecording;
    this.tvRecordingTitle = tvRecordingTitle;
    this.tvTimingLz = tvTimingLz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwindowsUtilRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwindowsUtilRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_swindows_util_recording, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwindowsUtilRecordingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_recording_flag;
      ImageView ivRecordingFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingFlag == null) {
        break missingId;
      }

      id = R.id.iv_shop_recording;
      ImageView ivShopRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivShopRecording == null) {
        break missingId;
      }

      id = R.id.tv_recording_title;
      TextView tvRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTitle == null) {
        break missingId;
      }

      // tv_timing_lz is checked last, so the message names it only when the three earlier views
      // all exist.
      id = R.id.tv_timing_lz;
      TextView tvTimingLz = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingLz == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSwindowsUtilRecordingBinding((LinearLayout) rootView, ivRecordingFlag,
          ivShopRecording, tvRecordingTitle, tvTimingLz);
    }
    // For example, if only tv_recording_title is missing, id is R.id.tv_recording_title, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
