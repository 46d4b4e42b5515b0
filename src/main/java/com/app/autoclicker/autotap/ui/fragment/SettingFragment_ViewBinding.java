/*
 * Fills SettingFragment's eleven view fields from a source view by resource id and later clears
 * them. The constructor looks each id up with Utils.findRequiredViewAsType, which throws when a
 * view is missing or of a different type. It keeps the target so that unbind can null every field
 * it set.
 */
package com.app.autoclicker.autotap.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.autoclicker.autotap.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * second call.
   */
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_Share, "field 'llShare'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_Feedback, "field 'llFeedback'", LinearLayout.class);
    target.llDownloadHelp = Utils.findRequiredViewAsType(source, R.id.ll_download_help, "field 'llDownloadHelp'", LinearLayout.class);
    target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_check_Update, "field 'llCheckUpdate'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ll_not_ads = Utils.findRequiredViewAsType(source, R.id.ll_not_ads, "field 'll_not_ads'", LinearLayout.class);
    target.fl_df_ad_load_flag = Utils.findRequiredViewAsType(source, R.id.fl_df_ad_load_flag, "field 'fl_df_ad_load_flag'", FrameLayout.class);
    target.fl_ads = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'fl_ads'", LinearLayout.class);
    // The layout's fl_ad_banner view must be a LinearLayout here, or the lookup throws and no
    // later field is bound.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'adContainerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStar = null;
    target.llShare = null;
    target.llFeedback = null;
    target.llDownloadHelp = null;
    target.llCheckUpdate = null;
    target.llPrivacyPolicy = null;
    target.tv_version = null;
    target.ll_not_ads = null;
    target.fl_df_ad_load_flag = null;
    target.fl_ads = null;
    target.adContainerView = null;
  }
}
