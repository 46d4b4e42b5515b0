/*
 * Wraps the layout_script_list_dialog_new view tree so callers reach its ListView, its nested
 * LinearLayout and its three TextViews through final fields instead of repeated id lookups.
 * Callers either call inflate, which builds the tree from the layout resource and hands the root
 * to bind, or call bind on a tree they already hold. bind looks up all five children, and it calls
 * the private constructor only when every one of them is found. Each binding keeps its own
 * references, and nothing is shared between instances.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class LayoutScriptListDialogNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which ViewBinding requires. It is the exact view
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final ListView lvScript;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNewConfig;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Private so that every instance comes from bind, which has already checked each child argument
   * for null.
   */
  private LayoutScriptListDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlag, @NonNull ListView lvScript, @NonNull TextView tvFlag,
      @NonNull TextView tvNewConfig, @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.llFlag = llFlag;
    this.lvScript = lvScript;
    this.tvFlag = tvFlag;
    this.tvNewConfig = tvNewConfig;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScriptListDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScriptListDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent then only supplies layout params,
    // and the addView below does the attaching. With true, LayoutInflater would return parent
    // itself, and bind would look up views under the wrong root.
    View root = inflater.inflate(R.layout.layout_script_list_dialog_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScriptListDialogNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_flag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.lv_script;
      ListView lvScript = ViewBindings.findChildViewById(rootView, id);
      if (lvScript == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_new_config;
      TextView tvNewConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvNewConfig == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new LayoutScriptListDialogNewBinding((LinearLayout) rootView, llFlag, lvScript, tvFlag,
          tvNewConfig, tvRightBtn);
    }
    // id still holds the lookup that failed. For example, if ll_flag is found but lv_script is
    // not, id is R.id.lv_script, and getResourceName turns it into its full package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
