/*
 * Bridges rewarded-ad events from RewardedAdManager into AdsBusinessManager. Each callback updates
 * the manager's shared flags, logs through logAdsEvent (always inside a try that swallows throws)
 * and Firebase, then forwards to manager.adListener when one is set. A successful load shows the
 * ad at once when rewardShowing is set; otherwise it sets canShowAd from loadType and reports it
 * with callbackId. A failed load reports the same way, either at once or, with retryOnError,
 * through a RewardedAdRetryListener handed to the loading dialog. rewardType ties the show count
 * to the reward or display callback, and closing applies closeType only while isLoadingAd is
 * false, then schedules a preload of the next ad.
 */
package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.RewardedAdManager;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.Date;

class RewardedAdListenerWithRetry implements RewardedAdManager.RewardedAdListener {
    final AdsBusinessManager manager;
    final Activity activity;
    /**
     * Sets canShowAd after a load failure, a load with no pending show, and a display failure: 2
     * sets it true, 1 sets it false, and other values keep the current value.
     */
    final int loadType;
    /**
     * Returned unchanged to adListener.onAdDisplayed, onAdResult and, through
     * RewardedAdRetryListener, the deferred failure report.
     */
    final int callbackId;
    /**
     * Load start in epoch milliseconds; load callbacks log now minus this, e.g. a start of 20000
     * and a failure at 21800 log 1800.
     */
    final long startTime;
    /**
     * Chooses in onLoadFailed whether the failure's onAdDisplayed waits for the loading dialog or
     * is sent at once.
     */
    final boolean retryOnError;
    /**
     * 1 counts the show in onUserRewarded2, 2 counts it in onAdDisplayed4, and other values never
     * count it.
     */
    final int rewardType;
    /**
     * Used in onAdHidden3 only while isLoadingAd is false: 1 sets canShowAd true, 2 sets it false.
     */
    final int closeType;

    RewardedAdListenerWithRetry(AdsBusinessManager manager, Activity activity, int loadType, int callbackId, long startTime, boolean retryOnError, int rewardType, int closeType) {
        this.manager = manager;
        this.activity = activity;
        this.loadType = loadType;
        this.callbackId = callbackId;
        this.startTime = startTime;
        this.retryOnError = retryOnError;
        this.rewardType = rewardType;
        this.closeType = closeType;
    }

    @Override
    public void onPaidAd(String adUnit, String value, Bundle bundle, boolean flag, String message) {
        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdEvent(adUnit, value, bundle, flag, message);
        }
    }

    @Override
    public void onLoadFailed(String adUnit, String error, boolean flag, String message) {
        // A failed load clears any pending show and sets adsEnabled false until a later load
        // succeeds.
        this.manager.rewardShowing = false;
        this.manager.adsEnabled = false;

        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdError  广告加载失败 ");
        // This runs before the dialog setup, so RewardedAdRetryListener, which reads canShowAd
        // when the dialog finishes, reports this value unless something changes it first.
        if (this.loadType == 2) {
            this.manager.canShowAd = true;
        } else if (this.loadType == 1) {
            this.manager.canShowAd = false;
        }
        // With retry enabled, the failure is reported once the loading dialog completes. Without
        // it, the failure is reported at once, using the canShowAd value the loadType branch above
        // set.
        if (retryOnError) {
            try {
                // If this throws, the throw is swallowed and this failure sends no onAdDisplayed,
                // though onAdFetchError below still fires.
                manager.setLoadingDialogCallback(true, new RewardedAdRetryListener(this));
            } catch (Throwable ignored) {
                
            }
        } else {
            if (StringUtils.isNotNull(manager.adListener)) {
                manager.adListener.onAdDisplayed(callbackId, manager.canShowAd);
            }
        }

        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 1, 2, 3, time, message, time - this.startTime, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdFetchError(adUnit, error, flag, message);
        }

    }

    @Override
    public void onAdLoaded2(String adUnit, boolean newlyLoaded, boolean flag, String message) {

        this.manager.setLoadingDialogCallback(false, null);
        this.manager.adsEnabled = true;

        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess  广告加载成功 " + adUnit);

        // When rewardShowing is set, the loaded ad is shown at once and lastRewardTime is stamped;
        // onAdDisplayed4 then logs display time minus that stamp, e.g. 8000 and 9100 give 1100.
        if (this.manager.rewardShowing) {
            try {
                this.manager.lastRewardTime = new Date().getTime();
                manager.logAdsEvent(adUnit, 10, 0, 3, manager.lastRewardTime, message, 0L, manager.lastBannerTime);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            AdManager.getInstance().getRewardedManager().showAd(this.activity);
            // Cleared after showAd so the next load through this manager is not shown on its own.
            this.manager.rewardShowing = false;
        } else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess  广告加载成功 " + this.manager.getClass().getName() + " isShowRewardedAd " + this.manager.rewardShowing);
            // With no pending show, canShowAd comes from loadType and is reported under
            // callbackId.
            if (this.loadType == 2) {
                this.manager.canShowAd = true;
            } else if (this.loadType == 1) {
                this.manager.canShowAd = false;
            }
            if (StringUtils.isNotNull(this.manager.adListener)) {
                this.manager.adListener.onAdDisplayed(this.callbackId, this.manager.canShowAd);
            }
        }
        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 1, 1, 3, time, message, time - this.startTime, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Only the log text differs; newlyLoaded reaches onAdFetchSuccess as is.
        if (newlyLoaded) {
            AdsLogger.log("AdsBusinessManager", "adMobAds REWARDED_fetchAdSuccess 全新加载成功 " + manager.getClass().getName());
        } else {
            AdsLogger.log("AdsBusinessManager", "adMobAds REWARDED_fetchAdSuccess 存在已经填充 " + manager.getClass().getName());
        }
        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdFetchSuccess(adUnit, newlyLoaded, flag, message);
        }

    }

    @Override
    public void onUserRewarded2(String adUnit, String rewardItem, boolean flag, String message) {
        AdsLogger.log("AdsBusinessManager", "RewardedAd  onUserEarnedReward 用户获取奖励 .rewardItem " + rewardItem);
        // With isLoadingAd set, onAdHidden3 in this class skips the closeType rules and leaves
        // canShowAd as it was.
        this.manager.rewardShowing = false;
        this.manager.isLoadingAd = true;

        LogFirebaseManager.getInstance().logEvent("ad_reward_reward", "onUserEarnedReward", "激励视频颁发奖励    ", AdsBusinessManager.class.getName());
        // rewardType 1 counts here; rewardType 2 counts in onAdDisplayed4, so one flow is counted
        // at one point only.
        if (this.rewardType == 1) {
            try {
                manager.addRewardedShowCount(1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 4, 1, 3, time, message, 0L, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdEarned(adUnit, rewardItem, flag, message);
        }
    }

    @Override
    public void onRewardedVideoCompleted2(String adUnit, boolean flag, String message) {
    }

    @Override
    public void onAdClicked4(String adUnit, boolean flag, String message) {
        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 5, 1, 3, time, message, 0L, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdClicked(adUnit, flag, message);
        }
    }


    @Override
    public void onRewardedVideoStarted2(String adUnit, boolean flag, String message) {

    }

    @Override
    public void onAdDisplayed4(String adUnit, boolean flag, String message) {
        this.manager.setLoadingDialogCallback(false, null);
        this.manager.rewardShowing = false;

        AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobSuccess  广告显示成功 " + adUnit);
        this.manager.recordRewardedAdShowTime();
        if (this.rewardType == 2) {
            try {
                manager.addRewardedShowCount(1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        LogFirebaseManager.getInstance().logEvent("ad_video_Show", "showAdMobSuccess", "激励视频播放开始", AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_show_success", "showAdMobSuccess", "广告展示成功    ", AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent(adUnit + "_ad_show_success", "showAdMobSuccess", "广告展示成功    ", AdsBusinessManager.class.getName());

        try {
            long time = new Date().getTime();
            // Measured from lastRewardTime, which this listener sets only on onAdLoaded2's
            // immediate-show path; otherwise the manager's earlier stamp is used.
            manager.logAdsEvent(adUnit, 2, 1, 3, time, message, time - this.manager.lastRewardTime, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdImpression(adUnit, flag, message);
        }
    }

    @Override
    public void onAdDisplayFailed3(String adUnit, boolean flag, String message) {
        // A failed show sets canShowAd from loadType and reports it through onAdDisplayed before
        // forwarding onAdClicked2.
        this.manager.rewardShowing = false;
        AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobError  广告显示失败 " + adUnit);

        this.manager.setLoadingDialogCallback(false, null);

        if (this.loadType == 2) {
            this.manager.canShowAd = true;
        } else if (this.loadType == 1) {
            this.manager.canShowAd = false;
        }

        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdDisplayed(this.callbackId, this.manager.canShowAd);
        }
        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 2, 2, 3, time, message, time - this.manager.lastRewardTime, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotNull(this.manager.adListener)) {
            this.manager.adListener.onAdClicked2(adUnit, flag, message);
        }
    }

    @Override
    public void onAdHidden3(String adUnit, boolean flag, String message) {
        this.manager.setLoadingDialogCallback(false, null);
        this.manager.rewardShowing = false;
        LogFirebaseManager.getInstance().logEvent("ad_video_ShowEnd", "onUserEarnedReward", "激励视频播放结束", AdsBusinessManager.class.getName());
        AdsLogger.log("AdsBusinessManager", "RewardedAd  closeAd  关闭广告");
        // Unlike RewardedAdListener there is no else branch: once a reward has set isLoadingAd,
        // closing leaves canShowAd unchanged.
        if (!this.manager.isLoadingAd) {
            if (this.closeType == 1) {
                this.manager.canShowAd = true;
            } else if (this.closeType == 2) {
                this.manager.canShowAd = false;
            }
        }

        // n unboxes to 1, so the branch always runs.
        Integer n = 1;
        try {
            if (1 == n) {
                try {
                    // preload the next rewarded ad shortly after this one closes
                    new Handler().postDelayed(this::retryLoad, 20L);
                } catch (Throwable throwable) {
                    // new Handler() with no arguments throws on a thread without a Looper; the
                    // preload then runs at once on the calling thread.
                    manager.preloadRewardedAd();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            long time = new Date().getTime();
            manager.logAdsEvent(adUnit, 3, 1, 3, time, message, 0L, manager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.adListener)) {
            // onAdResult reports the canShowAd value settled by the close rules above.
            this.manager.adListener.onAdResult(manager.canShowAd, adUnit, callbackId, flag, message
            );
        }

    }

    /**
     * Runs from the Handler after 20 ms; throws are swallowed so they cannot escape into the
     * Looper.
     */
    private void retryLoad() {
        try {
            manager.preloadRewardedAd();
        } catch (Throwable ignored) {
        }
    }
}
