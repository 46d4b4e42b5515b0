package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class AdsBusinessManager {
    /**
     * 标签
     */
    private static final String TAG = "AdsBusinessManager";

    /**
     * 上下文
     */
    private Context context;

    /**
     * 当前启动广告配置
     */
    private AdsSdkConfig adsConfig;

    /**
     * 横幅广告监听
     */
    private AdPrimaryTracker bannerListener;

    /**
     * 矩形广告监听
     */
    private AdEventListener interstitialListener;

    private final int adSlotId;

    private final int retryCount;

    public boolean isBannerLoading;

    private boolean isLoadSuccess;

    public boolean usedLeaderBanner;

    int bannerShowCount;

    int bannerShowFailCount;

    int bannerShowSuccess;

    long bannerStartTime;

    long bannerFillTime;

    long bannerShowTime;

    /**
     * 入口广告的回调
     */
    public interface EntranceAdsListener {

        /**
         * 广告展示成功
         */
        void onShowSuccess(String unitId, String flag);

        /**
         * 广告展示失败
         */
        void onShowError(String unitId, String flag);

        /**
         * 拉取失败
         */
        void onFetchError(String unitId, String errorMessage, String flag);

        /**
         * 拉取成功
         */
        void onFetchSuccess(String unitId, String flag);

        /**
         * 用户发生了收入
         */
        void onPaidEvent(String unitId, String flag, Bundle extrasBundle, String networkName);

        /**
         * 用户点击了
         */
        void onAdClick(String unitId, String flag);

        void onAdStateChanged(String unitId, String flag, boolean state, String extra);

        /**
         * 继续执行下一步
         */
        void onNextFunction(int flag, boolean state);

        void onComplete();

        void onAdInfo(String unitId, String flag);

        /**
         * 广告关闭
         */
        void onAdClosed(boolean closed, String unitId, int code, String flag);

        /**
         * 无需拉取广告
         */
        void onNotNeedLoadAds(int code, boolean state);
    }

    public interface AdPrimaryTracker {

        /**
         * 广告展示成功
         *
         * @param placementName
         * @param placementType
         */
        void onBannerLoad(String placementName, String placementType);


        /**
         * 广告展示失败
         *
         * @param placementName
         * @param placementType
         */
        void onBannerFail(String placementName, String placementType);

        /**
         * 拉取失败
         *
         * @param placementName
         * @param errorMessage
         * @param placementType
         */
        void onBannerShowFail(String placementName, String errorMessage, String placementType);

        /**
         * 拉取成功
         *
         * @param placementName
         * @param placementType
         */
        void onBannerShow(String placementName, String placementType);

        /**
         * 用户发生了收入
         *
         * @param placementName
         * @param placementType
         * @param extrasBundle
         * @param networkName
         */
        void onBannerImpression(String placementName, String placementType, Bundle extrasBundle, String networkName);

        /**
         * 用户点击了
         *
         * @param placementName
         * @param placementType
         */
        void onBannerClick(String placementName, String placementType);

        /**
         * 广告关闭
         *
         * @param placementName
         * @param placementType
         */
        void onBannerClose(String placementName, String placementType);

        /**
         * 无需拉取广告
         *
         * @param errorCode
         */
        void onBannerError(int errorCode);

        /**
         * 继续执行下一步
         *
         * @param flag 状态
         */
        void onBannerTimeout(int flag);

    }

    public interface AdEventListener {

        /**
         * 广告展示成功
         */
        void onShowSuccess(String unitId, String flag);

        /**
         * 广告展示失败
         */
        void onShowError(String unitId, String flag);

        /**
         * 拉取失败
         */
        void onFetchError(String unitId, String errorMessage, String flag);

        /**
         * 拉取成功
         */
        void onFetchSuccess(String unitId, String flag);

        /**
         * 用户发生了收入
         */
        void onPaidEvent(String unitId, String flag, Bundle extrasBundle, String networkName);

        /**
         * 用户点击了
         */
        void onAdClick(String unitId, String flag);

        /**
         * 广告关闭
         */
        void onClose(String unitId, String flag);

        /**
         * 无需拉取广告
         */
        void onNotNeedLoadAds(int errorCode);

        /**
         * 继续执行下一步
         */
        void onNextFunction(int flag);

    }

    /**
     * 获取当前启动广告配置
     *
     * @return
     */
    public AdsSdkConfig getAdsConfig() {
        return adsConfig;
    }

    /**
     * 判断是否可以展示矩形广告
     *
     * @return
     */
    public boolean canShowRectangleAd(AdsSdkConfig2 adsSdkConfig2) {

        int mrecClickedCount = getDailyMrecClickCount();

        // The value 4 is kept only when reading the limit throws, for example when the argument is
        // null. A configured 0 still lets ads show while the count is also 0.
        int mrecMaxClickCount = 4;
        try {
            mrecMaxClickCount = adsSdkConfig2.getRectangleAdsTimes();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The comparison is inclusive. With the fallback limit of 4, a daily click count of 4
        // still returns true, and only 5 or more returns false.
        if (mrecClickedCount <= mrecMaxClickCount) {
            AdsLogger.log(TAG, "mrecAds 展示矩形广告 每天点击次数 <= 最大允许点击配额 true " + mrecClickedCount + " " + mrecMaxClickCount);
            return true;
        } else {
            AdsLogger.log(TAG, "mrecAds 不展矩形广告  点击的次数 > 最大允许点击配额  false " + mrecClickedCount + " " + mrecMaxClickCount);
            LogFirebaseManager.getInstance().logEvent("not_onclick_num_mrec_ads", "not_onclick_num_mrec_ads", "点击的次数 > 最大允许点击配额  ", AdsBusinessManager.class.getName());
            return false;
        }
    }

    /**
     * 记录开屏广告展示的时间
     */
    public void recordOpenAdShowTime() {

        try {
            // This timestamp is in milliseconds since the epoch. isAdCoolingOver compares against
            // it in that unit.
            long showTime = new Date().getTime();
            AdsPrefs.getInstance().putLong(AdConstants.SHOW_OPEN_AD_TIME, showTime, context);
            AdsLogger.log(TAG, "OpenAd 设置开屏广告展示的时间 " + showTime);
        } catch (Throwable ignored) {

        }

    }

    /**
     * 矩形广告监听
     *
     * @return
     */
    public AdEventListener getMrecListener() {
        return interstitialListener;
    }

    /**
     * 广告位冷却, 默认 180s
     *
     * @return
     */
    public boolean isAdCoolingOver(AdsSdkConfig2 adsSdkConfig2) {
        try {
            // This value is in seconds, while the stored show time and the current time are in
            // milliseconds. That is why the check below multiplies it by 1000, so the default 180
            // becomes 180000 ms.
            long waitElapsedVal = 180;
            try {
                waitElapsedVal = adsSdkConfig2.getShowInterstitialAdsSeqTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The value 0 stands for "no recorded open-ad show time". It is kept when the lookup
            // throws, and it makes the check below report the cooling as over.
            long openAdShowTime = 0;
            try {
                openAdShowTime = getOpenAdShowTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // 当前时间
            long currentTime = new Date().getTime();
            // With no recorded show there is nothing to cool down from. Otherwise the gap must be
            // strictly greater than the limit, so with 180 s a gap of exactly 180000 ms still
            // counts as cooling.
            if (openAdShowTime == 0) {

                return true;
            } else if (currentTime - openAdShowTime > waitElapsedVal * 1000) {
                // 超过冷却时间 可以展示
                LogFirebaseManager.getInstance().logEvent("ad_cooling_time_ok_I", "ad_cooling_time_ok_I", "广告冷却时间ok,正常展示新的广告", AdsBusinessManager.class.getName());
                return true;
            } else {
                // 广告位 仍然处于冷却中
                LogFirebaseManager.getInstance().logEvent("ad_cooling_time_fail_I", "ad_cooling_time_fail_I", "广告位达到冷却时间，不展示新的广告", AdsBusinessManager.class.getName());
                return false;
            }
        } catch (Throwable ignored) {

        }
        return true;
    }

    public void recordRewardedAdShowTime() {
        try {
            long showTime = new Date().getTime();
            // This stores the rewarded-ad time under its own key, apart from the open-ad time. The
            // cooling check reads only the open-ad key.
            AdsPrefs.getInstance().putLong(AdConstants.SHOW_REWARDED_AD_TIME, showTime, context);
            AdsLogger.log(TAG, "RewardedAd 设置激励视频广告展的时间 " + showTime);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 横幅广告监听
     *
     * @return
     */
    public AdPrimaryTracker getPrimaryListener() {
        return bannerListener;
    }

    /**
     * 根据订阅、展示配额、解锁状态和播放行为次数判断是否应该加载广告
     *
     * @param userBehaviorNum 播放行为次数
     * @param isFirstLoad
     * @param adsSdkConfig2
     * @param adCode          代码位置
     * @return boolean
     */
    public boolean shouldLoadAd(int userBehaviorNum, boolean isFirstLoad, AdsSdkConfig2 adsSdkConfig2, String adCode) {
        // The checks run in a fixed order: subscription first, then the show quota, then the
        // unlock rule, then the behaviour count or cooling. Only the innermost branches set this
        // flag to true.
        boolean shouldLoad = false;
        // The value 0 is kept when reading the interval throws. It sends the code down the
        // time-based cooling path instead of the modulo path.
        int watchAdsSeq = 0;
        try {
            watchAdsSeq = adsSdkConfig2.getWatchAdsSeq();
        } catch (Throwable ignored) {

        }
        if (!isEffectiveSubscription()) {
            if (shouldShowOpenAd(adsSdkConfig2, adCode)) {
                // When unlocking is required, only the unlock state decides the result. The
                // behaviour count and the cooling time are not consulted in that case.
                if (adsSdkConfig2.getNeedUnlock() == 1) {
                    if (isUnlockValid(adsSdkConfig2, adCode)) {
                        AdsLogger.logMessage("AdsBusinessManager interstitialAd 已经解锁，不用看广告来解锁");
                    } else {
                        AdsLogger.logMessage("AdsBusinessManager interstitialAd 未解锁，需要看广告来解锁");
                        shouldLoad = true;
                    }
                } else {
                    // The success count is kept per adCode. Before the first success for this
                    // code, a start threshold applies. After that, the code uses an interval or
                    // cooling.
                    int successCount = getOpenAdsSuccessCountByCode(adCode);
                    if (successCount == 0) {
                        // The load starts once the behaviour count reaches the threshold. For
                        // example, with a threshold of 3, counts 0 to 2 skip the load and a count
                        // of 3 loads.
                        if (userBehaviorNum < getInterstitialStartTimes(adsSdkConfig2, isFirstLoad)) {
                            AdsLogger.logMessage("AdsBusinessManager OpenAd  小于第n次，不拉取广告   ");
                        } else {
                            AdsLogger.logMessage("AdsBusinessManager OpenAd  每隔n次播放行为展示广告  userBehaviorNum "
                                    + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                            shouldLoad = true;
                        }
                    } else if (successCount >= 1) {
                        // The positive check also keeps the modulo below from dividing by zero.
                        if (watchAdsSeq > 0) {
                            // The load happens only on exact multiples of the interval. For
                            // example, with an interval of 3, counts 3, 6 and 9 load, while 4 and
                            // 5 do not.
                            if (userBehaviorNum % watchAdsSeq != 0) {
                                AdsLogger.logMessage("AdsBusinessManager OpenAd  小于n次的间隔数，不拉取广告   ");
                            } else {
                                AdsLogger.logMessage("AdsBusinessManager OpenAd  每隔n次播放行为展示广告    userBehaviorNum "
                                        + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                                shouldLoad = true;
                            }
                        } else if (!isAdCoolingOver(adsSdkConfig2)) {
                            AdsLogger.logMessage("AdsBusinessManager OpenAd  冷却时间内，不拉取广告   ");
                        } else {
                            AdsLogger.logMessage("AdsBusinessManager OpenAd  冷却时间，拉取广告   userBehaviorNum "
                                    + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                            shouldLoad = true;
                        }
                    }
                }
            } else {
                AdsLogger.logMessage("AdsBusinessManager OpenAd  展示次数超过最大配额，不拉取广告   ");
            }
        } else {
            AdsLogger.logMessage("AdsBusinessManager OpenAd  订阅用户，不拉取广告   ");
        }
        AdsLogger.log(TAG, "OpenAd 是否加载广告 " + shouldLoad);
        return shouldLoad;
    }

    public void setSubscribed(boolean isSubscribed) {
        this.isLoadSuccess = isSubscribed;
    }

    /**
     * 根据名称后缀查找入口广告配置
     *
     * @param name 入口名称
     * @return 未找到时返回 null
     */
    public EntranceAdsConfig getEntranceAdsConfig(String name) {
        AdsSdkConfig config = getAdsConfig();
        // A null config or an empty list gives null, the same as when no name matches.
        if (StringUtils.isNotNull(config) && StringUtils.isListNotEmpty(config.getAdsConfigNew())) {
            for (EntranceAdsConfig entranceAdsConfig : config.getAdsConfigNew()) {
                // This is a suffix match, and the first matching entry in list order wins. Two
                // names that share the suffix therefore resolve to the earlier one.
                if (entranceAdsConfig.getName().endsWith(name)) {
                    return entranceAdsConfig;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * 开屏广告是否未被限制
     *
     * @param adsSdkConfig2
     * @return
     */
    public boolean isOpenAdsNotLimited(AdsSdkConfig2 adsSdkConfig2) {
        int openAdsLimited = 0;
        try {
            openAdsLimited = adsSdkConfig2.getOpenAdsLimited();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Only the exact value 1 counts as limited. Any other value, including the 0 fallback used
        // when reading fails, lets open ads through.
        if (1 == openAdsLimited) {
            AdsLogger.log(TAG, "openAds 超过次数，放回 false 不展示 开屏广告 " + openAdsLimited);
            return false;
        }
        AdsLogger.log(TAG, "openAds 超过次数，放回 false 不展示 开屏广告 " + openAdsLimited);
        return true;
    }

    /**
     * 按广告类型分发展示入口广告
     * 1 横幅广告, 4 矩形广告
     */
    public void showEntranceAds(@NotNull Activity activity, @NotNull ShowDasInfo info,
                                @NotNull ViewGroup sceneAdContainerTop,
                                @NotNull ViewGroup sceneAdContainer,
                                @NotNull ViewGroup sceneAdContainerBottom,
                                EntranceAdsListener listener) {
        int adsType = info.getAdsType();
        // Type 1 goes to the primary banner path, and type 4 goes to the loadBannerAds path with a
        // secondary listener. Any other type does nothing, and the listener is never called.
        if (adsType != 1) {
            if (adsType == 4) {
                AdsLogger.log(TAG, " 入口 showEntranceAds 分发展示 矩形广告 " + info.getName());
                try {
                    // The secondary listener is attached to the object that loadBannerAds returns.
                    // Each callback is forwarded to the entrance listener only when that listener
                    // is non-null.
                    loadBannerAds(activity, sceneAdContainerTop, sceneAdContainer, sceneAdContainerBottom, info.getAdsSdkConfig())
                            .setSecondaryListener(new AdEventListener() {
                                @Override
                                public void onShowSuccess(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds showAdMobSuccess 广告展示成功 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onShowSuccess(unitId, flag);
                                    }
                                }

                                @Override
                                public void onShowError(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds showAdMobError 广告展示失败 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onShowError(unitId, flag);
                                    }
                                }

                                @Override
                                public void onFetchError(String unitId, String errorMessage, String flag) {
                                    AdsLogger.log(TAG, "mrecAds fetchAdError 拉取广告失败 " + unitId + " " + flag
                                            + " Error Msg : " + errorMessage);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onFetchError(unitId, errorMessage, flag);
                                    }
                                }

                                @Override
                                public void onFetchSuccess(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds fetchAdSuccess 拉取成功 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onFetchSuccess(unitId, flag);
                                    }
                                }

                                @Override
                                public void onPaidEvent(String unitId, String flag, Bundle extrasBundle, String networkName) {
                                    AdsLogger.log(TAG, "mrecAds onPaidEvent 广告收入 " + unitId + " " + networkName);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onPaidEvent(unitId, flag, extrasBundle, networkName);
                                    }
                                }

                                @Override
                                public void onAdClick(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds userOnClickAd 用户点击横幅广告 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdClick(unitId, flag);
                                    }
                                }

                                @Override
                                public void onClose(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds closeAd 广告展示完成 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        // A close is reported as closed=true with code -1, because
                                        // this callback carries no code of its own.
                                        listener.onAdClosed(true, unitId, -1, flag);
                                    }
                                }

                                @Override
                                public void onNotNeedLoadAds(int errorCode) {
                                    AdsLogger.log(TAG, "mrecAds notNeedLoadAds 无需拉取广告  " + errorCode);
                                    if (StringUtils.isNotNull(listener)) {
                                        // Both listener shapes pass true as the state when
                                        // forwarding "no need to load" and "next step" events.
                                        listener.onNotNeedLoadAds(errorCode, true);
                                    }
                                }

                                @Override
                                public void onNextFunction(int flag) {
                                    AdsLogger.log(TAG, "mrecAds NextFunction 进行执行  " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onNextFunction(flag, true);
                                    }
                                }
                            });
                } catch (Throwable throwable) {
                    // Any throwable raised while starting the load is reported as "no need to
                    // load" with code 5. Callers cannot tell it apart by exception type.
                    if (StringUtils.isNotNull(listener)) {
                        listener.onNotNeedLoadAds(5, true);
                    }
                }
            }
        } else {
            try {
                AdsLogger.log(TAG, " 入口 showEntranceAds 分发展示横幅广告 " + info.getName());
                // The listener is installed before loadBannerAd runs, so callbacks fired during
                // the load already reach it.
                setPrimaryListener(new AdPrimaryTracker() {
                    @Override
                    public void onBannerLoad(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds showAdMobSuccess 广告展示成功 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onShowSuccess(placementName, placementType);
                        }
                    }

                    @Override
                    public void onBannerFail(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds showAdMobError 广告展示失败 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onShowError(placementName, placementType);
                        }
                    }

                    @Override
                    public void onBannerShowFail(String placementName, String errorMessage, String placementType) {
                        AdsLogger.log(TAG, "bannerAds fetchAdError 拉取广告失败 " + placementName + " " + placementType
                                + " Error Msg : " + errorMessage);
                        if (StringUtils.isNotNull(listener)) {
                            // The banner "show fail" callback is forwarded as a fetch error, and
                            // "show" is forwarded as a fetch success. Callers should read these
                            // events by the entrance listener's names.
                            listener.onFetchError(placementName, errorMessage, placementType);
                        }
                    }

                    @Override
                    public void onBannerShow(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds fetchAdSuccess 拉取成功 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onFetchSuccess(placementName, placementType);
                        }
                    }

                    @Override
                    public void onBannerImpression(String placementName, String placementType, Bundle extrasBundle, String networkName) {
                        AdsLogger.log(TAG, "bannerAds onPaidEvent 广告收入 " + placementName + " " + networkName);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onPaidEvent(placementName, placementType, extrasBundle, networkName);
                        }
                    }

                    @Override
                    public void onBannerClick(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds userOnClickAd 用户点击横幅广告 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdClick(placementName, placementType);
                        }
                    }

                    @Override
                    public void onBannerClose(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds closeAd 广告展示完成 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdClosed(true, placementName, -1, placementType);
                        }
                    }

                    @Override
                    public void onBannerError(int errorCode) {
                        AdsLogger.log(TAG, "bannerAds notNeedLoadAds 无需拉取广告  " + errorCode);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onNotNeedLoadAds(errorCode, true);
                        }
                    }

                    @Override
                    public void onBannerTimeout(int flag) {
                        AdsLogger.log(TAG, "bannerAds NextFunction 进行执行  " + flag);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onNextFunction(flag, true);
                        }
                    }
                });
                loadBannerAd(sceneAdContainerTop, sceneAdContainer, sceneAdContainerBottom, activity, info.getAdsSdkConfig());
            } catch (Throwable throwable) {
                if (StringUtils.isNotNull(listener)) {
                    // As on the type 4 path, a failure during setup is reported as "no need to
                    // load" with code 5.
                    listener.onNotNeedLoadAds(5, true);
                }
            }
        }
    }

    /**
     * 根据入口配置生成广告展示信息
     *
     * @param entranceAdsConfig
     * @return 不支持的广告类型返回 null
     */
    public ShowDasInfo getShowAdsInfo(@NotNull EntranceAdsConfig entranceAdsConfig) {
        // Type 4 decides visibility with shouldLoadBanner and type 1 with shouldLoadBanner2. Every
        // other type yields null, so callers must check the result.
        int adsType = entranceAdsConfig.getAdsType();
        ShowDasInfo info;
        if (adsType != 1) {
            if (adsType != 4) {
                info = null;
            } else {
                boolean shouldShow = shouldLoadBanner(entranceAdsConfig.getConfig());
                // The type number and the unlock flag are copied into the info object, so
                // showEntranceAds can dispatch on them later.
                info = new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), shouldShow, 4, entranceAdsConfig.getConfig().getNeedUnlock());
            }
        } else {
            boolean shouldShow = shouldLoadBanner2(entranceAdsConfig.getConfig());
            info = new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), shouldShow, 1, entranceAdsConfig.getConfig().getNeedUnlock());
        }
        return info;
    }

    /**
     * 判断开屏广告每天成功展示次数是否在配额内
     *
     * @return
     */
    public boolean canShowOpenAds() {
        // The count is the day's successful open-ad shows, compared against the configured daily
        // quota.
        int successCount = getOpenAdsSuccessCount();
        // The value 10 is kept only when reading the quota throws, for example when no config is
        // loaded.
        int maxOpenAdsTimes = 10;
        try {
            maxOpenAdsTimes = getAdsConfig().getOpenAdsTimes();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // A quota of 0 or less turns open ads off entirely. That case returns false without
        // logging the event or reporting the limit.
        if (maxOpenAdsTimes > 0) {
            // The comparison is inclusive, so with a quota of 10, a count of 10 still shows and 11
            // does not.
            if (successCount <= maxOpenAdsTimes) {
                AdsLogger.log(TAG, "openAds 展示开屏广告 每天成功展示次数 <= 每天最大展示配额 true " + successCount + " " + maxOpenAdsTimes);
                return true;
            }
            AdsLogger.log(TAG, "openAds 不展示开屏广告  开屏成功展示的次数 > 最大展示配额  false " + successCount + " " + maxOpenAdsTimes);
            LogFirebaseManager.getInstance().logEvent("not_show_open_ad_bu_num", "not_show_open_ad_bu_num", "开屏成功展示的次数 > 最大展示配额 time ", AdsBusinessManager.class.getName());
            // The daily limit is reported only when the quota is actually exceeded.
            reportReachAdsDailyLimit(4);
            return false;
        }
        AdsLogger.log(TAG, "openAds 不展示开屏广告  每天最大展示配额为 0  false ");
        return false;
    }

}
