package com.elmelio.library.google.admob.business;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import com.google.gson.Gson;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.AppInterstitialAdManager;
import com.elmelio.library.ads.applovin.manager.RewardedAdManager;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.network.HttpCallback;
import com.elmelio.library.google.admob.business.network.HttpManager;
import com.elmelio.library.google.admob.business.network.RequestType;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.DeviceIdHelper;
import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdsBusinessManager {

    private static final String TAG = "AdsBusinessManager";

    private Context context;
    private AdEventListener interstitialListener;

    private long adsLoadTime;
    private AdShowListener appOpenListener;
    private final int retryLimit;
    private AdPrimaryTracker bannerListener;

    private AdsSdkConfig adsConfig;
    public boolean adsEnabled;

    private LoadingAdsDialog loadingDialog;

    AdLoadListener interstitialCallback;

    AdLoadListener2 adListener;

    CountDownTimer countDownTimer;
    int retryCount;
    public boolean adLoading;
    long startTime;
    int showCount;
    int clickCount;
    long endTime;

    public boolean canShowAd;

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
                AdManager.getInstance().getInterstitialManager().setInterstitialListener(null);
            } catch (Throwable e) {
            }
            AdManager.getInstance().getInterstitialManager().setInterstitialListener(new AppInterstitialAdManager.InterstitialListener() {

                /**
                 * 当 插页广告预加载失败的时候回调
                 */
                @Override
                public void onLoadFailed(String adType, String adUnitId, boolean isSingleMediation, String error) {
                    long loadEndTime = new Date().getTime();
                    // Only single-mediation results are logged, so callbacks with
                    // isSingleMediation false produce no logging.
                    if (isSingleMediation) {
                        AdsLogger.debug(TAG, adType + "预加载失败");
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
                        AdsLogger.debug(TAG, adType + " 预加载成功");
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
                public void onAdDisplayed(String adType, String adUnitId) {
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
            AdsLogger.debug(TAG, "tiktok== InterstitialAd  预加载插页广告");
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
        AdsLogger.debug(TAG, "== effectiveSubscription 订阅状态=== " + freeTrial);
        return freeTrial;
    }

    public void preloadInterstitialAdWithCallback(Integer isSingleMediation, EntranceAdsListener entranceAdsListener) {
        try {
            // Nothing happens unless the argument equals 1. A null argument throws here, and the
            // outer catch swallows it silently.
            if (1 == isSingleMediation.intValue()) {
                AdsLogger.debug(TAG, "preloadingInterstitialAd 预加载插页");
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
                    AdManager.getInstance().getInterstitialManager().setInterstitialListener(null);
                } catch (Throwable e) {
                }
                AdManager.getInstance().getInterstitialManager().setInterstitialListener(new AppInterstitialAdManager.InterstitialListener() {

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
                            AdsLogger.debug(TAG, adType + "预加载失败");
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
                                entranceAdsListener.onAdShowFailed(adType, adUnitId);
                            }
                            AdsLogger.debug(TAG, adType + " 预加载成功");
                            try {
                                logAdsEvent(adType, 7, 1, 2, loadEndTime, message, loadEndTime - adsLoadTime, adsLoadEndTime);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdDisplayed(String adType, String adUnitId) {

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
                AdsLogger.debug(TAG, "tiktok== InterstitialAd  预加载插页广告");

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
                    AdManager.getInstance().getRewardedManager().setRewardedListener(null);
                } catch (Throwable e) {
                }
                AdManager.getInstance().getRewardedManager().setRewardedListener(new RewardedAdManager.RewardedAdListener() {
                    /*
                     * 当 激励视频广告预加载失败的时候回调
                     */
                    @Override
                    public void onLoadFailed(String adType, String adUnitId, boolean isSingleMediation, String errmag) {
                        long loadEndTime = new Date().getTime();
                        //打点
                        if (isSingleMediation) {
                            AdsLogger.debug(TAG, adType + "预加载失败");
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
                    public void onAdLoaded(String adType, boolean adReady, boolean isSingleMediation, String errmag) {
                        long loadEndTime = new Date().getTime();
                        //打点
                        if (isSingleMediation) {
                            AdsLogger.debug(TAG, adType + " 预加载成功");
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
                    public void onAdDisplayed(String adType, boolean b, String placement) {

                    }

                    @Override
                    public void onAdDisplayFailed(String adType, boolean b, String errmag) {

                    }

                    @Override
                    public void onRewardedVideoStarted(String adType, boolean b, String placement) {

                    }

                    @Override
                    public void onRewardedVideoCompleted(String adType, boolean b, String errmag) {
                    }

                    @Override
                    public void onUserRewarded(String adType, String adUnitId, boolean isSingleMediation, String placement) {

                    }

                    @Override
                    public void onAdHidden(String adType, boolean b, String errmag) {
                    }

                    @Override
                    public void onPaidAd(String adType, String adUnitId, Bundle bundle, boolean isSingleMediation, String placement) {
                    }

                    @Override
                    public void onAdClicked(String type, boolean b, String errmag) {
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
        AdsLogger.debug(TAG, "logAds   reachAdsDailyLimit  \n url  " + getAdApi().getReachAdsDailyLimitUrl() + " \n 参数 ：" + doc + " qrsCode " + qrsCode);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                doc);
        try {
            // The request runs fire-and-forget: every outcome is only logged, and nothing is
            // retried.
            HttpManager.getInstance(context).request(RequestType.POST, getAdApi().getReachAdsDailyLimitUrl(), new HttpCallback() {
                @Override
                public void onFailure(Message msg, long qrsCode) {
                    AdsLogger.debug(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onFailure ");
                }

                @Override
                public void onStart(long qrsCode) {
                    AdsLogger.debug(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onStart ");
                }

                @Override
                public void onError(String error, long qrsCode) {
                    AdsLogger.debug(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onError ");
                }

                @Override
                public void onSuccess(String response, long qrsCode) {
                    AdsLogger.debug(TAG, "reachAdsDailyLimit =======qrsCode  " + qrsCode + " onSuccess ");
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
        boolean isInterstitialWithinLimit = AdsBusinessManager.this.isInterstitialWithinLimit(config);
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
        AdsPrefs.getInstance().putInt(AdConstants.SP_BANNER_CLICK_NUM, addResult, context);
        AdsLogger.debug(TAG, "bannerAds 累加用户点击横幅广告的次数 " + addResult);
    }

    /**
     * 某个入口的开屏广告允许被展示
     *
     * true  表示服务端和本地端都是不超限制。
     */
    public boolean shouldShowOpenAd(AdsSdkConfig2 config, String adUnitIdDescription) {
        boolean isOpenAdWithinLimit = AdsBusinessManager.this.isOpenAdWithinLimit(config);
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
        AdsLogger.debug(TAG, "InterstitialAd 累加 获取每天插页广告展示成功的次数 " + add);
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
        AdsLogger.debug(TAG, "InterstitialAd 累加 获取每天插页广告展示成功的次数 " + add + " code " + code);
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
        AdsLogger.debug(TAG, "mrecAds 用户点击矩形广告的次数 " + addResult);
    }


    /**
     * 累加开屏广告的成功展示次数
     */
    public void addOpenAdShowCount(int count) throws Throwable {
        int add = getOpenAdsSuccessCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM, add, context);
        AdsLogger.debug(TAG, "openAds 累加开屏广告成功展示的次数 " + add);
    }

    /**
     * 是否加载横幅广告
     */
    public boolean shouldLoadBanner(AdsSdkConfig2 config) {
        boolean shouldLoad = false;
        // Subscribed users never load banners. For everyone else, the answer comes from
        // isBannerClickAllowed.
        if (!isEffectiveSubscription()) {
            AdsLogger.print(TAG + "tiktok== show open ad ==== ");
            shouldLoad = isBannerClickAllowed(config);
        }
        AdsLogger.debug(TAG, "BannerAds 是否需要加载横幅广告" + shouldLoad);
        return shouldLoad;
    }

    public void setAdUnlockState(String adUnitIdDescription, boolean adUnlockState) {
        // The unlock state is stored per entrance by appending its description to the base key.
        AdsPrefs.getInstance().putBoolean(AdConstants.SHOW_AD_NEED_UNLOCK + adUnitIdDescription, adUnlockState, context);
        AdsLogger.debug(TAG, "Ad 更新广告入口的解锁状态 " + adUnlockState + " code " + adUnitIdDescription);
    }

    /**
     * 累加开屏广告的成功展示次数
     */
    public void addOpenAdShowCountForCode(int count, String code) {
        int add = getOpenAdsSuccessCountByCode(code) + count;
        // This uses the per-code open-ad key, separate from the global total kept by
        // addOpenAdShowCount.
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_OPEN_AD_SUCCESS_NUM + code, add, context);
        AdsLogger.debug(TAG, "openAds 累加开屏广告成功展示的次数 " + add + " code " + code);
    }

    /**
     * 更新广告入口的用户解锁时间
     */
    public void setAdUnlockTime(String adUnitIdDescription) {
        // Stores the current wall-clock time in milliseconds as this entrance's unlock moment.
        long adUnlockTime = new Date().getTime();
        AdsPrefs.getInstance().putLong(AdConstants.SHOW_AD_NEED_UNLOCK_TIME + adUnitIdDescription, adUnlockTime, context);
        AdsLogger.debug(TAG, "Ad 更新广告入口的解锁时间 " + adUnlockTime + " code " + adUnitIdDescription);
    }

    /**
     * 累加激励视频的成功展示次数
     */
    public void addRewardedShowCount(int count) throws Throwable {
        int add = getRewardSuccessCount() + count;
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM, add, context);
        AdsLogger.debug(TAG, "RewardedAd 激励视频成功展示的次数 " + add);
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
        AdsLogger.debug(TAG, "RewardedAd 激励视频成功展示的次数 " + add + " code " + code);
    }

    public interface AdEventListener {
        void onAdFetched(String adType, String placement);

        void onAdFetchFailed(String adType, String errmag);

        void onAdClicked(String adType, String adUnitId, String errmag);

        void onAdShowFailed(String adType, String errmag);

        void onAdShown(String adType, String adUnitId, Bundle bundle, String errmag);

        void onAdWatched(String adType, String adUnitId);

        void onClose(String adType, String adUnitId);

        void onAdCompleted(int eventType);

        void onShowLimitReached(int eventType);
    }

    public interface AdErrorListener {

        void onAction(String action);
    }

    public interface AdLoadListener2 {

        void onAdResult(boolean success, String adName, int isSingleMediation, boolean hasMoreAdUnits, String message);

        void onAdCount(int code, boolean success, int ecpm);

        void onAdClosed(String adName, boolean isSingleMediation, boolean hasMoreAdUnits, String message);

        void onAdClosed(String adName, String placement, boolean isSingleMediation, String message);

        void onAdHidden(String adName, String placement, boolean isSingleMediation, String message);

        void onAdDisplayed(int code, boolean success);

        void onAdEvent(String adName, String placement, Bundle bundle, boolean isSingleMediation, String message);

        void onAdClicked(String adName, boolean isSingleMediation, String placement);

        void onAdImpression(String adName, boolean isSingleMediation, String message);

        void onRewardedAdClicked(String adName, boolean isSingleMediation, String placement);
    }

    /**
     * Callbacks from the preload path map onto onAdShowFailed for success and onAdClicked for
     * failure, as noted on each method.
     */
    public interface EntranceAdsListener {
        void onAdFetched(String adType, String placement);

        void onAdFetchFailed(String adType, String placement);

        /*
         * 插页广告预加载成功时回调
         */
        void onAdShowFailed(String adType, String placement);

        void onAdClosed(String adType, String placement);

        /*
         * 插页广告预加载失败时回调
         */
        void onAdClicked(String adType, String placement, String message);

        void onAdShown(String adName, String placement, Bundle bundle, String message);

        void onAdStatus(int code, boolean success);

        void onAdResult(boolean success, String adName, int isSingleMediation, String message);

        void onAdSkipped(int code, boolean success);

        void onAdEvent(String adName, String placement);

        void onAdEarned(String adName, String placement, boolean success, String message);

        void onAdReady();
    }

}
