/*
 * Copies five views from the fragment's inflated layout into the fragment's fields when
 * constructed, and sets those fields back to null on unbind. Each view is found by id under the
 * given root view and cast to the field's layout type. Unbind works once: a second call throws
 * because the target has already been cleared.
 */
package com.app.autoclicker.autotap.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class TutorialsFragment_ViewBinding implements Unbinder {
  private TutorialsFragment target;

  @UiThread
  public TutorialsFragment_ViewBinding(TutorialsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.ll_problem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
    target.ll_start_auth = Utils.findRequiredViewAsType(source, R.id.ll_start_auth, "field 'll_start_auth'", LinearLayout.class);
    target.ll_see_cyclic_problem = Utils.findRequiredViewAsType(source, R.id.ll_see_cyclic_problem, "field 'll_see_cyclic_problem'", LinearLayout.class);
    target.ll_see_recording_task = Utils.findRequiredViewAsType(source, R.id.ll_see_recording_task, "field 'll_see_recording_task'", LinearLayout.class);
    // The ad container field is bound from the fl_ad_banner id, whose name differs from the
    // field's.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'adContainerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind fails at the check above.
    this.target = null;

    target.ll_problem = null;
    target.ll_start_auth = null;
    target.ll_see_cyclic_problem = null;
    target.ll_see_recording_task = null;
    target.adContainerView = null;
  }
}
