package com.elmelio.library.google.admob.business;
import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Coordinates interstitial, rewarded and splash ads for entry points. It re-points the single
 * callback slot on getInstance() at a given entry listener before each load. It also keeps the
 * public flags that callers read while an ad is in flight.
 */
public class AdsBusinessManager {
    private long adsLoadTime;

    /**
     * Banner callbacks. Nothing in this class implements or forwards them.
     */
    public interface AdShowListener {
        void onBannerLoaded(String placement, int type, String name);

        void onBannerFailed(String errorMessage);

        void onBannerShown(String placement, int type, String name);

        void onBannerClicked(String placement);

        void onBannerClosed(String placement);

        void onBannerRefreshed();

        void onBannerError(int error);

        void onBannerEvent(String s, String error, Bundle s3);
    }


    /*广告状态信息监听*/
    public interface AdLoadListener {

        void onInterstitialError(int code);
        void onDismiss();
        void onAdStatus(String fetch, boolean b, String name, boolean isFirst);
        void onAdError(int code,String msg);
        void onInterstitialShowFailed(String placementName, String errorMessage);
        void onInterstitialShown(String placementName, String errorMessage);
        void onInterstitialRewarded(String placementName, String errorMessage,Bundle bundle,boolean isDirectPlay,String unitId);
        void onInterstitialClosed(String placementName, int type,String unitId);
        void onInterstitialFetchError(String placementName, String errorMessage,String unitId);
        void onClose(String placementName, String errorMessage);
        void onClick(String placementName, String errorMessage);
    }

    /*激励视频状态监听*/
    public interface AdLoadListener2 {
        void onAdDisplayed(int code,boolean unit);
        void onAdFetchError(String placementName, String errorMessage,boolean b,String unitId);
        void onAdFetchSuccess(String placementName, boolean isNewLoad,boolean flag,String unitId);
        void onAdClicked(String placementName, boolean b,String unitId);
        void onAdEarned(String placementName, String errorMessage,boolean b,String unitId);
        void onAdImpression(String placementName, boolean b,String unitId);
        void onAdClicked2(String placementName, boolean b,String unitId);
        void onAdCount(int count,boolean b,int type);
        void onAdResult(boolean b,String name,int type,boolean flag,String unitId);
        void onAdEvent(String placementName, String errorMessage,Bundle bundle,boolean isDirectPlay,String unitId);
    }

    /*广告状态信息监听*/
    public interface EntranceAdsListener {

        void onAdSkipped(int code, boolean b);

        void onAdFetched(String placementName, String s);

        void onAdStatus(int code, boolean b);

        void onAdEvent(String name, String placementName);

        void onAdReady();

        void onAdResult(boolean b, String name, int type,String unitId);

        void onAdShowFailed(String placementName, String errorMessage);

        void onAdClosed(String placementName, String errorMessage);

        void onAdFetchFailed(String placementName, String errorMessage);

        void onAdClicked(String placementName, String errorMessage,String unitId);

        void onAdShown(String placementName, String errorMessage, Bundle bundle, String unitId);

        void onAdEarned(String placementName, String errorMessage,boolean b,String unitId);
    }

    private final int adSlotId;
    private final int retryLimit;
    int interstitialReqCount = 0;
    int interstitialCount = 0;

    public boolean interstitialRequested;
    public boolean rewardShowing;
    /**
     * This is read when a callback fires, not when the listener is built. A change between the
     * load request and the callback is therefore visible to the listener.
     */
    public boolean canShowAd = false;
    private AdPrimaryTracker bannerListener;


    /**
     * Dispatches on showDasInfo.getAdsType(): 2 is interstitial, 3 is rewarded and 5 is splash.
     * Any other type does nothing, and the listener receives no callback at all. The entry
     * listener may be null; every forward checks it first. The count and isAppDetail parameters
     * are taken but not read in this method.
     */
    public void showEntranceAds(@NotNull Activity activity, boolean isCache, int mSlotId, @NotNull ShowDasInfo showDasInfo, @NonNull AdsSdkConfig2 adsSdkConfig, int count, boolean isAppDetail, EntranceAdsListener entranceAdsListener) {
        switch (showDasInfo.getAdsType()) {
            /*插屏*/
            case 2:
                // These defaults are used when the ad config is missing or any of its getters
                // throws. Single mediation defaults to 1 and force-load defaults to 2.
                int isUseSingleMediation = 1;
                int isForceLoadAds = 2;
                // Catching Throwable also covers a null getAdsSdkConfig(). In that case one or
                // both values keep their defaults instead of aborting the show. If the first
                // getter succeeds and the second throws, the first value is kept.
                try {
                    isUseSingleMediation = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    isForceLoadAds = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                } catch (Throwable ignored) {

                }
                try {
                    // The adapter has to be registered before loadInterstitial runs. A callback
                    // fired during the load would otherwise go to whichever listener was
                    // registered before. Each call replaces that earlier registration, so only the
                    // most recent entry listener hears events.
                    getInstance().withLoadCallback(new AdsBusinessManager.AdLoadListener() {
                        @Override
                        public void onInterstitialError(int code) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(code, true);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdReady();
                            }
                        }

                        @Override
                        public void onAdStatus(String fetch, boolean b, String name, boolean isFirst) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(fetch, name);
                            }
                        }

                        @Override
                        public void onAdError(int code, String msg) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, true);
                            }
                        }

                        @Override
                        public void onInterstitialShowFailed(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, networkName);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }

                        @Override
                        public void onInterstitialShown(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClosed(placementName, networkName);
                            }
                        }

                        @Override
                        public void onInterstitialRewarded(String placementName, String networkName, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, networkName, bundle, unitId);
                            }
                        }

                        @Override
                        public void onClick(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, b);
                            }
                        }

                        @Override
                        public void onClose(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEvent(placementName, b);
                            }
                        }

                        @Override
                        public void onInterstitialClosed(String placementName, int settings, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(true, placementName, settings, unitId);
                            }
                        }

                        @Override
                        public void onInterstitialFetchError(String placementName, String networkName, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, networkName, unitId);
                            }
                        }
                    });
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 插页广告 " + showDasInfo.getName());
                    // Set before the load starts, so the flag is already true while the load runs
                    // and if it throws. Nothing in this method resets it.
                    interstitialRequested = true;
                    // The attempt number is the configured interstitial count plus one, so a
                    // config reporting 3 prior shows requests attempt 4. When adsSdkConfig is null
                    // the value is 1. The ads type is passed on, so the same call also serves
                    // splash.
                    loadInterstitial(
                            activity,
                            StringUtils.isNotNull(adsSdkConfig) ? adsSdkConfig.getInterstitialAdsTimes() + 1 : 1,
                            mSlotId,
                            isUseSingleMediation,
                            isForceLoadAds,
                            isCache,
                            showDasInfo.getName(),
                            showDasInfo.getAdsType(),
                            showDasInfo.getNeedUnlock()
                    );
                } catch (Throwable error) {
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5,true);
                    }
                }
                break;
            /*激励视频*/
            case 3:
                // Rewarded defaults used when the config cannot be read: single mediation 1,
                // reward-times flag 1, force-load 2 and force-watch 1.
                int isUseSingleMediation3 = 1, rewardAdsTimesFlag = 1, isForceLoadAds3 = 2, isForceWatchAds = 1;
                try {
                    isUseSingleMediation3 = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    rewardAdsTimesFlag = showDasInfo.getAdsSdkConfig().getRewardAdsTimesFlag();
                    isForceLoadAds3 = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                    isForceWatchAds = showDasInfo.getAdsSdkConfig().getIsForceWatchAds();
                } catch (Throwable ignored) {

                }
                try {
                    // The rewarded adapter goes in a separate slot (setStatusCallback), apart from
                    // the interstitial listener. Registering a rewarded show therefore does not
                    // replace an interstitial listener that is still pending.
                    getInstance().setStatusCallback(new AdLoadListener2() {

                        @Override
                        public void onAdDisplayed(int code, boolean unit) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, unit);
                            }

                        }

                        @Override
                        public void onAdFetchSuccess(String placementName, boolean loaded, boolean unit, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess 加载成功  " + placementName + " isNewLoad " + loaded + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(placementName, unitId);
                            }
                        }

                        @Override
                        public void onAdFetchError(String placementName, String error, boolean unit, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdError 拉取失败  " + placementName + " msg " + error + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, error, unitId);
                            }

                        }

                        @Override
                        public void onAdClicked(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd onAdClicked 用户点击广告  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, unitId);
                            }
                        }

                        @Override
                        public void onAdEarned(String placementName, String errorMessage, boolean b, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEarned(placementName, errorMessage, b, unitId);
                            }
                        }

                        @Override
                        public void onAdImpression(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobSuccess 展示成功  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener))
                                entranceAdsListener.onAdClosed(placementName, unitId);
                        }

                        @Override
                        public void onAdEvent(String placementName, String errorMessage, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, errorMessage, bundle, unitId);
                            }
                        }

                        @Override
                        public void onAdCount(int count, boolean b, int type) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(count, b);
                            }
                        }

                        @Override
                        public void onAdResult(boolean b, String name, int type, boolean flag, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd closeAd 关闭广告  " + name + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(b, name, type, unitId);
                            }
                        }

                        @Override
                        public void onAdClicked2(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobError 展示失败  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, unitId);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }

                        }
                    });
                    // Set before the rewarded load starts. This method does not clear it on
                    // failure or on close.
                    rewardShowing = true;
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 激励视频 " + showDasInfo.getName());
                    // The rewarded attempt number is the configured reward count plus one. For
                    // example, 0 prior rewards gives 1. The value is also 1 when adsSdkConfig is
                    // null.
                    getInstance()
                            .loadRewardedAdWithDialog(
                                    activity,
                                    StringUtils.isNotNull(adsSdkConfig) ? adsSdkConfig.getRewardAdsTimes() + 1 : 1,
                                    isUseSingleMediation3,
                                    rewardAdsTimesFlag,
                                    isForceLoadAds3,
                                    isForceWatchAds,
                                    mSlotId,
                                    isCache,
                                    showDasInfo.getName(),
                                    showDasInfo.getNeedUnlock()
                            );
                } catch (Throwable error) {
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5,true);
                    }
                }
                break;
            /*开屏*/
            case 5:
                // Reuses the variables declared in the interstitial case and resets them to the
                // same defaults. Without the reset, splash would not read values left over from
                // another case, because each call enters only one case. The reset keeps the
                // defaults explicit all the same.
                isUseSingleMediation = 1;
                isForceLoadAds = 2;
                try {
                    isUseSingleMediation = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    isForceLoadAds = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                } catch (Throwable ignored) {

                }
                try {
                    getInstance().withLoadCallback(new AdsBusinessManager.AdLoadListener() {
                        @Override
                        public void onInterstitialError(int code) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(code, true);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdReady();
                            }
                        }

                        @Override
                        public void onAdStatus(String fetch, boolean b, String name, boolean isFirst) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(fetch, name);
                            }
                        }

                        @Override
                        public void onAdError(int code, String msg) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, true);
                            }
                        }

                        @Override
                        public void onInterstitialShowFailed(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, networkName);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }

                        @Override
                        public void onInterstitialShown(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClosed(placementName, networkName);
                            }
                        }

                        @Override
                        public void onInterstitialRewarded(String placementName, String networkName, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, networkName, bundle, unitId);
                            }
                        }

                        @Override
                        public void onClick(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, b);
                            }
                        }

                        @Override
                        public void onClose(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEvent(placementName, b);
                            }
                        }

                        @Override
                        public void onInterstitialClosed(String placementName, int settings, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(true, placementName, settings, unitId);
                            }
                        }

                        @Override
                        public void onInterstitialFetchError(String placementName, String networkName, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, networkName, unitId);
                            }
                        }
                    });
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 开屏广告 " + showDasInfo.getName());
                    // Splash shares the interstitial request flag, so it cannot be told apart from
                    // an interstitial request through this field.
                    interstitialRequested = true;
                    loadInterstitial(
                            activity,
                            StringUtils.isNotNull(adsSdkConfig) ? adsSdkConfig.getInterstitialAdsTimes() + 1 : 1,
                            mSlotId,
                            isUseSingleMediation,
                            isForceLoadAds,
                            isCache,
                            showDasInfo.getName(),
                            showDasInfo.getAdsType(),
                            showDasInfo.getNeedUnlock()
                    );
                } catch (Throwable error) {
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5,true);
                    }
                }
                break;
        }
    }

    /**
     * Builds the display decision for one entry config. Types 2, 3 and 5 run their own can-show
     * check; any other type returns null, so callers must handle null. getConfig() must be
     * non-null here. Unlike in the show methods, it is dereferenced with no guard.
     */
    public ShowDasInfo buildShowDasInfo(@NotNull EntranceAdsConfig entranceAdsConfig, int count, boolean isCache) {
        switch (entranceAdsConfig.getAdsType()) {
            /*插屏*/
            case 2:
                boolean canShowInterstitial = canShowInterstitialAds(count, isCache, entranceAdsConfig.getConfig(), entranceAdsConfig.getName());
                // The third constructor argument is the can-show result. The fourth fixes the ads
                // type, which the show methods later switch on.
                return new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), canShowInterstitial, 2, entranceAdsConfig.getConfig().getNeedUnlock());
            /*激励视频*/
            case 3:
                boolean isRewarded = canShowRewardedAds(count, isCache, entranceAdsConfig.getConfig(), entranceAdsConfig.getName());
                return new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), isRewarded, 3, entranceAdsConfig.getConfig().getNeedUnlock());
            /*开屏*/
            case 5:
                boolean canShowSplash = canShowSplashAds(count, isCache, entranceAdsConfig.getConfig(), entranceAdsConfig.getName());
                return new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), canShowSplash, 5, entranceAdsConfig.getConfig().getNeedUnlock());
        }
        return null;
    }

    /**
     * Same dispatch as showEntranceAds, but it loads into a given container at a given step. No
     * attempt count is derived from the config here. One difference in the adapters: interstitial
     * or splash fetch errors and rewarded fetch errors also send onAdStatus(mSlotId, canShowAd)
     * after the error event.
     */
    public void showEntranceAdsAt(@NotNull Activity activity, boolean isCache, String container, int step, int mSlotId, @NotNull ShowDasInfo showDasInfo, int count, boolean isAppDetail, EntranceAdsListener entranceAdsListener) {
        switch (showDasInfo.getAdsType()) {
            /*插屏*/
            case 2:
                int isUseSingleMediation = 1;
                int isForceLoadAds = 2;
                try {
                    isUseSingleMediation = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    isForceLoadAds = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                } catch (Throwable ignored) {

                }
                try {
                    getInstance().withLoadCallback(new AdsBusinessManager.AdLoadListener() {
                        @Override
                        public void onInterstitialError(int code) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(code, true);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdReady();
                            }
                        }

                        @Override
                        public void onAdStatus(String fetch, boolean b, String name, boolean isFirst) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(fetch, name);
                            }
                        }

                        @Override
                        public void onAdError(int code, String msg) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, true);
                            }
                        }

                        @Override
                        public void onInterstitialShowFailed(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, networkName);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }

                        @Override
                        public void onInterstitialShown(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClosed(placementName, networkName);
                            }
                        }

                        @Override
                        public void onInterstitialRewarded(String placementName, String networkName, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, networkName, bundle, unitId);
                            }
                        }

                        @Override
                        public void onClick(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, b);
                            }
                        }

                        @Override
                        public void onClose(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEvent(placementName, b);
                            }
                        }

                        @Override
                        public void onInterstitialClosed(String placementName, int settings, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(true, placementName, settings, unitId);
                            }
                        }

                        @Override
                        public void onInterstitialFetchError(String placementName, String networkName, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, networkName, unitId);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }
                    });
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 插页广告 " + showDasInfo.getName());
                    interstitialRequested = true;
                    // The container and step are passed in place of the attempt count that
                    // showEntranceAds computes.
                    loadInterstitialAt(
                            activity,
                            mSlotId,
                            isUseSingleMediation,
                            isForceLoadAds,
                            isCache,
                            container,
                            step,
                            showDasInfo.getName(),
                            showDasInfo.getAdsType(),
                            showDasInfo.getNeedUnlock()
                    );
                } catch (Throwable error) {
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5, true);
                    }
                }
                break;
            /*激励视频*/
            case 3:
                int isUseSingleMediation3 = 1, rewardAdsTimesFlag = 1, isForceLoadAds3 = 2, isForceWatchAds = 1;
                try {
                    isUseSingleMediation3 = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    rewardAdsTimesFlag = showDasInfo.getAdsSdkConfig().getRewardAdsTimesFlag();
                    isForceLoadAds3 = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                    isForceWatchAds = showDasInfo.getAdsSdkConfig().getIsForceWatchAds();
                } catch (Throwable ignored) {

                }
                try {
                    getInstance().setStatusCallback(new AdLoadListener2() {

                        @Override
                        public void onAdDisplayed(int code, boolean unit) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, unit);
                            }

                        }

                        @Override
                        public void onAdFetchSuccess(String placementName, boolean loaded, boolean unit, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdSuccess 加载成功  " + placementName + " isNewLoad " + loaded + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(placementName, unitId);
                            }
                        }

                        @Override
                        public void onAdFetchError(String placementName, String error, boolean unit, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd fetchAdError 拉取失败  " + placementName + " msg " + error + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, error, unitId);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }

                        }

                        @Override
                        public void onAdClicked(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd onAdClicked 用户点击广告  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, unitId);
                            }

                        }

                        @Override
                        public void onAdEarned(String placementName, String errorMessage, boolean b, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEarned(placementName, errorMessage, b, unitId);
                            }
                        }

                        @Override
                        public void onAdImpression(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobSuccess 展示成功  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener))
                                entranceAdsListener.onAdClosed(placementName, unitId);
                        }

                        @Override
                        public void onAdEvent(String placementName, String errorMessage, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, errorMessage, bundle, unitId);
                            }
                        }

                        @Override
                        public void onAdCount(int count, boolean b, int type) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(count, b);
                            }
                        }

                        @Override
                        public void onAdResult(boolean b, String name, int type, boolean flag, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd closeAd 关闭广告  " + name + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(b, name, type, unitId);
                            }
                        }

                        @Override
                        public void onAdClicked2(String placementName, boolean b, String unitId) {
                            AdsLogger.log("AdsBusinessManager", "RewardedAd showAdMobError 展示失败  " + placementName + " networkName " + unitId);
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, unitId);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }

                        }
                    });
                    rewardShowing = true;
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 激励视频 " + showDasInfo.getName());
                    // Starts the rewarded load directly with the container and step. The load
                    // still runs after the adapter above has been registered, so early callbacks
                    // reach this entry listener.
                    getInstance().loadRewardedAdNow(activity, isUseSingleMediation3, rewardAdsTimesFlag, isForceLoadAds3, isForceWatchAds, mSlotId, isCache, container, step, showDasInfo.getName(), showDasInfo.getNeedUnlock());
                } catch (Throwable error) {
                    // Any failure in registration or loading is reported as skip code 5 with true,
                    // the same as in the other cases.
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5, true);
                    }
                }
                break;
            /*开屏*/
            case 5:
                // Resets the shared variables to the interstitial defaults, which are used if the
                // splash config cannot be read.
                isUseSingleMediation = 1;
                isForceLoadAds = 2;
                try {
                    isUseSingleMediation = showDasInfo.getAdsSdkConfig().getIsUseSingleMediation();
                    isForceLoadAds = showDasInfo.getAdsSdkConfig().getIsForceLoadAds();
                } catch (Throwable ignored) {

                }
                try {
                    getInstance().withLoadCallback(new AdsBusinessManager.AdLoadListener() {
                        @Override
                        public void onInterstitialError(int code) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdSkipped(code, true);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdReady();
                            }
                        }

                        @Override
                        public void onAdStatus(String fetch, boolean b, String name, boolean isFirst) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShowFailed(fetch, name);
                            }
                        }

                        @Override
                        public void onAdError(int code, String msg) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(code, true);
                            }
                        }

                        @Override
                        public void onInterstitialShowFailed(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetched(placementName, networkName);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }

                        @Override
                        public void onInterstitialShown(String placementName, String networkName) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClosed(placementName, networkName);
                            }
                        }

                        @Override
                        public void onInterstitialRewarded(String placementName, String networkName, Bundle bundle, boolean isDirectPlay, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdShown(placementName, networkName, bundle, unitId);
                            }
                        }

                        @Override
                        public void onClick(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdFetchFailed(placementName, b);
                            }
                        }

                        @Override
                        public void onClose(String placementName, String b) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdEvent(placementName, b);
                            }
                        }

                        @Override
                        public void onInterstitialClosed(String placementName, int settings, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdResult(true, placementName, settings, unitId);
                            }
                        }

                        @Override
                        public void onInterstitialFetchError(String placementName, String networkName, String unitId) {
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdClicked(placementName, networkName, unitId);
                            }
                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                entranceAdsListener.onAdStatus(mSlotId, canShowAd);
                            }
                        }
                    });
                    AdsLogger.log(
                            "AdsBusinessManager",
                            " 入口 showEntranceAds 分发展示 开屏广告 " + showDasInfo.getName());
                    // Splash marks the same interstitial request flag before loading through
                    // loadInterstitialAt with ads type 5.
                    interstitialRequested = true;
                    loadInterstitialAt(
                            activity,
                            mSlotId,
                            isUseSingleMediation,
                            isForceLoadAds,
                            isCache,
                            container,
                            step,
                            showDasInfo.getName(),
                            showDasInfo.getAdsType(),
                            showDasInfo.getNeedUnlock()
                    );
                } catch (Throwable error) {
                    if (StringUtils.isNotNull(entranceAdsListener)) {
                        entranceAdsListener.onAdSkipped(5, true);
                    }
                }
                break;
        }
    }
}
