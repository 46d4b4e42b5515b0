/*
 * Binds the layout's progress_bar view to SplashActivity.mProgressBarHorizontal; the one-argument
 * constructor searches the window's decor view, and unbind clears both the field and the stored
 * target.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mProgressBarHorizontal = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBarHorizontal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBarHorizontal = null;
  }
}
