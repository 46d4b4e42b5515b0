/*
 * Handles interstitial events from AppInterstitialAdManager for one request and does the same
 * bookkeeping on the shared AdsBusinessManager as the delayed listener, except that a loaded ad
 * reaches manager.onInterstitialFetched inside the load callback itself. Load, show and close
 * events clear or read manager.interstitialRequested, log a duration, and then forward to
 * manager.interstitialCallback when one is set. Failures go to notifyListener at once, or, with
 * retryOnFail, through FetchRetryCallback or ShowRetryCallback after the loading dialog finishes.
 * A close posts a preload of the next ad.
 */
package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.manager.AppInterstitialAdManager;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.Date;

class InterstitialListener implements AppInterstitialAdManager.InterstitialListener {
    /**
     * Both codes go to notifyListener on failure; secondaryCode is also what onAdError and
     * onInterstitialClosed receive.
     */
    final int primaryCode;
    final int secondaryCode;
    /**
     * Value 2 counts the display as an interstitial show and 5 counts it as an open-ad show; other
     * values skip both counters.
     */
    final int showType;
    final String unlockKey;
    /**
     * Compared with 1 after unboxing; a null throws inside the surrounding try and leaves
     * unlockKey locked.
     */
    final Integer unlockFlag;
    /**
     * Epoch milliseconds at request time; a load answered 1200 ms later logs 1200 as its fetch
     * duration.
     */
    final long startTime;
    final Activity activity;
    final AdsBusinessManager manager;
    /**
     * Chooses between reporting a failure now and deferring it through a retry callback.
     */
    final boolean retryOnFail;

    InterstitialListener(AdsBusinessManager adsBusinessManager, Activity activity, long startTime, boolean retryOnFail,
            int primaryCode, int secondaryCode, int showType, String unlockKey, Integer unlockFlag) {
        manager = adsBusinessManager;
        this.activity = activity;
        this.startTime = startTime;
        this.retryOnFail = retryOnFail;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.showType = showType;
        this.unlockKey = unlockKey;
        this.unlockFlag = unlockFlag;
    }

    /**
     * Posted after a close; errors from the preload are swallowed so they do not surface in the
     * Handler's message loop.
     */
    private void reloadAd() {
        try {
            this.manager.preloadInterstitialAd();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onAdDisplayed3(String adName, String message) {
        long time;
        // The pending flag and the dialog callback are reset before the counters, so a throw later
        // in the method cannot leave them set.
        this.manager.interstitialRequested = false;
        this.manager.setLoadingDialogCallback(false, null);
        AdsLogger.log("AdsBusinessManager", "  InterstitialAd  showAdMobSuccess 展示成功  " + adName);
        LogFirebaseManager.getInstance().logEvent(AdType.INTERSTITIAL + "_ad_show_success",
                "showAdMobSuccess", "广告展示成功    ", AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent(adName + "_ad_show_success", "showAdMobSuccess",
                "广告展示成功    ", AdsBusinessManager.class.getName());
        // For example showType 5 with unlockKey "k" adds one open-ad show for "k" and records the
        // open-ad time.
        if (this.showType == 2) {
            this.manager.addInterstitialShowCountForCode(1, this.unlockKey);
            this.manager.recordInterstitialShowTime();
        } else if (this.showType == 5) {
            this.manager.addOpenAdShowCountForCode(1, this.unlockKey);
            this.manager.recordOpenAdShowTime();
        }
        try {
            if (this.unlockFlag == 1) {
                this.manager.setAdUnlockState(this.unlockKey, true);
                this.manager.setAdUnlockTime(this.unlockKey);
            }
        } catch (Throwable ignored) {
        }
        // The display duration is now minus manager.interstitialLoadTime; the catch keeps the
        // shown callback reachable if logging fails.
        try {
            time = new Date().getTime();
            this.manager.logAdsEvent(adName, 2, 1, 2, time, message, time - this.manager.interstitialLoadTime,
                    this.manager.interstitialStartTime);
            LogFirebaseManager.getInstance().logEvent("interstitial_show_success", "interstitial_show_success",
                    "插页广告展示成功", AdsBusinessManager.class.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onInterstitialShown(adName, message);
        }
    }

    @Override
    public void onDisplayFailed(String adName, String message) {
        this.manager.interstitialRequested = false;
        AdsLogger.log("AdsBusinessManager", "  InterstitialAd  showAdMobError 展示失败 " + adName);
        // Clears any earlier dialog callback so that only a retry callback set below stays
        // registered.
        this.manager.setLoadingDialogCallback(false, null);
        if (this.retryOnFail) {
            try {
                // If registering the deferred report throws, onAdError with secondaryCode stands
                // in for it and notifyListener is not called.
                this.manager.setLoadingDialogCallback(true, new ShowRetryCallback(this, message, adName));
            } catch (Throwable t) {
                if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
                    this.manager.interstitialCallback.onAdError(this.secondaryCode, message);
                }
            }
        } else {
            // Without retry the failure is reported immediately.
            this.manager.notifyListener(this.primaryCode, this.secondaryCode, message, adName);
        }
        try {
            long time = new Date().getTime();
            this.manager.logAdsEvent(adName, 2, 2, 2, time, message, time - this.manager.interstitialLoadTime,
                    this.manager.interstitialStartTime);
            LogFirebaseManager.getInstance().logEvent("interstitial_show_fail", "interstitial_show_fail",
                    "插页广告展示失败", AdsBusinessManager.class.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onInterstitialShowFailed(adName, message);
        }
    }

    @Override
    public void onRevenuePaid(String adName, String detail, Bundle bundle, boolean flag, String message) {
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onInterstitialRewarded(adName, detail, bundle, flag, message);
        }
    }

    @Override
    public void onLoadFailed(String adName, String detail, boolean flag, String message) {
        // Unlike onDisplayFailed, the existing dialog callback is not cleared before the fetch
        // retry callback is set.
        this.manager.interstitialRequested = false;
        AdsLogger.log("AdsBusinessManager", "  InterstitialAd  fetchAdError 拉取失败  " + adName);
        if (this.retryOnFail) {
            try {
                this.manager.setLoadingDialogCallback(true, new FetchRetryCallback(this, message, adName));
            } catch (Throwable t) {
                if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
                    this.manager.interstitialCallback.onAdError(this.secondaryCode, message);
                }
            }
        } else {
            this.manager.notifyListener(this.primaryCode, this.secondaryCode, message, adName);
        }
        try {
            long time = new Date().getTime();
            // The fetch failure duration runs from startTime, for example a start at 5000 and a
            // failure at 5800 give 800.
            this.manager.logAdsEvent(adName, 1, 2, 2, time, message, time - this.startTime,
                    this.manager.interstitialStartTime);
            LogFirebaseManager.getInstance().logEvent("interstitial_req_fail", "interstitial_req_fail",
                    "插页广告填充失败", AdsBusinessManager.class.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onInterstitialFetchError(adName, detail, message);
        }
    }

    @Override
    public void onLoadResult(String adName, boolean isNewLoad, boolean flag, String message) {
        long time;
        // The hand-over is synchronous here: the dialog callback is cleared and the ad is passed
        // on before any logging.
        this.manager.setLoadingDialogCallback(false, null);
        AdsLogger.log("AdsBusinessManager", "  InterstitialAd  fetchAdSuccess 拉取成功  " + adName + " isNewLoad " + isNewLoad);
        // The flag is read before the reset below, so the manager sees whether this fetch answered
        // a pending request.
        this.manager.onInterstitialFetched(adName, isNewLoad, message, this.activity, this.manager.interstitialRequested);
        this.manager.interstitialRequested = false;
        try {
            time = new Date().getTime();
            this.manager.logAdsEvent(adName, 1, 1, 2, time, message, time - this.startTime,
                    this.manager.interstitialStartTime);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        LogFirebaseManager.getInstance().logEvent("interstitial_req_success", "interstitial_req_success",
                "插页广告填充成功", AdsBusinessManager.class.getName());
        // isNewLoad only picks the log text: a fresh load, or an ad that was already filled.
        if (isNewLoad) {
            AdsLogger.log("AdsBusinessManager",
                    "INTERSTITIA_fetchAdSuccess 全新加载成功 " + this.manager.getClass().getName());
        } else {
            AdsLogger.log("AdsBusinessManager",
                    "INTERSTITIA_fetchAdSuccess 存在已经填充 " + this.manager.getClass().getName());
        }
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            // The flag is read after the reset above, so onAdStatus gets the value as it stands
            // after the hand-over.
            this.manager.interstitialCallback.onAdStatus(adName, isNewLoad, message, this.manager.interstitialRequested);
        }
    }

    @Override
    public void onHidden(String adName, String message) {
        long time;
        this.manager.interstitialRequested = false;
        this.manager.setLoadingDialogCallback(false, null);
        AdsLogger.log("AdsBusinessManager", "InterstitialAd closeAd 用户手动关闭广告  ");
        Integer openAdReloadMode = 1;
        try {
            if (1 == openAdReloadMode) {
                try {
                    // Preloads the next interstitial 20 ms later on the current Looper; if no
                    // Handler can be made, it preloads at once, and the outer try absorbs any
                    // error.
                    new Handler().postDelayed(() -> reloadAd(), 20);
                } catch (Throwable t) {
                    this.manager.preloadInterstitialAd();
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            time = new Date().getTime();
            // Close events log a duration of 0 instead of an interval.
            this.manager.logAdsEvent(adName, 3, 1, 2, time, message, 0L, this.manager.interstitialStartTime);
            LogFirebaseManager.getInstance().logEvent("interstitial_closure", "interstitial_closure",
                    "插页广告-点击关闭按钮", AdsBusinessManager.class.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onInterstitialClosed(adName, this.secondaryCode, message);
        }
    }

    @Override
    public void onClicked(String adName, String message) {
        long time;
        // The click reaches interstitialCallback before logging, unlike the other events.
        if (StringUtils.isNotNull(this.manager.interstitialCallback)) {
            this.manager.interstitialCallback.onClick(adName, message);
        }
        try {
            time = new Date().getTime();
            this.manager.logAdsEvent(adName, 5, 1, 2, time, message, 0L, this.manager.interstitialStartTime);
            LogFirebaseManager.getInstance().logEvent("interstitial_click", "interstitial_click",
                    "插页广告-用户点击广告", AdsBusinessManager.class.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
