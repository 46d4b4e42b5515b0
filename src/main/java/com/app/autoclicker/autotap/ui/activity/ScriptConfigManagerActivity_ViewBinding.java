/*
 * Binds the toolbar views, an empty-state text and two list views of a script management screen
 * into the activity's fields. It finds them in a given root view, or in the window's decor view
 * when no root is given. unbind() nulls the same seven fields and can be called only once per
 * binding.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class ScriptConfigManagerActivity_ViewBinding implements Unbinder {
  private ScriptConfigManagerActivity target;

  @UiThread
  public ScriptConfigManagerActivity_ViewBinding(ScriptConfigManagerActivity target) {
    // The decor view only contains these ids after the activity's layout is set, so this
    // constructor should be created after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptConfigManagerActivity_ViewBinding(ScriptConfigManagerActivity target, View source) {
    this.target = target;

    // Lookups stop at the first id that is missing or has the wrong view type, and the error names
    // that field.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_not_data = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
    // Two separate ListViews are bound, one for multi scripts and one for free scripts, with the
    // no-data text beside them.
    target.lv_multi_script = Utils.findRequiredViewAsType(source, R.id.lv_multi_script, "field 'lv_multi_script'", ListView.class);
    target.lv_free_script = Utils.findRequiredViewAsType(source, R.id.lv_free_script, "field 'lv_free_script'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptConfigManagerActivity target = this.target;
    // Guards against double unbinding, which throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be released once the activity is gone.
    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.iv_right = null;
    target.tv_not_data = null;
    target.lv_multi_script = null;
    target.lv_free_script = null;
  }
}
