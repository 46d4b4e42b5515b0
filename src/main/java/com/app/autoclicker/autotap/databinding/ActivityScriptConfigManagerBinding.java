/*
 * Binds the activity_script_config_manager layout: a LinearLayout root holding two ListViews, a
 * TextView under tv_not_data, and views under ids such as iv_left, rl_toolbar and v_line that
 * other bindings in this package also look up. A caller inflates through either inflate overload
 * or hands an existing tree to bind. bind resolves twelve ids in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id.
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

public final class ActivityScriptConfigManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * This class only finds the two ListViews; it sets no adapter or listener on either.
   */
  @NonNull
  public final ListView lvFreeScript;

  @NonNull
  public final ListView lvMultiScript;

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

  /**
   * Bound whether or not the lists hold items; this class never changes its visibility or text.
   */
  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vLine;

  /**
   * Takes the root and the twelve children in alphabetical order of their field names, the same
   * order in which bind searches for them.
   */
  private ActivityScriptConfigManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ListView lvFreeScript,
      @NonNull ListView lvMultiScript, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull TextView tvLeft, @NonNull TextView tvNotData,
      @NonNull TextView tvRight, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lvFreeScript = lvFreeScript;
    this.lvMultiScript = lvMultiScript;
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

  /**
   * Same as calling the three-argument overload with a null parent and false, so the result is
   * detached and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityScriptConfigManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptConfigManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_script_config_manager, parent, false);
    // Only the caller's flag decides attaching; with true and a null parent, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptConfigManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are tried from iv_left to v_line; a layout missing both lv_multi_script and tv_not_data
    // reports lv_multi_script, because it is searched first.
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

      id = R.id.lv_free_script;
      ListView lvFreeScript = ViewBindings.findChildViewById(rootView, id);
      if (lvFreeScript == null) {
        break missingId;
      }

      id = R.id.lv_multi_script;
      ListView lvMultiScript = ViewBindings.findChildViewById(rootView, id);
      if (lvMultiScript == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; a root of another class fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityScriptConfigManagerBinding((LinearLayout) rootView, ivLeft, ivRight,
          lvFreeScript, lvMultiScript, rlBack, rlToolbar, toolbarRight, toolbarTitle, tvLeft,
          tvNotData, tvRight, vLine);
    }
    // The message uses the resource entry name, for example one ending in id/tv_not_data, which is
    // easier to match to the layout than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
