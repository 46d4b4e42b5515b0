/*
 * Handles rewarded-ad lifecycle callbacks from RewardedAdManager for one request, like
 * RewardedAdEventForwarder, but it can defer the show-or-report step after a load by delayMs
 * through showIfReady. Most callbacks update flags shared on the AdsBusinessManager, log through
 * logAdsEvent and sometimes LogFirebaseManager, and end by passing the event to
 * adsBusinessManager.adListener when it is set. showType decides whether unlockKey is credited on
 * reward (1) or on display (2); neither path changes canShowAd here. On close, closeType sets
 * canShowAd when no reward was marked, and a new preload is scheduled.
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

/**
 * AdMob 激励视频广告事件处理器。
 * 接收来自 AdManager.RewardedManager 的回调。
 */
class RewardedAdEventHandler implements RewardedAdManager.RewardedAdListener {

    /**
     * Shared manager whose public flags these callbacks read and write; state carries across every
     * listener built on the same manager.
     */
    final AdsBusinessManager adsBusinessManager;
    /**
     * When true, a load failure installs a ReloadCallback on the loading dialog and does not
     * report onAdDisplayed right away.
     */
    final boolean retryOnFail;
    final Activity activity;
    final int slotId;
    /**
     * After a load outcome or a display failure, 2 sets canShowAd true and 1 sets it false; other
     * values leave it unchanged.
     */
    final int loadType;
    /**
     * Request start in epoch milliseconds; a start of 10000 and a load result at 12000 logs a
     * duration of 2000.
     */
    final long startTime;
    /**
     * 1 credits unlockKey on the reward callback and 2 on display; other values credit nothing.
     */
    final int showType;
    /**
     * Milliseconds to wait after a load before showIfReady runs; zero or less handles the load
     * immediately, while 500 posts it half a second later on the calling thread's Looper.
     */
    final int delayMs;
    final String unlockKey;
    /**
     * Boxed flag; unlock state and time for unlockKey are set only when it equals 1.
     */
    final Integer unlockFlag;
    /**
     * On close with no reward marked, 1 sets canShowAd true and 2 sets it false; other values keep
     * the current value.
     */
    final int closeType;

    RewardedAdEventHandler(AdsBusinessManager adsBusinessManager, int delayMs,
                  Activity activity, int loadType, int slotId,
                  long startTime, boolean retryOnFail, int showType,
                  String unlockKey, Integer unlockFlag, int closeType) {
        this.adsBusinessManager = adsBusinessManager;
        this.delayMs = delayMs;
        this.activity = activity;
        this.loadType = loadType;
        this.slotId = slotId;
        this.startTime = startTime;
        this.retryOnFail = retryOnFail;
        this.showType = showType;
        this.unlockKey = unlockKey;
        this.unlockFlag = unlockFlag;
        this.closeType = closeType;
    }

    @Override
    public void onPaidAd(String s, String s1, Bundle bundle, boolean b, String entry) {
        // Paid-event data goes straight to the outer listener, with no state change or logging.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdEvent(s, s1, bundle, b, entry);
    }

    @Override
    public void onLoadFailed(String s, String s1, boolean b, String entry) {
        // Clearing rewardShowing drops any pending show request, so a later successful load will
        // not show the ad by itself.
        adsBusinessManager.rewardShowing = false;
        adsBusinessManager.adsEnabled = false;
        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdError " + " 广告加载失败 ");
        // Applied before the listener call below, so the listener and ReloadCallback both get
        // the updated canShowAd.
        if (loadType == 2) {
            adsBusinessManager.canShowAd = true;
        } else if (loadType == 1) {
            adsBusinessManager.canShowAd = false;
        }
        if (retryOnFail) {
            // 展示重试
            try {
                // The ReloadCallback is given this handler, with its delay and request settings; a
                // throw here is swallowed and onAdDisplayed is then not sent.
                adsBusinessManager.setLoadingDialogCallback(true, new ReloadCallback(this));
            } catch (Throwable e) {
            }
        } else {
            if (StringUtils.isNotNull(adsBusinessManager.adListener))
                adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
        }
        //日志收集


        try {
            long loadEnd = new Date().getTime();
            // Load duration runs from startTime to now; a logging error is printed and does not
            // block onAdFetchError.
            adsBusinessManager.logAdsEvent(s,1,2,3,loadEnd,entry, loadEnd - startTime,adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdFetchError(s, s1, b, entry);
    }

    @Override
    public void onAdLoaded2(String s, boolean b, boolean b1, String entry) {
        // adsEnabled is set before any delay, so it is already true while a deferred show is still
        // pending.
        adsBusinessManager.adsEnabled = true;
        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + s);
        try {
            // With a delay, the loading dialog stays up until showIfReady runs, and rewardShowing
            // is read at that point rather than now.
            if (delayMs > 0) {
                // 添加延迟启动
                new Handler().postDelayed(() -> showIfReady(s, entry, activity, loadType, slotId), delayMs);
            } else {
                // 加载成功，隐藏加载进度对话框
                adsBusinessManager.setLoadingDialogCallback(false, null);
                // rewardShowing marks that the caller asked to show the ad once it loaded;
                // clearing it after showAd stops a repeated load callback from showing it twice.
                if (adsBusinessManager.rewardShowing) {
                    // 记录尝试展示的时间
                    try {
                        // lastRewardTime is stamped before showAd so the display callbacks can
                        // measure time to display: a stamp of 1000 and a display at 3500 gives
                        // 2500.
                        adsBusinessManager.lastRewardTime = new Date().getTime();
                        adsBusinessManager.logAdsEvent(s, 10, 0, 3, adsBusinessManager.lastRewardTime, entry, 0, adsBusinessManager.lastBannerTime);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    AdManager.getInstance().getRewardedManager().showAd(activity);
                    adsBusinessManager.rewardShowing = false;
                } else {
                    AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + adsBusinessManager.getClass().getName() + " isShowRewardedAd " + adsBusinessManager.rewardShowing);
                    // With no show request, the load only updates canShowAd by loadType and
                    // reports it.
                    if (loadType == 2) {
                        adsBusinessManager.canShowAd = true;
                    } else if (loadType == 1) {
                        adsBusinessManager.canShowAd = false;
                    }
                    if (StringUtils.isNotNull(adsBusinessManager.adListener))
                        adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
                }
            }
        } catch (Throwable e) {
            // 出现异常 隐藏加载view 并直接处理
            adsBusinessManager.setLoadingDialogCallback(false, null);
            // If posting or the immediate path throws, the same show-or-report decision runs again
            // here, without stamping lastRewardTime or logging the attempt.
            if (adsBusinessManager.rewardShowing) {
                AdManager.getInstance().getRewardedManager().showAd(activity);
                adsBusinessManager.rewardShowing = false;
            } else {
                AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + adsBusinessManager.getClass().getName() + " isShowRewardedAd " + adsBusinessManager.rewardShowing);
                if (loadType == 2) {
                    adsBusinessManager.canShowAd = true;
                } else if (loadType == 1) {
                    adsBusinessManager.canShowAd = false;
                }
                if (StringUtils.isNotNull(adsBusinessManager.adListener))
                    adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
            }
        }


        try {
            long loadEnd = new Date().getTime();
            // Logged right after the load, whatever delayMs is, so the duration excludes the
            // delay: start 10000, load 12000 and delay 500 still log 2000.
            adsBusinessManager.logAdsEvent(s, 1, 1, 3, loadEnd, entry, loadEnd - startTime, adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // b separates a fresh load from an ad that was already filled; only the log text differs.
        if (b) {
            AdsLogger.log("AdsBusinessManager", "adMobAds REWARDED_fetchAdSuccess 全新加载成功 " + adsBusinessManager.getClass().getName());
        } else {
            AdsLogger.log("AdsBusinessManager", "adMobAds REWARDED_fetchAdSuccess 存在已经填充 " + adsBusinessManager.getClass().getName());
        }
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdFetchSuccess(s, b, b1, entry);
    }

    @Override
    public void onRewardedVideoCompleted2(String s, boolean b, String entry) {

    }

    @Override
    public void onUserRewarded2(String s, String rewardItem, boolean b, String entry) {
        AdsLogger.log("AdsBusinessManager", "RewardedAd  onUserEarnedReward " + "用户获取奖励 .rewardItem " + rewardItem);
        adsBusinessManager.rewardShowing = false;
        // isLoadingAd marks that a reward was given, which makes onAdHidden3 skip the closeType
        // rule; this handler does not reset it.
        adsBusinessManager.isLoadingAd = true;
        //日志上报
        LogFirebaseManager.getInstance().logEvent("ad_reward_reward","onUserEarnedReward","激励视频颁发奖励    ",
                AdsBusinessManager.class.getName());
        // 广告模块 是否可以播放广告
        if (showType == 1) {
            try {
                adsBusinessManager.addRewardedShowCountForCode(1,unlockKey);
                try {
                    if(unlockFlag == 1){
                        adsBusinessManager.setAdUnlockState(unlockKey,true);
                        adsBusinessManager.setAdUnlockTime(unlockKey);
                    }
                } catch (Throwable t) {
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            long loadEnd = new Date().getTime();
            // Reward, click and close events log a zero duration.
            adsBusinessManager.logAdsEvent(s, 4, 1, 3, loadEnd, entry, 0, adsBusinessManager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdEarned(s, rewardItem, b, entry);
    }

    @Override
    public void onAdClicked4(String s, boolean b, String entry) {
        try {
            long loadEnd = new Date().getTime();
            // Clicks are logged only through logAdsEvent before being forwarded.
            adsBusinessManager.logAdsEvent(s, 5, 1, 3, loadEnd, entry, 0, adsBusinessManager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdClicked(s, b, entry);
    }

    @Override
    public void onRewardedVideoStarted2(String s, boolean b, String entry) {

    }

    @Override
    public void onAdDisplayed4(String s, boolean b, String entry) {
        // 清除激励视频加载对话框回调
        adsBusinessManager.setLoadingDialogCallback(false, null);
        // Display clears the pending request so a repeated load callback cannot call showAd again;
        // recordRewardedAdShowTime is called on every successful display.
        adsBusinessManager.rewardShowing = false;
        AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobSuccess " + " 广告显示成功 " + s);
        adsBusinessManager.recordRewardedAdShowTime();
        // 广告模块 是否可以播放广告
        if (showType == 2) {
            try {
                adsBusinessManager.addRewardedShowCountForCode(1,unlockKey);
                try {
                    if(unlockFlag == 1){
                        adsBusinessManager.setAdUnlockState(unlockKey,true);
                        adsBusinessManager.setAdUnlockTime(unlockKey);
                    }
                } catch (Throwable t) {
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //上报日志
        LogFirebaseManager.getInstance().logEvent("ad_video_Show","showAdMobSuccess","激励视频播放开始"
                ,AdsBusinessManager.class.getName());
        // Two success events follow: one named from AdType.REWARDED and one built from s, so the
        // second event's name changes with s.
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_show_success","showAdMobSuccess","广告展示成功    "
                ,AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent(s + "_ad_show_success","showAdMobSuccess","广告展示成功    "
                ,AdsBusinessManager.class.getName());
        try {
            long loadEnd = new Date().getTime();
            // Time to display is measured from lastRewardTime, stamped just before showAd on the
            // normal and deferred paths.
            adsBusinessManager.logAdsEvent(s, 2, 1, 3, loadEnd, entry, loadEnd - adsBusinessManager.lastRewardTime, adsBusinessManager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdImpression(s, b, entry);
    }

    @Override
    public void onAdDisplayFailed3(String s, boolean b, String entry) {
        adsBusinessManager.rewardShowing = false;
        AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobError " + " 广告显示失败 " + s);
        // 如果播放失败  取消Loding 显示
        adsBusinessManager.setLoadingDialogCallback(false, null);
        // A display failure resets canShowAd by loadType and reports it at once; no retry callback
        // is set on this path.
        if (loadType == 2) {
            adsBusinessManager.canShowAd = true;
        } else if (loadType == 1) {
            adsBusinessManager.canShowAd = false;
        }
        if (StringUtils.isNotNull(adsBusinessManager.adListener))
            adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
        try {
            long loadEnd = new Date().getTime();
            adsBusinessManager.logAdsEvent(s, 2, 2, 3, loadEnd, entry, loadEnd - adsBusinessManager.lastRewardTime, adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The failure reaches the outer listener last, through onAdClicked2.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdClicked2(s, b, entry);
    }

    @Override
    public void onAdHidden3(String s, boolean b, String entry) {
        // Held at 1, so the preload branch below runs on every close.
        Integer repeatedLoading = 1;

        adsBusinessManager.setLoadingDialogCallback(false, null);
        adsBusinessManager.rewardShowing = false;
        //上报日志
        LogFirebaseManager.getInstance().logEvent("ad_video_ShowEnd","onUserEarnedReward","激励视频播放结束"
                ,AdsBusinessManager.class.getName());
        AdsLogger.log("AdsBusinessManager", "RewardedAd  closeAd " + " 关闭广告");
        // 未获得奖励时按关闭类型决定是否可以播放广告
        if (!adsBusinessManager.isLoadingAd) {
            if (closeType == 1) {
                adsBusinessManager.canShowAd = true;
            }else if (closeType == 2){
                adsBusinessManager.canShowAd =  false;
            }
        }

        try{
            if (1 == repeatedLoading){
                // 再次进行预加载 加载广告
                try{
                    // new Handler() binds to the current thread's Looper and throws on a thread
                    // without one; the catch then preloads synchronously. When posted, the preload
                    // runs only after this callback, including onAdResult, has returned.
                    new Handler().postDelayed(this::retryInit, 20);
                }catch (Throwable e){
                    adsBusinessManager.preloadRewardedAd();
                }
            }
        }catch (Throwable e){

        }

        try {
            long loadEnd = new Date().getTime();
            // The close is logged after the preload is scheduled; a logging error is printed and
            // does not block onAdResult.
            adsBusinessManager.logAdsEvent(s, 3, 1, 3, loadEnd, entry, 0, adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // onAdResult is sent last, carrying the canShowAd left by the close rules.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdResult(adsBusinessManager.canShowAd,s, slotId, b, entry);

    }

    /**
     * Deferred load step: hides the dialog, then shows the ad if rewardShowing is still set when
     * it runs; otherwise it sets canShowAd by loadType and reports it. The arguments are this
     * handler's own fields, captured by the posted lambda. Any throwable is swallowed because the
     * step runs from the message loop.
     */
    void showIfReady(String s, String entry, Activity activity, int loadType, int slotId) {
        try {
            adsBusinessManager.setLoadingDialogCallback(false, null);
            if (adsBusinessManager.rewardShowing) {
                // 记录尝试展示的时间
                try {
                    adsBusinessManager.lastRewardTime = new Date().getTime();
                    adsBusinessManager.logAdsEvent(s, 10, 0, 3, adsBusinessManager.lastRewardTime, entry, 0, adsBusinessManager.lastBannerTime);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                AdManager.getInstance().getRewardedManager().showAd(activity);
                adsBusinessManager.rewardShowing = false;
            } else {
                AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + adsBusinessManager.getClass().getName() + " isShowRewardedAd " + adsBusinessManager.rewardShowing);
                if (loadType == 2) {
                    adsBusinessManager.canShowAd = true;
                } else if (loadType == 1) {
                    adsBusinessManager.canShowAd = false;
                }
                if (StringUtils.isNotNull(adsBusinessManager.adListener))
                    adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Runs as a posted message, so any failure from preloadRewardedAd is swallowed and not thrown
     * into the message loop.
     */
    private void retryInit() {
        try {
            adsBusinessManager.preloadRewardedAd();
        } catch (Throwable e) {

        }
    }
}
