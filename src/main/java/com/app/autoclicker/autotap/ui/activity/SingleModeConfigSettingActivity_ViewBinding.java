/*
 * Binds rl_back, rl_toolbar and toolbar_title of the settings activity to their layout views, and
 * clears them again on unbind.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class SingleModeConfigSettingActivity_ViewBinding implements Unbinder {
  private SingleModeConfigSettingActivity target;

  @UiThread
  public SingleModeConfigSettingActivity_ViewBinding(SingleModeConfigSettingActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleModeConfigSettingActivity_ViewBinding(SingleModeConfigSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleModeConfigSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
  }
}
