/*
 * Binds the activity_free_script_config_manager layout, whose root is a LinearLayout, to a holder
 * with eleven required child views. These include a ListView and a TextView named tvNotData. Both
 * inflate overloads lead to bind, which checks each id under the root in turn and throws on the
 * first absent one. A returned holder therefore never carries a null view. The fields are public
 * and final; the holder only stores them and adds no behaviour of its own.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class ActivityFreeScriptConfigManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ListView lvScript;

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
  public final TextView tvNotData;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, after every argument has been found under the root.
   */
  private ActivityFreeScriptConfigManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ListView lvScript,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout toolbarRight, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLeft, @NonNull TextView tvNotData, @NonNull TextView tvRight,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lvScript = lvScript;
    this.rlBack = rlBack;
    this.rlToolbar = rlToolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvLeft = tvLeft;
    this.tvNotData = tvNotData;
    this.tvRight = tvRight;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeScriptConfigManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeScriptConfigManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is kept false so the inflater returns the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_free_script_config_manager, parent, false);
    if (attachToParent) {
      // Runs only when asked, and requires parent to be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeScriptConfigManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The eleven lookups run in declaration order. With lv_script absent, iv_left and iv_right
    // succeed, and the third lookup breaks out. id is left at R.id.lv_script for the message.
    missingId: {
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

      id = R.id.lv_script;
      // The ListView type comes from this assignment. A view with this id of another class throws
      // ClassCastException rather than reporting a missing view.
      ListView lvScript = ViewBindings.findChildViewById(rootView, id);
      if (lvScript == null) {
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

      id = R.id.tv_not_data;
      TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityFreeScriptConfigManagerBinding((LinearLayout) rootView, ivLeft, ivRight,
          lvScript, rlBack, rlToolbar, toolbarRight, toolbarTitle, tvLeft, tvNotData, tvRight,
          vLine);
    }
    // id holds the failing lookup's id, turned here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
