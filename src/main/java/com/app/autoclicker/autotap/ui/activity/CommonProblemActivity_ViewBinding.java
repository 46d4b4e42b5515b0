/*
 * ButterKnife binding for CommonProblemActivity. It resolves each annotated field by id from a
 * root view and writes it into the activity, and unbind clears those same fields again. Binding
 * and unbinding are a one-time pair per instance.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // With no explicit root, the whole window's decor view is searched, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The quoted field text is used in that error message.
    target.ll_common_problem = Utils.findRequiredViewAsType(source, R.id.ll_common_problem, "field 'll_common_problem'", LinearLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_start_auth = Utils.findRequiredViewAsType(source, R.id.tv_start_auth, "field 'tv_start_auth'", TextView.class);
    target.ll_recording_task = Utils.findRequiredViewAsType(source, R.id.ll_recording_task, "field 'll_recording_task'", LinearLayout.class);
    target.ll_cyclic_problem = Utils.findRequiredViewAsType(source, R.id.ll_cyclic_problem, "field 'll_cyclic_problem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so stale views cannot be
    // used after unbinding.
    target.ll_common_problem = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.iv_left = null;
    target.tv_start_auth = null;
    target.ll_recording_task = null;
    target.ll_cyclic_problem = null;
  }
}
