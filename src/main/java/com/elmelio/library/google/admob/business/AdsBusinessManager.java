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
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import java.util.Date;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import org.jetbrains.annotations.NotNull;
import android.view.KeyEvent;
import com.elmelio.library.ads.applovin.manager.AppInterstitialAdManager;
import com.elmelio.library.google.admob.business.network.HttpRequestManager;
import com.elmelio.library.google.admob.business.network.RequestCallback;
import com.elmelio.library.google.admob.business.network.RequestType;
import android.app.Application;
import com.elmelio.library.ads.applovin.manager.AppOpenManager;
import com.elmelio.library.ads.applovin.manager.RewardedAdManager;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.ads.applovin.manager.MrecAdManager;
import com.elmelio.library.google.admob.business.entity.AccessRestrictedEvent;
import com.elmelio.library.google.admob.business.entity.LogAdsBean;
import com.elmelio.library.google.admob.business.utils.AppUtils;
import com.elmelio.library.google.admob.business.utils.DeviceIdHelper;
import com.elmelio.library.google.admob.business.utils.DeviceInfo;
import com.elmelio.library.google.admob.business.utils.TimeUtils;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;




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

    private Activity activity;

    AdLoadListener interstitialCallback;
    AdLoadListener2 adListener;
    AdShowListener appOpenListener;
    //横幅广告回调接口
    private AdPrimaryTracker bannerListener;
    private AdEventListener interstitialListener;

    boolean adsDisabled = false;

    private final int adStartLoad = 1;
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
    private LoadingDialog loadingAdsDialog;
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
     * and tells appOpenListener. Message 20 decides whether to fetch the open ad again or give up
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
                    if (StringUtils.isNotNull(appOpenListener)) {
                        appOpenListener.onBannerRefreshed();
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
                        // A retry happens while fewer retries than the config's count have run.
                        // Every other case falls through to message 19.
                        if (retryTimes > 0) {
                            if (openAdRetryCount < retryTimes) {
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
                        AdManager.getInstance().getAppOpenManager().setEnabled(openAdEnabled).showAdIfAvailable();
                        break;
                    }
                    AdsLogger.log(TAG, "  OpenAds  AppOpenManager      超过最大等待时间拉取成功广告  ");
                    break;
                default:
                    break;
            }
        }
    };






    public interface AdEventListener {
        void onAdDisplayed(String eventName, String contentType);

        void onAdDisplayFailed(String eventName, String contentType);

        void onAdLoadFailed(String eventName, String contentType, String message);

        void onAdLoaded(String eventName, String contentType);

        void onAdRevenuePaid(String eventName, String contentType, Bundle value, String tag_or_adNetworkName);

        void onAdClicked(String eventName, String contentType);

        void onAdHidden(String eventName, String contentType);

        void onNotNeedLoadAds(int reportReachDailyLimit);

        void onNextFunction(int reportReachImpressionDailyLimit);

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

        void onNotNeedLoadAds(int reportReachDailyLimit);

        void onNextFunction(int reportReachImpressionDailyLimit);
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
        int showInterstitialAdsCountByName = getOpenAdsSuccessCountByCode(currentName);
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
        AdManager.getInstance().getBannerManager().setAdListener(null);
        AdManager.getInstance().getBannerManager().setAdListener(new BannerAdManager.BannerAdListener() {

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
                if (StringUtils.isNotNull(bannerListener)) {
                    bannerListener.onAdDisplayed(eventName, eventType);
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
                if (StringUtils.isNotNull(bannerListener)) {
                    bannerListener.onAdDisplayFailed(eventName, eventType);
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
                    if (StringUtils.isNotNull(bannerListener)) {
                        bannerListener.onAdLoaded(eventName, eventType);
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
                    if (StringUtils.isNotNull(bannerListener)) {
                        bannerListener.onAdLoadFailed(eventName, eventType, classNmae);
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

                if (StringUtils.isNotNull(bannerListener)) {
                    //回调广告收入
                    bannerListener.onAdRevenuePaid(mediationName, adNetworkName, bundle, adUnitId);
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

                if (StringUtils.isNotNull(bannerListener)) {
                    bannerListener.onAdClicked(mediationName, adNetworkName);
                }

            }

            @Override
            public void notifyAdHidden(String mediationName, String adNetworkName) {
                if (StringUtils.isNotNull(bannerListener)) {
                    bannerListener.onAdHidden(mediationName, adNetworkName);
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
            AdManager.getInstance().getBannerManager().loadAd(adContainer, activity, PriceType.L, intIsUseSingleMediation);
        } else {
            AdManager.getInstance().getBannerManager().loadAd(adContainer, activity, PriceType.H, intIsUseSingleMediation);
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
        if (StringUtils.isNotNull(interstitialCallback)) {
            interstitialCallback.onDismiss();
        }
        // The dialog's onComplete runs when it finishes or times out. It clears isAdLoading and
        // reports the result: onAdComplete when adReqType is 1, onAdResult(5) otherwise.
        if (useLoadingAdsDialog) {
            //启动屏幕loading对话
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), new LoadingDialog.OnLoadingFinishedListener() {
                @Override
                public void onFinished() {
                    AdsLogger.info(TAG, "加载超时 loadRewardedAd finishDownTimerDismissDialog");
                    isAdLoading = false;
                    if (adReqType != 1) {
                        if (StringUtils.isNotNull(interstitialCallback)) {
                            interstitialCallback.onInterstitialError(5);
                        }
                    } else {
                        if (StringUtils.isNotNull(interstitialCallback)) {
                            interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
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
                AdManager.getInstance().getInterstitialManager().setListener3(null);
            } catch (Throwable e) {
            }
            // The listener carries this request's start time, dialog flag, result type and request
            // limit. Per-request outcomes are handled there.
            AdManager.getInstance().getInterstitialManager().setListener3(new InterstitialListener(this, activity, startTimeMillis, useLoadingAdsDialog, adReqType, adPlatform, maxRequestTimes, sceneName, interstitialParams));
            //1 使用 PriceType.L，其余使用 PriceType.H
            if (mediationType == 1) {
                AdManager.getInstance().getInterstitialManager().loadAd(PriceType.L, mediationType, false);
            } else {
                AdManager.getInstance().getInterstitialManager().loadAd(PriceType.H, mediationType, false);
            }
        } catch (Throwable e) {

            // If setting up or starting the load throws, the result is still reported. With the
            // dialog, this happens through its callback; without it, the result is reported
            // directly, using the same adReqType rule.
            if (useLoadingAdsDialog) {
                try {
                    setLoadingDialogCallback(true, new LoadingDialog.OnLoadingFinishedListener() {
                        @Override
                        public void onFinished() {
                            if (adReqType != 1) {
                                if (StringUtils.isNotNull(interstitialCallback)) {
                                    interstitialCallback.onInterstitialError(5);
                                }
                            } else {
                                if (StringUtils.isNotNull(interstitialCallback)) {
                                    interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
                                }
                            }
                        }
                    });
                } catch (Throwable e1) {
                    // If the dialog callback cannot be set, onAdComplete is reported directly
                    // instead.
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
                    }
                }
            } else {
                if (adReqType != 1) {
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onInterstitialError(5);
                    }
                } else {
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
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
            if (StringUtils.isNotNull(interstitialCallback)) {
                interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
            }
        }
    }


    /**
     * 加载插屏并且展示
     *
     * @param activity 上下文
     */
    private void loadInterstitialAt(Activity activity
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
        if (StringUtils.isNotNull(interstitialCallback)) {
            interstitialCallback.onDismiss();
        }
        if (useLoadingAdsDialog) {
            //启动屏幕loading对话
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), new LoadingDialog.OnLoadingFinishedListener() {
                @Override
                public void onFinished() {
                    // The dialog timeout clears isAdLoading before reporting, so a new request is
                    // not blocked by the expired one.
                    isAdLoading = false;
                    if (adReqType != 1) {
                        if (StringUtils.isNotNull(interstitialCallback)) {
                            interstitialCallback.onInterstitialError(5);
                        }
                    } else {
                        if (StringUtils.isNotNull(interstitialCallback)) {
                            interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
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
                AdManager.getInstance().getInterstitialManager().setListener3(null);
            } catch (Throwable e) {
            }
            // This listener gets the ad type and request limit for this call. The previous
            // listener was detached just above.
            AdManager.getInstance().getInterstitialManager().setListener3(new DelayedInterstitialListener(this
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
                AdManager.getInstance().getInterstitialManager().loadAd(PriceType.L,
                        sceneAdvertisingMode, false);
            } else {
                AdManager.getInstance().getInterstitialManager().loadAd(PriceType.H,
                        sceneAdvertisingMode, false);
            }
        } catch (Throwable e) {

            // These failure paths match loadInterstitial, including the extra onAdComplete at the
            // end.
            if (useLoadingAdsDialog) {
                try {
                    setLoadingDialogCallback(true, new LoadingDialog.OnLoadingFinishedListener() {
                        @Override
                        public void onFinished() {
                            if (adReqType != 1) {
                                if (StringUtils.isNotNull(interstitialCallback)) {
                                    interstitialCallback.onInterstitialError(5);
                                }
                            } else {
                                if (StringUtils.isNotNull(interstitialCallback)) {
                                    interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
                                }
                            }
                        }
                    });
                } catch (Throwable e1) {
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
                    }
                }
            } else {
                if (adReqType != 1) {
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onInterstitialError(5);
                    }
                } else {
                    if (StringUtils.isNotNull(interstitialCallback)) {
                        interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
                    }
                }
            }


            try {
                long startTimeMillis2 = new Date().getTime();
                //请求事件结束
                logAdsEvent(AdType.INTERSTITIAL.value, 8, 2, 2, startTimeMillis2, "", 0, interstitialStartTime);

            } catch (Throwable ee) {

            }
            if (StringUtils.isNotNull(interstitialCallback)) {
                interstitialCallback.onClose(AdType.INTERSTITIAL.value, "");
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
            AdManager.getInstance().getAppOpenManager().setEnabled(openAdEnabled).loadAd(PriceType.L, intIsUseSingleMediation);
        } else {
            AdManager.getInstance().getAppOpenManager().setEnabled(openAdEnabled).loadAd(PriceType.H, intIsUseSingleMediation);
        }
    }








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



    public boolean adsEnabled;
    boolean isLoadingAd = false;
    public boolean interstitialRequested = false;

    /**
     * Rebuilds the countdown before starting it, so any timer already running is cancelled and
     * only one countdown at a time can post message 19.
     */
    private void startOpenAdTimer(long timeFinish) {
        resetCountDownTimer(timeFinish);
        if (StringUtils.isNotNull(countDownTimer)) {
            countDownTimer.start();
        }
        AdsLogger.log(TAG, " OpenAds countDownTimer  开始倒计时");
    }

    // Hides the close view and clears and hides the ad container together with its parent
    private void hideBannerViews(ViewGroup container, ViewGroup closeView, ViewGroup adView) {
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
        AdsLogger.log(TAG, "BannerAds 是否需要加载横幅广告" + isShow);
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
            AdsLogger.log(TAG, "bannerAds 展示横幅广告 每天点击次数 <= 最大允许点击配额 true " + clickSum + " " + maxClickTimes);
            return true;
        }
        AdsLogger.log(TAG, "bannerAds 不展横幅广告  点击的次数 > 最大允许点击配额  false " + clickSum + " " + maxClickTimes);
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
            AdsLogger.log(TAG, "InterstitialAd 设置插页广告展示的时间 " + time);

        } catch (Throwable throwable) {

        }

    }

    // Requests a rewarded ad behind a loading dialog; the dialog's timeout reports the load as failed
    private void loadRewardedAd(Activity activity, int rewardedAd, int isAdPrice, int rewardF, int from, int upAdSum) {
        AdsLogger.log(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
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
    private void loadRewardedAdWithDialog(Activity activity, int rewardedAd, int from, int rewardedType, int rewardF, int isAdPrice, int upAdSum, boolean isShowLoading, String jumpToFromTheSlice, Integer sliceNum) {
        AdsLogger.log(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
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
        AdsLogger.log(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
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
                AdsLogger.log(TAG, "加载超时 loadRewardedAd finishDownTimerDismissDialog");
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
    private void loadRewardedAdSkippingLimits(Activity activity, int isAdPrice, int rewardedType, int rewardF, int from, int upAdSum, boolean isShowLoading) {
        AdsLogger.log(TAG, "RewardedAd  loadRewardedAd 加载广告 ");
        LogFirebaseManager.getInstance().logEvent(AdType.REWARDED + "_ad_load_start", "loadRewardedAd", "用户开始拉取广告    ", AdsBusinessManager.class.getName());

        long rewardRequestStartTime = new Date().getTime();

        lastRewardTime = new Date().getTime();

        lastBannerTime = new Date().getTime();
        if (isShowLoading) {
            showLoadingDialog(activity, activity.getString(R.string.w_loading_ads_str), () -> {
                AdsLogger.log(TAG, "加载超时 finishDownTimerDismissDialog");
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
            AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdListenerWithRetry(this, activity, rewardF, upAdSum, rewardRequestStartTime, isShowLoading, rewardedType, from));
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
            AdsLogger.log(TAG, "InterstitialAd 展示插页广告 插页广告展示成功的次数 <= 插页广告展示的最大配额 true  " + " " + showSum + " " + maxUsefulTimes);
            return true;
        } else {
            AdsLogger.log(TAG, "InterstitialAd 不展示插页广告  插页广告展示成功的次数 > 插页广告展示的最大配额  false " + showSum + " " + maxUsefulTimes);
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
            AdsLogger.log(TAG, "InterstitialAd 展示插页广告 插页广告展示成功的次数 <= 插页广告展示的最大配额 true  " + " " + showSum + " " + maxUsefulTimes);
            return true;
        } else {
            AdsLogger.log(TAG, "InterstitialAd 不展示插页广告  插页广告展示成功的次数 > 插页广告展示的最大配额  false " + showSum + " " + maxUsefulTimes);
            LogFirebaseManager.getInstance().logEvent("not_show_num_interstitial_ads", "not_show_num_interstitial_ads", "插页广告展示成功的次数 > 插页广告展示的最大配额  ", AdsBusinessManager.class.getName());
        }
        reportReachAdsDailyLimit(2);
        return false;
    }

    /**
     * The value is stored per code under SHOW_AD_NEED_UNLOCK_TIME followed by the code. It
     * returns 0 when the entry was never unlocked.
     */
    public long getUnlockTime(String code) {

        long mtime = AdsPrefs.getInstance().getLong(AdConstants.SHOW_AD_NEED_UNLOCK_TIME + code, 0L, context);

        AdsLogger.log(TAG, "Ad 获取广告入口的解锁时间 " + mtime + " code " + code);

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
                AdsLogger.log(TAG, " OpenAds countDownTimer  seconds remaining: " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the ad is marked as not loaded, and 50 ms later
                // message 19 is posted to the handler. The handler must be set before the timer
                // finishes.
                adLoaded = false;

                AdsLogger.log(TAG, "OpenAds countDownTimer  seconds onFinish:  倒计时结束");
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


    /**
     * 标签
     */

    /**
     * 上下文
     */

    /**
     * 当前启动广告配置
     */
    private AdsSdkConfig adsConfig;

    /**
     * 横幅广告监听
     */

    /**
     * 矩形广告监听
     */



    public boolean isBannerLoading;

    private boolean isLoadSuccess;

    public boolean usedLeaderBanner;

    int bannerShowCount;


    int bannerShowSuccess;

    long bannerStartTime;

    long bannerFillTime;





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
                        AdsLogger.info("AdsBusinessManager interstitialAd 已经解锁，不用看广告来解锁");
                    } else {
                        AdsLogger.info("AdsBusinessManager interstitialAd 未解锁，需要看广告来解锁");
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
                            AdsLogger.info("AdsBusinessManager OpenAd  小于第n次，不拉取广告   ");
                        } else {
                            AdsLogger.info("AdsBusinessManager OpenAd  每隔n次播放行为展示广告  userBehaviorNum "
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
                                AdsLogger.info("AdsBusinessManager OpenAd  小于n次的间隔数，不拉取广告   ");
                            } else {
                                AdsLogger.info("AdsBusinessManager OpenAd  每隔n次播放行为展示广告    userBehaviorNum "
                                        + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                                shouldLoad = true;
                            }
                        } else if (!isAdCoolingOver(adsSdkConfig2)) {
                            AdsLogger.info("AdsBusinessManager OpenAd  冷却时间内，不拉取广告   ");
                        } else {
                            AdsLogger.info("AdsBusinessManager OpenAd  冷却时间，拉取广告   userBehaviorNum "
                                    + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                            shouldLoad = true;
                        }
                    }
                }
            } else {
                AdsLogger.info("AdsBusinessManager OpenAd  展示次数超过最大配额，不拉取广告   ");
            }
        } else {
            AdsLogger.info("AdsBusinessManager OpenAd  订阅用户，不拉取广告   ");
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
    public void displayEntranceAds(@NotNull Activity activity, @NotNull ShowDasInfo info,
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
                                public void onAdDisplayed(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds showAdMobSuccess 广告展示成功 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdClosed(unitId, flag);
                                    }
                                }

                                @Override
                                public void onAdDisplayFailed(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds showAdMobError 广告展示失败 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdFetched(unitId, flag);
                                    }
                                }

                                @Override
                                public void onAdLoadFailed(String unitId, String errorMessage, String flag) {
                                    AdsLogger.log(TAG, "mrecAds fetchAdError 拉取广告失败 " + unitId + " " + flag
                                            + " Error Msg : " + errorMessage);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdClicked(unitId, errorMessage, flag);
                                    }
                                }

                                @Override
                                public void onAdLoaded(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds fetchAdSuccess 拉取成功 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdShowFailed(unitId, flag);
                                    }
                                }

                                @Override
                                public void onAdRevenuePaid(String unitId, String flag, Bundle extrasBundle, String networkName) {
                                    AdsLogger.log(TAG, "mrecAds onPaidEvent 广告收入 " + unitId + " " + networkName);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdShown(unitId, flag, extrasBundle, networkName);
                                    }
                                }

                                @Override
                                public void onAdClicked(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds userOnClickAd 用户点击横幅广告 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdFetchFailed(unitId, flag);
                                    }
                                }

                                @Override
                                public void onAdHidden(String unitId, String flag) {
                                    AdsLogger.log(TAG, "mrecAds closeAd 广告展示完成 " + unitId + " " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        // A close is reported as closed=true with code -1, because
                                        // this callback carries no code of its own.
                                        listener.onAdResult(true, unitId, -1, flag);
                                    }
                                }

                                @Override
                                public void onNotNeedLoadAds(int errorCode) {
                                    AdsLogger.log(TAG, "mrecAds notNeedLoadAds 无需拉取广告  " + errorCode);
                                    if (StringUtils.isNotNull(listener)) {
                                        // Both listener shapes pass true as the state when
                                        // forwarding "no need to load" and "next step" events.
                                        listener.onAdSkipped(errorCode, true);
                                    }
                                }

                                @Override
                                public void onNextFunction(int flag) {
                                    AdsLogger.log(TAG, "mrecAds NextFunction 进行执行  " + flag);
                                    if (StringUtils.isNotNull(listener)) {
                                        listener.onAdStatus(flag, true);
                                    }
                                }
                            });
                } catch (Throwable throwable) {
                    // Any throwable raised while starting the load is reported as "no need to
                    // load" with code 5. Callers cannot tell it apart by exception type.
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdSkipped(5, true);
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
                    public void onAdDisplayed(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds showAdMobSuccess 广告展示成功 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdClosed(placementName, placementType);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds showAdMobError 广告展示失败 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdFetched(placementName, placementType);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String placementName, String errorMessage, String placementType) {
                        AdsLogger.log(TAG, "bannerAds fetchAdError 拉取广告失败 " + placementName + " " + placementType
                                + " Error Msg : " + errorMessage);
                        if (StringUtils.isNotNull(listener)) {
                            // The banner "show fail" callback is forwarded as a fetch error, and
                            // "show" is forwarded as a fetch success. Callers should read these
                            // events by the entrance listener's names.
                            listener.onAdClicked(placementName, errorMessage, placementType);
                        }
                    }

                    @Override
                    public void onAdLoaded(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds fetchAdSuccess 拉取成功 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdShowFailed(placementName, placementType);
                        }
                    }

                    @Override
                    public void onAdRevenuePaid(String placementName, String placementType, Bundle extrasBundle, String networkName) {
                        AdsLogger.log(TAG, "bannerAds onPaidEvent 广告收入 " + placementName + " " + networkName);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdShown(placementName, placementType, extrasBundle, networkName);
                        }
                    }

                    @Override
                    public void onAdClicked(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds userOnClickAd 用户点击横幅广告 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdFetchFailed(placementName, placementType);
                        }
                    }

                    @Override
                    public void onAdHidden(String placementName, String placementType) {
                        AdsLogger.log(TAG, "bannerAds closeAd 广告展示完成 " + placementName + " " + placementType);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdResult(true, placementName, -1, placementType);
                        }
                    }

                    @Override
                    public void onNotNeedLoadAds(int errorCode) {
                        AdsLogger.log(TAG, "bannerAds notNeedLoadAds 无需拉取广告  " + errorCode);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdSkipped(errorCode, true);
                        }
                    }

                    @Override
                    public void onNextFunction(int flag) {
                        AdsLogger.log(TAG, "bannerAds NextFunction 进行执行  " + flag);
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAdStatus(flag, true);
                        }
                    }
                });
                loadBannerAd(sceneAdContainerTop, sceneAdContainer, sceneAdContainerBottom, activity, info.getAdsSdkConfig());
            } catch (Throwable throwable) {
                if (StringUtils.isNotNull(listener)) {
                    // As on the type 4 path, a failure during setup is reported as "no need to
                    // load" with code 5.
                    listener.onAdSkipped(5, true);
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

    int interstitialReqCount = 0;
    int interstitialCount = 0;

    /**
     * This is read when a callback fires, not when the listener is built. A change between the
     * load request and the callback is therefore visible to the listener.
     */


    /**
     * Dispatches on showDasInfo.getAdsType(): 2 is interstitial, 3 is rewarded and 5 is splash.
     * Any other type does nothing, and the listener receives no callback at all. The entry
     * listener may be null; every forward checks it first. The count and isAppDetail parameters
     * are taken but not read in this method.
     */
    public void displayRewardAds(@NotNull Activity activity, boolean isCache, int mSlotId, @NotNull ShowDasInfo showDasInfo, @NonNull AdsSdkConfig2 adsSdkConfig, int count, boolean isAppDetail, EntranceAdsListener entranceAdsListener) {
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
                boolean canShowSplash = shouldLoadAd(count, isCache, entranceAdsConfig.getConfig(), entranceAdsConfig.getName());
                return new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), canShowSplash, 5, entranceAdsConfig.getConfig().getNeedUnlock());
        }
        return null;
    }

    /**
     * Same dispatch as showEntranceAds, but it loads into a given container at a given step. No
     * attempt count is derived from the config here. As there, a fetch error sends only the error
     * event: the load's own listener ends the step once (at the loading dialog's end, if shown).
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




    private LoadingDialog loadingDialog;




    public boolean isLoadingDialogShown;





    /**
     * banner 填充时间
     */



    int rewardShowCount;

    long lastAdShowTime;



    long interstitialLoadTime;






    public AdsApi getAdApi() {
        return adsApi;
    }

    public AdsBusinessManager loadBannerAds(Activity activity, ViewGroup bannerContainer, final ViewGroup bannerMrecContainer, final ViewGroup bannerNativeContainer,AdsSdkConfig2 adsSdkConfig2){
        // Stays 2 if the config getter throws, and any value other than 1 hides all banner
        // containers, so a failed read means no self ads are shown.
        int isShowSelfAds = 2;
        try {
            isShowSelfAds = adsSdkConfig2.getIsShowSelfAds();
        }catch (Throwable throwable){
            //ignore
        }
        // Only the exact value 1 enables the MREC path; 0, 2 or any other value goes to the hide
        // branch.
        if( 1 == isShowSelfAds){
            try {
                showMrecAds(activity, bannerContainer, bannerMrecContainer, bannerNativeContainer,adsSdkConfig2);
            }catch (Throwable throwable ) {
                // If showing the MREC throws, the containers are hidden and the failure is logged,
                // so a broken MREC never leaves an empty container on screen.
                hideBannerViews(bannerContainer, bannerMrecContainer, bannerNativeContainer);
                try {
                    long bannerTime = new Date().getTime();
                    logAdsEvent(AdType.MREC.value, 8, 2, 1, bannerTime, "", 0, lastAdShowTime);
                }catch (Throwable ignore){
                    //ignore
                }
                // Event 5 is sent on both the failure path and the disabled path, so listeners see
                // the same signal whether the ad failed or was switched off.
                if(StringUtils.isNotNull(interstitialListener)){
                    interstitialListener.onNotNeedLoadAds(5);
                }
            }
        }else{
            hideBannerViews(bannerContainer, bannerMrecContainer, bannerNativeContainer);
            if(StringUtils.isNotNull(interstitialListener)){
                interstitialListener.onNotNeedLoadAds(5);
            }
        }

        return getInstance();
    }

    public AdShowListener getRewardCallback() {
        return appOpenListener;
    }

    /**
     * Checks the daily rewarded quota against the shared config and the global success count;
     * checkRewardAdTimesWithConfig does the same per ad code with a passed config.
     */
    public boolean checkRewardAdTimes() {
        int rewardSuccessCount = getRewardSuccessCount();
        int rewardAdsTimes;
        try {
            rewardAdsTimes = getAdsConfig().getRewardAdsTimes();
        } catch (Throwable e) {
            e.printStackTrace();
            //读取失败时使用默认配置
            rewardAdsTimes = 2;
        }
        // Uses <=, so the check still passes when the count equals the quota. With a quota of 2,
        // counts 0, 1 and 2 return true and a count of 3 returns false.
        if(rewardSuccessCount <= rewardAdsTimes ){

            AdsLogger.log("AdsBusinessManager", "RewardedAd 展示激励视频广告  激励视频成功展示次数 <= 每天激励视频展示的最大配额 true   "+rewardSuccessCount+" "+rewardAdsTimes);
            return true;
        }else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd 不展示激励视频广告   激励视频成功展示次数 > 每天激励视频展示的最大配额  false "+rewardSuccessCount+" "+rewardAdsTimes);
            //FIREBASE埋点 【激励视频】成功展示次数 >每天激励视频展示的最大配额
            LogFirebaseManager.getInstance().logEvent("not_show_num_rewarded_ads","not_show_num_rewarded_ads","激励视频成功展示次数 > 每天激励视频展示的最大配额  ",AdsBusinessManager.class.getName());

            // Reported only on the refusal branch, once per refused check, not once per day.
            reportReachAdsDailyLimit(1);
            return false;
        }
    }

    public void loadMrecAd() {
        try{
            long bannerTime = new Date().getTime();
            // The MREC fill timestamp is stored before logging, so it is set even if logAdsEvent
            // throws.
            bannerFillTime = bannerTime;
            logAdsEvent(AdType.MREC.value, 10, 0, 6, bannerTime, "", 0, lastAdShowTime);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        try {
            // Display runs in its own try block, so a logging failure above does not prevent the
            // MREC from being shown.
            AdManager.getInstance().getMrecManager().showAd();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取配置
     */
    public void fetchConfig(Context context,@NotNull RequestCallback listener) {
        // The same millisecond timestamp is logged and passed to the request, which lets the log
        // line be matched to that request.
        long currentTimeMillis = new Date().getTime();
        AdsLogger.log("AdsBusinessManager", "获取配置信息 getParseConfig  qrsCode " + currentTimeMillis);
        try {
            HttpRequestManager.getInstance(context)
                    .request(RequestType.GET, getAdApi().getConfigUrl(), listener, null, false, currentTimeMillis);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 按广告位检查激励视频每日成功展示次数
     */
    public boolean checkRewardAdTimesWithConfig(AdsSdkConfig2 adsSdkConfig2 ,String code) {

        // The count is per ad code, so each placement has its own quota against the same config
        // value.
        int rewardSuccessCount =getRewardSuccessCountByCode(code);
        int rewardAdsTimes;
        try {
            rewardAdsTimes = adsSdkConfig2.getRewardAdsTimes();
        } catch (Throwable e) {
            e.printStackTrace();
            //读取失败时使用默认配置
            rewardAdsTimes = 2;
        }
        // Same <= rule as checkRewardAdTimes: a count equal to the quota still returns true.
        if(rewardSuccessCount <= rewardAdsTimes ){

            AdsLogger.log("AdsBusinessManager", "RewardedAd 展示激励视频广告  激励视频成功展示次数 <= 每天激励视频展示的最大配额 true   "+rewardSuccessCount+" "+rewardAdsTimes);
            return true;
        }else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd 不展示激励视频广告   激励视频成功展示次数 > 每天激励视频展示的最大配额  false "+rewardSuccessCount+" "+rewardAdsTimes);
            //FIREBASE埋点 【激励视频】成功展示次数 >每天激励视频展示的最大配额
            LogFirebaseManager.getInstance().logEvent("not_show_num_rewarded_ads","not_show_num_rewarded_ads","激励视频成功展示次数 > 每天激励视频展示的最大配额  ",AdsBusinessManager.class.getName());

            reportReachAdsDailyLimit(1);
            return false;
        }
    }

    public void initApplovin(Context context) {

        try {
            AdManager.getInstance().showMediationDebugger2(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 从 第N次开启app开始拉取激励视频
     * @return 开始展示激励视频的次数
     */
    public int getRewardAdsStartTimes2(AdsSdkConfig2 adsSdkConfig2 ,boolean old) {
        Integer rewardAdsStartTimes = 1;
        Integer rewardAdsStartTimesOld = 1;
        try {
            rewardAdsStartTimes = adsSdkConfig2.getRewardAdsStartTimes();
            rewardAdsStartTimesOld = adsSdkConfig2.getRewardAdsStartTimesOld();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if(old){
            AdsLogger.log("AdsBusinessManager", "RewardedAd 老用户 第"+rewardAdsStartTimesOld+"次出激励视频广告");
            return rewardAdsStartTimesOld;
        }else {
            AdsLogger.log("AdsBusinessManager", "RewardedAd 新用户 第"+rewardAdsStartTimes+"次出激励视频广告");
            return rewardAdsStartTimes;
        }

    }

    /**
     * The checks run in a fixed order: subscription first, then the daily quota, then either the
     * unlock rule or the first-show and interval rules. Any refusal leaves flag false.
     */
    public boolean canShowRewardedAds(int userBehaviorNum, boolean isOldUser, AdsSdkConfig2 adsSdkConfig2,String adCode) {
        boolean flag =false;

        int rewardAdsSeq;
        try {
            rewardAdsSeq = adsSdkConfig2.getWatchAdsSeq();
        } catch (Throwable ignore) {
            // 0 here turns off the every-n-behaviours rule below and sends the decision to the
            // cooling-time check.
            rewardAdsSeq = 0;
        }

        //付费用户不展示激励视频广告
        if(!isEffectiveSubscription()){

            //判断当前广告限制次数
            boolean dailyRewardAdsCount =  shouldShowRewardedAd(adsSdkConfig2,adCode);
            if(dailyRewardAdsCount){

                // When unlocking is required, the show is driven only by unlock state; start
                // times, interval and cooling time are not checked.
                if (adsSdkConfig2.getNeedUnlock()==1){

                    boolean flag1 = isUnlockValid(adsSdkConfig2,adCode);
                    if(flag1){
                        AdsLogger.info("AdsBusinessManager interstitialAd 已经解锁，不用看广告来解锁");
                    }else {
                        AdsLogger.info("AdsBusinessManager interstitialAd 未解锁，需要看广告来解锁");
                        flag =true;
                    }

                }else {
                    int rewardSuccessCount =getRewardSuccessCountByCode(adCode);
                    //该广告位还没有成功展示过
                    if(rewardSuccessCount==0){
                        // Strictly less than: with a start time of 3, behaviour counts 1 and 2 are
                        // refused and 3 onward pass.
                        if(userBehaviorNum < getRewardAdsStartTimes2(adsSdkConfig2 ,isOldUser)){
                            AdsLogger.info("AdsBusinessManager RewardedAd 播放第n次之前-不拉取激励视频 ");
                        }else {
                            AdsLogger.info("AdsBusinessManager RewardedAd 第n次拉取插页广告 ");
                            flag =true;
                        }

                    }else if(rewardSuccessCount>=1){

                        //每隔n次判断是否需要下载  watchAdsSeq
                        // 当判断当前播放的次数小于n次的间隔数，取消下次广告拉取
                        if(rewardAdsSeq>0){
                            // Shows only on exact multiples: with a sequence of 3, behaviour
                            // counts 3, 6 and 9 pass, and 4 and 5 are refused. The rewardAdsSeq >
                            // 0 guard above prevents division by zero.
                            if(userBehaviorNum %rewardAdsSeq !=0){
                                AdsLogger.info("AdsBusinessManager RewardedAd 小于n次的间隔数，不拉取广告   userBehaviorNum "+userBehaviorNum+" watchAdsSeq "+rewardAdsSeq);
                            }else {
                                AdsLogger.info("AdsBusinessManager RewardedAd  每隔n次播放行为展示广告  userBehaviorNum "+userBehaviorNum+" watchAdsSeq "+rewardAdsSeq);
                                flag =true;
                            }
                        }else {

                            //每次show之间间隔n分钟
                            if(!isCoolingTimeOverWithConfig(adsSdkConfig2)){
                                AdsLogger.info("AdsBusinessManager RewardedAd 冷却时间内-不展示 ");
                            }else {
                                AdsLogger.info("AdsBusinessManager RewardedAd 每次show之间间隔n分钟-展示 ");
                                flag =true;
                            }

                        }
                    }

                }
            }else {
                AdsLogger.info("AdsBusinessManager RewardedAd 超过最大展示配额-不展示 ");
            }

        }else {
            AdsLogger.info("AdsBusinessManager RewardedAd 付费用户-不展示 ");
        }

        AdsLogger.log("AdsBusinessManager", "RewardedAd 是否需要加载激励视频 "+flag);
        return flag;
    }

    public AdsBusinessManager showAppOpenAd(Activity activity){

        // The flag is cleared right after the show call returns, not when the ad closes.
        AdManager.getInstance().getRewardedManager().showAd(activity);

        rewardShowing=false;
        return  getInstance();
    }

    public void onInterstitialFetched(String adUnitId, boolean isNewLoad, String thirdMediation, Activity activity, boolean isShowInterstitialAd) {
        // When false, the ad stays cached and the callback's onClose is used to report that the
        // fetch succeeded without showing.
        if (isShowInterstitialAd) {
            try {
                // interstitialStartTime is stored before logging so the show attempt has a start
                // time even if logging throws.
                interstitialStartTime = new Date().getTime();
                logAdsEvent(adUnitId, 10, 0, 2, interstitialStartTime, thirdMediation, 0, interstitialLoadTime);
                LogFirebaseManager.getInstance().logEvent("interstitial_try_show","interstitial_try_show","插页广告用户尝试展示",AdsBusinessManager.class.getName());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                showInterstitialAd(activity);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The flag is cleared even if showInterstitialAd throws, so a failed show does not
            // leave a request pending.
            interstitialRequested =false;
        } else {
            AdsLogger.log("AdsBusinessManager", "  InterstitialAd  fetchAdSuccess 拉取成功  " + adUnitId + " isNewLoad " + isNewLoad + " isShowInterstitialAd " + isShowInterstitialAd);
            if(StringUtils.isNotNull(interstitialCallback)){
                interstitialCallback.onClose(adUnitId, thirdMediation);
            }
        }
    }

    public void showInterstitialAd(Activity activity) throws Throwable {

        AppInterstitialAdManager adsManager = AdManager.getInstance().getInterstitialManager();
        if(StringUtils.isNotNull(adsManager)){
            //显示广告
            adsManager.showInterstitial(activity);
        }

        // The flag is cleared whether or not a manager was available to show the ad.
        interstitialRequested =false;
    }

    /**
     * 检查奖励广告是否超过次数
     */

    public boolean checkRewardLimit() {

         int rewardLimited ;
        try {
            rewardLimited = getAdsConfig().getRewardLimited();
        } catch (Throwable e) {
            e.printStackTrace();
            rewardLimited = 0;
        }

        // Only the value 1 means limited. A failed read falls back to 0, which allows the rewarded
        // ad.
        if(1==rewardLimited){
            AdsLogger.log("AdsBusinessManager", "RewardedAd 超过次数，放回 false 不展示激励视频 "+rewardLimited);
            return false;
        }else {
            AdsLogger.log("AdsBusinessManager", "没有超过次数，返回 true 展示激励视频   "+rewardLimited);
            return true;
        }

    }

    /**
     * 检查奖励广告是否超过次数
     */

    public boolean checkRewardLimitWithConfig(AdsSdkConfig2 adsSdkConfig2) {

        int rewardLimited ;
        try {
            rewardLimited = adsSdkConfig2.getRewardLimited();
        } catch (Throwable e) {
            e.printStackTrace();
            rewardLimited = 0;
        }

        if(1==rewardLimited){
            AdsLogger.log("AdsBusinessManager", "RewardedAd 超过次数，放回 false 不展示激励视频 "+rewardLimited);
            return false;
        }else {
            AdsLogger.log("AdsBusinessManager", "没有超过次数，返回 true 展示激励视频   "+rewardLimited);
            return true;
        }

    }

    public AdLoadListener getInterstitialCallback() {
        return interstitialCallback;
    }

    public boolean canLoadInterstitial() {
        // 1.付费用户不展示
        if(isEffectiveSubscription()){
            return false;
        }
        boolean interstitialFlag =false;

        // Any exception from the readiness check leaves the flag false, so errors mean the ad is
        // not loaded.
        try{
            Integer insert = 1;
            if(1 == insert){
                //判断当前插屏广告当前类型是否缓存成功
                interstitialFlag = isInterstitialReady();
            }
        }catch (Throwable throwable){

        }

        return  interstitialFlag;
    }

    //=================================================================================================================================
    //插页
    //=================================================================================================================================

    public void showInterstitialWithListener(Activity activity,EntranceAdsListener listener) throws Throwable{

        AppInterstitialAdManager adsManager = AdManager.getInstance().getInterstitialManager();
        if(StringUtils.isNotNull(adsManager)){
            //显示广告
            adsManager.setListener3(new AppInterstitialAdManager.InterstitialListener() {
                @Override
                public void onLoadResult(String msg, boolean isLoadResult, boolean isClick, String thirdMediation) {
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdShowFailed(msg, thirdMediation);
                    }
                }

                @Override
                public void onLoadFailed(String msg, String second, boolean isLoadResult, String error) {
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdClicked(msg, second,error);
                    }
                }

                @Override
                public void onDisplayFailed(String msg, String second) {
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdFetched(msg, second);
                    }
                }

                @Override
                public void onHidden(String msg, String isLoadResult) {
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdResult(true, msg, 0,isLoadResult);
                    }

                }

                @Override
                public void onClicked(String msg, String second) {
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdFetchFailed(msg,second);
                    }
                }

                @Override
                public void onAdDisplayed3(String msg, String second) {
                    if(StringUtils.isNotNull(listener)){

                        listener.onAdClosed(msg, second);
                    }

                }

                @Override
                public void onRevenuePaid(String msg, String eventName, Bundle bundle, boolean isClick, String type) {
                    //收益回调
                    if(StringUtils.isNotNull(listener)){
                        listener.onAdShown(msg, eventName, bundle, type);
                    }

                }
            }).showInterstitial(activity);
        } else if (StringUtils.isNotNull(listener)) {
            // 广告sdk未初始化（订阅用户不初始化），没有插页可展示
            listener.onAdSkipped(5, true);
        }

        // The flag is cleared after the listener is attached and the show call made, or right away
        // if no manager exists.
        interstitialRequested =false;

    }

    //=================================================================================================================================
    //end
    //=================================================================================================================================


    /**
     * 检查下插屏广告从第几次开始展示
     * @return 开始展示插屏广告的次数
     */

    public int getInterstitialStartTimes(AdsSdkConfig2 adsSdkConfig2 ,boolean oldUser) {
        // Defaults of 1 apply only when the getter throws.
        Integer interstitialAdsStartTimes = 1;
        Integer interstitialAdsStartTimesOld = 1;
        try {
            interstitialAdsStartTimes = adsSdkConfig2.getInterstitialAdsStartTimes();
            interstitialAdsStartTimesOld = adsSdkConfig2.getInterstitialAdsStartTimesOld();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if(oldUser){
            AdsLogger.log("AdsBusinessManager", "InterstitialAd 老用户 第"+interstitialAdsStartTimesOld+"次出插页广告");
            return interstitialAdsStartTimesOld;
        }else {
            AdsLogger.log("AdsBusinessManager", "InterstitialAd 新用户 第"+interstitialAdsStartTimes+"次出插页广告");
            return interstitialAdsStartTimes;
        }

    }

    /**
     * 检查下广告冷却时间
     * @return true over
     */
    public boolean isCoolingTimeOverWithConfig(AdsSdkConfig2 adsSdkConfig2) {
        try {
            //默认冷却时间设为180s
            long showAdsSeqTime;
            try {
                showAdsSeqTime = adsSdkConfig2.getShowAdsSeqTime();
            } catch (Throwable e) {
                e.printStackTrace();
                // The fallback is 180 seconds, used when the config read throws.
                showAdsSeqTime = 3 * 60;
            }

            // 上次的展示时间
            long lastShowTime = 0;
            try {
                // The reference time is the last rewarded show, for all placements.
                lastShowTime = getRewardLastShowTime();
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }

            long currentTime = new Date().getTime();

            // 0 means no recorded show, so the first ad is never held back by cooling time.
            if (lastShowTime == 0) {
                return true;
            } else {
                // Strictly greater: with 180 s, the gap must be over 180000 ms, so exactly 180000
                // ms is still cooling.
                if (currentTime - lastShowTime > showAdsSeqTime * 1000) {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_ok","ad_cooling_time_ok","广告冷却时间ok,正常展示新的广告",AdsBusinessManager.class.getName());
                    return true;
                } else {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_fail","ad_cooling_time_fail","广告位达到冷却时间，不展示新的广告",AdsBusinessManager.class.getName());
                    return false;
                }
            }
        } catch (Throwable throwable) {
            // Any unexpected error allows the ad rather than blocking it.
            return true;
        }

    }

    /**
     * 检查下插屏广告从第几次开始展示
     * @return 开始展示插屏广告的次数
     */

    public int getInterstitialStartTimesByConfig(boolean oldUser) {
        Integer interstitialAdsStartTimes = 1;
        Integer interstitialAdsStartTimesOld = 1;
        try {
            interstitialAdsStartTimes = getAdsConfig().getInterstitialAdsStartTimes();
            interstitialAdsStartTimesOld = getAdsConfig().getInterstitialAdsStartTimesOld();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if(oldUser){
            AdsLogger.log("AdsBusinessManager", "InterstitialAd 老用户 第"+interstitialAdsStartTimesOld+"次出插页广告");
            return interstitialAdsStartTimesOld;
        }else {
            AdsLogger.log("AdsBusinessManager", "InterstitialAd 新用户 第"+interstitialAdsStartTimes+"次出插页广告");
            return interstitialAdsStartTimes;
        }

    }

    /**
     * 检查下广告冷却时间
     * @return true over
     */
    public boolean isCoolingTimeOver() {
        try {
            //默认冷却时间设为180s
            long showAdsSeqTime;
            try {
                // Same logic as isCoolingTimeOverWithConfig, but it reads the shared config
                // instead of a passed one.
                showAdsSeqTime = getAdsConfig().getShowAdsSeqTime();
            } catch (Throwable e) {
                e.printStackTrace();
                showAdsSeqTime = 3 * 60;
            }

            // 上次的展示时间
            long lastShowTime = 0;
            try {
                lastShowTime = getRewardLastShowTime();
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }

            long currentTime = new Date().getTime();

            if (lastShowTime == 0) {
                return true;
            } else {
                if (currentTime - lastShowTime > showAdsSeqTime * 1000) {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_ok","ad_cooling_time_ok","广告冷却时间ok,正常展示新的广告",AdsBusinessManager.class.getName());
                    return true;
                } else {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_fail","ad_cooling_time_fail","广告位达到冷却时间，不展示新的广告",AdsBusinessManager.class.getName());
                    return false;
                }
            }
        } catch (Throwable throwable) {
            return true;
        }

    }

    public void showLoadingDialog(Activity activity, String title, LoadingDialog.OnLoadingFinishedListener loadingListener) {
        // Set before the dialog is built, so it stays true even if building or showing the dialog
        // throws.
        isLoadingDialogShown = true;
        int adLoadTime;
        try {
            adLoadTime =  getAdsConfig().getAdsLoadTime();
        }catch (Throwable throwable){
            throwable.printStackTrace();
            // The fallback is 15 seconds, which gives a 15000 ms countdown below.
            adLoadTime = 15;
        }
        try {

            loadingDialog = new LoadingDialog(activity);
            // A value of 0 or less skips the countdown and marks it finished at once, so the
            // listener does not wait on a timer.
            if(adLoadTime>0){
                loadingDialog.setCountdownVisible(false);
                // The config value is in seconds; 15 becomes 15000 ms.
                loadingDialog.startCountdown(adLoadTime*1000);
                // startCountdown clears autoDismiss; set again, the countdown's end closes the
                // dialog and hands over to the listener.
                loadingDialog.setDismissOnFinish(true);
                loadingDialog.finished =false;
            }else {
                loadingDialog.finished =true;
            }

            if (StringUtils.isNotBlank(title)) {
                loadingDialog.setLoadingText(title);
            } else {
                loadingDialog.setLoadingText(activity.getString(R.string.w_loading_str));
            }
            // 屏蔽返回键
            loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
            loadingDialog.setCallback(loadingListener);
            loadingDialog.show();
        } catch (Throwable e) {
        }
    }


    int adClickCount;
    /**
     * 开屏冷启动尝试次数
     */
    int launchTryCount;
    /**
     * 当前是否正在展示激励视频广告
     */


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
        AdsLogger.log(TAG, "RewardedAd " + userType + "第" + finalQuota + "次出激励视频广告");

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
            AdManager.getInstance().getBannerManager().resumeAutoRefresh();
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
            AdsLogger.log(TAG, " 订阅用户，不展示广告 " + scenario);
            if (StringUtils.isNotNull(listener)) {
                listener.onAdSkipped(2, true);
            }
        } else {
            // 2. 获取入口广告配置
            AdsBusinessManager businessManager = getInstance();
            EntranceAdsConfig entranceConfig = businessManager.getEntranceAdsConfig(scenario);

            // The entrance config is used only when it exists and its status equals exactly 1. A
            // null status throws on unboxing.
            if (StringUtils.isNotNull(entranceConfig) && entranceConfig.getStatus().intValue() == 1) {
                // 3. 构建展示条件
                ShowDasInfo displayCondition = getShowAdsInfo(entranceConfig);
                // Types other than 1 and 4 give no info and are not shown here.
                if (displayCondition != null && displayCondition.isShow()) {
                    // 展示广告
                    AdsLogger.log(TAG, " 入口返回展示控制结果，并且状态为展示true " + scenario);
                    displayEntranceAds(activity, displayCondition, bannerContainer, interstitialContainer, mrecContainer, listener);
                } else {
                    // 不满足展示条件
                    // 隐藏所有视图
                    hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
                    AdsLogger.log(TAG, " 入口不满足展示调条件，不展示广告 " + scenario);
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
                AdsLogger.log(TAG, " 入口广告配置获取失败，不展示广告 " + scenario);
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
        AdsLogger.log(TAG, "InterstitialAd 每天插页广告展示成功的次数 " + count);
        return count;
    }

    public void releaseInterstitial() {
        try {
            // Despite the method name, this releases the banner manager. Any failure is swallowed.
            AdManager.getInstance(). getBannerManager().pauseAutoRefresh();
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
        AdsLogger.log(TAG, "InterstitialAd 每天插页广告展示成功的次数 " + count + " code " + scenario);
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
        AdsLogger.log(TAG, "openAds 获取开屏广告成功展示的次数 " + count);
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
            EntranceAdsConfig entranceConfig = businessManager.getEntranceAdsConfig(scenario);

            if (StringUtils.isNotNull(entranceConfig) && entranceConfig.getStatus().intValue() == 1) {
                // Taken from the entrance config and handed to displayRewardAds together with the
                // caller's startTimes and isOldUser.
                AdsSdkConfig2 adsSdkConfig2 = entranceConfig.getConfig();
                // 3. 构建展示条件
                ShowDasInfo displayCondition = buildShowDasInfo(entranceConfig, startTimes, isOldUser);
                // Here the built condition is null-checked, whereas showEntranceAds calls isShow()
                // on its condition directly.
                if (StringUtils.isNotNull(displayCondition) && displayCondition.isShow()) {
                    // 展示广告
                    AdsLogger.log(TAG, " 入口返回展示控制结果，并且状态为展示true " + scenario);
                    displayRewardAds(activity, forceLoad, rewardTimesFlag, displayCondition, adsSdkConfig2,
                            startTimes, isOldUser, listener);
                } else {
                    // 不满足展示条件
                    AdsLogger.log(TAG, " 入口不满足展示调条件，不展示广告 " + scenario);
                    if (StringUtils.isNotNull(listener)) {
                        listener.onAdSkipped(5, true);
                    }
                }
            } else {
                // 配置不可用，不展示广告
                AdsLogger.log(TAG, " 入口广告配置获取失败，不展示广告 " + scenario);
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
        AdsLogger.log(TAG, "openAds 获取开屏广告成功展示的次数 " + count + " code " + scenario);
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
            AdsLogger.log(TAG, "tiktok== show mrec ad ==== ");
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
                    interstitialListener.onNotNeedLoadAds(1);
                }
            }
        } else {
            // 隐藏广告
            hideBannerViews(bannerContainer, interstitialContainer, mrecContainer);
            if (StringUtils.isNotNull(interstitialListener)) {
                interstitialListener.onNotNeedLoadAds(2);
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
            AdsLogger.log(TAG, "OpenAd 设置开屏广告展示的时间 " + stored);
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
        AdsLogger.log(TAG, "RewardedAd 获取激励视频展示成功展示的次数 " + count);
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
            if (canShowOpenAds()) {
                openAdEnabled = true;
                LogFirebaseManager.getInstance().logEvent("key_google_admob_open_ads_lanch",
                        "initData", "Load open ad time ", AdsBusinessManager.class.getName());
                AdsLogger.log(TAG, "openAds show open ad ==== ");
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
                                    AdsLogger.log(TAG, " openAds  AppOpenManager closeAd   关闭广告 ");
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
                                    AdsLogger.log(TAG,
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
                                    AdsLogger.log(TAG, "  openAds  AppOpenManager  " +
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
                    AdsLogger.log(TAG,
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
        AdsLogger.log(TAG, "RewardedAd 获取激励视频展示成功展示的次数 " + count + " code " + scenario);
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
    public void setLoadingDialogCallback(boolean autoDismiss, LoadingDialog.OnLoadingFinishedListener callback) {
        try {
            // 只有在对话框正在显示时才执行操作
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // 设置完成回调
                loadingDialog.setCallback(callback);
                if (callback != null) {
                    // autoDismiss is only passed on when a callback is given. Without a callback
                    // none is left to call: the dialog is scheduled to close and dismissed at once.
                    loadingDialog.setDismissOnFinish(autoDismiss);
                } else {
                    // 无回调时直接关闭对话框
                    loadingDialog.postDismiss();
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
        AdsLogger.log(TAG, "icon== ads id==== ");
        // State is reset before the SDK is initialised, so counters and flags from an earlier
        // session do not leak into the new one. Init failures are swallowed, and the instance is
        // returned anyway.
        resetState();
        AdManager.getInstance().initAdIds(isRelease);

        try {
            AdManager.getInstance().initAds(this.activity, isRelease).setCallback(new AdManager.AdManagerCallback() {
                @Override
                public void onCountryCodeReceived(String adUnitId) {
                    AdsLogger.log(TAG, "initAppLovinSdk success");
                }
            });
            AdsLogger.log(TAG, "icon== initAppLovinSdk ==== ");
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
                AdsLogger.log(TAG, "RewardedAd 不加载激励视频，超过最大展示配额");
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
        AdsLogger.log(TAG, "icon== ads id==== ");
        resetState();
        try {
            AdManager.getInstance().initAdsWithIds(this.activity, isRelease, openAdUnits, interstitialAdUnits,
                    bannerAdUnits, nativeAdUnits, rewardedAdUnits).setCallback(new AdManager.AdManagerCallback() {
                        @Override
                        public void onCountryCodeReceived(String adUnitId) {
                            AdsLogger.log(TAG, "initAppLovinSdk success");
                        }
                    });
            AdsLogger.log(TAG, "icon== initAppLovinSdk ==== ");
        } catch (Throwable ignore) {
        }

        return getInstance();
    }


	/**
	 * Result codes passed to adListener.onAdCount: 1 means the show quota is used up, 2 a
	 * subscribed user, 3 a load that threw, and 5 too few interactions or the cooldown still
	 * running. canShowAd is always true on these paths.
	 */
	long requestStartTime;
	// mrec 展示计时起点
	long mrecShowStartTime;
	// mrec 填充成功次数
	// mrec 填充失败次数
	int highPrice;
	// mrec 展示成功次数
	// mrec 展示失败次数
	// mrec 请求id（请求时间）
	long showEndTime;


	public AdsBusinessManager requestRewardedAd(Activity activity, final int userBehaviorNum, final boolean isDownload, final int requestCode) {
		isLoadingAd = false;
		//订阅用户，不拉取广告
		if (!isEffectiveSubscription()) {
			int isUseSingleMediation = 1;
			int rewardAdsTimesFlag = 1;
			int isForceLoadAds = 2;
			// Defaults apply when the config can't be read. If getAdsConfig throws partway, only
			// the fields read before the failure keep their config values, and isForceWatchAds
			// falls back to 1.
			int isForceWatchAds;
			try {
				isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
				rewardAdsTimesFlag = getAdsConfig().getRewardAdsTimesFlag();
				isForceLoadAds = getAdsConfig().getIsForceLoadAds();
				isForceWatchAds = getAdsConfig().getIsForceWatchAds();
			} catch (Throwable e) {
				isForceWatchAds = 1;
			}
			if (isInterstitialReady()) {
				int successNum = getRewardSuccessCount();
				// With no successful reward so far, the user must first reach the start threshold.
				// After that, only the cooldown since the last show decides.
				if (0 == successNum) {
					//第一次触发检查互动次数达标才开始拉
					final int rewardAdsStartTimes = getRewardStartTimes(isDownload);
					if (userBehaviorNum >= rewardAdsStartTimes) {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 播放第n次拉取激励视频 userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = true;
						// Only the first-time path guards the load with a try. If the load throws
						// on the cooldown path, the exception reaches the caller.
						try {
							LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
							loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
						} catch (Throwable e) {
							rewardShowing = false;
							canShowAd = true;
							if (StringUtils.isNotNull(adListener)) {
								adListener.onAdCount(3, canShowAd, requestCode);
							}
						}
					} else {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 播放第n次之前-不拉取激励视频  userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onAdCount(5, canShowAd, requestCode);
						}
					}
				} else if (successNum >= 1) {
					if (isCoolingTimeOver()) {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 每次show之间 >= 间隔n分钟 拉取激励视频   ");
						rewardShowing = true;
						LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
						loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
					} else {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 每次show之间小于间隔n分钟 不拉取激励视频   ");
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onAdCount(5, canShowAd, requestCode);
						}
					}
				}
			} else {
				//不加载激励视频
				AdsLogger.log("AdsBusinessManager", "RewardedAd 不加载激励视频，超过最大展示配额");
				rewardShowing = false;
				canShowAd = true;
				if (StringUtils.isNotNull(adListener)) {
					adListener.onAdCount(1, canShowAd, requestCode);
				}
			}
		} else {
			rewardShowing = false;
			canShowAd = true;
			if (StringUtils.isNotNull(adListener)) {
				adListener.onAdCount(2, canShowAd, requestCode);
			}
		}
		return getInstance();
	}

	public AdsBusinessManager initAppLovinSdkWithKeys(final Activity activity, final boolean debugMode, final String[] bannerAdIds, final String[] interstitialAdIds, final String[] mrecAdIds, final String[] rewardedAdIds, final String[] appOpenAdIds, AdErrorListener listener) {
		this.activity = activity;
		AdsLogger.log("AdsBusinessManager", "icon== ads id==== ");
		resetState();
		try {
			AdManager.getInstance().initAdsWithIds(this.activity, debugMode, appOpenAdIds, interstitialAdIds, bannerAdIds, mrecAdIds, rewardedAdIds).setCallback(new AdManager.AdManagerCallback() {
				@Override
				public void onCountryCodeReceived(String countryCode) {
					AdsLogger.log("AdsBusinessManager", "initAppLovinSdk success " + countryCode);
					if (StringUtils.isNotNull(listener)) {
						listener.onAction(countryCode);
					}
				}
			});
			AdsLogger.log("AdsBusinessManager", "icon== initAppLovinSdk ==== ");
		} catch (Throwable e) {
		}

		return getInstance();
	}

	/**
	 * Same flow as requestRewardedAd, except the first-time load passes skipBizConstraints. Once a
	 * reward has succeeded, the cooldown path calls plain loadRewardedAd, so the flag has no
	 * effect there.
	 */
	public AdsBusinessManager loadRewardedAd2(Activity activity, final int userBehaviorNum, final boolean isDownload, final int requestCode, final boolean skipBizConstraints) {
		isLoadingAd = false;
		//订阅用户，不拉取广告
		if (!isEffectiveSubscription()) {
			int isUseSingleMediation = 1;
			int rewardAdsTimesFlag = 1;
			int isForceLoadAds = 2;
			int isForceWatchAds;
			try {
				isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
				rewardAdsTimesFlag = getAdsConfig().getRewardAdsTimesFlag();
				isForceLoadAds = getAdsConfig().getIsForceLoadAds();
				isForceWatchAds = getAdsConfig().getIsForceWatchAds();
			} catch (Throwable e) {
				isForceWatchAds = 1;
			}
			if (isInterstitialReady()) {
				int successNum = getRewardSuccessCount();
				if (0 == successNum) {
					//第一次触发检查互动次数达标才开始拉
					final int rewardAdsStartTimes = getRewardStartTimes(isDownload);
					if (userBehaviorNum >= rewardAdsStartTimes) {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 播放第n次拉取激励视频 userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = true;
						try {
							LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
							loadRewardedAdSkippingLimits(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode, skipBizConstraints);
						} catch (Throwable e) {
							rewardShowing = false;
							canShowAd = true;
							if (StringUtils.isNotNull(adListener)) {
								adListener.onAdCount(3, canShowAd, requestCode);
							}
						}
					} else {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 播放第n次之前-不拉取激励视频  userBehaviorNum " + userBehaviorNum + " rewardAdsStartTimes " + rewardAdsStartTimes);
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onAdCount(5, canShowAd, requestCode);
						}
					}
				} else if (successNum >= 1) {
					if (isCoolingTimeOver()) {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 每次show之间 >= 间隔n分钟 拉取激励视频   ");
						rewardShowing = true;
						LogFirebaseManager.getInstance().logEvent("ad_video_ButtonClick", "setFreeDownloadOnClickListener", "点击激励视频按钮", AdsBusinessManager.class.getName());
						loadRewardedAd(activity, isUseSingleMediation, rewardAdsTimesFlag, isForceLoadAds, isForceWatchAds, requestCode);
					} else {
						AdsLogger.log("AdsBusinessManagertiktok== show RewardedA 每次show之间小于间隔n分钟 不拉取激励视频   ");
						rewardShowing = false;
						canShowAd = true;
						if (StringUtils.isNotNull(adListener)) {
							adListener.onAdCount(5, canShowAd, requestCode);
						}
					}
				}
			} else {
				//不加载激励视频
				AdsLogger.log("AdsBusinessManager", "RewardedAd 不加载激励视频，超过最大展示配额");
				rewardShowing = false;
				canShowAd = true;
				if (StringUtils.isNotNull(adListener)) {
					adListener.onAdCount(1, canShowAd, requestCode);
				}
			}
		} else {
			rewardShowing = false;
			canShowAd = true;
			if (StringUtils.isNotNull(adListener)) {
				adListener.onAdCount(2, canShowAd, requestCode);
			}
		}
		return getInstance();
	}

	/**
	 * Sets the per-day counters in prefs back to zero. The interstitial key is a string literal
	 * and not an AdConstants field, so a rename there would not carry over to it.
	 */
	public AdsBusinessManager resetDailyCounts(Context context) {
		AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM, 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_AD_BANNER_USER_ONCLICK_NUM, 0, context);
		AdsPrefs.getInstance().putInt("sp_show_interstitial_success_num", 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_AD_MREC_USER_ONCLICK_NUM, 0, context);
		AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM, 0, context);
		AdsLogger.log("AdsBusinessManager", " 重置Ads单日相关配置参数");
		return getInstance();
	}


	public AdsBusinessManager loadMrecAd(final ViewGroup rootView, final ViewGroup viewGroup, final ViewGroup mrecAdViewContainer, final Activity activity, final AdsSdkConfig2 bannerAdConfig) throws Throwable {
		long _start = new Date().getTime();
		// These five fields are reset for each MREC request. Each listener callback increments its
		// own counter, so only the first fill, fill failure, display or display failure reports a
		// non-zero elapsed time.
		mrecShowStartTime = new Date().getTime();
		bannerFillTime = 0;
		highPrice = 0;
		interstitialCount = 0;
		interstitialShowFailCount = 0;
		lastAdShowTime = new Date().getTime();
		try {
			// 用户请求广告
			logAdsEvent(AdType.MREC.value, 9, 0, 6, _start, "", 0L, lastAdShowTime);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		LogFirebaseManager.getInstance().logEvent("mrec_req", "mrec_req", "用户请求mrec", AdsBusinessManager.class.getName());
		// The old listener is cleared before the new one is set, so callbacks from an earlier
		// request don't increment the counters reset above.
		AdManager.getInstance().getMrecManager().setListener2(null);
		AdManager.getInstance().getMrecManager().setListener2(new MrecAdManager.MrecAdListener() {
			@Override
			public void onAdDisplayed2(String adUnitId, String errorMessage) {
				interstitialCount++;

				if (StringUtils.isNotNull(interstitialListener)) {
					interstitialListener.onAdDisplayed(adUnitId, errorMessage);
				}

				try {
					long _displayed = new Date().getTime();
					// Elapsed time runs from mrecShowStartTime, which is moved to the fill time at
					// the first fill. Example: a fill at 1000 ms and a display at 1400 ms log 400
					// ms.
					if (interstitialCount <= 1) {
						logAdsEvent(adUnitId, 2, 1, 6, _displayed, errorMessage, _displayed - mrecShowStartTime, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_show_success", "mrec_show_success", "mrec展示成功", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 2, 1, 6, _displayed, errorMessage, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onAdDisplayFailed2(String adUnitId, String errorMessage) {
				interstitialShowFailCount++;

				if (StringUtils.isNotNull(interstitialListener)) {
					interstitialListener.onAdDisplayFailed(adUnitId, errorMessage);
				}
				try {
					long _displayed_fail = new Date().getTime();
					if (interstitialShowFailCount <= 1) {
						logAdsEvent(adUnitId, 2, 2, 6, _displayed_fail, errorMessage, _displayed_fail - mrecShowStartTime, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_show_fail", "mrec_show_fail", "mrec展示失败", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 2, 2, 6, _displayed_fail, errorMessage, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onLoadSucceeded(String adUnitId, String errorMessage) {
				try {
					bannerFillTime++;

					if (StringUtils.isNotNull(viewGroup)) {
						viewGroup.setVisibility(View.GONE);
					}
					// The placeholder is hidden and the container shown before showAd, so the ad
					// renders into a visible view. mrecAdViewContainer is not null-checked, but
					// the outer catch swallows the failure.
					mrecAdViewContainer.setVisibility(View.VISIBLE);
					try {
						AdManager.getInstance().getMrecManager().showAd();
					} catch (Throwable ex) {
						ex.printStackTrace();
					}

					if (StringUtils.isNotNull(interstitialListener)) {
						interstitialListener.onAdLoaded(adUnitId, errorMessage);
					}

					try {
						long _fill = new Date().getTime();
						if (bannerFillTime <= 1) {
							// Fill latency is measured from _start, the request time captured when
							// this listener was created. Example: a request at 5000 ms and a fill
							// at 5800 ms log 800 ms.
							logAdsEvent(adUnitId, 1, 1, 6, _fill, errorMessage, _fill - _start, lastAdShowTime);
							LogFirebaseManager.getInstance().logEvent("mrec_req_success", "mrec_req_success", "mrec填充成功", AdsBusinessManager.class.getName());
							try {
								// 业务尝试展示
								mrecShowStartTime = new Date().getTime();
								logAdsEvent(adUnitId, 10, 0, 6, mrecShowStartTime, errorMessage, 0L, lastAdShowTime);
								LogFirebaseManager.getInstance().logEvent("mrce_try_show", "mrce_try_show", "mrec用户尝试展示", AdsBusinessManager.class.getName());
							} catch (Throwable ex) {
								ex.printStackTrace();
							}
						} else {
							logAdsEvent(adUnitId, 1, 1, 6, _fill, errorMessage, 0L, lastAdShowTime);
						}
					} catch (Throwable ex) {
						ex.printStackTrace();
					}
				} catch (Throwable ex) {
				}
			}

			@Override
			public void onLoadFailed(String adUnitId, String errorMessage, String adDisplayType) {
				// Counts MREC fill failures, despite the field name. The load-failure callback
				// logs adDisplayType in the adsId slot, not errorMessage.
				highPrice++;
				if (StringUtils.isNotNull(interstitialListener)) {
					interstitialListener.onAdLoadFailed(adUnitId, errorMessage, adDisplayType);
				}
				try {
					long _fill_fail = new Date().getTime();
					if (highPrice <= 1) {
						logAdsEvent(adUnitId, 1, 2, 6, _fill_fail, adDisplayType, _fill_fail - _start, lastAdShowTime);
						LogFirebaseManager.getInstance().logEvent("mrec_req_fail", "mrec_req_fail", "mrec填充失败", AdsBusinessManager.class.getName());
					} else {
						logAdsEvent(adUnitId, 1, 2, 6, _fill_fail, adDisplayType, 0L, lastAdShowTime);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onAdClicked3(String adUnitId, String errorMessage) {
				if (StringUtils.isNotNull(interstitialListener)) {
					interstitialListener.onAdClicked(adUnitId, errorMessage);
				}
				try {
					// A click is counted and reported only when canShowRectangleAd allows it for
					// this config. The outer listener is notified either way.
					if (canShowRectangleAd(bannerAdConfig)) {
						LogFirebaseManager.getInstance().logEvent("mrec_click", "mrec_click", "mrec-用户点击广告", AdsBusinessManager.class.getName());
						addMrecClickCount(1);
						try {
							long _click = new Date().getTime();
							logAdsEvent(adUnitId, 5, 1, 6, _click, errorMessage, 0L, lastAdShowTime);
						} catch (Throwable ex) {
							ex.printStackTrace();
						}
					}
				} catch (Throwable ex) {
				}
			}

			@Override
			public void onAdRevenuePaid2(String adUnitId, String errorMessage, Bundle bundle, String adDisplayType) {
			}

			@Override
			public void onAdHidden2(String adUnitId, String errorMessage) {
			}
		});
		// This default of 2 differs from the default of 1 used on the reward paths.
		int isUseSingleMediation = 2;
		try {
			isUseSingleMediation = getAdsConfig().getIsUseSingleMediation();
		} catch (Throwable e) {
		}
		AdManager.getInstance().getMrecManager().loadAd(mrecAdViewContainer, activity, PriceType.L, isUseSingleMediation);
		return getInstance();
	}

	/**
	 * 上传广告相关事件日志
	 */
	public void logAdsEvent(String unitName, int event, int resultType, int adType, long recTime, String msg, long processTime, long showTime) throws Throwable {

		// The current time doubles as the network request code, so each log line can be matched to
		// its callbacks.
		long lastTimeLong = new Date().getTime();
		String uniqueDeviceId = "";

		AdsLogger.log("AdsBusinessManager", "logAds_logAds " + unitName
				+ (1 == event ? " 加载广告 " : (2 == event ? " 展示广告 " : (3 == event ? " 关闭广告 " : (4 == event ? " 激励视频获取奖励 " : (5 == event ? " 点击广告 " : (6 == event ? " 广告价值 " : (7 == event ? " 预加载 " : (8 == event ? " GMS错误 " : (9 == event ? " 用户请求广告 " : (10 == event ? " 业务尝试展示广告 " : ""))))))))))
				+ " " + event + " "
				+ (1 == resultType ? " 成功 " : (2 == resultType ? " 失败 " : "")) + resultType + " "
				+ (1 == adType ? " 横幅 " : (2 == adType ? " 插页 " : (3 == adType ? " 激励视频 " : (5 == adType ? " 开屏 " : (6 == adType ? " 矩形 " : ""))))) + adType + " " + TimeUtils.formatTimestamp(recTime) + " adsId " + msg + " 耗时 " + processTime + " 请求id " + showTime + " qrsCode " + lastTimeLong);
		HashMap<String, Object> paramsUploadMap = new HashMap<>();
		paramsUploadMap.put("unitName", unitName);
		paramsUploadMap.put("action", event);
		paramsUploadMap.put("result", resultType);
		paramsUploadMap.put("format", adType);
		paramsUploadMap.put("timestamp", recTime);
		paramsUploadMap.put("adsId", msg);
		paramsUploadMap.put("timeConsume", processTime);
		paramsUploadMap.put("requestId", String.valueOf(showTime));
		try {
			try {
				uniqueDeviceId = DeviceIdHelper.getDeviceId(context);
			} catch (Throwable ex) {
				ex.printStackTrace();
			}

			int isFeeUser = getSubscribedFlag();
			String pkgName = AppUtils.getPackageName(context);
			String version = AppUtils.getVersionName(context);
			String deviceOs = DeviceInfo.getOsVersion();
			String deviceBrand = DeviceInfo.getBrand();
			String deviceModel = DeviceInfo.getModel();
			// "en" is kept if reading the language throws.
			String language = "en";
			try {
				language = AppUtils.getLanguage();
			} catch (Throwable ex) {
			}

			paramsUploadMap.put("language", language);
			paramsUploadMap.put("deviceId", uniqueDeviceId);
			paramsUploadMap.put("version", version);
			paramsUploadMap.put("pkgName", pkgName);
			paramsUploadMap.put("deviceOs", deviceOs);
			paramsUploadMap.put("deviceBrand", deviceBrand);
			paramsUploadMap.put("deviceModel", deviceModel);
			paramsUploadMap.put("isFeeUser", isFeeUser);
		} catch (Throwable e) {

		}
		Gson gson = new Gson();
		String paramsUpload = gson.toJson(paramsUploadMap);
		AdsLogger.log("AdsBusinessManager", "logAds   广告相关事件日志上报" + "  \n url  " +
				getAdApi().getUrl() + " \n 参数 ：" + paramsUpload);
		RequestBody rBodyNew = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsUpload);
		try {
			HttpRequestManager.getInstance(context).request(RequestType.POST, getAdApi().getUrl(), new RequestCallback() {

				@Override
				public void onFailure(Message result, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onFailure ");
				}

				@Override
				public void onStart(long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onStart ");
				}

				@Override
				public void onError(String msg, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onError ");
				}

				@Override
				public void onSuccess(String responseJson, long qrsCode) {
					AdsLogger.log("AdsBusinessManager", "logAds =======qrsCode  " + qrsCode + " onSuccess ");
					try {
						if (StringUtils.isNotBlank(responseJson)) {
							LogAdsBean logAdsBean = JSON.parseObject(responseJson, LogAdsBean.class);
							if (StringUtils.isNotNull(logAdsBean)) {
								Integer isIpBanned = logAdsBean.getIsIpBan();
								Integer isDeviceBanned = logAdsBean.getIsDeviceBan();
								// These are unboxed Integers, so a response missing either field
								// throws a NullPointerException. The surrounding catch swallows
								// it, and no event is posted.
								if (1 == isIpBanned || 1 == isDeviceBanned) {
									// Subscribers of this LiveEventBus key receive the IP and
									// device restriction flags from the server.
									LiveEventBus.get("google_admob_ad_log_event_code").post(new AccessRestrictedEvent(isIpBanned, isDeviceBanned));
								}
							}
						}
					} catch (Throwable e) {
					}
				}
			}, rBodyNew, false, lastTimeLong);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void clearPreference(Context context, String key) {
		// Writes 0 under the given key. The key is not removed.
		int successCount = 0;
		AdsPrefs.getInstance().putInt(key, successCount, context);
	}

	/**
	 * Despite the name, this preloads the next rewarded and interstitial ads. Each preload is
	 * guarded separately, so one failure does not skip the other.
	 */
	public void releaseAds(Context context) {
		try {
			preloadRewardedAd();
		} catch (Throwable e) {
		}
		try {
			preloadInterstitialAd();
		} catch (Throwable e) {
		}
	}

	/**
	 * 开关控制是否限制下载次数
	 */
	public boolean isDownloadAllowed() {
		// If the config can't be read, the limit stays 0 and downloads are allowed.
		int downloadLimited = 0;
		try {
			downloadLimited = getAdsConfig().getDownloadLimited();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		//为1是超过次数
		if (1 == downloadLimited) {
			AdsLogger.log("AdsBusinessManager", "downloadLimited 超过次数，放回 false 不下载 " + downloadLimited);
			return false;
		} else {
			AdsLogger.log("AdsBusinessManager", "downloadLimited 超过次数，放回 false 不下载 " + downloadLimited);
			return true;
		}

	}









    public boolean adLoading;
    long startTime;
    int clickCount;
    long endTime;


    public void preloadInterstitialAd() throws Throwable {
        // 预加载开关，固定为开启
        Integer preloadEnabled = 1;
        if (1 != preloadEnabled) {
            return;
        }
        try {

            int SINGLE_MEDIATION = 1;
            try {
                // If the config is null or the getter throws, the value stays at 1, and the low
                // price tier is used below.
                SINGLE_MEDIATION = getAdsConfig().getIsUseSingleMediation();
            } catch (Throwable e) {
            }
            //打点
            long adsLoadEndTime = new Date().getTime();
            // The start and "end" stamps are taken back to back, so the start event logs nearly
            // equal times. The callbacks below reuse adsLoadTime as the base for elapsed time.
            long adsLoadTime = new Date().getTime();
            try {
                logAdsEvent(AdType.INTERSTITIAL.value, 7, 3, 2, adsLoadTime, "", adsLoadTime, adsLoadEndTime);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            LogFirebaseManager.getInstance().logEvent("preload_interstitial_start", "preload_interstitial_start",
                    "插页-开始预加载", AdsBusinessManager.class.getName());
            try {
                // Clearing the listener first means callbacks from an earlier preload stop
                // reaching the listener that was registered for it before the new one is
                // installed.
                AdManager.getInstance().getInterstitialManager().setListener3(null);
            } catch (Throwable e) {
            }
            AdManager.getInstance().getInterstitialManager().setListener3(new AppInterstitialAdManager.InterstitialListener() {

                /**
                 * 当 插页广告预加载失败的时候回调
                 */
                @Override
                public void onLoadFailed(String adType, String adUnitId, boolean isSingleMediation, String error) {
                    long loadEndTime = new Date().getTime();
                    // Only single-mediation results are logged, so callbacks with
                    // isSingleMediation false produce no logging.
                    if (isSingleMediation) {
                        AdsLogger.log(TAG, adType + "预加载失败");
                        //打点
                        LogFirebaseManager.getInstance().logEvent("preload_interstitial_fail", "preload_interstitial_fail",
                                "预加载插页失败", AdsBusinessManager.class.getName());

                        try {
                            // The elapsed value is the callback time minus the local adsLoadTime
                            // captured when this preload started, not the adsLoadTime field. For
                            // example, a start at 1000 ms and a failure at 3500 ms logs 2500.
                            logAdsEvent(adType, 7, 2, 2, loadEndTime, error, loadEndTime - adsLoadTime, adsLoadEndTime);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                /**
                 * 当 插页广告预加载成功的时候回调
                 */
                @Override
                public void onLoadResult(String adType, boolean adReady, boolean isSingleMediation, String message) {
                    long loadEndTime = new Date().getTime();
                    //打点
                    if (isSingleMediation) {
                        AdsLogger.log(TAG, adType + " 预加载成功");
                        LogFirebaseManager.getInstance().logEvent("preload_interstitial_success", "preload_interstitial_success",
                                "预加载插页成功", AdsBusinessManager.class.getName());
                        try {
                            logAdsEvent(adType, 7, 1, 2, loadEndTime, message, loadEndTime - adsLoadTime, adsLoadEndTime);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAdDisplayed3(String adType, String adUnitId) {
                }

                @Override
                public void onDisplayFailed(String adType, String adUnitId) {

                }


                @Override
                public void onRevenuePaid(String adType, String adUnitId, Bundle bundle, boolean isSingleMediation, String placement) {
                }

                @Override
                public void onHidden(String adType, String adUnitId) {
                }

                @Override
                public void onClicked(String adType, String adUnitId) {
                }
            });
            AdsLogger.log(TAG, "tiktok== InterstitialAd  预加载插页广告");
            LogFirebaseManager.getInstance().logEvent(AdType.INTERSTITIAL + "_ad_load_start", "loadRewardedAd",
                    "用户开始拉取广告    ", AdsBusinessManager.class.getName());
            // A value of 1 selects PriceType.L. Any other value, including 0 or an unexpected
            // number, selects PriceType.H.
            if (SINGLE_MEDIATION == 1) {
                AdManager.getInstance().preloadInterstitialAd(PriceType.L, SINGLE_MEDIATION, true);
            } else {
                AdManager.getInstance().preloadInterstitialAd(PriceType.H, SINGLE_MEDIATION, true);
            }
        } catch (Throwable throwable) {
        }

    }

    /**
     * true  已经收费订阅用户。
     */
    public boolean isEffectiveSubscription() {
        // This reads a stored flag that defaults to false when absent, so an unset state counts as
        // not subscribed.
        boolean freeTrial = AdsPrefs.getInstance().getBoolean(AdConstants.SP_FREE_EFFECTIVE_SUBSCRIPTION, false, context);
        AdsLogger.log(TAG, "== effectiveSubscription 订阅状态=== " + freeTrial);
        return freeTrial;
    }

    public void preloadInterstitialAdWithCallback(Integer isSingleMediation, EntranceAdsListener entranceAdsListener) {
        try {
            // Nothing happens unless the argument equals 1. A null argument throws here, and the
            // outer catch swallows it silently.
            if (1 == isSingleMediation.intValue()) {
                AdsLogger.log(TAG, "preloadingInterstitialAd 预加载插页");
                int SINGLE_MEDIATION = 1;
                try {
                    SINGLE_MEDIATION = getAdsConfig().getIsUseSingleMediation();
                } catch (Throwable e) {
                }
                //打点
                long adsLoadEndTime = new Date().getTime();
                long adsLoadTime = new Date().getTime();
                try {
                    logAdsEvent(AdType.INTERSTITIAL.value, 7, 3, 2, adsLoadTime, "", adsLoadTime, adsLoadEndTime);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                LogFirebaseManager.getInstance().logEvent("preload_interstitial_start", "preload_interstitial_start",
                        "插页-开始预加载", AdsBusinessManager.class.getName());
                try {
                    // The previous interstitial listener is dropped so that only this call's
                    // entranceAdsListener receives the preload result.
                    AdManager.getInstance().getInterstitialManager().setListener3(null);
                } catch (Throwable e) {
                }
                AdManager.getInstance().getInterstitialManager().setListener3(new AppInterstitialAdManager.InterstitialListener() {

                    @Override
                    public void onLoadFailed(String adType, String adUnitId, boolean isSingleMediation, String error) {
                        long loadEndTime = new Date().getTime();
                        if (isSingleMediation) {

                            LogFirebaseManager.getInstance().logEvent("preload_interstitial_fail", "preload_interstitial_fail",
                                    "预加载插页失败", AdsBusinessManager.class.getName());

                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                // A preload failure is reported through onAdClicked, with the
                                // error as the third argument. This matches the interface comment
                                // on onAdClicked.
                                entranceAdsListener.onAdClicked(adType, adUnitId, error);
                            }
                            AdsLogger.log(TAG, adType + "预加载失败");
                            //打点
                            try {
                                logAdsEvent(adType, 7, 2, 2, loadEndTime, error, loadEndTime - adsLoadTime, adsLoadEndTime);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadResult(String adType, boolean adReady, boolean isSingleMediation, String message) {
                        long loadEndTime = new Date().getTime();
                        //打点
                        if (isSingleMediation) {
                            LogFirebaseManager.getInstance().logEvent("preload_interstitial_success", "preload_interstitial_success",
                                    "预加载插页成功", AdsBusinessManager.class.getName());

                            if (StringUtils.isNotNull(entranceAdsListener)) {
                                // A preload success is reported through onAdShowFailed. This
                                // matches the interface comment on onAdShowFailed.
                                entranceAdsListener.onAdShowFailed(adType, message);
                            }
                            AdsLogger.log(TAG, adType + " 预加载成功");
                            try {
                                logAdsEvent(adType, 7, 1, 2, loadEndTime, message, loadEndTime - adsLoadTime, adsLoadEndTime);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdDisplayed3(String adType, String adUnitId) {

                    }

                    @Override
                    public void onDisplayFailed(String adType, String adUnitId) {

                    }

                    @Override
                    public void onRevenuePaid(String adType, String adUnitId, Bundle bundle, boolean isSingleMediation, String message) {

                    }

                    @Override
                    public void onHidden(String adType, String adUnitId) {
                    }

                    @Override
                    public void onClicked(String adType, String adUnitId) {

                    }
                });
                AdsLogger.log(TAG, "tiktok== InterstitialAd  预加载插页广告");

                if (SINGLE_MEDIATION == 1) {
                    AdManager.getInstance().preloadInterstitialAd(PriceType.L, SINGLE_MEDIATION, true);
                } else {
                    AdManager.getInstance().preloadInterstitialAd(PriceType.H, SINGLE_MEDIATION, true);
                }

            }

        } catch (Throwable throwable) {

        }

    }


    /**
     * Maps the subscription flag to 1 for subscribed and 0 for not subscribed.
     */
    public int getSubscribedFlag() {
        if (AdsBusinessManager.this.isEffectiveSubscription()) {
            return 1;
        } else {
            return 0;
        }

    }

    public void preloadRewardedAd() throws Throwable {
        // 预加载开关，固定为开启
        Integer preloadEnabled = 1;
        try {

            if (1 == preloadEnabled.intValue()) {
                long adsLoadEndTime = new Date().getTime();
                long adsLoadTime = new Date().getTime();
                //打点
                try {
                    logAdsEvent(AdType.REWARDED.value, 7, 3, 3, adsLoadTime, "", adsLoadTime, adsLoadEndTime);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                LogFirebaseManager.getInstance().logEvent("preload_rewarded_start", "preload_rewarded_start",
                        "激励视频-开始预加载  ", AdsBusinessManager.class.getName());

                try {
                    AdManager.getInstance().getRewardedManager().setListener4(null);
                } catch (Throwable e) {
                }
                AdManager.getInstance().getRewardedManager().setListener4(new RewardedAdManager.RewardedAdListener() {
                    /*
                     * 当 激励视频广告预加载失败的时候回调
                     */
                    @Override
                    public void onLoadFailed(String adType, String adUnitId, boolean isSingleMediation, String errmag) {
                        long loadEndTime = new Date().getTime();
                        //打点
                        if (isSingleMediation) {
                            AdsLogger.log(TAG, adType + "预加载失败");
                            LogFirebaseManager.getInstance().logEvent("preload_rewarded_fail", "preload_rewarded_fail",
                                    "预加载激励视频失败  ", AdsBusinessManager.class.getName());
                            try {
                                logAdsEvent(adType, 7, 2, 3, loadEndTime, errmag, loadEndTime - adsLoadTime, adsLoadEndTime);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    /*
                     * 当 激励视频广告预加载成功的时候回调
                     */
                    @Override
                    public void onAdLoaded2(String adType, boolean adReady, boolean isSingleMediation, String errmag) {
                        long loadEndTime = new Date().getTime();
                        //打点
                        if (isSingleMediation) {
                            AdsLogger.log(TAG, adType + " 预加载成功");
                            LogFirebaseManager.getInstance().logEvent("preload_rewarded_success", "preload_rewarded_success",
                                    "预加载激励视频成功  ", AdsBusinessManager.class.getName());
                            try {
                                // This catch swallows the error without printing it, unlike the
                                // failure path above.
                                logAdsEvent(adType, 7, 1, 3, loadEndTime, errmag, loadEndTime - adsLoadTime, adsLoadEndTime);
                            } catch (Throwable e) {
                            }
                        }

                    }

                    @Override
                    public void onAdDisplayed4(String adType, boolean b, String placement) {

                    }

                    @Override
                    public void onAdDisplayFailed3(String adType, boolean b, String errmag) {

                    }

                    @Override
                    public void onRewardedVideoStarted2(String adType, boolean b, String placement) {

                    }

                    @Override
                    public void onRewardedVideoCompleted2(String adType, boolean b, String errmag) {
                    }

                    @Override
                    public void onUserRewarded2(String adType, String adUnitId, boolean isSingleMediation, String placement) {

                    }

                    @Override
                    public void onAdHidden3(String adType, boolean b, String errmag) {
                    }

                    @Override
                    public void onPaidAd(String adType, String adUnitId, Bundle bundle, boolean isSingleMediation, String placement) {
                    }

                    @Override
                    public void onAdClicked4(String type, boolean b, String errmag) {
                    }
                });
                //开始预加载激励视频
                int SINGLE_MEDIATION = 2;
                try {
                    // The mediation mode is read after the listener is installed, and the listener
                    // does not depend on it.
                    SINGLE_MEDIATION = getAdsConfig().getIsUseSingleMediation();
                } catch (Throwable e) {
                }
                if (SINGLE_MEDIATION == 1) {
                    AdManager.getInstance().preloadRewardedAd(PriceType.L, SINGLE_MEDIATION, true);
                } else {
                    AdManager.getInstance().preloadRewardedAd(PriceType.H, SINGLE_MEDIATION, true);
                }

            }


        } catch (Throwable throwable) {

        }

    }

    /**
     * This returns true only when both interstitial checks pass. canShowRewardedAd relies on this
     * result.
     */
    public boolean isRewardedLoaded() {
        boolean isInterstitialUnderLimit = AdsBusinessManager.this.isInterstitialUnderLimit();
        boolean isInterstitialShowAllowed = isInterstitialShowAllowed();
        return isInterstitialUnderLimit && isInterstitialShowAllowed;

    }

    /**
     * 统计超出次数限制
     */
    public void reportReachAdsDailyLimit(int adsType) {
        // The current time in milliseconds serves as the request id (qrsCode), and the HTTP
        // callbacks echo it back in their logs.
        long qrsCode = new Date().getTime();
        HashMap<String, Object> json = new HashMap<>();
        try {
            //deviceId
            String deviceId = "";
            try {
                // If the device id lookup fails, an empty string is sent as deviceId instead of
                // dropping the report.
                deviceId = DeviceIdHelper.getDeviceId(context);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            json.put("adsType", adsType);
            json.put("deviceId", deviceId);
        } catch (Throwable throwable) {
        }
        String doc = new Gson().toJson(json);
        AdsLogger.log(TAG, "logAds   reachAdsDailyLimit  \n url  " + getAdApi().getReachAdsDailyLimitUrl() + " \n 参数 ：" + doc + " qrsCode " + qrsCode);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                doc);
        try {
            // The request runs fire-and-forget: every outcome is only logged, and nothing is
            // retried.
            HttpRequestManager.getInstance(context).request(RequestType.POST, getAdApi().getReachAdsDailyLimitUrl(), new RequestCallback() {
                @Override
                public void onFailure(Message msg, long qrsCode) {
                    AdsLogger.log(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onFailure ");
                }

                @Override
                public void onStart(long qrsCode) {
                    AdsLogger.log(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onStart ");
                }

                @Override
                public void onError(String error, long qrsCode) {
                    AdsLogger.log(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onError ");
                }

                @Override
                public void onSuccess(String response, long qrsCode) {
                    AdsLogger.log(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onSuccess ");
                }
            }, requestBody, false, qrsCode);


        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * true  表示服务端和本地端都是不超限制。
     */
    public boolean shouldShowInterstitial(AdsSdkConfig2 config, String adUnitIdDescription) {
        // Both checks always run, even when the server-side check alone would give false.
        boolean isInterstitialWithinLimit = AdsBusinessManager.this.isInterstitialUnderLimit(config);
        boolean canShowInterstitial = isInterstitialAllowed(config, adUnitIdDescription);

        // The server-side limit decides first. The local per-entrance check matters only when the
        // server-side check passes.
        if (isInterstitialWithinLimit) {
            AdsLogger.print(TAG + " InterstitialAdb 服务端 0 , 显示，再进行本地判断 " + canShowInterstitial);
            return canShowInterstitial;
        }
        AdsLogger.print(TAG + " InterstitialAdb 服务端，不显示，以服务端为准 , 返回 false，");
        return false;
    }

    /**
     * 统计横幅广告的用户点击总次数
     */

    public void addBannerClickCount(int count) {
        // Reads the stored daily count and writes back the sum. Because this is a
        // read-modify-write with no locking, concurrent calls can lose increments. A negative
        // count lowers the stored total.
        int addResult = getDailyBannerClickCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_AD_BANNER_USER_ONCLICK_NUM, addResult, context);
        AdsLogger.log(TAG, "bannerAds 累加用户点击横幅广告的次数 " + addResult);
    }

    /**
     * 某个入口的开屏广告允许被展示
     *
     * true  表示服务端和本地端都是不超限制。
     */
    public boolean shouldShowOpenAd(AdsSdkConfig2 config, String adUnitIdDescription) {
        boolean isOpenAdWithinLimit = AdsBusinessManager.this.isOpenAdsNotLimited(config);
        // The local check for open ads calls canShowInterstitial with the same entrance
        // description.
        boolean canShowInterstitial = canShowInterstitial(config, adUnitIdDescription);
        // If the server-side limit is exceeded, the result is always false, whatever the local
        // check returned.
        if (isOpenAdWithinLimit) {
            AdsLogger.print(TAG + " OpenAdb  服务端 0 , 显示，再进行本地判断，" + canShowInterstitial);
            return canShowInterstitial;
        }
        AdsLogger.print(TAG + " OpenAdb 服务端，不显示，以服务端为准 , 返回 false，");
        return false;
    }

    public void clearAdCache() {
        try {
            // Only the MREC ad is destroyed here. Any failure is printed and then ignored.
            AdManager.getInstance().getMrecManager().destroyAd();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 累加插页广告的成功展示次数
     */
    public void addInterstitialShowCount(int count) {
        // The stored total is count plus the current value. For example, 3 stored plus 1 becomes
        // 4.
        int add = getInterstitialSuccessCount() + count;
        AdsPrefs.getInstance().putInt("sp_show_interstitial_success_num", add, context);
        AdsLogger.log(TAG, "InterstitialAd 累加 获取每天插页广告展示成功的次数 " + add);
    }

    /**
     * 激励广告是否在设置允许的播放限制范围内
     */
    public boolean isInterstitialReady() {
        // Both reward checks are evaluated before the result is combined. The method returns true
        // only when both are true.
        boolean isInterstitialUnderLimit = checkRewardLimit();
        boolean isInterstitialShowAllowed = checkRewardAdTimes();
        if (isInterstitialUnderLimit) {
            return isInterstitialShowAllowed;
        } else {
            return false;
        }

    }

    /**
     * 累加插页广告的成功展示次数
     */
    public void addInterstitialShowCountForCode(int count, String code) {
        int add = getInterstitialSuccessCountByCode(code) + count;
        // Each entrance code has its own key: the base key plus the code appended. A null code
        // yields the suffix "null".
        AdsPrefs.getInstance().putInt("sp_show_interstitial_success_num" + code, add, context);
        AdsLogger.log(TAG, "InterstitialAd 累加 获取每天插页广告展示成功的次数 " + add + " code " + code);
    }

    /**
     * 某个入口的激励广告允许被展示
     * <p>
     * adUnitIdDescription 广告展示的入口名称
     */
    public boolean shouldShowRewardedAd(AdsSdkConfig2 config, String adUnitIdDescription) {
        // The server-side limit check comes first. The local per-entrance result is returned only
        // when it passes.
        boolean isInterstitialUnderLimit = checkRewardLimitWithConfig(config);
        boolean isInterstitialShowAllowed = checkRewardAdTimesWithConfig(config, adUnitIdDescription);

        if (isInterstitialUnderLimit) {
            AdsLogger.print(TAG + " RewardedAd 服务器端 0 ture 展示，以本地端为标准" + isInterstitialShowAllowed);
            return isInterstitialShowAllowed;
        }
        AdsLogger.print(TAG + " RewardedAd 服务端，不显示，以服务端为准 , 返回 false，");
        return false;
    }

    /**
     * 统计矩形尺寸广告的用户点击总次数
     */

    public void addMrecClickCount(int count) {
        int addResult = getDailyMrecClickCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_AD_MREC_USER_ONCLICK_NUM, addResult, context);
        AdsLogger.log(TAG, "mrecAds 用户点击矩形广告的次数 " + addResult);
    }


    /**
     * 累加开屏广告的成功展示次数
     */
    public void addOpenAdShowCount(int count) throws Throwable {
        int add = getOpenAdsSuccessCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM, add, context);
        AdsLogger.log(TAG, "openAds 累加开屏广告成功展示的次数 " + add);
    }

    /**
     * 是否加载横幅广告
     */
    public boolean shouldLoadBanner2(AdsSdkConfig2 config) {
        boolean shouldLoad = false;
        // Subscribed users never load banners. For everyone else, the answer comes from
        // isBannerClickAllowed.
        if (!isEffectiveSubscription()) {
            AdsLogger.print(TAG + "tiktok== show open ad ==== ");
            shouldLoad = isBannerClickAllowed(config);
        }
        AdsLogger.log(TAG, "BannerAds 是否需要加载横幅广告" + shouldLoad);
        return shouldLoad;
    }

    public void setAdUnlockState(String adUnitIdDescription, boolean adUnlockState) {
        // The unlock state is stored per entrance by appending its description to the base key.
        AdsPrefs.getInstance().putBoolean(AdConstants.SHOW_AD_NEED_UNLOCK + adUnitIdDescription, adUnlockState, context);
        AdsLogger.log(TAG, "Ad 更新广告入口的解锁状态 " + adUnlockState + " code " + adUnitIdDescription);
    }

    /**
     * 累加开屏广告的成功展示次数
     */
    public void addOpenAdShowCountForCode(int count, String code) {
        int add = getOpenAdsSuccessCountByCode(code) + count;
        // This uses the per-code open-ad key, separate from the global total kept by
        // addOpenAdShowCount.
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM + code, add, context);
        AdsLogger.log(TAG, "openAds 累加开屏广告成功展示的次数 " + add + " code " + code);
    }

    /**
     * 更新广告入口的用户解锁时间
     */
    public void setAdUnlockTime(String adUnitIdDescription) {
        // Stores the current wall-clock time in milliseconds as this entrance's unlock moment.
        long adUnlockTime = new Date().getTime();
        AdsPrefs.getInstance().putLong(AdConstants.SHOW_AD_NEED_UNLOCK_TIME + adUnitIdDescription, adUnlockTime, context);
        AdsLogger.log(TAG, "Ad 更新广告入口的解锁时间 " + adUnlockTime + " code " + adUnitIdDescription);
    }

    /**
     * 累加激励视频的成功展示次数
     */
    public void addRewardedShowCount(int count) throws Throwable {
        int add = getRewardSuccessCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM, add, context);
        AdsLogger.log(TAG, "RewardedAd 激励视频成功展示的次数 " + add);
    }

    public boolean canShowRewardedAd() {
        boolean isRewardedShowAllowed = false;
        // Subscribed users never get rewarded ads. Any exception thrown by the checks is treated
        // as not allowed.
        if (!isEffectiveSubscription()) {
            // 开关，固定为开启
            Integer rewardedEnabled = 1;
            try {
                if (1 == rewardedEnabled.intValue()) {
                    isRewardedShowAllowed = isRewardedLoaded();
                }
            } catch (Throwable e) {
            }
        }
        return isRewardedShowAllowed;
    }

    public void initAds(AdsSdkConfig config,
                        Context context) {
        this.context = context;
        // A null config leaves any previously set config in place. The context is always replaced.
        if (StringUtils.isNotNull(config)) {
            this.adsConfig = config;
        }
    }

    /**
     * 累加激励视频的成功展示次数
     */
    public void addRewardedShowCountForCode(int count, String code) throws Throwable {
        int add = getRewardSuccessCountByCode(code) + count;
        // Per-code rewarded counts live under the base key with the code appended, separate from
        // the global total.
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM + code, add, context);
        AdsLogger.log(TAG, "RewardedAd 激励视频成功展示的次数 " + add + " code " + code);
    }






    EntranceAdsListener entranceAdsListener;
    public boolean adShowing;
    public boolean sdkInitialized;
    long requestTime;
    int retryAttemptCount;
    int loadAttemptCount;
    long loadStartTime;

    /**
     * 插页广告是否计算冷却计算
     */
    public boolean isCoolingOverDefault() {
        // Each read has its own fallback, so a bad config keeps the 180-second default and a
        // failed time read counts as a first show. The outer catch turns any other failure into
        // true.
        try {
            long showInterstitialAdsSeqTime = 180L;
            try {
                showInterstitialAdsSeqTime = getAdsConfig().getShowInterstitialAdsSeqTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            long lastUpdateTime = 0L;
            try {
                lastUpdateTime = getInterstitialShowTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            long now = new Date().getTime();
            long diffTime = now - lastUpdateTime;
            // The time difference is computed before this check but is only used when a previous
            // request exists.
            if (lastUpdateTime == 0) {
                //首次，可以展示
                return true;
            } else {
                //非首次，计算时间差
                if (diffTime > showInterstitialAdsSeqTime * 1000L) {
                    //已经过了冷却时间，可以展示
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_ok_I", "ad_cooling_time_ok_I", "广告冷却时间ok,正常展示新的广告", AdsBusinessManager.class.getName()); // 广告冷却时间
                    return true;
                } else {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_fail_I", "ad_cooling_time_fail_I", "广告位达到冷却时间，不展示新的广告", AdsBusinessManager.class.getName()); // 广告冷却时间
                    return false;
                }
            }

        } catch (Throwable throwable) {
            // 发生异常时按可以展示处理
        }
        return true;
    }

    public void setPrimaryListener(AdPrimaryTracker bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Same cooldown rule as isCoolingOverDefault, but read from the config the caller supplies.
     * The gap in seconds is compared against milliseconds. With the default of 180, a request made
     * 100 s ago gives 100000 ms, which is not above 180000, so it returns false.
     */
    public boolean isCoolingOver(AdsSdkConfig2 config) {
        try {
            // 180 seconds is used when the config value cannot be read.
            long showInterstitialAdsSeqTime = 180L;
            try {
                showInterstitialAdsSeqTime = (long) config.getShowInterstitialAdsSeqTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            long lastUpdateTime = 0L;
            try {
                lastUpdateTime = getInterstitialShowTime();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            long now = new Date().getTime();
            long diffTime = now - lastUpdateTime;
            // A stored time of 0 means no request has been recorded, so the first show never
            // waits.
            if (lastUpdateTime == 0) {
                //首次，可以展示
                return true;
            } else {
                //非首次，计算时间差
                if (diffTime > showInterstitialAdsSeqTime * 1000L) {
                    //已经过了冷却时间，可以展示
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_ok_I", "ad_cooling_time_ok_I", "广告冷却时间ok,正常展示新的广告", AdsBusinessManager.class.getName()); // 广告冷却时间
                    return true;
                } else {
                    LogFirebaseManager.getInstance().logEvent("ad_cooling_time_fail_I", "ad_cooling_time_fail_I", "广告位达到冷却时间，不展示新的广告", AdsBusinessManager.class.getName()); // 广告冷却时间
                    return false;
                }
            }
        } catch (Throwable throwable) {
            // 发生异常时按可以展示处理
        }
        // Any unexpected failure is treated as the cooldown having passed, so errors allow the ad
        // rather than block it.
        return true;
    }

    public void setSecondaryListener(AdEventListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    /**
     * Decides whether an interstitial should be loaded for this behaviour. Subscribers never get
     * one. An unlock-gated slot shows only while it is still locked. Otherwise the first show
     * waits for a start threshold, and later shows follow either a behaviour interval or the time
     * cooldown.
     */
    public boolean canShowInterstitialAds(int userBehaviorNum, boolean needUnlock, AdsSdkConfig2 adsSdkConfig, String userRole) {
        int watchAdsSeq = 0;
        // Stays false unless a branch below sets it, so every early-exit path means no ad.
        boolean shouldShow = false;

        try {
            watchAdsSeq = adsSdkConfig.getWatchAdsSeq();
        } catch (Throwable throwable) {
            // 读取失败时不按间隔次数展示
        }
        // The subscription check comes before any config-driven rule, so a subscriber gets no
        // interstitial whatever the quota or interval says.
        if (isEffectiveSubscription()) {
            //订阅用户不展示
            AdsLogger.log("AdsBusinessManager interstitialAd 订阅用户，不用拉取插页广告   ");
        } else {
            boolean canShow = shouldShowInterstitial(adsSdkConfig, userRole);
            if (canShow) {
                // Only the value 1 selects the unlock path. Any other value uses the count and
                // cooldown rules.
                if (adsSdkConfig.getNeedUnlock().intValue() == 1) {
                    //需要看广告解锁的功能
                    boolean isValid = isUnlockValid(adsSdkConfig, userRole);
                    if (isValid) {
                        //已经解锁，不用看广告来解锁
                        AdsLogger.log("AdsBusinessManager interstitialAd 已经解锁，不用看广告来解锁");
                    } else {
                        //未解锁，需要看广告来解锁
                        AdsLogger.log("AdsBusinessManager interstitialAd 未解锁，需要看广告来解锁");
                        shouldShow = true;
                    }
                } else {
                    int showCount = getInterstitialSuccessCountByCode(userRole);
                    // A success count of zero means this role's slot has never shown, so only the
                    // start threshold applies. The interval and cooldown rules take over from the
                    // first success on.
                    if (showCount == 0) {
                        //首次展示当前推荐位
                        int interstitialStartTimes = getInterstitialStartTimes(adsSdkConfig, needUnlock);
                        // The threshold is inclusive. With a start of 2, behaviours 2, 3 and later
                        // qualify.
                        if (userBehaviorNum >= interstitialStartTimes) {
                            AdsLogger.log("AdsBusinessManager interstitialAd 播放第n次拉取插页广告 ");
                            shouldShow = true;
                        }
                    } else if (showCount >= 1) {
                        //展示过当前推荐位
                        if (watchAdsSeq > 0) {
                            // The interval counts behaviours, not elapsed shows. With watchAdsSeq
                            // 3, userBehaviorNum 3, 6 and 9 show an ad and 4 or 5 do not, so the
                            // caller must pass a running count.
                            if (userBehaviorNum % watchAdsSeq != 0) {
                                AdsLogger.log("AdsBusinessManager interstitialAd 小于n次的间隔数，不拉取插页广告    userBehaviorNum " + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                            } else {
                                AdsLogger.log("AdsBusinessManager interstitialAd  每隔n次播放行为展示广告  userBehaviorNum " + userBehaviorNum + " watchAdsSeq " + watchAdsSeq);
                                shouldShow = true;
                            }
                        } else {
                            boolean isOverDefault = isCoolingOver(adsSdkConfig);
                            if (!isOverDefault) {
                                AdsLogger.log("AdsBusinessManager interstitialAd  冷却时间内，不拉取插页广告   ");
                            } else {
                                AdsLogger.log("AdsBusinessManager interstitialAd  冷却时间外展示广告   ");
                                shouldShow = true;
                            }
                        }
                    }
                }
            } else {
                AdsLogger.log("AdsBusinessManager interstitialAd 展示次数超过最大配额，不拉取插页   ");
            }
        }

        AdsLogger.info("AdsBusinessManager", "InterstitialAds 是否加载插页广告 " + shouldShow);
        return shouldShow;
    }

    /**
     * 设置订阅状态
     *
     * @param subscriptionEffective 状态
     */
    public void setSubscriptionState(boolean subscriptionEffective) {
        // Persisted to preferences through the stored context, so the state survives restarts. The
        // context must be set before this is called.
        AdsPrefs.getInstance().putBoolean(AdConstants.SP_FREE_EFFECTIVE_SUBSCRIPTION, subscriptionEffective, context);
        AdConstants.isFeeUser = subscriptionEffective ? 1 : 0;
        AdsLogger.info("AdsBusinessManager", "== effectiveSubscription 更新订阅状态=== " + subscriptionEffective);
    }

    /**
     * Only a configured value of exactly 1 blocks interstitials. 0, any other number, or a failed
     * read all allow them.
     */
    public boolean isInterstitialUnderLimit() {

        int interstitialLimited;
        try {
            interstitialLimited = getAdsConfig().getInterstitialLimited();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A config that cannot be read falls back to 0, which means not limited.
            interstitialLimited = 0;
        }

        if (1 == interstitialLimited) {
            AdsLogger.info("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
            return false;
        }
        AdsLogger.info("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
        return true;
    }

    public void setAdsApi(AdsApi adsApi) {
        this.adsApi = adsApi;
    }

    public int getDailyBannerClickCount() {
        // Reads 0 when no click has been stored. Any daily reset happens wherever this key is
        // written.
        int dailyClickedCountNum = AdsPrefs.getInstance().getInt(AdConstants.SP_AD_BANNER_USER_ONCLICK_NUM, 0, context);
        AdsLogger.info("AdsBusinessManager", "bannerAds 获取单日用户点击横幅广告的次数 " + dailyClickedCountNum);
        return dailyClickedCountNum;
    }

    /**
     * Same rule as the no-argument overload, but reads the config the caller supplies.
     */
    public boolean isInterstitialUnderLimit(AdsSdkConfig2 config) {

        int interstitialLimited;
        try {
            interstitialLimited = config.getInterstitialLimited();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            interstitialLimited = 0;
        }

        if (1 == interstitialLimited) {
            AdsLogger.info("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
            return false;
        }
        AdsLogger.info("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
        return true;
    }

    /**
     * Returns the shared instance rather than this, so chained calls act on the singleton.
     */
    public AdsBusinessManager setEntranceAdsListener(EntranceAdsListener listener) {
        entranceAdsListener = listener;
        return getInstance();
    }

    public int getDailyMrecClickCount() {
        // Reads 0 when no click has been stored, as for the banner count.
        int mrecUserOnclickNum = AdsPrefs.getInstance().getInt(AdConstants.SP_AD_MREC_USER_ONCLICK_NUM, 0, context);
        AdsLogger.info("AdsBusinessManager", "mrecAds 获取单日用户点击矩形广告的次数 " + mrecUserOnclickNum);
        return mrecUserOnclickNum;
    }

    public void setShowListener(AdShowListener listener) {
        appOpenListener = listener;
    }

    public boolean isAdUnlocked(String userRole) {
        // The unlock flag is stored per role by appending userRole to the key. It reads false when
        // never set, so a new role starts locked.
        boolean isShowWords = AdsPrefs.getInstance().getBoolean(AdConstants.SHOW_AD_NEED_UNLOCK + userRole, false, context);
        AdsLogger.info("AdsBusinessManager", "Ad 获取广告入口的解锁状态 " + isShowWords);
        return isShowWords;
    }

    public AdsBusinessManager setStatusCallback(AdLoadListener2 listener) {
        adListener = listener;
        return this;
    }

    public AdsBusinessManager withLoadCallback(AdLoadListener listener) {
        interstitialCallback = listener;
        return this;
    }

    private void resetState() {}







}
