/*
 * ButterKnife binding that looks up FeedbackActivity's annotated views by id from a root view and
 * assigns them to the activity's fields. unbind clears the same fields, and it may run only once.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or the view has the wrong class. The quoted field text
    // names the failing field in the error.
    target.rl_toolbar_back = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_back, "field 'rl_toolbar_back'", RelativeLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.actv_title = Utils.findRequiredViewAsType(source, R.id.actv_title, "field 'actv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolbar_back = null;
    target.tv_left = null;
    target.et_msg = null;
    target.tv_submit = null;
    target.actv_title = null;
  }
}
