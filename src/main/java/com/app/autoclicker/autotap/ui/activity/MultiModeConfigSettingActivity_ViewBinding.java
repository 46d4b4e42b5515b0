/*
 * Looks up the back button, toolbar container and toolbar title in a view tree when constructed,
 * and stores them in the activity's fields. unbind() later sets those fields back to null, and
 * only one unbind per binding is allowed.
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

public class MultiModeConfigSettingActivity_ViewBinding implements Unbinder {
  private MultiModeConfigSettingActivity target;

  @UiThread
  public MultiModeConfigSettingActivity_ViewBinding(MultiModeConfigSettingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiModeConfigSettingActivity_ViewBinding(MultiModeConfigSettingActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiModeConfigSettingActivity target = this.target;
    // A second unbind() on the same binding fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
  }
}
