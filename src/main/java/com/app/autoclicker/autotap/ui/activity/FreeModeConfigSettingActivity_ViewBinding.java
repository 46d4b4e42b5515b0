/*
 * ButterKnife binding that assigns FreeModeConfigSettingActivity's annotated views by id from a
 * root view. unbind nulls those fields again and may be called only once per instance.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class FreeModeConfigSettingActivity_ViewBinding implements Unbinder {
  private FreeModeConfigSettingActivity target;

  @UiThread
  public FreeModeConfigSettingActivity_ViewBinding(FreeModeConfigSettingActivity target) {
    // When no root is given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeModeConfigSettingActivity_ViewBinding(FreeModeConfigSettingActivity target, View source) {
    this.target = target;

    // Fails immediately if an id is absent or the view has the wrong class, instead of leaving a
    // null field to fail later.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_sliding_duration = Utils.findRequiredViewAsType(source, R.id.et_sliding_duration, "field 'et_sliding_duration'", EditText.class);
    target.et_intervals = Utils.findRequiredViewAsType(source, R.id.et_intervals, "field 'et_intervals'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeModeConfigSettingActivity target = this.target;
    // Guards against unbinding twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.et_sliding_duration = null;
    target.et_intervals = null;
  }
}
