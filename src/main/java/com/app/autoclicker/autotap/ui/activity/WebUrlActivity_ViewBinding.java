/*
 * Fills WebUrlActivity's three view fields from its layout and clears them on unbind. The
 * one-argument form searches the window's decor view.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind throws IllegalStateException.
   */
  private WebUrlActivity target;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;

    // Each id is required, so a missing view or wrong type fails here rather than later in
    // initData. The iv_left view is stored in the field rl_toolbar as an ImageView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'rl_toolbar'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
  }
}
