/*
 * Connects an IndexFragment to its inflated layout. The constructor finds three ad container views
 * and stores them in the fragment's fields. It then finds eleven clickable views, keeps each in a
 * field of its own, and gives each a debounced listener that forwards the click to the fragment's
 * onViewClicked. unbind reverses all of this: it clears the fragment fields, removes every
 * listener and drops the stored views. It can run only once per binder, because it nulls target
 * and refuses to run when target is already null.
 */
package com.app.autoclicker.autotap.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

/**
 * ButterKnife binder for IndexFragment: copies the ad containers into its fields and sends the
 * clicks of the home buttons to onViewClicked; unbind removes the listeners and nulls the fields.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private IndexFragment target;

  /**
   * Each clickable view is stored only so unbind can later remove its listener.
   */
  private View viewLlFreeModeTutorials;

  private View viewLlMultipointTutorials;

  private View viewLlSingleTutorials;

  private View viewLlMultiModeSetting;

  private View viewLlFreeModeSetting;

  private View viewLlSingleModeSetting;

  private View viewLlFreeMode;

  private View viewLlSinglePoint;

  private View viewTvMultipointModeAuthorize;

  private View viewLlFreeModeManagerConfig;

  private View viewLlMultiModeManagerConfig;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before the view is copied to its own
    // field.
    View view;
    // findRequiredViewAsType also casts, so a layout whose fl_ads is not a LinearLayout fails here
    // rather than later inside the fragment.
    target.fl_ads = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'fl_ads'", LinearLayout.class);
    target.fl_df_ad_load_flag = Utils.findRequiredViewAsType(source, R.id.fl_df_ad_load_flag, "field 'fl_df_ad_load_flag'", FrameLayout.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'adContainerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_free_mode_tutorials, "method 'onViewClicked'");
    viewLlFreeModeTutorials = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the clicked view, so that view is the
        // only thing that tells the eleven buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multipoint_tutorials, "method 'onViewClicked'");
    viewLlMultipointTutorials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_tutorials, "method 'onViewClicked'");
    viewLlSingleTutorials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_mode_setting, "method 'onViewClicked'");
    viewLlMultiModeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_mode_setting, "method 'onViewClicked'");
    viewLlFreeModeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_mode_setting, "method 'onViewClicked'");
    viewLlSingleModeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_mode, "method 'onViewClicked'");
    viewLlFreeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_point, "method 'onViewClicked'");
    viewLlSinglePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multipoint_mode_authorize, "method 'onViewClicked'");
    viewTvMultipointModeAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_mode_manager_config, "method 'onViewClicked'");
    viewLlFreeModeManagerConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_mode_manager_config, "method 'onViewClicked'");
    viewLlMultiModeManagerConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fragment fields and listeners are not
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind fails with a clear message instead of dereferencing views that were already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above even if a step below throws.
    this.target = null;

    // Clearing the fragment's own fields lets the old view tree be released while the fragment
    // object lives on.
    target.fl_ads = null;
    target.fl_df_ad_load_flag = null;
    target.adContainerView = null;

    // Each listener is removed because the anonymous listeners capture the fragment; leaving them
    // would keep the fragment reachable from the views.
    viewLlFreeModeTutorials.setOnClickListener(null);
    viewLlFreeModeTutorials = null;
    viewLlMultipointTutorials.setOnClickListener(null);
    viewLlMultipointTutorials = null;
    viewLlSingleTutorials.setOnClickListener(null);
    viewLlSingleTutorials = null;
    viewLlMultiModeSetting.setOnClickListener(null);
    viewLlMultiModeSetting = null;
    viewLlFreeModeSetting.setOnClickListener(null);
    viewLlFreeModeSetting = null;
    viewLlSingleModeSetting.setOnClickListener(null);
    viewLlSingleModeSetting = null;
    viewLlFreeMode.setOnClickListener(null);
    viewLlFreeMode = null;
    viewLlSinglePoint.setOnClickListener(null);
    viewLlSinglePoint = null;
    viewTvMultipointModeAuthorize.setOnClickListener(null);
    viewTvMultipointModeAuthorize = null;
    viewLlFreeModeManagerConfig.setOnClickListener(null);
    viewLlFreeModeManagerConfig = null;
    viewLlMultiModeManagerConfig.setOnClickListener(null);
    viewLlMultiModeManagerConfig = null;
  }
}
