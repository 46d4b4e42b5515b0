/*
 * Connects VideoTutorialActivity's view fields to its layout. The constructor looks up each id
 * under a root view and writes the result into the activity's field, and unbind writes null back
 * into every field it set. The one-argument constructor uses the window's decor view as the root,
 * so the activity's content must already be in place.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.app.autoclicker.autotap.R;

public class VideoTutorialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VideoTutorialActivity target;

  @UiThread
  public VideoTutorialActivity_ViewBinding(VideoTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTutorialActivity_ViewBinding(VideoTutorialActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails with an exception whose message uses the quoted
    // field description. The AsType variants also cast the view to the field's class.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // These two fields are declared as plain View, so no cast is applied.
    target.v_video_bg = Utils.findRequiredView(source, R.id.v_video_bg, "field 'v_video_bg'");
    target.mProgressBarHorizontal = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBarHorizontal'");
    target.rb_single_mode = Utils.findRequiredViewAsType(source, R.id.rb_single_mode, "field 'rb_single_mode'", RadioButton.class);
    target.rb_multi_mode = Utils.findRequiredViewAsType(source, R.id.rb_multi_mode, "field 'rb_multi_mode'", RadioButton.class);
    target.rb_free_model = Utils.findRequiredViewAsType(source, R.id.rb_free_model, "field 'rb_free_model'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTutorialActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.tv_name = null;
    target.tv_ok = null;
    target.jzVideo = null;
    target.webview = null;
    target.v_video_bg = null;
    target.mProgressBarHorizontal = null;
    target.rb_single_mode = null;
    target.rb_multi_mode = null;
    target.rb_free_model = null;
  }
}
