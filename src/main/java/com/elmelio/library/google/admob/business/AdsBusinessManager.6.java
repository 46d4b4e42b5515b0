package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.AppOpenManager;
import com.elmelio.library.ads.applovin.manager.RewardedAdManager;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

import java.util.Date;

/**
 * 广告业务管理器
 */
public class AdsBusinessManager {
    private static final String TAG = "AdsBusinessManager";
    private Activity activity;
    private Context context;
    private AdPrimaryTracker bannerListener;
    private final int retryLimit;
    private final int adSlotId;
    private long adsLoadTime;
    /**
     * 激励广告事件回调
     */
    public interface AdLoadListener2 {

        void onAdEvent(String adPlatform, String eventType,
                Bundle adValue, boolean isLoading, String userId);

        void onAdResult(boolean hasEntrance,
                String adPlatform, int errorCode, boolean isLoading,
                String userId);

        void onAdCount(int type, boolean hasEntrance, int adPlatform);

        void onAdClosed(String user1, boolean hasEntrance, boolean isLoading,
                String execution);

        void onAdLoadFailed(String user1, String user2, boolean isLoading,
                String sessionState);

        void onAdDisplayed(int adPlatform, boolean hasEntrance);

        void onAdClicked(String user1, String user2, boolean isLoading,
                String execution);

        void onAdImpression(String user1, boolean hasEntrance, String execution);

        void onAdClicked2(String user1, boolean hasEntrance, String sessionState);

        void onAdStateChanged(String user1, boolean hasEntrance, String execution);
    }

    /**
     * 入口广告展示事件回调
     */
    public interface EntranceAdsListener {
        void onAdResult(boolean hasEntrance, String user1, int subscriptionState,
                String execution);

        void onAdFetchFailed(String user1, String sessionState);

        void onAdClicked(String user1, String user2, String execution);

        void onAdClosed(String user1, String execution);

        void onAdShowFailed(String user1, String execution);

        void onAdShown(String user1, String user2, Bundle user3, String user4);

        void onAdEarned(String adPlatform, String eventType, boolean hasEntrance, String userId);

        void onAdFetched(String user1, String execution);

        void onAdSkipped(int code, boolean isLoading);

        void onAdEvent(String adPlatform, String eventType);

        void onAdReady();

        void onAdStatus(int code, boolean isLoading);
    }
    private LoadingAdsDialog loadingDialog;
    CountDownTimer countDownTimer;
    AdLoadListener2 adListener;
    boolean isLoadingAd = false;
    long bannerStartTime;
    long bannerFillTime;
    int adClickCount;
    int interstitialReqCount;
    int interstitialCount;
    /**
     * 开屏冷启动尝试次数
     */
    int launchTryCount;
    public boolean canShowAd = false;
    private boolean adLoaded = false;
    /**
     * 当前是否正在展示激励视频广告
     */
    public boolean rewardShowing;
    private AdEventListener interstitialListener;
    private AdShowListener appOpenListener;
    Handler handler;


    /**
     * 获取激励视频展示的配置次数
     * 区分新老用户
     *
     * @param isOldUser 是否为老用户
     * @return 配置的次数
     */
    public int getRewardStartTimes(boolean isOldUser) {
        // Both quotas default to 1 and are used when reading the config throws. If the config
        // returns a null Integer, the null is returned and unboxing it into the int result throws
        // a NullPointerException.
        Integer newUserQuota = 1;
        Integer oldUserQuota = 1;

        try {
            // Both quotas are read inside one try. If the second read throws, the new-user value
            // already read is kept and the old-user value stays at 1.
            newUserQuota = getAdsConfig().getRewardAdsStartTimes();
            oldUserQuota = getAdsConfig().getRewardAdsStartTimesOld();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 根据用户类型返回对应配额
        Integer finalQuota = isOldUser ? oldUserQuota : newUserQuota;
        String userType = isOldUser ? "老用户 " : "新用户 ";
        AdsLogger.debug(TAG, "RewardedAd " + userType + "第" + finalQuota + "次出激励视频广告");

        return finalQuota;
    }


    public boolean isInitialized() {
        return adLoaded;
    }

    /**
     * 设置激励广告回调并展示
     */

    public AdsBusinessManager setAdListener(Activity activity, EntranceAdsListener listener) throws Throwable {
        RewardedAdManager rewardedAdManager = AdManager.getInstance().getRewardedManager();
        if (StringUtils.isNotNull(rewardedAdManager)) {
            // The listener maps each rewarded-manager event to an entrance callback with a
            // different name: onLoadFailed goes to onAdClicked, onAdClicked4 to onAdFetchFailed,
            // onAdDisplayed4 to onAdClosed, onAdLoaded2 to onAdShowFailed, and onAdDisplayFailed3
            // to onAdFetched. Keep this mapping as it is when changing either interface, since
            // callers of setAdListener depend on the current routing.
            rewardedAdManager.setListener4(new RewardedAdManager.RewardedAdListener() {
                @Override
                public void onAdHidden3(String user1, boolean hasEntrance, String execution) {
                    if (StringUtils.isNotNull(listener)) {
                        // A hidden rewarded ad is reported to the caller as onAdResult with the
                        // first flag true and a state of 0, whatever hasEntrance the manager
                        // passed.
                        listener.onAdResult(true, user1, 0, execution);
                    }
                }

                @Override
                public void onUserRewarded2(String adPlatform, String eventType, boolean hasEntrance, String userId) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdEarned(adPlatform, eventType, hasEntrance, userId);
                    }
                }

                @Override
                public void onLoadFailed(String user1, String user2, boolean hasEntrance, String sessionState) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdClicked(user1, user2, sessionState);
                    }
                }

                // Completed and started events are not forwarded to the entrance listener.
                @Override
                public void onRewardedVideoCompleted2(String user1, boolean hasEntrance, String execution) {

                }

                @Override
                public void onAdClicked4(String user1, boolean hasEntrance, String execution) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdFetchFailed(user1, execution);
                    }
                }

                @Override
                public void onAdDisplayed4(String user1, boolean hasEntrance, String user2) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdClosed(user1, user2);
                    }
                }

                @Override
                public void onAdLoaded2(String user1, boolean hasEntrance, boolean isLoading, String execution) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdShowFailed(user1, execution);
                    }
                }

                @Override
                public void onRewardedVideoStarted2(String user1, boolean hasEntrance, String user2) {

                }

                @Override
                public void onAdDisplayFailed3(String user1, boolean hasEntrance, String sessionState) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdFetched(user1, sessionState);
                    }
                }

                @Override
                public void onPaidAd(String user1, String user2, Bundle user3, boolean hasEntrance, String execution) {
                    if (StringUtils.isNotNull(listener)) {
                        // Passes the paid-event Bundle straight through. The hasEntrance flag from
                        // the manager is dropped here.
                        listener.onAdShown(user1, user2, user3, execution);
                    }
                }
            }).showAd(activity);
        }
        // Runs as soon as showAd(activity) returns, so it is set back to false even while the
        // rewarded ad may still be on screen. When the rewarded manager is null, no listener is
        // set, nothing is shown and only this reset happens.
        rewardShowing = false;
        return getInstance();
    }

    public AdLoadListener2 getRewardListener() {
        return adListener;
    }

    /**
     * 隐藏广告视图
     */
    public void hideAdView() {
        try {
            AdManager.getInstance().getBannerManager().hide();
        } catch (Throwable e) {
            //
        }
    }

    /**
     * 获取插页广告最后展示时间
     *
     * @return 最后展示时间戳（毫秒），读取失败时返回当前时间
     */

    public long getInterstitialShowTime() throws Throwable {
        // The current time is taken before the read and is returned only if the preference read
        // throws. A missing key instead yields the stored default of 0.
        long defaultTime = new Date().getTime();
        try {
            return AdsPrefs.getInstance()
                    .getLong(AdConstants.SHOW_INTERSTITIAL_AD_TIME, 0
                            , context);
        } catch (Throwable e) {
            return defaultTime;
        }
    }

    /**
     * 显示入口广告位
     */

    public AdsBusinessManager showEntranceAds(ViewGroup bannerContainer, ViewGroup interstitialContainer, ViewGroup mrecContainer,
            Activity activity,
            String scenario,
            EntranceAdsListener listener) {
        // 1. 检查订阅状态
        if (isEffectiveSubscription()) {
            // 有效订阅，跳过广告展示
            hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
            AdsLogger.debug(TAG, " 订阅用户，不展示广告 " + scenario);
            if (StringUtils.isNotNull(listener)) {
                listener.onAdSkipped(2, true);
            }
        } else {
            // 2. 获取入口广告配置
            AdsBusinessManager businessManager = getInstance();
            EntranceAdsConfig entranceConfig = businessManager.findEntranceConfig(scenario);

            // The entrance config is used only when it exists and its status equals exactly 1. A
            // null status throws on unboxing.
            if (StringUtils.isNotNull(entranceConfig) && entranceConfig.getStatus().intValue() == 1) {
                // 3. 构建展示条件
                ShowDasInfo displayCondition = buildShowDasInfo(entranceConfig);
                if (displayCondition.isShow()) {
                    // 展示广告
                    AdsLogger.debug(TAG, " 入口返回展示控制结果，并且状态为展示true " + scenario);
                    displayEntranceAds(activity, displayCondition, bannerContainer, interstitialContainer, mrecContainer, listener);
                } else {
                    // 不满足展示条件
                    // 隐藏所有视图
                    hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
                    AdsLogger.debug(TAG, " 入口不满足展示调条件，不展示广告 " + scenario);
                    if (StringUtils.isNotNull(listener)) {
                        // Both "condition not met" and "config unavailable" report the same skip
                        // code 5, so the caller cannot tell them apart.
                        listener.onAdSkipped(5, true);
                    }
                }
            } else {
                // 配置不可用，不展示广告
                // 隐藏所有视图
                hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
                AdsLogger.debug(TAG, " 入口广告配置获取失败，不展示广告 " + scenario);
                if (StringUtils.isNotNull(listener)) {
                    listener.onAdSkipped(5, true);
                }
            }
        }

        return getInstance();
    }

    /**
     * 从 AdsSdkConfig 更新广告加载时间
     *
     * @return AdsBusinessManager 实例
     */
    public AdsBusinessManager updateAdsLoadTime() {
        // The default of 15 seconds is replaced by the configured value. A config value of zero or
        // less leaves the previous adsLoadTime unchanged, and that field starts at 0 until a
        // positive value is stored.
        Integer loadTime = 15;
        try {
            loadTime = getAdsConfig().getAdsLoadTime();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A null value from the config unboxes here and throws.
        if (loadTime > 0) {
            adsLoadTime = loadTime;
        }

        // 按配置的秒数启动计时器
        startOpenAdTimer(adsLoadTime * 1000);
        return getInstance();
    }

    /**
     * 获取当天插页广告展示成功的次数
     *
     * @return 展示成功的次数
     */

    public int getInterstitialSuccessCount() {
        // This counter key is a literal string, while the open-ad and rewarded counters use
        // AdConstants keys. The ...ByCode variants append the scenario to the same base key, so
        // each scenario keeps its own count.
        int count = AdsPrefs.getInstance().getInt("sp_show_interstitial_success_num", 0,
                context);
        AdsLogger.debug(TAG, "InterstitialAd 每天插页广告展示成功的次数 " + count);
        return count;
    }

    public void releaseInterstitial() {
        try {
            // Despite the method name, this releases the banner manager. Any failure is swallowed.
            AdManager.getInstance(). getBannerManager().release();
        } catch (Throwable e) {
            //
        }
    }

    /**
     * 获取当天插页广告展示成功的次数
     *
     * @return 展示成功的次数
     */

    public int getInterstitialSuccessCountByCode(String scenario) {
        int count = AdsPrefs.getInstance().getInt("sp_show_interstitial_success_num" + scenario, 0,
                context);
        AdsLogger.debug(TAG, "InterstitialAd 每天插页广告展示成功的次数 " + count + " code " + scenario);
        return count;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        if (StringUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    /**
     * 获取开屏广告成功展示的次数
     *
     * @return 展示成功的次数
     */
    public int getOpenAdsSuccessCount() {
        int count = AdsPrefs.getInstance().getInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM,
                0, context);
        AdsLogger.debug(TAG, "openAds 获取开屏广告成功展示的次数 " + count);
        return count;
    }

    /**
     * 按入口显示/加载激励广告
     *
     * @return 当前广告管理器实例
     * @throws Throwable 展示过程中可能抛出异常
     */
    public AdsBusinessManager showRewardAds(Activity activity, int startTimes, boolean isOldUser, int rewardTimesFlag,
            boolean forceLoad,
            String scenario, EntranceAdsListener listener) throws Throwable {
        // Unlike showEntranceAds, the rewarded path hides no containers on any skip branch. It
        // only reports code 2 for subscribers or code 5 otherwise.
        if (isEffectiveSubscription()) {
            // 有效订阅，跳过广告展示

            if (StringUtils.isNotNull(listener)) {
                listener.onAdSkipped(2, true);
            }

        } else {
            // 2. 获取入口广告配置
            AdsBusinessManager businessManager = getInstance();
            EntranceAdsConfig entranceConfig = businessManager.findEntranceConfig(scenario);

            if (StringUtils.isNotNull(entranceConfig) && entranceConfig.getStatus().intValue() == 1) {
                // Taken from the entrance config and handed to displayRewardAds together with the
                // caller's startTimes and isOldUser.
                AdsSdkConfig2 adsSdkConfig2 = entranceConfig.getConfig();
                // 3. 构建展示条件
                ShowDasInfo displayCondition = buildRewardShowDasInfo(entranceConfig, startTimes, isOldUser);
                // Here the built condition is null-checked, whereas showEntranceAds calls isShow()
                // on its condition directly.
                if (StringUtils.isNotNull(displayCondition) && displayCondition.isShow()) {
                    // 展示广告
                    AdsLogger.debug(TAG, " 入口返回展示控制结果，并且状态为展示true " + scenario);
                    displayRewardAds(activity, forceLoad, rewardTimesFlag, displayCondition, adsSdkConfig2,
                            startTimes, isOldUser, listener);
                } else {
                    // 不满足展示条件
                    AdsLogger.debug(TAG, " 入口不满足展示调条件，不展示广告 " + scenario);
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdSkipped(5, true);
                    }
                }
            } else {
                // 配置不可用，不展示广告
                AdsLogger.debug(TAG, " 入口广告配置获取失败，不展示广告 " + scenario);
                if (StringUtils.isNotNull(listener)) {
                    listener.onAdSkipped(5, true);
                }
            }
        }

        return getInstance();
    }

    /**
     * 获取开屏广告成功展示的次数
     *
     * @return 展示成功的次数
     */
    public int getOpenAdsSuccessCountByCode(String scenario) {
        int count = AdsPrefs.getInstance().getInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM
                + scenario, 0, context);
        AdsLogger.debug(TAG, "openAds 获取开屏广告成功展示的次数 " + count + " code " + scenario);
        return count;
    }

    /**
     * 展示矩形广告
     */

    public void showMrecAds(Activity activity, ViewGroup bannerContainer, ViewGroup interstitialContainer, ViewGroup mrecContainer,
            AdsSdkConfig2 adsSdkConfig2) throws Throwable {
        // Skip codes sent to interstitialListener are 1 when the rectangle ad may not be shown and
        // 2 for subscribers. In both cases all three containers are hidden first.
        if (!isEffectiveSubscription()) {
            AdsLogger.debug(TAG, "tiktok== show mrec ad ==== ");
            if (canShowRectangleAd(adsSdkConfig2)) {
                // The load-start event is logged before loadMrecAd is called, so it is recorded
                // even if the load then throws.
                LogFirebaseManager.getInstance().logEvent(AdType.MREC + "_ad_load_start",
                        "fetchAd", "用户开始拉取广告 ", AdsBusinessManager.class.getName());
                // 显示广告
                loadMrecAd(bannerContainer, interstitialContainer, mrecContainer, activity, adsSdkConfig2);
            } else {
                // 隐藏广告
                hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
                LogFirebaseManager.getInstance().logEvent(
                        AdType.MREC + "not_onclick_num_mrec_ads", "not_onclick_num_mrec_ads",
                        "点击次数超出矩形广告每日最大允许的配额 ", AdsBusinessManager.class.getName());
                if (StringUtils.isNotNull(interstitialListener)) {
                    interstitialListener.onAdSkipped(1);
                }
            }
        } else {
            // 隐藏广告
            hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
            if (StringUtils.isNotNull(interstitialListener)) {
                interstitialListener.onAdSkipped(2);
            }
        }
    }

    /**
     * 获取开屏广告最后展示时间
     *
     * @return 最后展示时间戳（毫秒），读取失败时返回当前时间
     */

    public long getOpenAdShowTime() throws Throwable {
        // Same fallback as the interstitial time: now on exception, 0 when nothing has been
        // stored.
        long defaultTime = new Date().getTime();
        try {
            long stored = AdsPrefs.getInstance()
                    .getLong(AdConstants.SHOW_OPEN_AD_TIME, 0, context);
            AdsLogger.debug(TAG, "OpenAd 设置开屏广告展示的时间 " + stored);
            return stored;
        } catch (Throwable e) {
            return defaultTime;
        }
    }

    /**
     * 获取激励广告展示成功的次数
     *
     * @return 展示成功的次数
     */
    public int getRewardSuccessCount() {
        int count = AdsPrefs.getInstance().getInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM,
                0, context);
        AdsLogger.debug(TAG, "RewardedAd 获取激励视频展示成功展示的次数 " + count);
        return count;
    }


    /**
     * 启动开屏广告流程
     */
    public AdsBusinessManager startAppOpenAds(Application application, Activity activity) throws Throwable {
        //初始化
        launchTryCount = 0;
        if (!isEffectiveSubscription()) {
            LogFirebaseManager.getInstance().logEvent("App_Lanch_Free",
                    "initData", "免费用户启动APP time ", AdsBusinessManager.class.getName());
            if (canShowOpenAd()) {
                LogFirebaseManager.getInstance().logEvent("key_google_admob_open_ads_lanch",
                        "initData", "Load open ad time ", AdsBusinessManager.class.getName());
                AdsLogger.debug(TAG, "openAds show open ad ==== ");
                try {
                    // This starts the countdown before the open-ad manager is created. If
                    // updateAdsLoadTime or the manager setup throws, the surrounding catch
                    // swallows it, showOpenAd is not reached and appOpenListener receives nothing.
                    updateAdsLoadTime();
                    AdManager.getInstance().initAppOpenManager( application,activity).
                            setListener(new AppOpenManager.AppOpenListener() {
                                // The open-ad callbacks are forwarded to appOpenListener methods
                                // with different names: onAdClicked goes to onBannerFailed,
                                // onAdLoaded to onBannerClosed, onAdLoadFailed to onBannerShown,
                                // onAdClosed to onBannerClicked, and onAdPreloadError to
                                // onBannerLoaded. Keep this mapping when renaming anything.
                                @Override
                                public void onAdClicked(String user1) {
                                    AdsLogger.debug(TAG, " openAds  AppOpenManager closeAd   关闭广告 ");
                                    // The handler messages are 19 after close/click, 21 one second
                                    // after a load, and 20 on either load or show failure. handler
                                    // must be set before these callbacks fire, or they throw.
                                    handler.sendEmptyMessageDelayed(19, 50);
                                    if (StringUtils.isNotNull(appOpenListener)) {
                                        appOpenListener.onBannerFailed(user1);
                                    }
                                }

                                @Override
                                public void onAdLoaded(String user1) {
                                    AdsLogger.debug(TAG,
                                            " openAds  AppOpenManager    fetchAdSuccess   广告拉取成功 ");
                                    handler.sendEmptyMessageDelayed(21, 1 * 1000);
                                    if (StringUtils.isNotNull(appOpenListener)) {
                                        appOpenListener.onBannerClosed(user1);
                                    }
                                }

                                /**
                                 * 加载失败回调
                                 */
                                @Override
                                public void onAdLoadFailed(String user1, int user2, String user3) {
                                    AdsLogger.error(TAG,
                                            "  openAds AppOpenManager    fetchAdError   广告拉取失败  code " + user2 + " msg " + user3);
                                    handler.sendEmptyMessageDelayed(20, 100);
                                    if (StringUtils.isNotNull(appOpenListener)) {
                                        appOpenListener.onBannerShown(user1, user2, user3);
                                    }
                                }

                                @Override
                                public void onAdClosed(String user1) {
                                    AdsLogger.debug(TAG, "  openAds  AppOpenManager  " +
                                            "showAdMobSuccess   广告展示成功 ");
                                    LogFirebaseManager.getInstance().logEvent(AdType.OPEN + "_ad_show_success"
                                            , "showAdMobSuccess", "开屏广告展示成功 ", AdsBusinessManager.class.getName());
                                    LogFirebaseManager.getInstance().logEvent(user1 + "_ad_show_success"
                                            , "showAdMobSuccess", "开屏广告展示成功   ", AdsBusinessManager.class.getName());
                                    try {
                                        //展示成功+1
                                        addOpenAdShowCount(1);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                    if (StringUtils.isNotNull(appOpenListener)) {
                                        appOpenListener.onBannerClicked(user1);
                                    }
                                }

                                @Override
                                public void onAdPreloadError(String user1, int user2, String user3) {
                                    AdsLogger.error(TAG,
                                            " openAds  AppOpenManager showAdMobError   展示失败  code " + user2 + " msg " + user3);
                                    handler.sendEmptyMessageDelayed(20, 100);
                                    if (StringUtils.isNotNull(appOpenListener)) {
                                        appOpenListener.onBannerLoaded(user1, user2, user3);
                                    }
                                }
                            });
                    AdsLogger.debug(TAG,
                            " openAds AppOpenManager    启动APP 拉取广告  tryAgain " + launchTryCount + " time ");
                    LogFirebaseManager.getInstance().logEvent(AdType.OPEN + "_ad_load_start",
                            "fetchAd", "用户开始拉取广告 ", AdsBusinessManager.class.getName());
                    showOpenAd();
                } catch (Throwable e) {

                }
            } else {
                AdsLogger.log("AdsBusinessManageropenAds show open app ==== ");
                if (StringUtils.isNotNull(appOpenListener)) {
                    // Code 1 means the open ad may not be shown, and code 2 (below) means the user
                    // is a subscriber. Both are sent before any SDK setup.
                    appOpenListener.onBannerError(1);
                }
            }
        } else {
            AdsLogger.log("AdsBusinessManageropenAds show open app ==== ");
            LogFirebaseManager.getInstance().logEvent("App_Lanch_Pro",
                    "initData", "付费用户启动APP time ", AdsBusinessManager.class.getName());
            if (StringUtils.isNotNull(appOpenListener)) {
                appOpenListener.onBannerError(2);
            }
        }
        return getInstance();
    }


    /**
     * 获取激励广告展示成功的次数
     *
     * @return 展示成功的次数
     */
    public int getRewardSuccessCountByCode(String scenario) {
        int count = AdsPrefs.getInstance().getInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM
                + scenario, 0, context);
        AdsLogger.debug(TAG, "RewardedAd 获取激励视频展示成功展示的次数 " + count + " code " + scenario);
        return count;
    }

    /**
     * 获取激励视频最后一次展示时间
     *
     * @return 最后展示时间戳（毫秒）
     */
    public long getRewardLastShowTime() throws Throwable {
        // Unlike the interstitial and open-ad readers, there is no fallback here. A read failure
        // propagates to the caller, and a missing key yields 0.
        return AdsPrefs.getInstance().getLong(AdConstants.SHOW_REWARDED_AD_TIME, 0, context);
    }

    /**
     * 设置加载对话框的完成回调
     *
     * @param autoDismiss 传给对话框的关闭标志
     * @param callback    完成回调，为 null 时直接关闭对话框
     */
    public void setLoadingDialogCallback(boolean autoDismiss, LoadingAdsDialog.OnCompleteListener callback) {
        try {
            // 只有在对话框正在显示时才执行操作
            if (loadingDialog != null && loadingDialog.isShowing()) {
                if (callback != null) {
                    // 设置完成回调
                    loadingDialog.setListener(callback);
                    // autoDismiss is only passed on when a callback is given. Without a callback
                    // the dialog is scheduled to close and then dismissed at once.
                    loadingDialog.closeIfFinished(autoDismiss);
                } else {
                    // 无回调时直接关闭对话框
                    loadingDialog.scheduleClose();
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {


        }
    }


    /**
     * 设置上下文
     *
     * @param context Android Context
     * @return AdsBusinessManager 实例
     */
    public AdsBusinessManager setContext(Context context) {
        // Every preference reader in this class uses this context, so it must be set before they
        // are called.
        this.context = context;
        return getInstance();
    }

    /**
     * 初始化广告
     *
     * @param activity  activity
     * @param isRelease isRelease
     */
    public AdsBusinessManager initAds(Activity activity, boolean isRelease) {
        this.activity = activity;
        AdsLogger.debug(TAG, "icon== ads id==== ");
        // State is reset before the SDK is initialised, so counters and flags from an earlier
        // session do not leak into the new one. Init failures are swallowed, and the instance is
        // returned anyway.
        resetState();
        AdManager.getInstance().initAdIds(isRelease);

        try {
            AdManager.getInstance().initAds(this.activity, isRelease).setCallback(new AdManager.AdManagerCallback() {
                @Override
                public void onCountryCodeReceived(String adUnitId) {
                    AdsLogger.debug(TAG, "initAppLovinSdk success");
                }
            });
            AdsLogger.debug(TAG, "icon== initAppLovinSdk ==== ");
        } catch (Throwable ignore) {
        }

        return getInstance();
    }


    /**
     * 展示激励广告
     * <p>
     * - 检查是否为有效订阅
     * - 检查展示次数是否超过限制
     * </p>
     *
     * @param activity  Activity 实例
     * @param position  广告位置
     */
    public AdsBusinessManager showRewardedAd(Activity activity, int position) {
        // Cleared on every call, before any branch.
        isLoadingAd = false;
        if (!isEffectiveSubscription()) {
            // 获取并应用频控配置
            int rewardStartTimes = 1;
            int multiFlag = 1;
            int times = 2;
            int adType = 1;
            try {
                adType = getAdsConfig().getIsUseSingleMediation();
                rewardStartTimes = getAdsConfig().getRewardAdsTimesFlag();
                times = getAdsConfig().getIsForceLoadAds();
                multiFlag = getAdsConfig().getIsForceWatchAds();
            } catch (Throwable e) {

            }

            // 检查展示次数是否在允许范围内
            boolean canShow = isInterstitialReady();

            if (canShow) {

                AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 播放第n次拉取激励视频 ");
                rewardShowing = true;
                try {
                    LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick",
                            "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
                        // If loadRewardedAd throws, the state is rolled back: rewardShowing
                        // becomes false, canShowAd becomes true, and onAdCount reports 3.
                        loadRewardedAd(activity, adType, rewardStartTimes, times, multiFlag, position);
                } catch (Throwable ignore) {
                    rewardShowing = false;
                    canShowAd = true;
                    if (StringUtils.isNotNull(adListener)) {
                        // onAdCount codes: 3 means the load threw, 1 means the quota was exceeded,
                        // and 2 means the user is a subscriber. canShowAd is set true on every one
                        // of these paths.
                        adListener.onAdCount(3, canShowAd, position);
                    }
                }
            } else {
                AdsLogger.debug(TAG, "RewardedAd 不加载激励视频，超过最大展示配额");
                rewardShowing = false;
                canShowAd = true;
                if (StringUtils.isNotNull(adListener)) {
                    adListener.onAdCount(1, canShowAd, position);
                }

            }
        } else {
            // 有效订阅，阻止广告显示
            rewardShowing = false;
            canShowAd = true;
            if (StringUtils.isNotNull(adListener)) {
                adListener.onAdCount(2, canShowAd, position);
            }

        }
        return getInstance();
    }

    /**
     * This mirrors initAds but passes explicit ad-unit arrays instead of calling initAdIds.
     * Exceptions are swallowed the same way.
     */
    public AdsBusinessManager initAppLovinSdkWithKeys(Activity activity, boolean isRelease,
            String[] bannerAdUnits, String[] interstitialAdUnits,
            String[] nativeAdUnits, String[] rewardedAdUnits,
            String[] openAdUnits) {

        this.activity = activity;
        AdsLogger.debug(TAG, "icon== ads id==== ");
        resetState();
        try {
            AdManager.getInstance().initAdsWithIds(this.activity, isRelease, bannerAdUnits, interstitialAdUnits,
                    nativeAdUnits, rewardedAdUnits, openAdUnits).setCallback(new AdManager.AdManagerCallback() {
                        @Override
                        public void onCountryCodeReceived(String adUnitId) {
                            AdsLogger.debug(TAG, "initAppLovinSdk success");
                        }
                    });
            AdsLogger.debug(TAG, "icon== initAppLovinSdk ==== ");
        } catch (Throwable ignore) {
        }

        return getInstance();
    }

}
