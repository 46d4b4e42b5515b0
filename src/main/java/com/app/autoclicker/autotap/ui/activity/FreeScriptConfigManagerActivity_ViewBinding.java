/*
 * Fills the six @BindView fields of FreeScriptConfigManagerActivity with views found by id under a
 * root view, and nulls them again on unbind.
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

public class FreeScriptConfigManagerActivity_ViewBinding implements Unbinder {
  private FreeScriptConfigManagerActivity target;

  @UiThread
  public FreeScriptConfigManagerActivity_ViewBinding(FreeScriptConfigManagerActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeScriptConfigManagerActivity_ViewBinding(FreeScriptConfigManagerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_not_data = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
    target.lv_script = Utils.findRequiredViewAsType(source, R.id.lv_script, "field 'lv_script'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeScriptConfigManagerActivity target = this.target;
    // Calling unbind a second time throws, because the first call drops the reference to the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the activity no longer holds these views.
    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.iv_right = null;
    target.tv_not_data = null;
    target.lv_script = null;
  }
}
