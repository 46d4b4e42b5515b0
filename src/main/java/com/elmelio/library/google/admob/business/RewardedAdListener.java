/*
 * Bridges rewarded-ad events from RewardedAdManager into AdsBusinessManager. Each callback updates
 * the manager's shared flags (rewardShowing, adsEnabled, canShowAd, isLoadingAd, lastRewardTime),
 * logs through logAdsEvent and Firebase, then forwards to manager.adListener when one is set. A
 * load that arrives while rewardShowing is set shows the ad at once. Any other load result sets
 * canShowAd from loadType and reports it under callbackId. showType decides whether the show count
 * rises on the reward callback or the display callback. Closing sets canShowAd from isLoadingAd
 * and closeType, then schedules a preload of the next ad; every logAdsEvent call sits in a try
 * that swallows throws, so logging never blocks the forwarding.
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

class RewardedAdListener implements RewardedAdManager.RewardedAdListener {
    final AdsBusinessManager manager;
    final Activity activity;
    /**
     * Sets canShowAd after a load failure, a load with no pending show, and a display failure: 2
     * sets it true, 1 sets it false, and any other value leaves the manager's current value.
     */
    final int loadType;
    /**
     * Passed back unchanged to adListener.onAdDisplayed and onAdResult so the caller can match the
     * result to its request.
     */
    final int callbackId;
    /**
     * Load start in epoch milliseconds; load success and failure log now minus this as the
     * duration, e.g. a start of 10000 and a callback at 12500 log 2500.
     */
    final long startTime;
    /**
     * Picks when addRewardedShowCount(1) runs: 1 counts on the reward callback, 2 on the display
     * callback, and any other value never counts.
     */
    final int showType;
    /**
     * Sets canShowAd on close, but only while isLoadingAd is false: 1 gives true, 2 gives false,
     * and other values keep the current value.
     */
    final int closeType;

    RewardedAdListener(AdsBusinessManager manager, Activity activity, int loadType, int callbackId, long startTime, int showType, int closeType) {
        this.manager = manager;
        this.activity = activity;
        this.loadType = loadType;
        this.callbackId = callbackId;
        this.startTime = startTime;
        this.showType = showType;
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
        // A failed load clears any pending show and sets adsEnabled false; only a later successful
        // load sets it true again.
        this.manager.rewardShowing = false;
        this.manager.adsEnabled = false;

        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdError  广告加载失败 ");
        try {
            // The lambda reads canShowAd when it runs, not when it is built, so it reports
            // whatever value the field holds at that moment. A throw from the dialog setup is
            // swallowed so the failure is still logged and forwarded.
            manager.setLoadingDialogCallback(true, () -> {
                if (StringUtils.isNotNull(manager.adListener)) {
                    manager.adListener.onAdDisplayed(callbackId, manager.canShowAd);
                }
            });
        } catch (Throwable ignored) {

        }

        if (this.loadType == 2) {
            this.manager.canShowAd = true;
        } else if (this.loadType == 1) {
            this.manager.canShowAd = false;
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

        // When rewardShowing is set, the freshly loaded ad is shown at once, and lastRewardTime is
        // stamped so the display callbacks can log how long the show took, e.g. a stamp of 5000
        // and onAdDisplayed4 at 6200 log 1200.
        if (this.manager.rewardShowing) {
            try {
                this.manager.lastRewardTime = new Date().getTime();
                manager.logAdsEvent(adUnit, 10, 0, 3, manager.lastRewardTime, message, 0L, manager.lastBannerTime);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            AdManager.getInstance().getRewardedManager().showAd(this.activity);
            // Cleared after showAd, so a later load through this manager does not show again on
            // its own.
            this.manager.rewardShowing = false;
        } else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess  广告加载成功 " + this.manager.getClass().getName() + " isShowRewardedAd " + this.manager.rewardShowing);
            // With no pending show, canShowAd comes from loadType and is reported to the caller
            // under callbackId.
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

        // The two branches differ only in log text; newlyLoaded is also forwarded unchanged to
        // onAdFetchSuccess.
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
        // Setting isLoadingAd here makes the later onAdHidden3 take its isLoadingAd branch, which
        // forces canShowAd to true whatever closeType is.
        this.manager.rewardShowing = false;
        this.manager.isLoadingAd = true;

        LogFirebaseManager.getInstance().logEvent("ad_reward_reward", "onUserEarnedReward", "激励视频颁发奖励    ", AdsBusinessManager.class.getName());
        // With showType 1 the count rises on each earned reward; with showType 2 it rises in
        // onAdDisplayed4 instead, so each flow counts at one point only.
        if (this.showType == 1) {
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
        if (this.showType == 2) {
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
            // The duration is measured from lastRewardTime, which this listener sets only in
            // onAdLoaded2's immediate-show path; otherwise the manager's earlier stamp is used.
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
        // A failed show sets canShowAd from loadType, as a failed load does, and reports it
        // through onAdDisplayed before forwarding onAdClicked2.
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
        // After a reward (isLoadingAd true) canShowAd is forced true; otherwise closeType decides.
        if (!this.manager.isLoadingAd) {
            if (this.closeType == 1) {
                this.manager.canShowAd = true;
            } else if (this.closeType == 2) {
                this.manager.canShowAd = false;
            }
        } else {
            this.manager.canShowAd = true;
        }

        // n unboxes to 1, so the branch always runs.
        Integer n = 1;
        try {
            if (1 == n) {
                try {
                    // preload the next rewarded ad shortly after this one closes
                    new Handler().postDelayed(this::retryLoad, 20L);
                } catch (Throwable throwable) {
                    // new Handler() with no arguments throws on a thread without a Looper; this
                    // fallback then preloads at once on the calling thread.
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
            // onAdResult carries the canShowAd value set above, so the close rules must run before
            // this call.
            this.manager.adListener.onAdResult(manager.canShowAd, adUnit, callbackId, flag, message
            );
        }

    }

    /**
     * Runs on the Handler's thread after 20 ms; any throw is swallowed so it cannot escape into
     * the Looper.
     */
    private void retryLoad() {
        try {
            manager.preloadRewardedAd();
        } catch (Throwable ignored) {
        }
    }
}
