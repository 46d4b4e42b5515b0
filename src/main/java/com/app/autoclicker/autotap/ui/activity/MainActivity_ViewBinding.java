/*
 * Binds nine views of the main screen into fields of a MainActivity and clears them on unbind. The
 * constructor looks each view up by ID under a root view, and unbind() may run only once, because
 * the first call nulls the target.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing ID or a view of another class throws at once from findRequiredViewAsType, so every
    // one of these IDs must exist in the layout with the stated type.
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.cvp_main = Utils.findRequiredViewAsType(source, R.id.cvp_main, "field 'cvp_main'", ViewPager.class);
    // The field name does not match the ID: showVip holds the view with ID iv_left.
    target.showVip = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'showVip'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ll_not_ads = Utils.findRequiredViewAsType(source, R.id.ll_not_ads, "field 'll_not_ads'", LinearLayout.class);
    target.fl_df_ad_load_flag = Utils.findRequiredViewAsType(source, R.id.fl_df_ad_load_flag, "field 'fl_df_ad_load_flag'", FrameLayout.class);
    // fl_ads is bound as a LinearLayout, so in the layout that ID has to be a LinearLayout or a
    // subclass of it.
    target.fl_ads = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'fl_ads'", LinearLayout.class);
    // adContainerView is looked up by the ID fl_ad_banner.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'adContainerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbinding.
    target.rl_toolbar = null;
    target.navView = null;
    target.cvp_main = null;
    target.showVip = null;
    target.toolbar_title = null;
    target.ll_not_ads = null;
    target.fl_df_ad_load_flag = null;
    target.fl_ads = null;
    target.adContainerView = null;
  }
}
