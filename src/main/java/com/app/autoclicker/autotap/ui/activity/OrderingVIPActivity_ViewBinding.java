/*
 * Finds eleven views of a paid-plan screen when constructed and stores them in the activity's
 * fields: the toolbar, an image on the right, and a number, button and flag text for each of the
 * month, week and year plans. unbind() releases the activity and nulls each of those fields, and
 * it may run only once.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class OrderingVIPActivity_ViewBinding implements Unbinder {
  private OrderingVIPActivity target;

  @UiThread
  public OrderingVIPActivity_ViewBinding(OrderingVIPActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderingVIPActivity_ViewBinding(OrderingVIPActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, naming the
    // field from the quoted string, so construction either fills every field or stops at the first
    // failure.
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.tv_month_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_month_pay_num, "field 'tv_month_pay_num'", TextView.class);
    target.tv_month_pay_btn = Utils.findRequiredViewAsType(source, R.id.tv_month_pay_btn, "field 'tv_month_pay_btn'", TextView.class);
    target.tv_month_pay_flag = Utils.findRequiredViewAsType(source, R.id.tv_month_pay_flag, "field 'tv_month_pay_flag'", TextView.class);
    target.tv_weekPrice_num = Utils.findRequiredViewAsType(source, R.id.tv_weekPrice_num, "field 'tv_weekPrice_num'", TextView.class);
    target.tv_weekPrice_btn = Utils.findRequiredViewAsType(source, R.id.tv_weekPrice_btn, "field 'tv_weekPrice_btn'", TextView.class);
    target.tv_weekPrice_flag = Utils.findRequiredViewAsType(source, R.id.tv_weekPrice_flag, "field 'tv_weekPrice_flag'", TextView.class);
    // The doubled prefix in the id and the field name matches the layout, so it must be kept as it
    // is.
    target.tv_tv_year_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_tv_year_pay_num, "field 'tv_tv_year_pay_num'", TextView.class);
    target.tv_year_pay_btn = Utils.findRequiredViewAsType(source, R.id.tv_year_pay_btn, "field 'tv_year_pay_btn'", TextView.class);
    target.tv_year_pay_flag = Utils.findRequiredViewAsType(source, R.id.tv_year_pay_flag, "field 'tv_year_pay_flag'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingVIPActivity target = this.target;
    // A null target means unbind() already ran once, and calling it again is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so even if a later step fails, this
    // binding no longer holds the activity.
    this.target = null;

    target.rl_toolbar = null;
    target.tv_month_pay_num = null;
    target.tv_month_pay_btn = null;
    target.tv_month_pay_flag = null;
    target.tv_weekPrice_num = null;
    target.tv_weekPrice_btn = null;
    target.tv_weekPrice_flag = null;
    target.tv_tv_year_pay_num = null;
    target.tv_year_pay_btn = null;
    target.tv_year_pay_flag = null;
    target.iv_right = null;
  }
}
