/*
 * Gives the app one shared entry point that loads the ad-unit ID configuration into AdUnitConfig,
 * starts the AppLovin SDK and holds one manager per ad format. initAds and initAdsWithIds first
 * fill the IDs and then start the SDK. Starting the SDK creates the interstitial, rewarded, banner
 * and MREC managers right away; the app-open manager is created only through initAppOpenManager.
 * When SDK initialization completes, the country code goes to the callback registered with
 * setCallback, so that callback must be set before then to receive it. The preload methods forward
 * to the format managers and only log when a manager is missing.
 */
package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.AdUnitConfig;
import com.elmelio.library.ads.applovin.config.PriceType;

public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;

    /**
     * Read only inside the SDK initialization listener; while it is null, the country code is
     * dropped.
     */
    private AdManagerCallback callback;
    private AppInterstitialAdManager interstitialManager;
    private BannerAdManager bannerManager;
    private MrecAdManager mrecManager;
    private RewardedAdManager rewardedManager;
    private AppOpenManager appOpenManager;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the mediation provider before calling initializeSdk, registers a completion listener,
     * and then creates the format managers without waiting for that listener.
     */
    private void initAppLovinSdk(Activity activity, boolean isDebug) {
        Log.d(TAG, "initAppLovinSdk start ");
        // No data-processing restriction is set: the served Audience Network SDK (5.8.0) has no
        // AdSettings.setDataProcessingOptions.

        // 设置中介提供者
        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                Log.d(TAG, "AppLovin SDK is initialized, start loading ads");
                if (configuration != null && callback != null) {
                    String countryCode = configuration.getCountryCode();

                    callback.onCountryCodeReceived(countryCode);
                }
            }
        });

        // Each init method keeps an existing manager, so calling initAds a second time reuses the
        // managers built with the first activity.
        initInterstitialManager(activity);
        initRewardedManager(activity);
        initBannerManager(activity);
        initMrecManager(activity);
    }

    public void setRewardedManager(RewardedAdManager rewardedManager) {
        this.rewardedManager = rewardedManager;
    }


    public void showMediationDebugger2(Context context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    /**
     * Creates the app-open manager on the first call only; later calls return that same object and
     * ignore their arguments.
     */
    public AppOpenManager initAppOpenManager(Context context, Activity activity) {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(context, activity);
        }
        Log.d(TAG, "tiktok== 例化AdMob 开屏广告");
        return appOpenManager;
    }

    public void initBannerManager(Activity activity) {
        if (bannerManager == null) {
            bannerManager = new BannerAdManager(activity);
        }
        Log.d(TAG, "  实例化 applovin Banner广告管理器");
    }

    public void initInterstitialManager(Activity activity) {
        if (interstitialManager == null) {
            interstitialManager = new AppInterstitialAdManager(activity);
        }
        Log.d(TAG, "实例化  插屏广告管理器");
    }

    public void initMrecManager(Activity activity) {
        if (mrecManager == null) {
            mrecManager = new MrecAdManager(activity);
        }
        Log.d(TAG, "  实例化 applovin MREC 广告管理器");
    }

    public void initRewardedManager(Activity activity) {
        if (rewardedManager == null) {
            rewardedManager = new RewardedAdManager(activity);
        }
        Log.d(TAG, " 实例化 激励视频广告管理器");

    }

    /**
     * Delegates to the shared AdUnitConfig, so it returns an empty string until an init method has
     * stored IDs.
     */
    public String getAdIdInfo(AdType adType, PriceType priceType) {
        return AdUnitConfig.getInstance().getAdIdInfo(adType, priceType);
    }


    public AdManagerCallback getCallback() {
        return callback;
    }

    public BannerAdManager getBannerManager() {
        return bannerManager;
    }

    public AppInterstitialAdManager getInterstitialManager() {
        return interstitialManager;
    }

    public MrecAdManager getMrecManager() {
        return mrecManager;
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    public RewardedAdManager getRewardedManager() {
        return rewardedManager;
    }

    public void initAdIds(boolean isDebug) {
        Log.d(TAG, "adsConfig 初始化广告ID配置");
        AdUnitConfig.getInstance().initAdIds(isDebug);
    }

    public void applyAdIds(boolean isDebug, String[] openIds, String[] interstitialIds, String[] bannerIds, String[] mrecIds, String[] rewardedIds) {
        Log.d(TAG, "adsConfig 初始化广告ID配置");
        AdUnitConfig.getInstance().initAdIdsWithArrays(isDebug, openIds, interstitialIds, bannerIds, mrecIds, rewardedIds);
    }

    /**
     * Fills the ID configuration before starting the SDK and managers. It returns the shared
     * instance from getInstance, which is this object when called on it.
     */
    public AdManager initAds(Activity activity, boolean isDebug) {
        initAdIds(isDebug);

        initAppLovinSdk(activity, isDebug);
        return getInstance();
    }

    /**
     * Like initAds, but with caller arrays. Each array needs at least three IDs ordered high,
     * middle, low; otherwise AdUnitConfig throws, and the SDK is never started.
     */
    public AdManager initAdsWithIds(Activity activity, boolean isDebug, String[] openIds, String[] interstitialIds, String[] bannerIds, String[] mrecIds, String[] rewardedIds) {
        applyAdIds(isDebug, openIds, interstitialIds, bannerIds, mrecIds, rewardedIds);
        initAppLovinSdk(activity, isDebug);
        return getInstance();
    }

    /**
     * Forwards to the interstitial manager when one exists and otherwise only logs. Exceptions
     * from loadAd propagate to the caller.
     */
    public void preloadInterstitialAd(PriceType priceType, int eventAdTimeout, boolean counting) throws Throwable {
        if (interstitialManager != null) {
            Log.d(TAG, "   preloadingInterstitialAd   interstitialAdManager    预加载插屏广告  priceType  " + priceType);
            interstitialManager.loadAd(priceType, eventAdTimeout, counting);
        } else {
            Log.d(TAG, "   preloadingInterstitialAd  error interstitialAdManager  obj is null  " + "预加载插屏广告 失败 ");
        }
    }


    /**
     * Same forwarding rule as preloadInterstitialAd, applied to the rewarded manager.
     */
    public void preloadRewardedAd(PriceType priceType, int eventAdTimeout, boolean counting) throws Throwable {
        if (rewardedManager != null) {
            Log.d(TAG, "   preloadingRewardedAd   rewardedAdManager  预加载激励视频 ");
            rewardedManager.loadAd(priceType, eventAdTimeout, counting);
        } else {
            Log.d(TAG, "   preloadingRewardedAd  error rewardedAdManager  obj is null  " + "预加载激励视频 失败 ");
        }
    }

    public void setCallback(AdManagerCallback callback) {
        this.callback = callback;
    }

    public void setBannerManager(BannerAdManager bannerManager) {
        this.bannerManager = bannerManager;
    }

    /**
     * Replaces the interstitial manager, including with null, which turns preloadInterstitialAd
     * into a log-only call.
     */
    public void setInterstitialManager(AppInterstitialAdManager interstitialManager) {
        this.interstitialManager = interstitialManager;
    }

    public void setMrecManager(MrecAdManager mrecManager) {
        this.mrecManager = mrecManager;
    }

    public void setAppOpenManager(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Receives the country code from the SDK configuration once initialization completes.
     */
    public interface AdManagerCallback {
        void onCountryCodeReceived(String countryCode);
    }
}
