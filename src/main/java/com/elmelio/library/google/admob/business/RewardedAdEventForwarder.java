/*
 * Reacts to each rewarded-ad lifecycle callback from RewardedAdManager for one request. It updates
 * flags shared on the AdsBusinessManager it was built with, logs the event through logAdsEvent and
 * LogFirebaseManager, and then passes it to adsBusinessManager.adListener when that listener is
 * set. A successful load shows the ad at once if rewardShowing is set; otherwise it reports
 * canShowAd through onAdDisplayed. showType decides whether unlockKey is credited on reward (1) or
 * on display (2), and closeType sets canShowAd on close when no reward was marked. Closing hides
 * the loading dialog and requests a new preload.
 */
package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.RewardedAdManager;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.Date;

/**
 * AdMob 激励视频广告事件转发器。
 * 接收来自 AdManager.RewardedManager 的回调。
 */
class RewardedAdEventForwarder implements RewardedAdManager.RewardedAdListener {

    /**
     * Shared manager whose public flags (rewardShowing, adsEnabled, canShowAd, isLoadingAd,
     * lastRewardTime) these callbacks read and write, so state carries across every listener built
     * on the same manager.
     */
    final AdsBusinessManager adsBusinessManager;
    /**
     * When true, a load failure leaves a retry callback on the loading dialog and does not report
     * onAdDisplayed right away.
     */
    final boolean retryOnFail;
    final Activity activity;
    final int slotId;
    /**
     * After a load outcome or a display failure, 2 sets canShowAd to true and 1 sets it to false;
     * any other value leaves canShowAd unchanged.
     */
    final int loadType;
    /**
     * Request start in epoch milliseconds, used for the load duration: a start of 10000 and a
     * result at 12500 logs 2500.
     */
    final long startTime;
    /**
     * 1 credits unlockKey when the user is rewarded and 2 when the ad is displayed; any other
     * value credits nothing.
     */
    final int showType;
    final String unlockKey;
    /**
     * Boxed flag; the unlock state and time for unlockKey are set only when it equals 1.
     */
    final Integer unlockFlag;
    /**
     * On close with no reward marked, 1 sets canShowAd true and 2 sets it false; other values keep
     * the current value.
     */
    final int closeType;

    RewardedAdEventForwarder(AdsBusinessManager adsBusinessManager,
                  Activity activity, int loadType, int slotId,
                  long startTime, boolean retryOnFail, int showType,
                  String unlockKey, Integer unlockFlag, int closeType) {
        this.adsBusinessManager = adsBusinessManager;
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
        // The loadType update comes first, so the outer listener gets the updated canShowAd.
        if (loadType == 2) {
            adsBusinessManager.canShowAd = true;
        } else if (loadType == 1) {
            adsBusinessManager.canShowAd = false;
        }
        // With retry on, the loading dialog stays up with a retry callback and the outer listener
        // is not told now. Without retry, it is told at once.
        if (retryOnFail) {
            // 展示重试
            try {
                // The dialog callback receives this forwarder; if setting it throws, the error is
                // swallowed and onAdDisplayed is not sent for this failure.
                adsBusinessManager.setLoadingDialogCallback(true, new RewardedAdListenerAltRetry(this));
            } catch (Throwable e) {
            }
        }else {
            if (StringUtils.isNotNull(adsBusinessManager.adListener))
                adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
        }
        //日志收集


        try {
            // Load duration runs from startTime to now; a logging error is printed and does not
            // stop the listener calls that follow.
            long loadEnd = new Date().getTime();
            adsBusinessManager.logAdsEvent(s,1,2,3,loadEnd,entry, loadEnd - startTime,adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        LogFirebaseManager.getInstance().logEvent("rewarded_req_fail","rewarded_req_fail","激励视频填充失败",
                AdsBusinessManager.class.getName());
        // onAdFetchError comes last, so the listener sees canShowAd already updated and, without
        // retry, onAdDisplayed already sent.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdFetchError(s, s1, b, entry);
    }

    @Override
    public void onAdLoaded2(String s, boolean b, boolean b1, String entry) {
        // 加载成功，隐藏加载进度对话框
        adsBusinessManager.setLoadingDialogCallback(false, null);

        // adsEnabled is set before the show decision, so it is already true when showAd runs.
        adsBusinessManager.adsEnabled = true;
        AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + s);
        // rewardShowing marks that the caller asked to show the ad once it loaded; the ad is shown
        // here and the flag is cleared, so a second load callback does not show it again.
        if (adsBusinessManager.rewardShowing) {
            // 记录尝试展示的时间
            try {
                // lastRewardTime is stamped before showAd so the display callbacks can measure
                // time to display: a stamp of 1000 and a display at 3500 logs 2500.
                adsBusinessManager.lastRewardTime = new Date().getTime();
                adsBusinessManager.logAdsEvent(s,10,0,3,adsBusinessManager.lastRewardTime,entry, 0,adsBusinessManager.lastBannerTime);
                LogFirebaseManager.getInstance().logEvent("rewarded_try_show","rewarded_try_show","激励视频用户尝试展示",
                        AdsBusinessManager.class.getName());
            } catch (Throwable e) {
                e.printStackTrace();
            }

            AdManager.getInstance().getRewardedManager().showAd(activity);
            adsBusinessManager.rewardShowing = false;
        } else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess " + " 广告加载成功 " + adsBusinessManager.getClass().getName() + " isShowRewardedAd " + adsBusinessManager.rewardShowing);
            // With no show request, the load only updates canShowAd by loadType and reports it
            // through onAdDisplayed.
            if (loadType == 2) {
                adsBusinessManager.canShowAd = true;
            } else if (loadType == 1) {
                adsBusinessManager.canShowAd = false;
            }
            if (StringUtils.isNotNull(adsBusinessManager.adListener))
                adsBusinessManager.adListener.onAdDisplayed(slotId, adsBusinessManager.canShowAd);
        }


        try{
            long loadEnd = new Date().getTime();
            // Logged on both branches, after any show attempt, with the duration measured from
            // startTime.
            adsBusinessManager.logAdsEvent(s,1,1,3,loadEnd,entry, loadEnd - startTime,adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogFirebaseManager.getInstance().logEvent("rewarded_req_success","rewarded_req_success","激励视频填充成功",
                AdsBusinessManager.class.getName());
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
        // isLoadingAd marks that a reward was given, which makes onAdHidden3 skip the closeType
        // rule; this forwarder does not reset it.
        adsBusinessManager.rewardShowing = false;
        adsBusinessManager.isLoadingAd = true;
        LogFirebaseManager.getInstance().logEvent("ad_reward_reward","ad_reward_reward","激励视频颁发奖励"
                ,AdsBusinessManager.class.getName());
        // 广告模块 是否可以播放广告
        if (showType == 1) {
            // With showType 1, the reward both allows ads and records one rewarded show for
            // unlockKey; the inner catch keeps the count even when the unlock step fails.
            adsBusinessManager.canShowAd = true;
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
        // 日志上报
        try{
            long loadEnd = new Date().getTime();
            // Reward, click and close events log a zero duration.
            adsBusinessManager.logAdsEvent(s,4,1,3,loadEnd,entry, 0,adsBusinessManager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdEarned(s, rewardItem, b, entry);
    }

    @Override
    public void onAdClicked4(String s, boolean b, String entry) {
        /// 日志收集
        try{
            long loadEnd = new Date().getTime();
            adsBusinessManager.logAdsEvent(s,5,1,3,loadEnd,entry, 0,adsBusinessManager.lastBannerTime);
            LogFirebaseManager.getInstance().logEvent("rewarded_click","rewarded_click",
                    "激励视频-用户点击广告",
                    AdsBusinessManager.class.getName());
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
        // Display clears the pending request, so a repeated load callback will not call showAd
        // again; recordRewardedAdShowTime is called on every successful display.
        adsBusinessManager.rewardShowing = false;
        AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobSuccess " + " 广告显示成功 " + s);
        adsBusinessManager.recordRewardedAdShowTime();
        // 广告模块 是否可以播放广告
        if (showType == 2) {
            adsBusinessManager.canShowAd = true;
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
        // 日志上报
        try{
            long loadEnd = new Date().getTime();
            // Time to display is measured from lastRewardTime, stamped in onAdLoaded2 just before
            // showAd.
            adsBusinessManager.logAdsEvent(s,2,1,3,loadEnd,entry, loadEnd - adsBusinessManager.lastRewardTime,adsBusinessManager.lastBannerTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogFirebaseManager.getInstance().logEvent("ad_video_Show","ad_video_Show","激励视频播放开始"
                , AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent("rewarded_show_success","rewarded_show_success"
                ,"激励视频展示成功", AdsBusinessManager.class.getName());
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
            adsBusinessManager.logAdsEvent(s,2,2,3,loadEnd,entry, loadEnd - adsBusinessManager.lastRewardTime,adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        LogFirebaseManager.getInstance().logEvent("rewarded_show_fail","rewarded_show_fail"
                ,"激励视频展示失败", AdsBusinessManager.class.getName());

        // The failure reaches the outer listener last, through onAdClicked2.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdClicked2(s, b, entry);
    }

    @Override
    public void onAdHidden3(String s, boolean b, String entry) {
        // Held at 1, so the preload branch below runs on every close.
        Integer repeatedLoading = 1;

        adsBusinessManager.setLoadingDialogCallback(false, null);
        adsBusinessManager.rewardShowing = false;

        AdsLogger.log("AdsBusinessManager", "RewardedAd  closeAd " + " 关闭广告");
        try {
            long loadEnd = new Date().getTime();
            adsBusinessManager.logAdsEvent(s,3,1,3,loadEnd,entry, 0,adsBusinessManager.lastBannerTime);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogFirebaseManager.getInstance().logEvent("ad_video_ShowEnd","ad_video_ShowEnd","激励视频播放结束"
                ,AdsBusinessManager.class.getName());
        LogFirebaseManager.getInstance().logEvent("rewarded_closure","rewarded_closure","激励视频-点击关闭按钮"
                ,AdsBusinessManager.class.getName());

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
                    // without one; the catch then preloads synchronously. Posting means the
                    // preload runs only after this callback, including onAdResult, has returned.
                    new Handler().postDelayed(this::retryInit, 20);
                }catch (Throwable e){
                    adsBusinessManager.preloadRewardedAd();
                }
            }
        }catch (Throwable e){

        }
        // onAdResult is sent last, carrying the canShowAd left by the close rules.
        if (StringUtils.isNotNull(adsBusinessManager.adListener)) adsBusinessManager.adListener.onAdResult(adsBusinessManager.canShowAd,s, slotId, b, entry);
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
