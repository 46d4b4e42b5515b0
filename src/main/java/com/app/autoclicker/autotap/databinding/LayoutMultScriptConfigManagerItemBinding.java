/*
 * Binds the views of one row in the layout_mult_script_config_manager_item layout: a name text
 * view and three image views found by the ids iv_copy, iv_play and tv_more. inflate turns the
 * layout into a view tree and bind resolves the four ids under it. The resulting binding holds
 * non-null references that callers can set listeners or text on. A row missing any id makes bind
 * throw, which names the first absent id.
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

public final class LayoutMultScriptConfigManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvConfigName;

  /**
   * Typed as ImageView despite its prefix, and bind reads it into an ImageView, so the view at
   * tv_more must be an image view.
   */
  @NonNull
  public final ImageView tvMore;

  private LayoutMultScriptConfigManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivPlay, @NonNull TextView tvConfigName,
      @NonNull ImageView tvMore) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.tvConfigName = tvConfigName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultScriptConfigManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultScriptConfigManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; the parent only supplies layout
    // parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_mult_script_config_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultScriptConfigManagerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Checks run in the order iv_copy, iv_play, tv_config_name, tv_more; a row lacking both
    // iv_play and tv_more reports iv_play.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMultScriptConfigManagerItemBinding((LinearLayout) rootView, ivCopy, ivPlay,
          tvConfigName, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
