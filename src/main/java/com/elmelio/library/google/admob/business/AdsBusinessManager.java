package com.elmelio.library.google.admob.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.BannerAdManager;
import com.elmelio.library.google.admob.business.api.AdsApi;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

import java.util.Date;

/**
 * 广告业务统一管理类
 */
public class AdsBusinessManager {

    private static final String TAG = "AdsBusinessManager";
    /**
     * 单例
     */
    private static AdsBusinessManager instance;

    /**
     * 广告业务接口类
     */
    private AdsApi adsApi;

    private AdsSdkConfig adsSdkConfig;//广告业务远程配置类
    private Activity activity;

    AdLoadListener adLoadListener;
    AdLoadListener2 adLoadListener2;
    AdShowListener adShowListener;
    //横幅广告回调接口
    private AdPrimaryTracker adPrimaryTracker;
    private AdEventListener adEventListener;

    boolean adsDisabled = false;

    private final int adStartLoad = 1;
    private final int adLoaded = 2;
    private final int adOpened = 3;
    private final int adClosed = 4;
    private final int adClicked = 5;
    private long maxWaitTime = 15L;
    public boolean canShowOpenAd = true;//为 false 时开屏广告超过最大等待时间，不再展示
    int openAdRetryCount = 0;//开屏广告重试拉取的次数
    public boolean isFirstEnter = true;
    private boolean openAdEnabled = false;
    public boolean isAdLoading = false;
    public boolean isChannelInterstitialLoading = false;
    public boolean isChannelInterstitialShowing = false;
    private LoadingAdsDialog loadingAdsDialog;
    CountDownTimer countDownTimer;

    private Context context;

    long bannerTryShowTime = new Date().getTime();//横幅用户尝试展示广告的时间

    int bannerLoadSuccessCount = 0;//横幅加载成功累加器

    int bannerLoadFailCount = 0;//横幅加载失败累加器

    int bannerShowSuccessCount = 0;//横幅展示成功累加器

    int bannerShowFailCount = 0;//横幅展示失败累加器

    long bannerRequestTime = new Date().getTime();//横幅请求广告的时间

    long bannerShowTime = new Date().getTime();

    int interstitialLoadSuccessCount = 0;

    int interstitialLoadFailCount = 0;

    int interstitialShowSuccessCount = 0;

    int interstitialShowFailCount = 0;

    long interstitialRequestTime = new Date().getTime();

    long interstitialShowTime = new Date().getTime();


    long openAdRequestTime = new Date().getTime();

    long interstitialStartTime = new Date().getTime();//插屏请求广告的时间

    long channelInterstitialRequestTime = new Date().getTime();

    /**
     * Main-thread message handler for the open-ad flow. Message 19 stops waiting for the open ad
     * and tells adShowListener. Message 20 decides whether to fetch the open ad again or give up
     * via 19. Message 21 cancels the countdown and shows the loaded open ad, but only while
     * waiting has not been given up.
     */
    Handler handler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 19:
                    // This flag is set before the listener is notified, so any 21 message handled
                    // afterwards no longer shows the ad.
                    canShowOpenAd = false;
                    if (StringUtils.isNotNull(adShowListener)) {
                        adShowListener.onOpenAdFinished();
                    }
                    break;
                case 20: {
                    if (openAdEnabled) {
                        LogFirebaseManager.getInstance().logEvent(AdType.OPEN + "_ad_load_start", "fetchAd",
                                "用户开始拉取广告 ", AdsBusinessManager.class.getName());
                        // If reading the config throws, retryTimes stays 0. The retry branch is
                        // then skipped and the flow goes straight to giving up with message 19.
                        int retryTimes = 0;
                        try {
                            retryTimes = getAdsConfig().getOpenAdsRetryTimes();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // A retry happens only when the config gives a positive count and the
                        // comparison with openAdRetryCount holds. Every other case falls through
                        // to message 19.
                        if (retryTimes > 0) {
                            if (retryTimes < openAdRetryCount) {
                                //重新拉取开屏广告
                                showOpenAd();
                                // The counter is raised after showOpenAd has started the new
                                // fetch, so the log below prints the new attempt number.
                                openAdRetryCount++;
                                AdsLogger.log("AdsBusinessManagerOpenAds  AppOpenManager   开始重试拉取广告  tryAgain "
                                        + openAdRetryCount);
                                // Breaking here skips scheduling message 19, so the app keeps
                                // waiting for the retried fetch.
                                break;
                            }
                        }
                        // Giving up is posted as a separate message 50 ms later instead of running
                        // inline.
                        handler.sendEmptyMessageDelayed(19, 50L);
                        break;
                    }
                    // With open ads disabled no fetch is made, and waiting ends right away.
                    handler.sendEmptyMessageDelayed(19, 50L);
                    break;
                }
                case 21:
                    // countDownTimer is only set once a countdown has been started, so it can
                    // still be null here.
                    if (StringUtils.isNotNull(countDownTimer)) {
                        countDownTimer.cancel();
                    }

                    // canShowOpenAd is false once message 19 has run. An ad that finishes loading
                    // after that point is logged and not shown.
                    if (canShowOpenAd) {
                        AdsLogger.log("AdsBusinessManager OpenAds AppOpenManager   开始展示广告 tryAgain " + openAdRetryCount);
                        // setEnabled returns the manager itself, so showAd runs on the same
                        // instance that received the enabled flag.
                        AdManager.getInstance().getAppOpenAdManager().setEnabled(openAdEnabled).showAd();
                        break;
                    }
                    AdsLogger.debug(TAG, "  OpenAds  AppOpenManager      超过最大等待时间拉取成功广告  ");
                    break;
                default:
                    break;
            }
        }
    };

    public interface AdErrorListener {

        /**
         * 广告请求失败
         */
        void onError(String message);
    }

    public interface AdLoadListener2 {

        void onAdStateChanged(boolean eventType, String adResource, int eventAction, boolean eventResult, String placement_or_code);

        void onAdCountChanged(int number, boolean adEventName, int eventType);

        void onAdRevenuePaid(String mediationName, String adNetworkName, Bundle bundle, boolean adUnitId, String currency_or_eventId);

        void onAdEvent(String eventName, String contentType, boolean state, String message);

        void onAdStatus(String eventName, boolean state, boolean success, String message);

        void onAdMessage(String eventName, String contentType, boolean state, String message);

        void onAdCode(int code, boolean state);

        void onAdLoadResult(String eventName, boolean success, String message);

        void onAdShowResult(String eventName, boolean success, String message);

        void onAdCloseResult(String eventName, boolean success, String message);
    }

    public interface AdLoadListener {
        void onAdLoaded(String eventName, String eventType);
        void onAdLoadFailed(String eventName, String eventType);
        void onAdLoadError(String eventName, String eventType, String error);
        void onAdRevenuePaid(String mediationName, String adNetworkName, Bundle bundle, boolean success, String adUnitId);
        void onAdException(String eventName, int code, String message);
        void onAdFailed(int number, String adEventName);
        void onAdPlatformStage(String number, boolean successType, String placementType, boolean noAdsConfigSwitch);
        void onAdResult(int code);
        void onAdLoadingStart();//开始加载广告前回调
        void onBeforeAdShow(String adType, String adUnitId);
        void onAdComplete(String adType, String eventName);
    }


    public interface AdShowListener {

        void onAdShowFailed(String number, int eventType, String eventName);

        void onAdNotShown(String number);

        void onAdShown(String number);

        void onBannerShowFailed(String number, int eventType, String eventName);

        void onBannerNotShown(String eventName);

        void onAdRevenuePaid(String mediationName, String adNetworkName, Bundle bundle);

        void onOpenAdFinished();//开屏广告不再等待时回调

        void onReportDailyLimit(int reportReachDailyLimit);
    }

    public interface AdEventListener {
        void onAdDisplayed(String eventName, String contentType);

        void onAdDisplayFailed(String eventName, String contentType);

        void onAdLoadFailed(String eventName, String contentType, String message);

        void onAdLoaded(String eventName, String contentType);

        void onAdRevenuePaid(String eventName, String contentType, Bundle value, String tag_or_adNetworkName);

        void onAdClicked(String eventName, String contentType);

        void onAdHidden(String eventName, String contentType);

        void onReportDailyLimit(int reportReachDailyLimit);

        void onReportImpressionLimit(int reportReachImpressionDailyLimit);

    }

    public interface AdPrimaryTracker {

        /**
         * 广告展示成功回调
         */
        void onAdDisplayed(String eventName, String placementOrCode);

        /**
         * 广告展示失败回调
         */
        void onAdDisplayFailed(String eventName, String placementOrCode);

        /**
         * 广告加载失败回调
         */
        void onAdLoadFailed(String eventName, String placementOrCode, String message);

        /**
         * 广告加载成功回调
         */
        void onAdLoaded(String eventName, String placementOrCode);

        /**
         * 广告收入回调
         */
        void onAdRevenuePaid(String eventName, String placementOrCode, Bundle bundle, String adNetworkName);

        /**
         * 广告点击回调
         */
        void onAdClicked(String eventName, String placementOrCode);

        /**
         * 广告隐藏回调
         */
        void onAdHidden(String eventName, String placementOrCode);

        void onReportDailyLimit(int reportReachDailyLimit);

        void onReportImpressionLimit(int reportReachImpressionDailyLimit);
    }


    /**
     * 获取AdsBusinessManager 单例的方法
     */
    public static AdsBusinessManager getInstance() {
        // The null check is repeated inside the lock so that two threads racing past the first
        // check create only one instance.
        if (null == instance) {
            synchronized (AdsBusinessManager.class) {
                if (null == instance) {
                    instance = new AdsBusinessManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every instance gets its own AdsApi. getInstance always hands out the same shared instance.
     */
    public AdsBusinessManager() {
        adsApi = new AdsApi();
    }

    /**
     * 判断开屏广告展示成功的次数是否未超过插页广告展示的最大配额
     *
     * @param adsConfig   广告业务远程配置
     * @param currentName 埋点名称
     */
    private boolean canShowInterstitial(AdsSdkConfig2 adsConfig, String currentName) {
        //开屏广告展示成功的次数
        int showInterstitialAdsCountByName = getShowCountByName(currentName);
        int maxInterstitialAdNum;

        try {
            //由广告业务配置获取插页广告展示的最大配额
            maxInterstitialAdNum = adsConfig.getInterstitialAdsTimes();
        } catch (Throwable e) {
            e.printStackTrace();
            // If the config throws, for example when it is null, the quota falls back to 2.
            maxInterstitialAdNum = 2;
        }
        // The comparison is inclusive. With a quota of 2, a shown count of 0, 1 or 2 passes, and
        // only 3 or more is refused.
        if (showInterstitialAdsCountByName <= maxInterstitialAdNum) {
            AdsLogger.info(TAG, "OpenAdb 展示开屏广告 开屏广告展示成功的次数 <= 插页广告展示的最大配额 true   " + showInterstitialAdsCountByName + " " + maxInterstitialAdNum);
            return true;
        }

        AdsLogger.info(TAG, "OpenAdb 不展示开屏广告  开屏广告展示成功的次数 > 插页广告展示的最大配额  false " + showInterstitialAdsCountByName + " " + maxInterstitialAdNum);

        LogFirebaseManager.getInstance().logEvent("not_show_num_open_ads",
                "not_show_num_open_ads", "开屏广告展示成功的次数 > 开屏广告展示的最大配额  ", AdsBusinessManager.class.getName());
        // Refusal is reported as daily-limit code 4 before the method returns false.
        reportReachAdsDailyLimit(4);


        return false;
    }

    /**
     * banner加载并且展示banner
     *
     * @param requestView 请求banner的View
     * @param loadingView 加载成功后隐藏的View
     * @param adContainer 展示banner的容器
     * @param activity    上下文
     * @param adsConfig   广告业务远程配置
     */
    private void loadBannerAd(ViewGroup requestView
            , ViewGroup loadingView
            , ViewGroup adContainer
            , Activity activity
            , AdsSdkConfig2 adsConfig) throws Throwable {

        // This start time is captured once per request. The load and load-fail callbacks below
        // measure the first fill latency from it.
        long startTimeMillis = new Date().getTime();
        //横幅用户尝试展示广告的时间
        bannerTryShowTime = new Date().getTime();
        //横幅加载成功累加器
        bannerLoadSuccessCount = 0;
        //横幅加载失败累加器
        bannerLoadFailCount = 0;
        //横幅展示成功累加器
        bannerShowSuccessCount = 0;
        //横幅展示失败累加器
        bannerShowFailCount = 0;
        //横幅请求广告的时间
        bannerRequestTime = new Date().getTime();

        try {
            // Logging failures are caught so that they cannot stop the banner request.
            logAdsEvent(AdType.BANNER.value, 9, 0, 1, startTimeMillis, "", 0, bannerRequestTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        LogFirebaseManager.getInstance().logEvent("banner_req", "banner_req", "用户请求banner ", AdsBusinessManager.class.getName());
        // The previous listener is detached before the new one is installed. That way, callbacks
        // go only to the listener built for this request.
        AdManager.getInstance().getBannerAdManager().setAdListener(null);
        AdManager.getInstance().getBannerAdManager().setAdListener(new BannerAdManager.BannerAdListener() {

            // 隐藏请求banner的视图
            private void hideViews(ViewGroup requestView, ViewGroup loadingAdTv, ViewGroup adContainer) {
                try {
                    hideBannerViews(requestView, loadingAdTv, adContainer);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

            /**************************   banner展示事件埋点   **********************************************/

            /**
             * banner广告展示成功
             *
             * @param eventName 事件名称
             * @param eventType 事件类型
             */
            @Override
            public void notifyAdDisplayed(String eventName, String eventType) {
                //横幅展示成功累加器
                bannerShowSuccessCount++;
                if (StringUtils.isNotNull(adPrimaryTracker)) {
                    adPrimaryTracker.onAdDisplayed(eventName, eventType);
                }

                try {
                    long time = new Date().getTime();
                    // Only the first display of this request carries the time elapsed since
                    // bannerTryShowTime and sends the Firebase event. Later displays log 0 as the
                    // duration.
                    if (bannerShowSuccessCount <= 1) {
                        logAdsEvent(eventName, 2, 1, 1, time, eventType, time - bannerTryShowTime, bannerRequestTime);
                        //广告展示成功
                        LogFirebaseManager.getInstance().logEvent("banner_show_success", "banner_show_success", "banner展示成功", AdsBusinessManager.class.getName());
                    } else {
                        logAdsEvent(eventName, 2, 1, 1, time, eventType, 0, bannerRequestTime);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            /**
             * banner广告展示失败
             *
             * @param eventName 事件名称
             * @param eventType 事件类型
             */
            @Override
            public void notifyAdDisplayFailed(String eventName, String eventType) {
                //横幅展示失败累加器
                bannerShowFailCount++;
                if (StringUtils.isNotNull(adPrimaryTracker)) {
                    adPrimaryTracker.onAdDisplayFailed(eventName, eventType);
                }

                try {
                    long time = new Date().getTime();
                    // This follows the same rule as for displays: only the first failure carries
                    // elapsed time and sends the Firebase event.
                    if (bannerShowFailCount <= 1) {
                        logAdsEvent(eventName, 2, 2, 1, time, eventType, time - bannerTryShowTime, bannerRequestTime);
                        //广告展示失败
                        LogFirebaseManager.getInstance().logEvent("banner_show_fail", "banner_show_fail", "banner展示失败", AdsBusinessManager.class.getName());
                    } else {
                        logAdsEvent(eventName, 2, 2, 1, time, eventType, 0, bannerRequestTime);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            //加载事件埋点
            @Override
            public void notifyAdLoaded(String eventName, String eventType) {
                try {
                    //横幅加载成功累加器
                    bannerLoadSuccessCount++;
                    // loadingView may be null and is checked. adContainer is not checked; if it is
                    // null, the exception is swallowed by the outer catch and the tracker and
                    // logging below are skipped.
                    if (StringUtils.isNotNull(loadingView)) {
                        loadingView.setVisibility(View.GONE);
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotNull(adPrimaryTracker)) {
                        adPrimaryTracker.onAdLoaded(eventName, eventType);
                    }

                    try {
                        long time = new Date().getTime();
                        // On the first fill the duration is measured from startTimeMillis. Later
                        // fills log 0.
                        if (bannerLoadSuccessCount <= 1) {
                            logAdsEvent(eventName, 1, 1, 1, time, eventType, time - startTimeMillis, bannerRequestTime);
                            //横幅填充成功
                            LogFirebaseManager.getInstance().logEvent("banner_req_success", "banner_req_success", "banner填充成功", AdsBusinessManager.class.getName());

                            try {
                                //横幅用户尝试展示广告的时间
                                bannerTryShowTime = new Date().getTime();
                                logAdsEvent(eventName, 10, 0, 1, bannerTryShowTime, eventType, 0, bannerRequestTime);
                                //用户尝试展示
                                LogFirebaseManager.getInstance().logEvent("banner_try_show", "banner_try_show", "banner用户尝试展示", AdsBusinessManager.class.getName());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        } else {
                            logAdsEvent(eventName, 1, 1, 1, time, eventType, 0, bannerRequestTime);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                } catch (Throwable e) {
                }


            }

            @Override
            public void notifyAdLoadFailed(String eventName, String eventType, String classNmae) {
                try {
                    //横幅加载失败累加器
                    bannerLoadFailCount++;
                    if (StringUtils.isNotNull(adPrimaryTracker)) {
                        adPrimaryTracker.onAdLoadFailed(eventName, eventType, classNmae);
                    }
                    try {
                        long time = new Date().getTime();

                        // The first failure carries its latency from startTimeMillis. Repeated
                        // failures log 0. The third argument received here is passed on as the
                        // event type.
                        if (bannerLoadFailCount <= 1) {
                            logAdsEvent(eventName, 1, 2, 1, time, classNmae, time - startTimeMillis, bannerRequestTime);
                            //banner填充失败
                            LogFirebaseManager.getInstance().logEvent("banner_req_fail", "banner_req_fail", "banner填充失败", AdsBusinessManager.class.getName());
                        } else {
                            logAdsEvent(eventName, 1, 2, 1, time, classNmae, 0, bannerRequestTime);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                } catch (Throwable e) {
                }

            }

            @Override
            public void notifyPaidRevenue(String mediationName, String adNetworkName, Bundle bundle, String adUnitId) {

                if (StringUtils.isNotNull(adPrimaryTracker)) {
                    //回调广告收入
                    adPrimaryTracker.onAdRevenuePaid(mediationName, adNetworkName, bundle, adUnitId);
                }
            }

            /**************************   banner点击事件埋点   **********************************************/
            @Override
            public void notifyAdClicked(String mediationName, String adNetworkName) {

                // A click is counted and logged only when the config allows it. Otherwise the
                // banner views are hidden after one second. The tracker is notified in both cases.
                if (isBannerClickAllowed(adsConfig)) {
                    //用户点击了banner
                    LogFirebaseManager.getInstance().logEvent("banner_click", "banner_click", "banner-用户点击广告 ", AdsBusinessManager.class.getName());
                    addBannerClickCount(1);
                    try {
                        long time = new Date().getTime();
                        logAdsEvent(mediationName, 5, 1, 1, time, adNetworkName, 0, bannerRequestTime);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {
                    // 不允许点击时，1秒后隐藏banner视图
                    new Handler().postDelayed(() -> hideViews(requestView, loadingView, adContainer), 1000L);
                }

                if (StringUtils.isNotNull(adPrimaryTracker)) {
                    adPrimaryTracker.onAdClicked(mediationName, adNetworkName);
                }

            }

            @Override
            public void notifyAdHidden(String mediationName, String adNetworkName) {
                if (StringUtils.isNotNull(adPrimaryTracker)) {
                    adPrimaryTracker.onAdHidden(mediationName, adNetworkName);
                }
            }
        });

        // If the config is missing or throws, the value stays 1, which selects PriceType.L.
        int intIsUseSingleMediation = 1;
        try {
            intIsUseSingleMediation = getAdsConfig().getIsUseSingleMediation();

        } catch (Throwable e) {
        }
        // A value of 1 loads with PriceType.L; any other value loads with PriceType.H. The value
        // itself is passed on unchanged.
        if (intIsUseSingleMediation == 1) {
            AdManager.getInstance().getBannerAdManager().loadAd(adContainer, activity, PriceType.L, intIsUseSingleMediation);
        } else {
            AdManager.getInstance().getBannerAdManager().loadAd(adContainer, activity, PriceType.H, intIsUseSingleMediation);
        }
    }


    /**
     * 加载插屏并且展示
     *
     * @param activity            上下文
     * @param adSource            广告来源
     * @param adPlatform          广告平台
     * @param mediationType       1 使用 PriceType.L，其余使用 PriceType.H
     * @param adReqType           为 1 时结束回调 onAdComplete，否则回调 onAdResult(5)
     * @param useLoadingAdsDialog 是否开启loading 对话框
     * @param sceneName           广告场景埋点名称
     * @param maxRequestTimes     广告可以发起请求的最大次数
     * @param interstitialParams  传递的参数
     */
    private void loadInterstitial(Activity activity, int adSource, int adPlatform, int mediationType, int adReqType,
                                  boolean useLoadingAdsDialog, String sceneName, int maxRequestTimes,
                                  Integer interstitialParams) {

        // The request time is stamped before the listener is installed, so the listener and the
        // log below share the same reference time.
        AdsLogger.info(TAG, "  InterstitialAd  加载插屏广告 ");
        channelInterstitialRequestTime = new Date().getTime();
        //插屏请求广告的时间
        interstitialStartTime = new Date().getTime();

        long startTimeMillis = new Date().getTime();
        // onAdLoadingStart fires before any dialog or request, even if the request setup later
        // throws.
        if (StringUtils.isNotNull(adLoadListener)) {
            adLoadListener.onAdLoadingStart();
        }
        // The dialog's onComplete runs when it finishes or times out. It clears isAdLoading and
        // reports the result: onAdComplete when adReqType is 1, onAdResult(5) otherwise.
        if (useLoadingAdsDialog) {
            //启动屏幕loading对话
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), new LoadingAdsDialog.OnCompleteListener() {
                @Override
                public void onComplete() {
                    AdsLogger.info(TAG, "加载超时 loadRewardedAd finishDownTimerDismissDialog");
                    isAdLoading = false;
                    if (adReqType != 1) {
                        if (StringUtils.isNotNull(adLoadListener)) {
                            adLoadListener.onAdResult(5);
                        }
                    } else {
                        if (StringUtils.isNotNull(adLoadListener)) {
                            adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                        }
                    }
                }
            });
        }


        try {
            //请求事件开始
            logAdsEvent(AdType.INTERSTITIAL.value, 9, 0, 2, startTimeMillis, "", 0, interstitialStartTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        try {

            LogFirebaseManager.getInstance().logEvent("interstitial_req", "interstitial_req", "用户请求插页广告", AdsBusinessManager.class.getName());

            try {
                // A failure while clearing the old listener is ignored so that the new listener is
                // still installed.
                AdManager.getInstance().getInterstitialAdManager().setAdListener(null);
            } catch (Throwable e) {
            }
            // The listener carries this request's start time, dialog flag, result type and request
            // limit. Per-request outcomes are handled there.
            AdManager.getInstance().getInterstitialAdManager().setAdListener(new InterstitialListener(this, activity, startTimeMillis, useLoadingAdsDialog, adReqType, adPlatform, maxRequestTimes, sceneName, interstitialParams));
            //1 使用 PriceType.L，其余使用 PriceType.H
            if (mediationType == 1) {
                AdManager.getInstance().getInterstitialAdManager().loadAd(PriceType.L, mediationType, false);
            } else {
                AdManager.getInstance().getInterstitialAdManager().loadAd(PriceType.H, mediationType, false);
            }
        } catch (Throwable e) {

            // If setting up or starting the load throws, the result is still reported. With the
            // dialog, this happens through its callback; without it, the result is reported
            // directly, using the same adReqType rule.
            if (useLoadingAdsDialog) {
                try {
                    setLoadingDialogCallback(true, new LoadingAdsDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            if (adReqType != 1) {
                                if (StringUtils.isNotNull(adLoadListener)) {
                                    adLoadListener.onAdResult(5);
                                }
                            } else {
                                if (StringUtils.isNotNull(adLoadListener)) {
                                    adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                                }
                            }
                        }
                    });
                } catch (Throwable e1) {
                    // If the dialog callback cannot be set, onAdComplete is reported directly
                    // instead.
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                    }
                }
            } else {
                if (adReqType != 1) {
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdResult(5);
                    }
                } else {
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                    }
                }
            }


            try {
                long startTimeMillis2 = new Date().getTime();
                //请求事件结束
                logAdsEvent(AdType.INTERSTITIAL.value, 8, 2, 2, startTimeMillis2, "", 0, interstitialStartTime);

            } catch (Throwable ee) {

            }
            // On every failure path this onAdComplete is called in addition to the result reported
            // above.
            if (StringUtils.isNotNull(adLoadListener)) {
                adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
            }
        }
    }


    /**
     * 加载插屏并且展示
     *
     * @param activity 上下文
     */
    private void loadInterstitialWithType(Activity activity
            , int adPlatform
            , int sceneAdvertisingMode
            , int adReqType
            , boolean useLoadingAdsDialog
            , String message
            , int interstitialAdType
            , String tagEventName
            , int interstitialAdMaxRequestTimes
            , Integer interstitialParams) {

        AdsLogger.info(TAG, "  InterstitialAd  加载插屏广告 ");
        // The steps below follow loadInterstitial, except that the listener also receives
        // interstitialAdType.
        channelInterstitialRequestTime = new Date().getTime();
        //插屏请求广告的时间
        interstitialStartTime = new Date().getTime();

        long startTimeMillis = new Date().getTime();
        if (StringUtils.isNotNull(adLoadListener)) {
            adLoadListener.onAdLoadingStart();
        }
        if (useLoadingAdsDialog) {
            //启动屏幕loading对话
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), new LoadingAdsDialog.OnCompleteListener() {
                @Override
                public void onComplete() {
                    // The dialog timeout clears isAdLoading before reporting, so a new request is
                    // not blocked by the expired one.
                    isAdLoading = false;
                    if (adReqType != 1) {
                        if (StringUtils.isNotNull(adLoadListener)) {
                            adLoadListener.onAdResult(5);
                        }
                    } else {
                        if (StringUtils.isNotNull(adLoadListener)) {
                            adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                        }
                    }
                }
            });
        }

        try {
            //请求事件开始
            logAdsEvent(AdType.INTERSTITIAL.value, 9, 0, 2, startTimeMillis, "", 0, interstitialStartTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            LogFirebaseManager.getInstance().logEvent("interstitial_req", "interstitial_req", "用户请求插页广告", AdsBusinessManager.class.getName());

            try {
                AdManager.getInstance().getInterstitialAdManager().setAdListener(null);
            } catch (Throwable e) {
            }
            // This listener gets the ad type and request limit for this call. The previous
            // listener was detached just above.
            AdManager.getInstance().getInterstitialAdManager().setAdListener(new DelayedInterstitialListener(this
                    , interstitialAdType
                    , activity
                    , startTimeMillis
                    , useLoadingAdsDialog
                    , adReqType
                    , adPlatform
                    , interstitialAdMaxRequestTimes
                    , tagEventName, interstitialParams));
            //1 使用 PriceType.L，其余使用 PriceType.H
            if (sceneAdvertisingMode == 1) {
                AdManager.getInstance().getInterstitialAdManager().loadAd(PriceType.L,
                        sceneAdvertisingMode, false);
            } else {
                AdManager.getInstance().getInterstitialAdManager().loadAd(PriceType.H,
                        sceneAdvertisingMode, false);
            }
        } catch (Throwable e) {

            // These failure paths match loadInterstitial, including the extra onAdComplete at the
            // end.
            if (useLoadingAdsDialog) {
                try {
                    setLoadingDialogCallback(true, new LoadingAdsDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            if (adReqType != 1) {
                                if (StringUtils.isNotNull(adLoadListener)) {
                                    adLoadListener.onAdResult(5);
                                }
                            } else {
                                if (StringUtils.isNotNull(adLoadListener)) {
                                    adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                                }
                            }
                        }
                    });
                } catch (Throwable e1) {
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                    }
                }
            } else {
                if (adReqType != 1) {
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdResult(5);
                    }
                } else {
                    if (StringUtils.isNotNull(adLoadListener)) {
                        adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
                    }
                }
            }


            try {
                long startTimeMillis2 = new Date().getTime();
                //请求事件结束
                logAdsEvent(AdType.INTERSTITIAL.value, 8, 2, 2, startTimeMillis2, "", 0, interstitialStartTime);

            } catch (Throwable ee) {

            }
            if (StringUtils.isNotNull(adLoadListener)) {
                adLoadListener.onAdComplete(AdType.INTERSTITIAL.value, "");
            }
        }
    }


    /**
     * 拉取开屏广告 1：singleMediation 使用 PriceType.L，其余使用 PriceType.H
     */
    private void showOpenAd() {

        // This is the same mediation rule as the banner: a missing config means 1 and PriceType.L.
        // The current openAdEnabled flag is applied before loading.
        int intIsUseSingleMediation = 1;
        try {
            intIsUseSingleMediation = getAdsConfig().getIsUseSingleMediation();

        } catch (Throwable e) {
        }
        if (intIsUseSingleMediation == 1) {
            AdManager.getInstance().getAppOpenAdManager().setEnabled(openAdEnabled).loadAd(PriceType.L, intIsUseSingleMediation);
        } else {
            AdManager.getInstance().getAppOpenAdManager().setEnabled(openAdEnabled).loadAd(PriceType.H, intIsUseSingleMediation);
        }
    }

}
