/*
 * Drives the settings screen. It shows the app version and wires each row to record an analytics
 * event through AutoClickApplication before running its action: rating dialog, share sheet,
 * feedback, update check, privacy page or VIP purchase. It also hands three container views to
 * AdsBusinessManager for an entrance ad. The star-rating dialog keeps its last reported value in
 * selectedRating, which the rating listener writes and the OK button reads. A second rating
 * dialog, shown by showRateDialog, lives in rateDialog, and its left and right buttons clear that
 * field after dismissing. Of the two EventBus handlers, only the tab switch to position 2 records
 * anything.
 */
package com.app.autoclicker.autotap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.MoreWallet;
import com.app.autoclicker.autotap.entity.SwitchMoreWallet;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.dialog.RateAppDialog;
import com.app.autoclicker.autotap.ui.dialog.RatingDialog;
import com.app.autoclicker.autotap.utils.AppMarketUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.ShareHelper;
import com.app.autoclicker.autotap.utils.SystemInfoUtils;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.calrono.jess.arms.base.BaseFragment;
import com.calrono.jess.arms.utils.q;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.wsj.library.AndRatingBar;
import timber.log.Timber;

public class SettingFragment extends BaseFragment {
    @Override
    public View c(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.ll_Share)
    LinearLayout llShare;
    @BindView(R.id.ll_Feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_download_help)
    LinearLayout llDownloadHelp;
    @BindView(R.id.ll_check_Update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_not_ads)
    LinearLayout ll_not_ads;
    /**
     * fl_ads, adContainerView and fl_df_ad_load_flag are only used together, as the three view
     * arguments that loadBannerAd passes to showEntranceAds.
     */
    @BindView(R.id.fl_ads)
    LinearLayout fl_ads;
    /**
     * Bound from the fl_ad_banner id despite its field name, and typed LinearLayout;
     * TutorialsFragment binds the same id as a FrameLayout, so each layout has to declare that
     * view with the type its own fragment expects.
     */
    @BindView(R.id.fl_ad_banner)
    LinearLayout adContainerView;

    @BindView(R.id.fl_df_ad_load_flag)
    FrameLayout fl_df_ad_load_flag;
    /**
     * Fixed value passed to AppMarketUtils.checkAppUpdate by the update row; nothing in this class
     * changes it or reads it from the installed package.
     */
    private int updateVersionCode = 34;

    @Override
    public void e(@Nullable Bundle savedInstanceState) throws Exception {
        // The label is the localized prefix, a space, then the version name, so with a prefix of
        // "Version" and a version name of "2.0" it reads "Version 2.0".
        tv_version.setText(getString(R.string.version_text) + " " + SystemInfoUtils.getVersionName());
        // The star row records its event and opens the rating dialog; unlike the other rows it has
        // no try/catch, so an exception from showFeedbackDialog leaves the click handler.
        llStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("setting_rateus", "llStar", "设置-评价按钮", SettingFragment.class.getName(), 1, "设置-评价按钮");
                showFeedbackDialog();
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("setting_share", "llShare", "设置-分享按钮", SettingFragment.class.getName(), 1, "设置-分享按钮");
                // Any Throwable from building or sending the share text is dropped without
                // logging, so a failed share leaves no trace.
                try {
                    shareApp();
                } catch (Throwable throwable) {

                }
            }
        });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("setting_feedback_str", "llFeedback", "设置-反馈按钮", SettingFragment.class.getName(), 1, "设置-反馈按钮");

                try {
                    // Opens feedback with a score of 6, outside the 1–5 range the rating dialog
                    // can pass, which lets the settings row be told apart from a dialog rating.
                    ActionManager.getInstance().openFeedback(getActivity(), null, "", 6);
                } catch (Throwable throwable) {

                }
            }
        });
        llDownloadHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("setting_chectupate", "llCheckUpdate", "设置-版本更新", SettingFragment.class.getName(), 1, "设置-版本更新");
                try {
                    // The update check receives h(), updateVersionCode and two fixed flags; any
                    // Throwable is dropped silently, as in the share and feedback rows.
                    AppMarketUtils.checkAppUpdate(h(), updateVersionCode, true, false);
                } catch (Throwable throwable) {

                }
            }
        });
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickApplication.getInstance().recordEvent("setting_private", "llPrivacyPolicy", "设置-隐私政策按钮", SettingFragment.class.getName(), 1, "设置-隐私政策按钮");

                try {
                    // Opens the privacy page in the in-app web view titled with the privacy_policy
                    // string; a failure is printed to the stack trace and nothing is shown to the
                    // user.
                    ActionManager.getInstance().openWebView(h(), "https://privacy.example/policy", getString(R.string.privacy_policy));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });


        ll_not_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The event is recorded inside the try, so an analytics failure also skips the
                    // purchase screen; the same "scv" string is passed both as the event's last
                    // argument and to openVipPurchase.
                    AutoClickApplication.getInstance().recordEvent("setting_click_vip", "setting_click_vip", "设置页点击订阅vip广告", SettingFragment.class.getName(), 1, "scv");
                    ActionManager.getInstance().openVipPurchase(h(), "scv", 0);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        // A failure while requesting the ad is printed and ignored, so the rows wired above stay
        // usable without an ad.
        try {
            loadBannerAd();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Hands the three ad views, the value of h() and the "entrance2" placement to
     * AdsBusinessManager, which decides what appears in them. The listener only writes log lines
     * for the callbacks it handles and leaves onAdEarned, onAdReady and onAdEvent empty, so no ad
     * outcome changes this fragment's state.
     */
    private void loadBannerAd() throws Throwable {
        AdsBusinessManager.getInstance().showEntranceAds(fl_ads,
                fl_df_ad_load_flag, adContainerView,
                h(), "entrance2", new AdsBusinessManager.EntranceAdsListener() {
                    @Override
                    public void onAdClosed(String adId, String placement) {
                        LogUtils.logInfo("bannerAds showAdMobSuccess 广告展示成功 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdFetched(String adId, String placement) {
                        LogUtils.logInfo("bannerAds showAdMobError 广告展示失败 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdClicked(String adId, String errorMsg, String placement) {
                        LogUtils.logInfo("bannerAds fetchAdError 拉取广告失败 " + adId + " " + placement + " Error Msg : " + errorMsg);

                    }

                    @Override
                    public void onAdShowFailed(String adId, String placement) {
                        LogUtils.logInfo("bannerAds fetchAdSuccess 拉取成功 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdShown(String adId, String type, Bundle bundle, String placement) {
                        LogUtils.logInfo("bannerAds onPaidEvent 广告收入 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdFetchFailed(String adId, String placement) {
                        LogUtils.logInfo("bannerAds userOnClickAd 用户点击横幅广告 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdStatus(int position, boolean isCallback) {
                        LogUtils.logInfo("bannerAds NextFunction 进行执行  " + position);

                    }

                    @Override
                    public void onAdResult(boolean isShow, String adId, int position, String placement) {
                        LogUtils.logInfo("bannerAds closeAd 广告展示完成 " + adId + " " + placement);

                    }

                    @Override
                    public void onAdSkipped(int position, boolean isCallback) {
                        LogUtils.logInfo("bannerAds notNeedLoadAds 无需拉取广告  " + position);

                    }

                    @Override
                    public void onAdEarned(String adid, String type, boolean isRewarded, String rewardVal) {

                    }

                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdEvent(String adid, String type) {

                    }
                });


    }


    /**
     * The message is share_text, a space, my_app_share and the package name appended with no
     * separator: share_text "Try it", my_app_share "Get it:" and package "x.y" give "Try it Get
     * it:x.y". share_text is also passed on its own as the second argument.
     */
    private void shareApp() throws Throwable {
        String packageName = getContext().getPackageName();
        String text = getString(R.string.share_text);
        StringBuffer buffer = new StringBuffer().append(text).append(" ").append(getString(R.string.my_app_share)).append(packageName);
        ShareHelper.getInstance().shareText(h(), buffer.toString(), text);
    }

    /**
     * Written only by the rating listener and read only by the OK button. It starts at 0 and is
     * never reset, so a value from an earlier dialog stays until the bar reports a new rating.
     */
    private float selectedRating = 0;

    /**
     * Rating flow: RateAppDialog reports the stars left unlit, so 0 (five stars) sends the user to
     * the store, and any other rating goes to in-app feedback carrying that score.
     */
    private void showFeedbackDialog() {
        // A new dialog is built on every star-row click, and both listeners capture this instance,
        // so dismiss and the setters always act on the dialog currently shown.
        RateAppDialog dialog = new RateAppDialog(getActivity());
        dialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before either path runs, so a swallowed failure
                        // in rateApp or openFeedback just closes it. A non-zero rating is cast to
                        // int, so 2.5 would reach openFeedback as 2.
                        if (selectedRating == 0) {
                            try {
                                AppMarketUtils.rateApp(getActivity());
                            } catch (Throwable throwable) {
                            }
                        } else {
                            try {
                                ActionManager.getInstance().openFeedback(getActivity(), null, "", (int) selectedRating);
                            } catch (Throwable throwable) {
                            }
                        }

                    }
                })
                .setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
                        Timber.d("onRatingChanged " + rating);
                        selectedRating = rating;
                        // The OK button is made visible on every rating change, including a value
                        // that matches none of the branches below.
                        dialog.setOkVisibility(View.VISIBLE);
                        // The rating counts unlit stars: one star (4) uses variant 0 and five
                        // stars (0) use variant 4. No stars (5) leave the previous logo and text.
                        if (rating == 4) {
                            dialog.setLogoRes(R.mipmap.ic_default_feedback_0);
                            dialog.setMessageRes(R.string.default_feedback_srt_str);
                        } else if (rating == 3) {
                            dialog.setLogoRes(R.mipmap.ic_default_feedback_1);
                            dialog.setMessageRes(R.string.default_feedback_srt_1);
                        } else if (rating == 2) {
                            dialog.setLogoRes(R.mipmap.ic_default_feedback_2);
                            dialog.setMessageRes(R.string.default_feedback_srt_2);
                        } else if (rating == 1) {
                            dialog.setLogoRes(R.mipmap.ic_default_feedback_3);
                            dialog.setMessageRes(R.string.default_feedback_srt_3);
                        } else if (rating == 0) {
                            dialog.setLogoRes(R.mipmap.ic_default_feedback_4);
                            dialog.setMessageRes(R.string.default_feedback_srt_4);
                        }


                    }
                });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MoreWallet update) {
        update.getCurrentPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SwitchMoreWallet switchTab) {
        // Position 2 is this tab, so the tab-switch event is recorded only when settings becomes
        // visible.
        if (switchTab.getCurrentPosition() == 2) {
            AutoClickApplication.getInstance().recordEvent("click_tab_setting", "mRightIv-Setting", "设置", SettingFragment.class.getName(), 1, "切换设置页面标签");
        }

    }

    @Override
    public void a(@Nullable Object o) {

    }

    @Override
    public void g(@NonNull com.calrono.jess.arms.di.component.a appComponent) {

    }

    /**
     * No arguments bundle is attached, so a new instance carries no state from its creator.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }


    // 自定义星级评分弹窗
    RatingDialog rateDialog;

    /**
     * Records the view event, then builds a RatingDialog only when q.g(rateDialog) returns true;
     * otherwise it reconfigures the existing instance. Each call re-attaches every text and
     * listener before the show check.
     */
    public void showRateDialog() throws Throwable {
        AutoClickApplication.getInstance().recordEvent("Screen_View_5Star", "Screen_View_5Star", "第一次下载成功，APP评价弹层", IndexFragment.class.getName(), 1, "第一次下载成功，APP评价弹层");
        if (q.g(rateDialog)) {
            rateDialog = new RatingDialog(getActivity());
        }

        // Both buttons get the same rate_now_str label; which of them is visible is decided
        // afterwards by the rating listener.
        rateDialog.setTitleText(getString(R.string.app_rate_us)).
                setMessageText(getString(R.string.video_download_success_msg))
                .setLeftText(getString(R.string.rate_now_str))
                .setRightText(getString(R.string.rate_now_str))
                .setCloseVisible(true)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            rateDialog.dismiss();
                            AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_5Star", "setLeftBtnOnClickListener", "，APP评价弹层,5星评价按钮", MainActivity.class.getName(), 1, "APP评价弹层,5星评价按钮");
                            AppMarketUtils.requestReview(getActivity());

                        } catch (Throwable throwable) {

                        }
                        // Cleared even when dismissal or the review request throws, so this
                        // dismissed dialog is no longer referenced.
                        rateDialog = null;
                    }
                }).setRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
                LogUtils.logTagged(a_4, "单钱选择中 " + rating + " fromUser " + fromUser);
                // The arrow is hidden on the first rating change and is not shown again by any
                // path here.
                rateDialog.setArrowVisible(false);
                // Above 1 shows only the right button, which leads to feedback; 1 or less shows
                // only the left one, which requests a review. For example, 3.0 shows the right
                // button and 1.0 shows the left.
                if (rating > 1) {
                    rateDialog.setLeftVisible(false);
                    rateDialog.setRightVisible(true);
                } else {
                    rateDialog.setLeftVisible(true);
                    rateDialog.setRightVisible(false);

                }

            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    rateDialog.dismiss();
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_Cancel", "setRightBtnOnClickListener", "APP评价弹层,关闭按钮", MainActivity.class.getName(), 1, "APP评价弹层,关闭按钮");

                } catch (Throwable throwable) {

                }
                try {
                    ActionManager.getInstance().openFeedback(d_3, "", 5, 1);
                } catch (Throwable throwable) {

                }
                rateDialog = null;
            }

        }).setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    rateDialog.dismiss();
                    AutoClickApplication.getInstance().recordEvent("Click_Index_Layer_5Star_Cancel", "Click_Index_Layer_5Star_Cancel", "第一次下载成功，APP评价弹层,关闭按钮", IndexFragment.class.getName(), 1, "第一次下载成功，APP评价弹层,关闭按钮");

                    rateDialog = null;
                } catch (Throwable throwable) {

                }
            }
        });

        // Shown only while the host activity exists and is not finishing, and never twice. Showing
        // it also calls setAdsEnabled(false), and nothing in this class calls it with true.
        if (isActivityAlive()) {
            if (!rateDialog.isShowing()) {
                rateDialog.show();
                AutoClickApplication.getInstance().setAdsEnabled(false);

            }

        }


    }


    /**
     * Returns false when the fragment is detached, so getActivity() is null, or when its activity
     * is finishing.
     */
    public boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing();
    }
}
