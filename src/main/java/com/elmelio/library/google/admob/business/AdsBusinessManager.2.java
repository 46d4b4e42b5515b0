package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.Date;

/**
 * Coordinates the app's ad decisions: banner gating, interstitial and rewarded quotas, timed
 * unlocks of ad entries, and the open-ad countdown, recording times and event logs as it goes.
 */
public class AdsBusinessManager {
    private Context context;

    AdLoadListener2 adListener;

    private AdPrimaryTracker bannerListener;
    private AdEventListener interstitialListener;
    AdLoadListener interstitialCallback;


    Handler handler;

    private final int retryLimit;


    private boolean adLoaded;

    long bannerReqTime;
    int requestCount;
    int showCount;
    int failCount;
    long lastBannerTime;
    long lastRewardTime;

    public interface AdErrorListener {

        void onAction(String action);

    }


    private static final String TAG = "AdsBusinessManager";

    public boolean adsEnabled;
    boolean isLoadingAd = false;
    public boolean interstitialRequested = false;
    CountDownTimer countDownTimer;

    /**
     * Rebuilds the countdown before starting it, so any timer already running is cancelled and
     * only one countdown at a time can post message 19.
     */
    private void startOpenAdTimer(long timeFinish) {
        resetCountDownTimer(timeFinish);
        if (StringUtils.isNotNull(countDownTimer)) {
            countDownTimer.start();
        }
        AdsLogger.debug(TAG, " OpenAds countDownTimer  开始倒计时");
    }

    // Hides the close view and clears and hides the ad container together with its parent
    private void hideBannerContainers(ViewGroup container, ViewGroup closeView, ViewGroup adView) {
        if (StringUtils.isNotNull(closeView)) {
            closeView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(adView)) {
            adView.removeAllViews();
            adView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 是否需要加载横幅广告
     */
    public boolean shouldLoadBanner(AdsSdkConfig2 config) {

        boolean isShow;
        int isSelfAds = 2;

        try {
            isSelfAds = config.getIsShowSelfAds();
        } catch (Throwable throwable) {

        }
        boolean bVipAd = isEffectiveSubscription();
        if (bVipAd || isSelfAds != 1) {
            //不允许显示
            isShow = false;
        } else {
            isShow = canShowRectangleAd(config);
        }
        AdsLogger.debug(TAG, "BannerAds 是否需要加载横幅广告" + isShow);
        return isShow;

    }

    /**
     * The check is inclusive: with the default cap of 5, clicks 0 through 5 still pass, so six
     * clicks are counted before the banner is refused.
     */
    private boolean isBannerClickAllowed(AdsSdkConfig2 config) {
        int clickSum = getDailyBannerClickCount();
        int maxClickTimes;
        try {
            maxClickTimes = config.getBannerClickTimes();
        } catch (Throwable e) {
            e.printStackTrace();
            // Used only when reading the configured cap throws. A cap that reads successfully is
            // used as it stands, even if it is zero or negative.
            maxClickTimes = 5;
        }
        if (clickSum <= maxClickTimes) {
            AdsLogger.debug(TAG, "bannerAds 展示横幅广告 每天点击次数 <= 最大允许点击配额 true " + clickSum + " " + maxClickTimes);
            return true;
        }
        AdsLogger.debug(TAG, "bannerAds 不展横幅广告  点击的次数 > 最大允许点击配额  false " + clickSum + " " + maxClickTimes);
        LogFirebaseManager.getInstance().logEvent("not_show_open_ad_bu_num", "not_show_open_ad_bu_num", "点击的次数 > 最大允许点击配额 time ", AdsBusinessManager.class.getName());
        return false;
    }


    /**
     * The current wall-clock time is stored under SHOW_INTERSTITIAL_AD_TIME. Any failure to write
     * it is swallowed, so the previous value can survive a failed call.
     */
    public void recordInterstitialShowTime() {
        try {
            long time = new Date().getTime();
            AdsPrefs.getInstance().putLong(AdConstants.SHOW_INTERSTITIAL_AD_TIME, time, context);
            AdsLogger.debug(TAG, "InterstitialAd 设置插页广告展示的时间 " + time);

        } catch (Throwable throwable) {

        }

    }

    // Requests a rewarded ad behind a loading dialog; the dialog's timeout reports the load as failed
    private void loadRewardedAd(Activity activity, int rewardedAd, int isAdPrice, int rewardF, int from, int upAdSum) {
        AdsLogger.debug(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_load_start", "loadRewardedAd", "用户开始拉取广告    ", AdsBusinessManager.class.getName());

        // The rewarded variants share one flow. A request-start event is logged, the rewarded
        // manager's listener is cleared before a new one is set, and a price tier is chosen. A
        // synchronous failure resets the showing and enabled flags, notifies onAdCount(5, ...),
        // applies the rewardF rule and logs a failure event.
        isLoadingAd = false;
        long rewardRequestStartTime = new Date().getTime();
        lastRewardTime = new Date().getTime();
        lastBannerTime = new Date().getTime();
        showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), () -> {
            // Runs when the loading dialog gives up. rewardF 2 forces canShowAd to true and
            // rewardF 1 forces it to false. Any other value keeps canShowAd from the previous
            // request.
            rewardShowing = false;
            adsEnabled = false;
            if (rewardF == 2) {
                //必须有奖励
                canShowAd = true;
            } else if (rewardF == 1) {
                //必须无奖励
                canShowAd = false;
            }
            if (StringUtils.isNotNull(adListener)) {
                adListener.onAdCount(5, canShowAd, upAdSum);
            }
            try {
                long incrementReq = new Date().getTime();
                logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq, "", 0L, lastBannerTime);

            } catch (Throwable throwable) {

            }
        });
        try {
            logAdsEvent(AdType.REWARDED.value, 9, 0, 3, rewardRequestStartTime, "", 0L, lastBannerTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            // The listener is cleared first so that a callback still owed to an earlier request
            // does not reach the new handler while the replacement is built.
            try {
                AdManager.getInstance().getRewardedManager().setListener4(null);
            } catch (Throwable ignored) {

            }
            AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdListener(this, activity, rewardF, upAdSum, rewardRequestStartTime, isAdPrice, from));
            // Only a value of exactly 1 asks for the low price tier; every other value, including
            // 0, asks for the high tier. The same value is passed on as the load's second
            // argument.
            if (rewardedAd != 1) {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.H, rewardedAd, false);
                return;
            }
            AdManager.getInstance().getRewardedManager().loadAd(PriceType.L, rewardedAd, false);
        } catch (Throwable thr) {
            rewardShowing = false;
            adsEnabled = false;
            try {
                // On failure, onAdCount is delivered through the dialog's dismissal. If that route
                // throws, it is called directly, so the listener is notified once on either path.
                setLoadingDialogCallback(true, () -> {
                    if (StringUtils.isNotNull(adListener)) {
                        adListener.onAdCount(5, canShowAd, upAdSum);
                    }
                });
            } catch (Throwable thr2) {
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
            }
            // Here canShowAd is updated only after the listener has been notified. The value
            // passed to onAdCount is therefore the one from before this update, which is the
            // opposite of the order used in the timeout callback.
            if (rewardF == 2) {
                //必须有奖励
                canShowAd = true;
            } else if (rewardF == 1) {
                //必须无奖励
                canShowAd = false;
            }
            try {
                long logEndTime = new Date().getTime();
                logAdsEvent(AdType.REWARDED.value, 8, 2, 3, logEndTime, "", 0L, lastBannerTime);
            } catch (Throwable ex) {
                thr.printStackTrace();
            }
        }
    }

    public boolean rewardShowing = false;

    /**
     * Differs from loadRewardedAd in that the loading dialog is optional and the price tier is
     * chosen from the `from` argument.
     */
    private void loadRewardedAd2(Activity activity, int rewardedAd, int from, int rewardedType, int rewardF, int isAdPrice, int upAdSum, boolean isShowLoading, String jumpToFromTheSlice, Integer sliceNum) {
        AdsLogger.debug(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_load_start", "loadRewardedAd", "用户开始拉取广告    ", AdsBusinessManager.class.getName());

        long rewardRequestStartTime = new Date().getTime();

        lastRewardTime = new Date().getTime();
        lastBannerTime = new Date().getTime();
        // With no dialog there is no timeout path, so only the listener or the failure branch
        // below will report the outcome.
        if (isShowLoading) {
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), () -> {
                rewardShowing = false;
                adsEnabled = false;
                if (rewardF == 2) {
                    //必须有奖励
                    canShowAd = true;
                } else if (rewardF == 1) {
                    //必须无奖励
                    canShowAd = false;
                }
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
                try {
                    long incrementReq = new Date().getTime();
                    logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq, "", 0L, lastBannerTime);

                } catch (Throwable ignored) {

                }
            });
        }
        try {
            logAdsEvent(AdType.REWARDED.value, 9, 0, 3, rewardRequestStartTime, "", 0L, lastBannerTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            LogFirebaseManager.getInstance().logEvent("rewarded_req", "rewarded_req", "用户请求激励视频", AdsBusinessManager.class.getName());


            try {
                AdManager.getInstance().getRewardedManager().setListener4(null);
            } catch (Throwable thr) {

            }
            AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdEventForwarder(this, activity, rewardF, upAdSum, rewardRequestStartTime, isShowLoading, rewardedType, jumpToFromTheSlice, sliceNum, isAdPrice));
            // In this variant the tier is chosen from `from`, not from `rewardedAd` or
            // `isAdPrice`. Exactly 1 selects the low tier.
            if (from != 1) {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.H, from, false);
                return;
            }
            AdManager.getInstance().getRewardedManager().loadAd(PriceType.L, from, false);
        } catch (Throwable thr) {
            rewardShowing = false;
            adsEnabled = false;
            if (isShowLoading) {
                try {
                    setLoadingDialogCallback(true, () -> {
                        if (StringUtils.isNotNull(adListener)) {
                            adListener.onAdCount(5, canShowAd, upAdSum);
                        }
                    });
                } catch (Throwable thr2) {
                    if (StringUtils.isNotNull(adListener)) {
                        adListener.onAdCount(5, canShowAd, upAdSum);
                    }
                }
            } else {
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
            }
            if (rewardF == 2) {
                //必须有奖励
                canShowAd = true;
            } else if (rewardF == 1) {
                //必须无奖励
                canShowAd = false;
            }
            try {
                long logEndTime = new Date().getTime();
                logAdsEvent(AdType.REWARDED.value, 8, 2, 3, logEndTime, "", 0L, lastBannerTime);
            } catch (Throwable ex) {
                thr.printStackTrace();
            }
        }
    }


    /**
     * In this variant the request-start event is logged before the dialog appears. The tier is
     * chosen from isAdPrice, where exactly 1 selects the low tier.
     */
    private void loadRewardedAdNow(Activity activity, int isAdPrice, int from, int rewardF, int showType, int upAdSum, boolean isShowLoading, String needTheQuantity, int rewardedType, String jumpToFromTheSlice, Integer sliceNum) {
        AdsLogger.debug(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_load_start", "loadRewardedAd", "用户开始拉取广告    ", AdsBusinessManager.class.getName());

        long rewardRequestStartTime = new Date().getTime();

        lastRewardTime = new Date().getTime();

        lastBannerTime = new Date().getTime();
        try {
            logAdsEvent(AdType.REWARDED.value, 9, 0, 3, rewardRequestStartTime, "", 0L, lastBannerTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (isShowLoading) {
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), () -> {
                AdsLogger.debug(TAG, "加载超时 loadRewardedAd finishDownTimerDismissDialog");
                rewardShowing = false;
                adsEnabled = false;
                if (rewardF == 2) {
                    //必须有奖励
                    canShowAd = true;
                } else if (rewardF == 1) {
                    //必须无奖励
                    canShowAd = false;
                }
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
                try {
                    long incrementReq1 = new Date().getTime();

                    logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq1, "", 0L, lastBannerTime);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
        // This clearing sits in its own try block, so a failure here does not stop the new
        // listener from being set below.
        try {
            AdManager.getInstance().getRewardedManager().setListener4(null);
        } catch (Throwable ignored) {

        }
        try {

            AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdEventHandler(this, rewardedType, activity, rewardF, upAdSum, rewardRequestStartTime, isShowLoading, from, jumpToFromTheSlice, sliceNum, showType));
            // The comparison is written the other way round from loadRewardedAd3 but selects the
            // same tiers: 1 gives the low tier and anything else the high tier.
            if (isAdPrice == 1) {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.L, isAdPrice, false);
            } else {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.H, isAdPrice, false);
            }
        } catch (Throwable thr) {
            rewardShowing = false;
            adsEnabled = false;
            if (isShowLoading) {
                try {
                    setLoadingDialogCallback(true, () -> {
                        if (StringUtils.isNotNull(adListener)) {
                            adListener.onAdCount(5, canShowAd, upAdSum);
                        }
                    });
                } catch (Throwable thr2) {
                    if (StringUtils.isNotNull(adListener)) {
                        adListener.onAdCount(5, canShowAd, upAdSum);
                    }
                }
            } else {
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
            }
            if (rewardF == 2) {
                //必须有奖励
                canShowAd = true;
            } else if (rewardF == 1) {
                //必须无奖励
                canShowAd = false;
            }
            try {
                long incrementReq1 = new Date().getTime();
                logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq1, "", 0L, lastBannerTime);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Same flow as loadRewardedAdNow, with the tier taken from isAdPrice and a RewardedAdListener3
     * installed.
     */
    private void loadRewardedAd3(Activity activity, int isAdPrice, int rewardedType, int rewardF, int from, int upAdSum, boolean isShowLoading) {
        AdsLogger.debug(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_load_start", "loadRewardedAd", "用户开始拉取广告    ", AdsBusinessManager.class.getName());

        long rewardRequestStartTime = new Date().getTime();

        lastRewardTime = new Date().getTime();

        lastBannerTime = new Date().getTime();
        if (isShowLoading) {
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), () -> {
                AdsLogger.debug(TAG, "加载超时 finishDownTimerDismissDialog");
                rewardShowing = false;
                adsEnabled = false;
                if (rewardF == 2) {
                    //必须有奖励
                    canShowAd = true;
                } else if (rewardF == 1) {
                    //必须无奖励
                    canShowAd = false;
                }
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
                try {
                    long incrementReq = new Date().getTime();
                    logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq, "", 0L, lastBannerTime);

                } catch (Throwable ignored) {

                }
            });
        }
        try {
            logAdsEvent(AdType.REWARDED.value, 9, 0, 3, rewardRequestStartTime, "", 0L, lastBannerTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        try {

            try {
                AdManager.getInstance().getRewardedManager().setListener4(null);
            } catch (Throwable ignored) {

            }
            AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdListener3(this, activity, rewardF, upAdSum, rewardRequestStartTime, isShowLoading, rewardedType, from));
            if (isAdPrice != 1) {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.H, isAdPrice, false);
            } else {
                AdManager.getInstance().getRewardedManager().loadAd(PriceType.L, isAdPrice, false);
            }


        } catch (Throwable thr) {
            rewardShowing = false;
            adsEnabled = false;
            if (isShowLoading) {
                try {
                    setLoadingDialogCallback(true, () -> {
                        if (StringUtils.isNotNull(adListener)) {
                            adListener.onAdCount(5, canShowAd, upAdSum);
                        }
                    });
                } catch (Throwable thr2) {
                    if (StringUtils.isNotNull(adListener)) {
                        adListener.onAdCount(5, canShowAd, upAdSum);
                    }
                }
            } else {
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(5, canShowAd, upAdSum);
                }
            }
            if (rewardF == 2) {
                //必须有奖励
                canShowAd = true;
            } else if (rewardF == 1) {
                //必须无奖励
                canShowAd = false;
            }
            try {
                long incrementReq = new Date().getTime();
                logAdsEvent(AdType.REWARDED.value, 8, 2, 3, incrementReq, "", 0L, lastBannerTime);
            } catch (Throwable ex) {
                thr.printStackTrace();
            }
        }
    }

    public boolean canShowAd;

    /**
     * The default cap is 2, used when the config or its field cannot be read. Like the banner
     * check, the comparison is inclusive, so counts 0 through 2 pass under the default.
     */
    private boolean isInterstitialShowAllowed() {

        int showSum = getInterstitialSuccessCount();

        int maxUsefulTimes = 2;
        try {
            AdsSdkConfig ca = getAdsConfig();
            try {
                maxUsefulTimes = ca.getInterstitialAdsTimes();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (showSum <= maxUsefulTimes) {
            AdsLogger.debug(TAG, "InterstitialAd 展示插页广告 插页广告展示成功的次数 <= 插页广告展示的最大配额 true  " + " " + showSum + " " + maxUsefulTimes);
            return true;
        } else {
            AdsLogger.debug(TAG, "InterstitialAd 不展示插页广告  插页广告展示成功的次数 > 插页广告展示的最大配额  false " + showSum + " " + maxUsefulTimes);
            LogFirebaseManager.getInstance().logEvent("not_show_num_interstitial_ads", "not_show_num_interstitial_ads", "插页广告展示成功的次数 > 插页广告展示的最大配额  ", AdsBusinessManager.class.getName());
        }
        // Reached only when the quota is exceeded. It reports the daily limit with type 2.
        reportReachAdsDailyLimit(2);
        return false;
    }

    /**
     * Same quota rule as isInterstitialShowAllowed, but the success count is kept per entry code
     * and the cap comes from the config that is passed in. A null config falls back to the default
     * cap of 2, because the exception is caught.
     */
    private boolean isInterstitialAllowed(AdsSdkConfig2 config, String code) {
        int showSum = getInterstitialSuccessCountByCode(code);

        int maxUsefulTimes = 2;
        try {

            try {
                maxUsefulTimes = config.getInterstitialAdsTimes();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (showSum <= maxUsefulTimes) {
            AdsLogger.debug(TAG, "InterstitialAd 展示插页广告 插页广告展示成功的次数 <= 插页广告展示的最大配额 true  " + " " + showSum + " " + maxUsefulTimes);
            return true;
        } else {
            AdsLogger.debug(TAG, "InterstitialAd 不展示插页广告  插页广告展示成功的次数 > 插页广告展示的最大配额  false " + showSum + " " + maxUsefulTimes);
            LogFirebaseManager.getInstance().logEvent("not_show_num_interstitial_ads", "not_show_num_interstitial_ads", "插页广告展示成功的次数 > 插页广告展示的最大配额  ", AdsBusinessManager.class.getName());
        }
        reportReachAdsDailyLimit(2);
        return false;
    }

    /**
     * The value is stored per code under SHOW_AD_NEED_UNlOCK_ADS_TIME followed by the code. It
     * returns 0 when the entry was never unlocked.
     */
    public long getUnlockTime(String code) {

        long mtime = AdsPrefs.getInstance().getLong(AdConstants.SHOW_AD_NEED_UNlOCK_ADS_TIME + code, 0L, context);

        AdsLogger.debug(TAG, "Ad 获取广告入口的解锁时间 " + mtime + " code " + code);

        return mtime;

    }

    /**
     * An unlock stays valid while no more than unlockSeqTime hours have passed since it was
     * recorded. For example, 24 gives 24*60*60*1000 = 86,400,000 ms. A null or non-positive hour
     * count, or a missing timestamp, means the entry must be unlocked again.
     */
    private boolean isUnlockValid(AdsSdkConfig2 config, String code) {
        boolean isUnlocked = isAdUnlocked(code);
        long mtime = getUnlockTime(code);
        Integer needRequestTime = config.getUnlockSeqTime();
        if (isUnlocked && mtime > 0 && StringUtils.isNotNull(needRequestTime) && needRequestTime > 0) {
            // The product is computed in int arithmetic and overflows once the hour count exceeds
            // 596, because 597*3,600,000 is more than Integer.MAX_VALUE.
            if (new Date().getTime() - mtime > needRequestTime * 60 * 60 * 1000) {

                AdsLogger.info("AdsBusinessManager Ad  已经解锁过去的时间大于有效时间，需要重新解锁 " + "   " + code);
                return false;
            }
            AdsLogger.info("AdsBusinessManager Ad  已经解锁过去的时间在有效时间内，无需重新解锁 " + " " + code);
            return true;
        } else {
            AdsLogger.info("AdsBusinessManager Ad  其他情况，需重新解锁 " + " " + code);
            return false;
        }
    }

    /**
     * @param countdownTime 倒计时
     */

    private void resetCountDownTimer(long countdownTime) {
        if (StringUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1 to the whole seconds gives a count that rounds up. For example, 4,200
                // ms shows as 5.
                AdsLogger.debug(TAG, " OpenAds countDownTimer  seconds remaining: " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the ad is marked as not loaded, and 50 ms later
                // message 19 is posted to the handler. The handler must be set before the timer
                // finishes.
                adLoaded = false;

                AdsLogger.debug(TAG, "OpenAds countDownTimer  seconds onFinish:  倒计时结束");
                LogFirebaseManager.getInstance().logEvent("App_Lanch_3", "initData", "App_Lanch_3  ", AdsBusinessManager.class.getName());
                handler.sendEmptyMessageDelayed(19, 50);

            }

        };
    }


    /**
     * A networkCode of exactly 1 is reported as a close with statusStr. Any other code is reported
     * as an error with networkError. When no callback is set, nothing is reported.
     */
    final void notifyListener(int networkCode, int networkError, String statusCode, String statusStr) {
        if (networkCode != 1) {
            if (StringUtils.isNotNull(interstitialCallback)) {
                interstitialCallback.onAdError(networkError, statusCode);

            }
        } else {

            if (StringUtils.isNotNull(interstitialCallback)) {
                interstitialCallback.onClose(statusStr, statusCode);

            }
        }


    }


}
