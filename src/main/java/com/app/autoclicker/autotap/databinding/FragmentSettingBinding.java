/*
 * Binds the settings screen layout to typed fields. Each inflate overload builds the view tree
 * from R.layout.fragment_setting and hands its root to bind. bind looks up twelve child views by
 * id in a fixed order, then passes them to the private constructor together with the root cast to
 * LinearLayout. An instance holds nothing but these final references, so callers simply read the
 * public fields once a factory returns. If any required id has no view, bind throws instead of
 * returning a partly filled binding.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.autoclicker.autotap.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id fl_ad_banner, not an id matching the field name, so search the layout for
   * that id when changing this view.
   */
  @NonNull
  public final LinearLayout adBanner;

  /**
   * Found under the id fl_ads.
   */
  @NonNull
  public final LinearLayout ads;

  /**
   * Found under the id fl_df_ad_load_flag.
   */
  @NonNull
  public final FrameLayout dfAdLoadFlag;

  /**
   * Found under ll_check_Update; the id's mixed case must match the layout exactly.
   */
  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llDownloadHelp;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llNotAds;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStar;

  /**
   * Found under the id tv_not_ads.
   */
  @NonNull
  public final TextView notAdsLabel;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adBanner,
      @NonNull LinearLayout ads, @NonNull FrameLayout dfAdLoadFlag,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llDownloadHelp,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llNotAds,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llStar, @NonNull TextView notAdsLabel, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.ads = ads;
    this.dfAdLoadFlag = dfAdLoadFlag;
    this.llCheckUpdate = llCheckUpdate;
    this.llDownloadHelp = llDownloadHelp;
    this.llFeedback = llFeedback;
    this.llNotAds = llNotAds;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llShare = llShare;
    this.llStar = llStar;
    this.notAdsLabel = notAdsLabel;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, which is
    // what bind needs; attaching, when asked, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names the failed view. For
    // example, if ll_Feedback is absent, the first five lookups succeed and id still holds
    // R.id.ll_Feedback.
    missingId: {
      id = R.id.fl_ad_banner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.fl_df_ad_load_flag;
      FrameLayout dfAdLoadFlag = ViewBindings.findChildViewById(rootView, id);
      if (dfAdLoadFlag == null) {
        break missingId;
      }

      id = R.id.ll_check_Update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_download_help;
      LinearLayout llDownloadHelp = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadHelp == null) {
        break missingId;
      }

      id = R.id.ll_Feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_not_ads;
      LinearLayout llNotAds = ViewBindings.findChildViewById(rootView, id);
      if (llNotAds == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_Share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tv_not_ads;
      TextView notAdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAdsLabel == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentSettingBinding((LinearLayout) rootView, adBanner, ads, dfAdLoadFlag,
          llCheckUpdate, llDownloadHelp, llFeedback, llNotAds, llPrivacyPolicy, llShare, llStar,
          notAdsLabel, tvVersion);
    }
    // getResourceName returns the package:type/entry form, so the example above reports
    // com.app.autoclicker.autotap:id/ll_Feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
