/*
 * Binds ten views of the import/export screen into fields of an ImportExportActivity and clears
 * them again on unbind. The constructor looks up each view by ID under a root view, and the
 * activity's fields stay set until unbind() is called once.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class ImportExportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is also how a
   * second unbind is detected.
   */
  private ImportExportActivity target;

  @UiThread
  public ImportExportActivity_ViewBinding(ImportExportActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportExportActivity_ViewBinding(ImportExportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class, so a layout that is missing any of these ten views fails here rather than
    // later.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_not_data = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
    target.lv_script = Utils.findRequiredViewAsType(source, R.id.lv_script, "field 'lv_script'", ListView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.et_script_name = Utils.findRequiredViewAsType(source, R.id.et_script_name, "field 'et_script_name'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportExportActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first so the binding no longer holds the activity; then each field is
    // nulled so the activity stops holding its views.
    this.target = null;

    target.rl_back = null;
    target.rl_toolbar = null;
    target.toolbar_title = null;
    target.iv_right = null;
    target.tv_not_data = null;
    target.lv_script = null;
    target.tv_path = null;
    target.ll_save = null;
    target.et_script_name = null;
    target.tv_save = null;
  }
}
