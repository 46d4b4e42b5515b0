/*
 * Holds process-wide state and services: onCreate sets up analytics, the mode manager, the ads API
 * hosts, bus observers and the local database, then fetches a remote configuration that tunes the
 * ad SDK and can flag the device as restricted. Most other members are thin layers over the
 * preference store: usage counters, flags, and cached JSON for the remote configuration and
 * single-point settings, with checkDailyUsage zeroing many counters when the calendar day changes.
 * Multi-point and free-mode scripts live in public fields and are saved as database rows linked by
 * script code. Subscription state comes from billing queries and acknowledgements, is written to
 * KEY_SUBSCRIBED and announced with UpdateVipInfoEvent, which this class also handles. recordEvent
 * and reportEvent send events to analytics and the server, keep failed bodies in the database, and
 * reportCachedLogs resends them from the callback that clears isForeground.
 */
package com.app.autoclicker.autotap.app;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.api.ApiConfig;
import com.app.autoclicker.autotap.config.AppConfig;
import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.CurrentRunningForegroundEvent;
import com.app.autoclicker.autotap.entity.ForegroundWindowEvent;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.LogMsgInfo;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.ParseAuthority;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SinglePointModeConfig;
import com.app.autoclicker.autotap.entity.UpdateTaskExe60sEvent;
import com.app.autoclicker.autotap.entity.UpdateVipInfoEvent;
import com.app.autoclicker.autotap.manager.ActionManager;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.activity.OrderingVIPActivity;
import com.app.autoclicker.autotap.ui.activity.SplashActivity;
import com.app.autoclicker.autotap.utils.DateUtils;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.app.autoclicker.autotap.utils.TextFormatter;
import com.app.autoclicker.autotap.utils.PrefsStore;
import com.app.autoclicker.autotap.utils.ToastHelper;
import com.app.autoclicker.autotap.utils.VendorSettingsUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orm.SugarContext;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.elmelio.library.google.admob.business.LogFirebaseManager;
import com.elmelio.library.google.admob.business.api.AdsApi;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AccessRestrictedEvent;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig;
import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.elmelio.library.google.admob.business.network.HttpRequestManager;
import com.elmelio.library.google.admob.business.network.RequestCallback;
import com.elmelio.library.google.admob.business.network.RequestType;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.pay.GooglePayManger;
import com.calrono.jess.arms.base.d;
import com.calrono.jess.arms.integration.i;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Custom Application class managing global state and utility methods.
 */
public class AutoClickApplication extends d implements LifecycleObserver {
    public static final String TAG = "AutoClickApplication";
    /**
     * Passed as the prefix argument when initAnalytics initialises analytics.
     */
    public static final String KEY_PREFIX = "ac_";
    /**
     * Assigned first thing in onCreate and returned by getInstance, so anything that calls
     * getInstance before onCreate runs gets null.
     */
    public static AutoClickApplication instance;
    /**
     * Assigned only in c() from the component the superclass returns; nothing else in this class
     * reads it.
     */
    i appComponent;
    /**
     * Only stored and returned by setClickMode and getClickMode; this class never interprets the
     * value.
     */
    public int clickMode;
    /**
     * In-memory copy for getSinglePointConfig; stays null until setSinglePointConfig runs or a
     * cached JSON copy is first read from the preference store.
     */
    public SinglePointModeConfig singlePointConfig;
    /**
     * The last multi-point script passed to setMultiScriptConfig; loadMultiScriptConfig returns it
     * directly only when its code equals the requested code.
     */
    public MultiScriptModeConfig multiScriptConfig;
    /**
     * The free-mode script being edited or played; loadFreeScriptConfig replaces it on every call,
     * and saveFreeScript persists whatever it holds at that moment.
     */
    public FreeScriptModeConfig freeScriptConfig;

    /**
     * Flipped by the two callbacks registered in attachBaseContext and sent along in the events
     * they post.
     */
    public boolean isForeground = true;
    /**
     * getExpiredDate compares a purchase's first product id with these three ids to pick 30, 365
     * or 7 days; a product matching none of them gets an empty expiry date.
     */
    public String monthlySku = "com.autoclicker.month";
    public String yearlySku = "com.autoclicker.year";
    public String weeklySku = "com.autoclicker.week";
    /**
     * Of these timing fields, resetScriptState zeroes lastUpdateTime, lastSessionTime,
     * lastLaunchTime and lastEventTime; this class never writes lastRequestTime, elapsedTime or
     * clickCount.
     */
    public long lastRequestTime;
    public long lastUpdateTime;
    public long elapsedTime;
    public long lastSessionTime;
    public long lastLaunchTime;
    public long lastEventTime;
    public int clickCount;
    // 1 横屏 2 竖屏
    public int currentOrientation = 2;
    public int actionCount = 0;
    /**
     * Uses the same 1 or 2 encoding as currentOrientation; isScriptOrientationMatch compares the
     * two, and resetScriptState sets this back to 2.
     */
    public int scriptOrientation = 2;
    /**
     * resetScriptState clears lastTaskStartTime, taskCount, stepIndex, lastScriptTime and
     * isTaskRunning and puts interval back to 1; it leaves lastStepTime, actionCount, isPaused,
     * isRecording and isShowingTutorial as they are.
     */
    public long lastTaskStartTime = 0;
    public long lastStepTime = 0;
    public int taskCount = 0;
    public int stepIndex = 0;
    public long lastScriptTime = 0;
    public boolean isTaskRunning = false;
    public long interval = 1;
    public boolean isPaused = false;
    public boolean isRecording = false;
    public boolean isShowingTutorial = false;

    public boolean isPurchaseChecked = false;
    /**
     * Working copy of the subscription state; its writes are mirrored into KEY_SUBSCRIBED, and
     * isEffectiveSubscription reads the stored flag, not this field.
     */
    private boolean isSubscribed = false;
    /**
     * Wall-clock milliseconds when onCreate ran; initAds declares a local of the same name, so its
     * timing does not touch this field.
     */
    public long startTime;
    public List<List<BezierCoordinatePoint>> recordedTasks = new ArrayList<>();

    /**
     * Passed to acknowledgePurchase in handlePurchase; whenever the billing client calls it back,
     * it records the event, shows the subscribed toast, stores subscribed as true and posts
     * UpdateVipInfoEvent so the VIP handlers refresh.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = billingResult -> {
        LogUtils.logDebug("AutoClickApplicationtiktok==  onAcknowledgePurchaseResponse->");
        getInstance().recordEvent("single_pay_success", "single_pay_success", "单次订阅确认成功 ", OrderingVIPActivity.class.getName(), 1, "单次订阅确认成功");
        ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.subscribed_text));
        isSubscribed = true;
        PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, isSubscribed);
        EventBus.getDefault().post(new UpdateVipInfoEvent());
    };

    /**
     * Startup order matters: instance is assigned before anything that calls getInstance, since
     * initAnalytics already records an event through it and recordEvent reaches HttpRequestManager
     * with instance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        startTime = new Date().getTime();
        instance = this;
        // Registration is needed for the two @Subscribe getEvent handlers below to receive
        // ForegroundWindowEvent and UpdateVipInfoEvent.
        EventBus.getDefault().register(this);
        initAnalytics(this);
        initModeManager();
        // Sets the ad API hosts before the remote configuration fetch in initParseConfig below.
        initAdsApi(this);
        initLiveEventBus();
        // Each of the last three steps has its own try, so a failure in the database, the fetch or
        // the ads setup does not skip the steps after it; the errors are dropped without logging.
        try {
            initDatabase(instance);
        } catch (Throwable e) {

        }
        try {
            initParseConfig();
        } catch (Throwable e) {

        }
        try {
            // Applies the configuration cached by an earlier run right away; when the fetch
            // started above succeeds, setParseAuthority applies and caches the fresh one. On a
            // first run the cache is empty, so an empty ParseAuthority is passed in.
            applyAdsConfig(getParseAuthority());
        } catch (Throwable e) {

        }
    }

    /**
     * Registers two callbacks on a helper object as soon as the base context is attached, before
     * onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 初始化前后台监听器
        com.calrono.jess.arms.utils.a foregroundMonitor = new com.calrono.jess.arms.utils.a();
        foregroundMonitor.b(this, new com.calrono.jess.arms.utils.a.b() {
            /**
             * 应用切换到前台时回调
             */
            @Override
            public void a() {
                // Marks the process as in the foreground, then sends that state both as an
                // SWindowTask on the LiveEventBus channel and as a CurrentRunningForegroundEvent
                // on EventBus.
                isForeground = true;
                Log.e("TtdApplication", ">>>>>>>>>>>>>>>>>>>应用切到前台处理 " + new Date().getTime());
                // Task code 6666 matches none of the cases in the observer set up in
                // initLiveEventBus, so that observer only logs it.
                LiveEventBus
                        .get("suspension_window_task_action")
                        .post(new SWindowTask(6666, isForeground));
                EventBus.getDefault().post(new CurrentRunningForegroundEvent(isForeground));
            }

            /**
             * 应用切换到后台时回调
             */
            @Override
            public void b() {
                // Mirror of the callback above with isForeground false; it also posts
                // ForegroundWindowEvent, whose handler in this class has an empty body.
                isForeground = false;
                Log.e("TtdApplication", ">>>>>>>>>>>>>>>>>>>应用切到后台处理 " + new Date().getTime());
                LiveEventBus
                        .get("suspension_window_task_action")
                        .post(new SWindowTask(6666, isForeground));
                EventBus.getDefault().post(new ForegroundWindowEvent());
                EventBus.getDefault().post(new CurrentRunningForegroundEvent(isForeground));
                // 应用切换到后台时尝试上传本地缓存的日志
                reportCachedLogs();
            }
        });
    }

    /**
     * Only logs; orientation fields such as currentOrientation are not updated here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.logTagged(TAG, "  配置改变时触发这个方法。 onConfigurationChanged ");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.logTagged(TAG, " 低内存的时候执行 onLowMemory ");
    }

    /**
     * Shows a toast and logs before handing over to the superclass; no state is saved here.
     */
    @Override
    public void onTerminate() {
        ToastHelper.getInstance().showMessage("停止执行");
        LogUtils.logTagged(TAG, "停止执行 onTerminate ");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.logTagged(TAG, " 清理内存的时候执行 onTrimMemory  " + level);
    }

    /**
     * 初始化软件配置
     */
    public void initParseConfig() throws Throwable {
        // Fetches the remote configuration asynchronously through the ads manager; on success the
        // JSON is parsed, applied and cached through setParseAuthority, and its ban flags decide
        // KEY_ACCESS_RESTRICTED.
        AdsBusinessManager.getInstance().fetchConfig(instance, new RequestCallback() {
            @Override
            public void onFailure(Message msg, long qrsCode) {
                // A failed or errored fetch only logs, so the copy cached by an earlier success
                // stays in the preference store and remains what onCreate applied.
                LogUtils.logTagged(TAG, "getParseConfig =======qrsCode  " + qrsCode + " onFailure ");
            }

            @Override
            public void onStart(long qrsCode) {
                LogUtils.logTagged(TAG, "getParseConfig =======qrsCode  " + qrsCode + " onStart ");
            }

            @Override
            public void onError(String msg, long qrsCode) {
                LogUtils.logTagged(TAG, "getParseConfig =======qrsCode  " + qrsCode + " onError ");
            }

            @Override
            public void onSuccess(String response, long qrsCode) {
                LogUtils.logTagged(TAG, "getParseConfig =======qrsCode  " + qrsCode + " onSuccess ");
                // An empty or blank response is ignored, so the cached configuration is kept.
                if (TextFormatter.isNotBlank(response)) {
                    LogUtils.logTagged(TAG, "getParseConfig " + response);
                    // Malformed JSON throws out of onSuccess here, before anything is cached.
                    ParseAuthority parseAuthority = JSON.parseObject(response, ParseAuthority.class);
                    // 存储到缓存中
                    setParseAuthority(parseAuthority);
                    // 设备访问受限的判断
                    if (TextFormatter.isNotNull(parseAuthority)) {
                        try {
                            // Either flag equal to 1 restricts access, for example isIpBan 0 and
                            // isDeviceBan 1; a null flag throws while unboxing, the outer catch
                            // swallows it, and the stored flag keeps its previous value.
                            Integer isIpBan = parseAuthority.getIsIpBan();
                            Integer isDeviceBan = parseAuthority.getIsDeviceBan();
                            if (1 == isIpBan || 1 == isDeviceBan) {
                                // The restriction is stored before handleBannedAccount runs, so
                                // other code can read it even if that call throws.
                                PrefsStore.getInstance().putBoolean(AppConfig.KEY_ACCESS_RESTRICTED, true);
                                LogUtils.logTagged(TAG, "getParseConfig 封账号 True isIpBan " + isIpBan + " isDeviceBan " + isDeviceBan);
                                LogUtils.logTagged(TAG, "AccessRestrictedEvent 跳转到访问受限制页");
                                try {
                                    ActionManager.getInstance().handleBannedAccount(AutoClickApplication.instance);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Both flags present and neither equal to 1 lifts an earlier
                                // restriction.
                                PrefsStore.getInstance().putBoolean(AppConfig.KEY_ACCESS_RESTRICTED, false);
                                LogUtils.logTagged(TAG, "getParseConfig 解封账号 True isIpBan " + isIpBan + " isDeviceBan " + isDeviceBan);
                            }
                        } catch (Throwable e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * 广告sdk初始化
     */
    public void initAds(Activity activity) throws Throwable {

        // 如果当前没有已生效的订阅
        if (!getInstance().isEffectiveSubscription()) {
            // Everything in this method runs only while isEffectiveSubscription reports no stored
            // subscription, which also pushes that state to the ad manager; it records a start
            // event, reapplies the cached remote configuration and then starts the ad SDK.
            getInstance().recordEvent("ads_sdk_start_init", "ads_sdk_start_init", "广告sdk开初始化  ", AutoClickApplication.class.getName(), 1, "广告sdk开初始化");
            LogUtils.logTagged(TAG, "初始广告sdk");
            // Local start time used only for the elapsed-time event; it shadows the field of the
            // same name.
            long startTime = new Date().getTime();
            try {
                applyAdsConfig(getParseAuthority());
            } catch (Throwable e) {

            }

            // The five arrays are passed by position, so the order in the call below, not the
            // variable names, decides which slot each one fills.
            String[] bannerAdUnitIds = {
                    "YOUR_BANNER_AD_UNIT_ID",
                    "YOUR_BANNER_AD_UNIT_ID",
                    "YOUR_BANNER_AD_UNIT_ID"
            };
            String[] bannerAdUnitIds1 = {
                    "YOUR_BANNER_AD_UNIT_ID_1",
                    "YOUR_BANNER_AD_UNIT_ID_1",
                    "YOUR_BANNER_AD_UNIT_ID_1"
            };
            String[] bannerAdUnitIds2 = {
                    "YOUR_BANNER_AD_UNIT_ID_2",
                    "YOUR_BANNER_AD_UNIT_ID_2",
                    "YOUR_BANNER_AD_UNIT_ID_2"
            };
            String[] interstitialAdUnitIds = {
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID"
            };
            String[] rewardedAdUnitIds = {
                    "YOUR_REWARDED_AD_UNIT_ID",
                    "YOUR_REWARDED_AD_UNIT_ID",
                    "YOUR_REWARDED_AD_UNIT_ID"
            };
            AdsBusinessManager.getInstance().initAppLovinSdkWithKeys(activity, false, bannerAdUnitIds1, interstitialAdUnitIds, bannerAdUnitIds2,
                    rewardedAdUnitIds, bannerAdUnitIds,
                    new AdsBusinessManager.AdErrorListener() {
                        @Override
                        public void onAction(String msg) {
                            // The event payload is the elapsed milliseconds as text; a start at t
                            // and a callback at t + 1250 sends "1250".
                            long endTime = new Date().getTime();
                            getInstance().recordEvent("ads_sdk_init_success", "ads_sdk_init_success", "广告sdk初始化成功  ", SplashActivity.class.getName(), 1, (endTime - startTime) + "");
                        }
                    });

        }
    }

    /**
     * 设置广告相关的配置
     */
    private void applyAdsConfig(ParseAuthority parseAuthority) throws Throwable {
        // Copies the nested ads settings and several top-level fields of the remote configuration
        // into a new AdsSdkConfig; a null argument does nothing.
        if (TextFormatter.isNotNull(parseAuthority)) {
            AdsSdkConfig adsSdkConfig = new AdsSdkConfig();
            // If the configuration has no nested ads object, this call throws out of the method;
            // every caller here wraps it in a try.
            adsSdkConfig.setOpenAdsTimes(parseAuthority.getAdsConfig().getOpenAdsTimes());
            adsSdkConfig.setOpenAdsRetryTimes(parseAuthority.getAdsConfig().getOpenAdsRetryTimes());
            adsSdkConfig.setBannerClickTimes(parseAuthority.getAdsConfig().getBannerClickTimes());
            adsSdkConfig.setInterstitialAdsTimes(parseAuthority.getAdsConfig().getInterstitialAdsTimes());
            adsSdkConfig.setInterstitialAdsStartTimes(parseAuthority.getAdsConfig().getInterstitialAdsStartTimes());
            adsSdkConfig.setInterstitialAdsStartTimesOld(parseAuthority.getAdsConfig().getInterstitialAdsStartTimesOld());
            adsSdkConfig.setRewardAdsTimes(parseAuthority.getAdsConfig().getRewardAdsTimes());
            adsSdkConfig.setRewardAdsStartTimes(parseAuthority.getAdsConfig().getRewardAdsStartTimes());
            adsSdkConfig.setRewardAdsStartTimesOld(parseAuthority.getAdsConfig().getRewardAdsStartTimesOld());
            adsSdkConfig.setAdsLoadTime(parseAuthority.getAdsConfig().getAdsLoadTime());
            adsSdkConfig.setRewardAdsTimesFlag(parseAuthority.getAdsConfig().getRewardAdsTimesFlag());
            adsSdkConfig.setIsForceLoadAds(parseAuthority.getIsForceLoadAds());
            adsSdkConfig.setShowAdsSeqTime(parseAuthority.getShowAdsSeqTime());
            adsSdkConfig.setShowInterstitialAdsSeqTime(parseAuthority.getShowInterstitialAdsSeqTime());
            adsSdkConfig.setIsPreLoadAds(parseAuthority.getIsPreLoadAds());
            adsSdkConfig.setIsUseSingleMediation(parseAuthority.getIsUseSingleMediation());
            adsSdkConfig.setWatchAdsSeq(parseAuthority.getWatchAdsSeq());

            adsSdkConfig.setRewardLimited(parseAuthority.getRewardLimited());
            adsSdkConfig.setInterstitialLimited(parseAuthority.getInterstitialLimited());
            adsSdkConfig.setDownloadLimited(parseAuthority.getDownloadLimited());
            adsSdkConfig.setOpenAdsLimited(parseAuthority.getOpenAdsLimited());
            // 各广告入口的配置
            List<EntranceAdsConfig> adsConfigNew = parseAuthority.getAdsConfigNew();
            // Only a non-empty entrance list makes the ad manager initialise; otherwise the config
            // built above is dropped and the ad manager keeps its previous settings.
            if (TextFormatter.isListNotEmpty(adsConfigNew)) {
                adsSdkConfig.setAdsConfigNew(adsConfigNew);
                AdsBusinessManager.getInstance().initAds(adsSdkConfig, instance);
            }
        }
    }

    /**
     * 判断辅助功能授权配置
     *
     * @param cls
     * @param context
     */
    public static boolean isAccessibilitySettingOpen(Class cls, Context context) {
        try {
            // Expected entry is package name, slash, binary class name, for example
            // "pkgA/pkgA.ClickService"; matching is case-insensitive.
            final String SERVICE_NAME = context.getPackageName() + "/" + cls.getName();
            // The global accessibility switch must read 1; a missing setting defaults to 0 and
            // returns false before the service list is read.
            if (Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
                return false;
            }
            String settingValue = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (!TextUtils.isEmpty(settingValue)) {
                // The enabled-services setting is a colon-separated list, for example
                // "pkgA/ServiceA:pkgB/ServiceB", so each component is checked in turn.
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    String componentNameString = splitter.next();
                    if (componentNameString.equalsIgnoreCase(SERVICE_NAME)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception while reading the settings is logged and the method falls through to
            // false.
            Log.e(TAG, "isSettingOpen: " + e.getMessage());
        }

        return false;
    }


    /**
     * Returns null until onCreate has run.
     */
    public static AutoClickApplication getInstance() {
        return instance;
    }

    /**
     * 初始化广告api
     */
    private void initAdsApi(Context context) {
        // The context is handed over before the hosts are set; all three hosts come from
        // ApiConfig.
        AdsBusinessManager.getInstance().setContext(context);
        AdsApi adsApi = AdsBusinessManager.getInstance().getAdApi();
        adsApi.setHost(ApiConfig.getAdsHost());
        adsApi.setBackupHost(ApiConfig.getAdsBackupHost());
        adsApi.setSpareHost(ApiConfig.getAdsSpareHost());
    }

    /**
     * 初始化数据库
     */
    private void initDatabase(AutoClickApplication application) throws Throwable {
        // Must run before any SugarRecord query or save, such as those in the log cache and script
        // methods below.
        SugarContext.init(application);
    }

    /**
     * 初始化谷歌支付
     */
    public void initBilling(Activity activity) throws Throwable {
        // Creates the billing client through the pay manager; when setup finishes with OK it
        // queries subscriptions right away, while a disconnect only logs and nothing here
        // reconnects.
        GooglePayManger.getInstance().create(activity, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

            }
        }, new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.logInfo("AutoClickApplicationtiktok== onBillingServiceDisconnected");
            }

            @Override
            public void onBillingSetupFinished(@NonNull @org.jetbrains.annotations.NotNull BillingResult billingResult) {
                // A null result or a non-OK code only logs, so the stored subscription flag keeps
                // its last value.
                if (billingResult != null) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        LogUtils.logInfo("AutoClickApplicationtiktok== onBillingSetupFinished==ok");

                        //与订阅关联的所有有效购买的状态。
                        try {
                            // Errors from the query, for example a client that is not ready, are
                            // swallowed here.
                            queryPurchases();
                        } catch (Throwable throwable) {

                        }
                    } else {
                        LogUtils.logInfo("AutoClickApplicationtiktok== onBillingSetupFinished--error==" + billingResult.getDebugMessage() + "====" + billingResult.getResponseCode());
                    }
                } else {
                    LogUtils.logInfo("AutoClickApplicationtiktok== billingResult ==== null");
                }
            }
        });
    }

    /**
     * 重置模式的启用状态和播放状态
     */
    public void resetAdsSettings() {
        // 重置单点模式的准备状态
        ModeManager.getInstance().setSinglePointEnabled(false);
        // Clears the enabled and play-status flags of the single-point, multi-point and free modes
        // on the mode manager.
        ModeManager.getInstance().setSinglePointPlayStatus(false);
        // 重置多点模式的准备状态
        ModeManager.getInstance().setMultipointEnabled(false);
        ModeManager.getInstance().setMultipointPlayStatus(false);
        // 重置自由模式的准备状态
        ModeManager.getInstance().setFreeEnabled(false);
        ModeManager.getInstance().setFreePlayStatus(false);
    }


    /**
     * 检查是否已授予辅助功能权限
     *
     * @return
     */
    public boolean checkAccessibilityGranted(boolean need2record, Context context, Class<? extends AccessibilityService> clazz) {
        // Same check as isAccessibilitySettingOpen, but it builds the entry with the canonical
        // class name, which for a nested class has '.' where getName has '$', and it can record an
        // analytics event on success.
        int accessibilityEnabled = 0;
        final String service = context.getPackageName() + "/" + clazz.getCanonicalName();
        try {
            // This getInt overload throws SettingNotFoundException when the setting is absent; the
            // catch leaves the value at 0, so the method returns false.
            accessibilityEnabled =
                    Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        final TextUtils.SimpleStringSplitter stringColonSplitter =
                new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            final String settingValue =
                    Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                stringColonSplitter.setString(settingValue);
                while (stringColonSplitter.hasNext()) {
                    // 访问用户输入的一系列冒号分隔的组件名称对
                    final String accessibilityService = stringColonSplitter.next();
                    // Comparison is case-insensitive; the event is recorded only when need2record
                    // is true and a match is found.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        // 辅助功能已启用
                        if (need2record) {
                            getInstance().recordEvent("ats_on_service_connected", "ats_on_service_connected", "辅助服务-授权成功", AutoClickApplication.class.getName(), 1, "辅助服务-授权成功");
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 初始化模式管理
     */
    private void initModeManager() {
        // Passes instance, so it must stay after the assignment in onCreate.
        ModeManager.getInstance().initialize(instance);
    }


    /**
     * 是否开启的广告
     *
     * @return
     */
    public boolean isAdsEnabled() {
        // Defaults to true when nothing has been stored.
        return PrefsStore.getInstance().getBoolean2(AppConfig.KEY_ADS_ENABLED, true);
    }

    public boolean isNeedShowDialog() {
        // Defaults to false; setShowDialog writes it.
        return PrefsStore.getInstance().getBoolean2(AppConfig.KEY_NEED_SHOW_DIALOG, false);
    }

    public boolean isEffectiveSubscription() {
        // Reads the stored flag, not the isSubscribed field, and also pushes the value to the ad
        // manager each time it is called.
        boolean isEffectiveSubscription2 = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_SUBSCRIBED, false);
        LogUtils.logTagged(TAG, " effectiveSubscription 订阅状态=== " + isEffectiveSubscription2);
        // 将全局的订阅信息做更新 给广告sdk
        AdsBusinessManager.getInstance().setSubscriptionState(isEffectiveSubscription2);
        return isEffectiveSubscription2;
    }

    public boolean isOldUser() {
        // Set to true by checkDailyUsage once a later day has been seen; defaults to false.
        return PrefsStore.getInstance().getBoolean2(AppConfig.KEY_OLD_USER, false);
    }

    /**
     * 判断脚本的横竖屏模式与当前手机的横竖屏模式是否一致
     *
     * @return
     */
    public boolean isScriptOrientationMatch() {
        // Both fields use 1 for landscape and 2 for portrait, so a script with orientation 1 on a
        // device with currentOrientation 2 returns false.
        if (scriptOrientation == currentOrientation) { // 如果一致，则可执行脚本
            LogUtils.logTagged(TAG, "脚本的横竖屏模式与当前手机的横竖屏模式一致，则可执行脚本");
            return true;
        } else {
            LogUtils.logTagged(TAG, "脚本的横竖屏模式与当前手机的横竖屏模式不相同，isScriptLandscape " + scriptOrientation + " isLandscape " + currentOrientation);
            return false;
        }
    }

    /**
     * 上传数据库中缓存的日志
     */
    public void reportCachedLogs() {
        // Resends every cached row; a row is deleted only when its resend succeeds, so rows still
        // cached are sent again on the next call; query failures are swallowed.
        try {
            // 上传本地存储的log日志
            List<LogMsgInfo> logMsgInfoList = Select.from(LogMsgInfo.class).list();
            if (TextFormatter.isListNotEmpty(logMsgInfoList)) {
                // 上传日志
                for (LogMsgInfo logMsgInfo : logMsgInfoList) {
                    reportLog(logMsgInfo);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 上报日志信息
     *
     * @param logMsgInfo
     */
    public void reportLog(LogMsgInfo logMsgInfo) {
        // The stored message is already the JSON body built by reportEvent, so it is posted as is.
        String body = logMsgInfo.getMsg();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        try {
            // The row's stored code is passed as the request code, which onSuccess hands to
            // deleteLogByCode to remove the row; a code that is not numeric makes Long.valueOf
            // throw, the catch prints it and the row stays cached.
            HttpRequestManager.getInstance(instance).request(RequestType.POST, ApiConfig.getBaseUrl() + "/appClicker/eventLogReport", new RequestCallback() {
                @Override
                public void onFailure(Message msg, long qrsCode) {
                    LogUtils.logTagged(TAG, "上传未上传成功的日志 eventLogReport =======qrsCode  " + qrsCode + " onFailure ");
                }

                @Override
                public void onStart(long qrsCode) {
                    LogUtils.logTagged(TAG, "上传未上传成功的日志 eventLogReport =======qrsCode  " + qrsCode + " onStart ");
                }

                @Override
                public void onError(String msg, long qrsCode) {
                    LogUtils.logTagged(TAG, "上传未上传成功的日志 eventLogReport =======qrsCode  " + qrsCode + " onError  message " + msg);
                }

                @Override
                public void onSuccess(String response, long qrsCode) {
                    LogUtils.logTagged(TAG, "上传未上传成功的日志 eventLogReport =======qrsCode  " + qrsCode + " onSuccess ");
                    deleteLogByCode(qrsCode + "");
                    try {
                        AdsLogger.log(TAG, "上传未上传成功的日志 eventLogReport  点击器事件日志上报成功 \n url  " + ApiConfig.getBaseUrl() + "/appClicker/eventLogReport");
                    } catch (Throwable e) {

                    }

                }
            }, requestBody, false, Long.valueOf(logMsgInfo.getQrsCode()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交用户建议
     *
     * @param adviceContent 建议内容
     * @param score         评分
     * @param adviceType    建议类型
     * @param callback      请求回调
     */
    public void sendAdvice(String adviceContent, int score, int adviceType, RequestCallback callback) {
        // The current time in milliseconds is used as the request code; results go only to the
        // caller's callback, and a failed request is not cached for resending.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("adviceContent", adviceContent);
        paramsMap.put("score", score);
        paramsMap.put("adviceType", adviceType);
        String body = new Gson().toJson(paramsMap);
        LogUtils.logTagged(TAG, "下载失败 userAdvice " + body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        try {
            HttpRequestManager.getInstance(instance).request(RequestType.POST, ApiConfig.getAdviceUrl(), callback, requestBody, false, new Date().getTime());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 将日志信息保存到数据库
     *
     * @param qrsCode qrs码
     * @param body    请求参数
     */
    private void saveLogLocally(long qrsCode, String body) {
        // Both the code and qrsCode columns get the same string, so deleteLogByCode can find the
        // row by code and reportLog can resend it with qrsCode.
        try {
            LogMsgInfo logInfo = new LogMsgInfo();
            logInfo.setCode(String.valueOf(qrsCode));
            logInfo.setMsg(body);
            logInfo.setQrsCode(qrsCode + "");
            logInfo.save();
            LogUtils.logTagged(TAG, "eventLogReport 将日志存入数据库，=======qrsCode  " + qrsCode);
        } catch (Throwable e) {

        }
    }

    /**
     * 根据编号删除数据库中的日志
     *
     * @param code
     */
    private void deleteLogByCode(String code) {
        try {
            // Deletes every row with that code, so duplicate saves under one code are removed
            // together; query or delete errors are swallowed.
            List<LogMsgInfo> queryLogMsgList = SugarRecord.findWithQuery(LogMsgInfo.class,
                    "SELECT *  FROM LOG_MSG_INFO WHERE code = ?  ", code);
            if (TextFormatter.isListNotEmpty(queryLogMsgList)) {
                for (LogMsgInfo logMsgInfo : queryLogMsgList) {
                    SugarRecord.delete(logMsgInfo);
                }
                LogUtils.logTagged(TAG, "eventLogReport 根据编号删除手机数据库中的日志，=======qrsCode  " + code);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Sends the event to analytics, then reports it to the server as event type 5 with the same
     * time for start and end; the arguments shift, so reportEvent receives itemMsg as its itemName
     * and errorMsg as its itemMsg, while itemName goes only to analytics. It returns this so calls
     * can be chained.
     */
    public AutoClickApplication recordEvent(String eventKey, String itemName, String itemMsg, String className, int statusType, String errorMsg) {
        try {
            // 上报Firebase
            LogFirebaseManager.getInstance().logEvent(eventKey, itemName, itemMsg, className);
        } catch (Throwable e) {

        }
        // Start and end are both the current time, so the duration is 0 and reportEvent never
        // marks these as long scripts.
        reportEvent(5, new Date().getTime(), new Date().getTime(), statusType, eventKey, itemMsg, errorMsg, className);
        return this;
    }

    /**
     * Overwrites the counter; unlike most counters here, checkDailyUsage does not reset this one.
     */
    public void setClickStartCount(int count) {
        PrefsStore.getInstance().putInt(AppConfig.KEY_CLICK_START_COUNT, count);
        LogUtils.logTagged(TAG, " 初始化点击开始按钮的次数（不区分模式） " + count);
    }

    public void addClickStartCount(int count) {
        // Adds to the current value with a read and a separate write; on a fresh install the
        // getter returns -1, so addClickStartCount(1) stores 0.
        int cc = getClickStartCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_CLICK_START_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新点击开始按钮的次数（不区分模式） " + cc);
    }

    public int getClickStartCount() {
        // The default of -1 lets callers tell "never stored" from a stored 0; a read error also
        // returns -1.
        int cc = -1;
        try {
            cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_CLICK_START_COUNT, -1);
            LogUtils.logTagged(TAG, " 点击开始按钮的次数（不区分模式） " + cc);
        } catch (Throwable e) {

        }
        return cc;
    }


    /**
     * 去授权：记录授权弹框的展示
     */
    public void onAuthorizationRequested() {
        recordEvent("as_auth_show", "as_auth_show", "授权-展示授权弹框", AutoClickApplication.class.getName(), 1, "授权-展示授权弹框");
    }

    public void addAccessibilityCount(int count) {
        // Read and write are two separate preference calls; this counter is not reset by
        // checkDailyUsage.
        int cc = getAccessibilityCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_ACCESSIBILITY_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新无障碍授权的次数（不区分模式） " + cc);
    }

    public int getAccessibilityCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_ACCESSIBILITY_COUNT, 0);
        LogUtils.logTagged(TAG, " 无障碍授权的次数（不区分模式） " + cc);
        return cc;
    }

    public int getToolbarShowCount() {
        // Only read here; nothing in this class increments or resets it.
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_TOOLBAR_SHOW_COUNT, 0);
        LogUtils.logTagged(TAG, " 获取悬浮窗工具栏通用模式展示次数 " + cc);
        return cc;
    }

    public void addSingleDefaultCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getSingleDefaultCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_SINGLE_DEFAULT_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-单点模式-显示默认设置次数 " + cc);
    }

    public int getSingleDefaultCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_SINGLE_DEFAULT_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-单点模式-显示默认设置次数 " + cc);
        return cc;
    }

    public void addSingleTutorialCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getSingleTutorialCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_SINGLE_TUTORIAL_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-单点模式-显示教程次数 " + cc);
    }

    public int getSingleTutorialCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_SINGLE_TUTORIAL_COUNT, 0);
        LogUtils.logInfo("获取-单点模式-显示教程次数 " + cc);
        return cc;
    }

    public void addMultiDefaultCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getMultiDefaultCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_DEFAULT_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-多点模式-默认配置 " + cc);
    }

    public int getMultiDefaultCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_MULTI_DEFAULT_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-多点模式-默认配置 " + cc);
        return cc;
    }

    public void addMultiTutorialCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getMultiTutorialCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_TUTORIAL_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-多点模式-显示教程次数 " + cc);
    }

    public int getMultiTutorialCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_MULTI_TUTORIAL_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-多点模式-显示教程次数 " + cc);
        return cc;
    }

    public void addMultiManageCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getMultiManageCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_MANAGE_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-多点模式-配管管理 " + cc);
    }

    public int getMultiManageCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_MULTI_MANAGE_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-多点模式-配管管理 " + cc);
        return cc;
    }

    public void addFreeDefaultCount(int count) {
        // Unlike the other per-mode counters, checkDailyUsage does not reset this one, so it keeps
        // growing across days.
        int cc = getFreeDefaultCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_FREE_DEFAULT_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-自由模式-显示默认设置次数 " + cc);
    }

    public int getFreeDefaultCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_FREE_DEFAULT_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-自由模式-显示默认设置次数 " + cc);
        return cc;
    }

    public void addFreeTutorialCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getFreeTutorialCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_FREE_TUTORIAL_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-自由模式-显示教程次数 " + cc);
    }

    public int getFreeTutorialCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_FREE_TUTORIAL_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-自由模式-显示教程次数 " + cc);
        return cc;
    }

    public void addFreeManageCount(int count) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getFreeManageCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_FREE_MANAGE_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-自由模式-配管管理 " + cc);
    }

    public int getFreeManageCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_FREE_MANAGE_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-自由模式-配管管理 " + cc);
        return cc;
    }

    public void addHomeCount(int count) {
        // Reset to 0 by checkDailyUsage each new day, so canShowHomeAd sees a per-day visit count.
        int cc = getHomeCount() + count;
        PrefsStore.getInstance().putInt(AppConfig.KEY_HOME_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新 进入首页的次数 " + cc);
    }

    public int getHomeCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_HOME_COUNT, 0);
        LogUtils.logTagged(TAG, " 获取进入首页的次数 " + cc);
        return cc;
    }

    public boolean canShowHomeAd() {
        // Asks the ad manager whether the "entrance17" entry should show for today's home-visit
        // count and the old-user flag; any exception, including a null status, returns false.
        boolean canShow = false;
        try {

            int count = getInstance().getHomeCount();
            boolean isOldUser = getInstance().isOldUser();
            // 根据进入首页广告入口的位置、进入首页的进入次数、广告展示条件判断是否需要展示
            EntranceAdsConfig entranceAdsConfig = AdsBusinessManager.getInstance().getEntranceAdsConfig("entrance17");
            if (TextFormatter.isNull(entranceAdsConfig)) {
                LogUtils.logInfo("进入首页展示广告预加载 入口数据空");
                // With no configured entry, an empty config is used; whether it passes the status
                // check depends on that class's default status.
                entranceAdsConfig = new EntranceAdsConfig();
            }
            if (TextFormatter.isNotNull(entranceAdsConfig)) {
                // Only status 1 goes on to build the display decision; any other value returns
                // false.
                if (entranceAdsConfig.getStatus().intValue() == 1) {
                    ShowDasInfo showDasInfo = AdsBusinessManager.getInstance().buildShowDasInfo(entranceAdsConfig, count, isOldUser);
                    if (TextFormatter.isNull(showDasInfo)) {
                        LogUtils.logInfo("进入首页展示广告预加载 入口数据空 展示数据为空");
                        // When the manager returns no decision, a fallback is built with true as
                        // its third argument, and isShow below decides the result.
                        showDasInfo = new ShowDasInfo(entranceAdsConfig.getName(), entranceAdsConfig.getConfig(), true, entranceAdsConfig.getAdsType(), 0);
                    }
                    if (TextFormatter.isNotNull(showDasInfo)) {
                        if (showDasInfo.isShow()) {
                            canShow = true;
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        return canShow;
    }

    /**
     * 根据手机品牌获取授权教程地址
     *
     * @return
     */
    public String getAuthTutorialUrl() {
        // Picks a guide by vendor in order; three of the five vendor checks keep the default
        // guide, two choose their own, and a device matching none gets the fallback guide. The
        // brand string is only logged.
        boolean isHuawei = VendorSettingsUtils.isHuawei();
        String url = "https://tutorial.example/guide-03";
        String brand;
        if (isHuawei) {
            brand = "华为";
        } else if (VendorSettingsUtils.isOppo()) {
            brand = "oppo";
        } else if (VendorSettingsUtils.isSamsung()) {
            brand = "三星";
            url = "https://tutorial.example/guide-02";
        } else if (VendorSettingsUtils.isVivo()) {
            brand = "Vivo";
            url = "https://tutorial.example/guide-003";
        } else if (VendorSettingsUtils.isXiaomi()) {
            brand = "小米";
        } else {
            brand = "其他";
            url = "https://tutorial.example/guide-07";
        }
        LogUtils.logDebug("手机品牌 " + brand + " 授权教程 " + url);
        return url;
    }

    /**
     * 存储当前应用首选的单点模式配置信息
     *
     * @param singlePointConfig
     */
    public void setSinglePointConfig(@NonNull SinglePointModeConfig singlePointConfig) throws Throwable {
        // Replaces the in-memory copy and also stores it as JSON under KEY_SINGLE_POINT_CONFIG, so
        // it survives restarts.
        this.singlePointConfig = singlePointConfig;
        if (TextFormatter.isNotNull(singlePointConfig)) {
            // 保存到缓存中
            String toJSONString = JSON.toJSONString(this.singlePointConfig);
            PrefsStore.getInstance().putString(AppConfig.KEY_SINGLE_POINT_CONFIG, toJSONString);
            LogUtils.logTagged(TAG, " setSinglePointModeConfig  保存单点模式配置信息" + toJSONString);
        }
    }

    /**
     * 获取当前应用首选的单点模式配置信息
     *
     * @return
     */
    public SinglePointModeConfig getSinglePointConfig() throws Throwable {
        // Checks the field first, then the cached JSON, which it keeps in the field; with no cache
        // it returns a new default object without storing it, so every such call creates a fresh
        // one.
        SinglePointModeConfig mSinglePointConfig = null;
        if (TextFormatter.isNotNull(singlePointConfig)) {
            mSinglePointConfig = singlePointConfig;
        } else {
            // 读取缓存即可
            String singlePointConfigCache = PrefsStore.getInstance().getString2(AppConfig.KEY_SINGLE_POINT_CONFIG, "");
            if (TextFormatter.isNotBlank(singlePointConfigCache)) {
                // Malformed cached JSON throws to the caller here.
                mSinglePointConfig = JSON.parseObject(singlePointConfigCache, SinglePointModeConfig.class);
                singlePointConfig = mSinglePointConfig;
            } else {
                mSinglePointConfig = new SinglePointModeConfig();
            }
        }

        if (TextFormatter.isNotNull(mSinglePointConfig)) {
            LogUtils.logTagged(TAG, " getSinglePointModeConfig  获取单点模式配置信息 ");
        }
        return mSinglePointConfig;
    }

    /**
     * 设置-多单模式脚本配置信息
     *
     * @param multiScriptConfig
     */
    public void setMultiScriptConfig(@NonNull MultiScriptModeConfig multiScriptConfig) throws Throwable {
        // Saves the points of the script before the script row; the points are linked only through
        // scriptId set to the script's code.
        this.multiScriptConfig = multiScriptConfig;
        if (TextFormatter.isNotNull(multiScriptConfig)) {
            List<MultiPoint> multiPointList = this.multiScriptConfig.getMultiPointList();
            String scriptCode = this.multiScriptConfig.getCode();
            try {
                // Deletes the points already stored for this code so that saving again does not
                // duplicate them; delete errors are ignored and the new points are saved anyway.
                SugarRecord.deleteAll(MultiPoint.class, "script_Id  = ? ", scriptCode);
            } catch (Throwable e) {

            }
            // An empty point list still deletes the old points, so saving a script without points
            // clears them from the database.
            if (TextFormatter.isListNotEmpty(multiPointList)) {
                // 保存点位坐标
                int size = multiPointList.size();
                for (MultiPoint mp : multiPointList) {
                    mp.setScriptId(scriptCode);
                    mp.save();
                }
                LogUtils.logTagged(TAG, " setMultiScriptModeConfig  多单模式-保存点击的点 " + size + " 所属脚本 " + scriptCode);
            }
            // 保存基础配置
            this.multiScriptConfig.save();
            LogUtils.logTagged(TAG, " setMultiScriptModeConfig  多单模式-脚本配置信息");
        }
    }

    /**
     * 根据当前脚本的 code 值 获取数据库中的 多点模式脚本配置
     *
     * @param scriptCode
     * @return
     */
    public MultiScriptModeConfig loadMultiScriptConfig(String scriptCode) throws Throwable {
        // Returns the cached script if its code matches, otherwise the database copy for a
        // non-blank code, otherwise a new script; the result is never stored in the
        // multiScriptConfig field.
        MultiScriptModeConfig mMultiScriptConfig = null;
        if (TextFormatter.isNotNull(multiScriptConfig) && TextUtils.equals(multiScriptConfig.getCode(), scriptCode)) {
            mMultiScriptConfig = multiScriptConfig;
        } else if (TextFormatter.isNotBlank(scriptCode)) {
            LogUtils.logTagged(TAG, "根据code 查询数据库 获取 多点模式脚本配置");
            mMultiScriptConfig = ModeManager.getInstance().getMultipointScriptConfigByCode(scriptCode);
        } else {
            mMultiScriptConfig = new MultiScriptModeConfig();
            // A new script's code is the current time in milliseconds, which keeps codes distinct
            // as long as two scripts are not made in the same millisecond.
            mMultiScriptConfig.setCode(String.valueOf(new Date().getTime()));
            LogUtils.logTagged(TAG, "新建 多点模式脚本配置");
        }
        if (TextFormatter.isNotNull(mMultiScriptConfig)) {
            LogUtils.logTagged(TAG, " getMultiScriptModeConfig  获取点模式-脚本配置信息 ");
        } else {
            // A non-blank code not found in the database also ends here, so the new script gets a
            // timestamp code, not the requested code.
            mMultiScriptConfig = new MultiScriptModeConfig();
            mMultiScriptConfig.setCode(String.valueOf(new Date().getTime()));
            LogUtils.logTagged(TAG, "getMultiScriptModeConfig 新建 多点模式脚本配置");
        }

        return mMultiScriptConfig;
    }

    /**
     * 设置是否需要显示弹窗
     *
     * @param isNeedShowDialog
     */
    public void setShowDialog(boolean isNeedShowDialog) {
        // Read back by isNeedShowDialog.
        PrefsStore.getInstance().putBoolean(AppConfig.KEY_NEED_SHOW_DIALOG, isNeedShowDialog);
    }

    /**
     * 设置是否开启广告
     *
     * @param adsEnabled
     */
    public void setAdsEnabled(boolean adsEnabled) {
        // Read back by isAdsEnabled.
        PrefsStore.getInstance().putBoolean(AppConfig.KEY_ADS_ENABLED, adsEnabled);
    }

    /**
     * 设置是否显示vip页面
     *
     * @param isShowVipPage
     */
    public void setShowVipPage(boolean isShowVipPage) {
        // Read back by isVipPageShown, which defaults to false.
        PrefsStore.getInstance().putBoolean(AppConfig.KEY_SHOW_VIP_PAGE, isShowVipPage);
        LogUtils.logTagged(TAG, " 是否显示vip页面状态 " + isShowVipPage);
    }

    public boolean isVipPageShown() {
        boolean isShowVipPage = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_SHOW_VIP_PAGE, false);
        LogUtils.logTagged(TAG, " 是否显示vip页面 " + isShowVipPage);
        return isShowVipPage;
    }

    /**
     * Applies the ads settings first, then caches the JSON; a failure while applying is printed
     * and does not stop the caching.
     */
    public void setParseAuthority(@NonNull ParseAuthority parseAuthority) {
        if (TextFormatter.isNotNull(parseAuthority)) {
            // 设置广告相关配置
            try {
                applyAdsConfig(parseAuthority);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 将其转成字符串 存储到缓存中供使用
            String personJsonString = JSON.toJSONString(parseAuthority);
            PrefsStore.getInstance().putString(AppConfig.KEY_PARSE_AUTHORITY, personJsonString);
            LogUtils.logTagged(TAG, " setParseAuthority  保存解析配置信息" + personJsonString);
        }
    }

    /**
     * Never returns null: an empty cache or a null parse gives a new, empty ParseAuthority;
     * malformed JSON throws to the caller.
     */
    public ParseAuthority getParseAuthority() {
        // 读取缓存的解析配置
        String personJsonString = PrefsStore.getInstance().getString2(AppConfig.KEY_PARSE_AUTHORITY, "");
        ParseAuthority parseAuthority = null;
        if (TextFormatter.isNotBlank(personJsonString)) {
            parseAuthority = JSON.parseObject(personJsonString, ParseAuthority.class);
        }
        if (TextFormatter.isNotNull(parseAuthority)) {
            LogUtils.logTagged(TAG, " getParseAuthority  获取解析配置信息 ");
        } else {
            parseAuthority = new ParseAuthority();
        }
        return parseAuthority;
    }


    public void setClickMode(int mode) {
        this.clickMode = mode;
    }

    public int getClickMode() {
        return clickMode;
    }

    public FreeScriptModeConfig getFreeScriptConfig() {
        return freeScriptConfig;
    }

    public void setFreeScriptConfig(FreeScriptModeConfig freeScriptConfig) {
        // Only swaps the in-memory script; nothing is written until saveFreeScript or
        // updateFreeScriptConfig runs.
        this.freeScriptConfig = freeScriptConfig;
    }

    public FreeScriptModeConfig loadFreeScriptConfig(String scriptCode) throws Throwable {
        // A non-blank code loads the script and its steps from the database; a blank code creates
        // a new script with the default interval and time unit; either way the result also
        // replaces the freeScriptConfig field.
        if (TextFormatter.isNotBlank(scriptCode)) {
            LogUtils.logTagged(TAG, "freeScriptModeConfig 根据code 查询数据库 获取 自由模式脚本配置");
            freeScriptConfig = ModeManager.getInstance().getFreeScriptConfigByCode(scriptCode);
            LogUtils.logTagged(TAG, "freeScriptModeConfig 获取录制脚本列表scriptCode " + scriptCode);
            // 需要将相关的任务和任务中的坐标找到添加起来
            List<SWindowTask> swtList = SugarRecord.findWithQuery(SWindowTask.class,
                    "SELECT *  FROM S_WINDOW_TASK WHERE script_id = ?  ", scriptCode);
            // With no step rows, the loaded script keeps whatever step list the mode manager
            // returned.
            if (TextFormatter.isListNotEmpty(swtList)) {
                // 先清空之前
                freeScriptConfig.clearSWindowTaskList();
                for (SWindowTask entity : swtList) {
                    // 首先都设置Finish状态为false
                    entity.setFinish(false);
                    // 查询对应的坐标点
                    List<BezierCoordinatePoint> queryCoordinatePointList = SugarRecord.findWithQuery(BezierCoordinatePoint.class,
                            "SELECT *  FROM BEZIER_COORDINATE_POINT WHERE task_id = ?  ", entity.getTaskId());
                    // 将其自由模式的坐标点都加载进去
                    if (TextFormatter.isListNotEmpty(queryCoordinatePointList)) {
                        // Steps are linked to their curve points through taskId; a step with no
                        // stored points keeps its own list as it is.
                        entity.setBcpList(queryCoordinatePointList);
                        int size = queryCoordinatePointList.size();
                    }
                }
                LogUtils.logTagged(TAG, "freeScriptModeConfig 步骤坐标载入数据" + swtList.size());
                // The list comes in database order; the stepNo values set when saving are not used
                // to sort it.
                freeScriptConfig.setsWindowTaskList(swtList);
            }
        } else {
            // 新建自由模式脚本配置
            freeScriptConfig = new FreeScriptModeConfig();
            // The current time in milliseconds serves as both the new code and the creation time.
            freeScriptConfig.setCode(String.valueOf(new Date().getTime()));
            freeScriptConfig.setCreateTime(new Date().getTime());
            freeScriptConfig.setIntervals(ModeManager.getInstance().getFreeDefaultIntervals());
            freeScriptConfig.setTimeUnitCode(ModeManager.getInstance().getFreeDefaultTimeUnitCode());
            LogUtils.logTagged(TAG, "新建 自由模式脚本配置");
        }

        // A code not found in the database ends here, so a new script with a fresh timestamp code
        // replaces it.
        if (TextFormatter.isNotNull(freeScriptConfig)) {
            LogUtils.logTagged(TAG, " getFreeScriptModeConfig  获取自由模式-脚本配置信息 ");
        } else {
            // 新建自由模式脚本配置
            freeScriptConfig = new FreeScriptModeConfig();
            freeScriptConfig.setCode(String.valueOf(new Date().getTime()));
            freeScriptConfig.setCreateTime(new Date().getTime());
            freeScriptConfig.setIntervals(ModeManager.getInstance().getFreeDefaultIntervals());
            freeScriptConfig.setTimeUnitCode(ModeManager.getInstance().getFreeDefaultTimeUnitCode());
            LogUtils.logTagged(TAG, "getFreeScriptModeConfig 新建 自由模式脚本配置");
        }

        return freeScriptConfig;
    }

    /**
     * 更新当前应用的自由模式脚本配置
     * 如果其脚本中的任务列表不为空
     *
     * @param freeScriptConfig
     */
    public void updateFreeScriptConfig(FreeScriptModeConfig freeScriptConfig) throws Throwable {
        // Stores the script in the field, then saves the orientation, step count, every step and
        // the curve points of curve steps; finally it deletes and saves the script row. Errors
        // during saving are swallowed, so a partial save is possible and is not reported.
        this.freeScriptConfig = freeScriptConfig;
        if (TextFormatter.isNotNull(this.freeScriptConfig)) {
            String code = this.freeScriptConfig.getCode();
            this.freeScriptConfig.setCreateTime(new Date().getTime());
            try {
                List<SWindowTask> sWindowTaskList = this.freeScriptConfig.getsWindowTaskList();
                if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                    LogUtils.logTagged(TAG, "保存录制的脚本");
                    // 首先存入数据库中
                    if (getInstance().currentOrientation == 1) { // 横屏
                        // Orientation is taken from the device at save time, 1 for landscape and 2
                        // for portrait, matching currentOrientation.
                        this.freeScriptConfig.setIsLandscape(1L);
                    } else { // 竖屏
                        this.freeScriptConfig.setIsLandscape(2L);
                    }
                    if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                        this.freeScriptConfig.setTotalSteps(sWindowTaskList.size());
                    }
                    // 保存所有步骤
                    LogUtils.logTagged(TAG, "保存录制的脚本  成功 " + code);

                    // Steps are numbered from 1 in list order, so the third step gets stepNo 3;
                    // each step is linked to the script through its code.
                    for (int i = 0; i < sWindowTaskList.size(); i++) {
                        int stepNo = i + 1;
                        SWindowTask stepTask = sWindowTaskList.get(i);
                        // 将其保存到数据库中
                        stepTask.setStepNo(stepNo);
                        stepTask.setScriptId(code);
                        stepTask.setCreateTime(new Date().getTime());
                        List<BezierCoordinatePoint> bezierPoints = stepTask.getBcpList();
                        // Only steps with task code 111 have their curve points saved; points on
                        // other steps are not written.
                        if (stepTask.getTaskCode() == 111) { // 贝塞尔曲线
                            if (TextFormatter.isListNotEmpty(bezierPoints)) {
                                for (BezierCoordinatePoint bezierPoint : bezierPoints) {
                                    SugarRecord.save(bezierPoint);
                                }
                            }
                        }
                        SugarRecord.save(stepTask);
                    }
                }
                // The script row is deleted before it is saved again.
                this.freeScriptConfig.delete();
                this.freeScriptConfig.save();

                LogUtils.logTagged(TAG, "保存基础配置  成功 " + code);
            } catch (Throwable t) {
            }
            LogUtils.logTagged(TAG, " setFreeScriptModeConfig  自由模式-脚本配置信息");
        }
    }

    /**
     * 保存从文件导入的自由模式脚本: 文件中的数据库 id 属于导出它的设备, 清除后作为新行保存,
     * 不覆盖本机其他脚本; 本机同一脚本的旧步骤先删除
     *
     * @param freeScriptConfig
     */
    public void importFreeScriptConfig(FreeScriptModeConfig freeScriptConfig) throws Throwable {
        // Clearing the ids makes every save below insert new rows.
        freeScriptConfig.setId(null);
        // Deletes the steps already stored for this code, so importing the same script twice does
        // not duplicate its steps.
        SugarRecord.deleteAll(SWindowTask.class, "script_id = ?", freeScriptConfig.getCode());
        for (SWindowTask stepTask : freeScriptConfig.getsWindowTaskList()) {
            stepTask.setId(null);
            if (TextFormatter.isListNotEmpty(stepTask.getBcpList())) {
                // Old points are removed per step by taskId before the imported ones are saved; a
                // step without points leaves any stored points for its taskId in place.
                SugarRecord.deleteAll(BezierCoordinatePoint.class, "task_id = ?", stepTask.getTaskId());
                for (BezierCoordinatePoint bezierPoint : stepTask.getBcpList()) {
                    bezierPoint.setId(null);
                }
            }
        }
        updateFreeScriptConfig(freeScriptConfig);
    }


    /**
     * 存储当前应用内的录制的自由多点模式的脚本信息到数据库中
     *
     * @throws Throwable
     */
    public void saveFreeScript() throws Throwable {
        // Same save sequence as updateFreeScriptConfig but applied to the current field, and the
        // script row is saved without being deleted first.
        if (TextFormatter.isNotNull(freeScriptConfig)) {
            String code = this.freeScriptConfig.getCode();
            this.freeScriptConfig.setCreateTime(new Date().getTime());
            try {
                List<SWindowTask> sWindowTaskList = this.freeScriptConfig.getsWindowTaskList();
                if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                    LogUtils.logTagged(TAG, "保存录制的脚本");
                    // 首先存入数据库中
                    if (getInstance().currentOrientation == 1) { // 横屏
                        this.freeScriptConfig.setIsLandscape(1L);
                    } else { // 竖屏
                        this.freeScriptConfig.setIsLandscape(2L);
                    }
                    if (TextFormatter.isListNotEmpty(sWindowTaskList)) {
                        this.freeScriptConfig.setTotalSteps(sWindowTaskList.size());
                    }
                    // 保存所有步骤
                    LogUtils.logTagged(TAG, "保存录制的脚本  成功 " + code);

                    for (int i = 0; i < sWindowTaskList.size(); i++) {
                        int stepNo = i + 1;
                        SWindowTask stepTask = sWindowTaskList.get(i);
                        // 将其保存到数据库中
                        stepTask.setStepNo(stepNo);
                        stepTask.setScriptId(code);
                        stepTask.setCreateTime(new Date().getTime());
                        List<BezierCoordinatePoint> bezierPoints = stepTask.getBcpList();
                        if (stepTask.getTaskCode() == 111) { // 贝塞尔曲线
                            if (TextFormatter.isListNotEmpty(bezierPoints)) {
                                for (BezierCoordinatePoint bezierPoint : bezierPoints) {
                                    SugarRecord.save(bezierPoint);
                                }
                            }
                        }
                        SugarRecord.save(stepTask);
                    }
                }
                this.freeScriptConfig.save();

                LogUtils.logTagged(TAG, "保存基础配置  成功 " + code);
            } catch (Throwable t) {
            }
            LogUtils.logTagged(TAG, " setFreeScriptModeConfig  自由模式-脚本配置信息");
        }
    }


    /**
     * 重置
     */
    public void resetScriptState() {
        // Puts the playback counters and timestamps back to their starting values and the script
        // orientation back to portrait (2); fields not listed keep their values.
        lastTaskStartTime = 0;
        taskCount = 0;
        stepIndex = 0;
        lastScriptTime = 0;
        lastUpdateTime = 0;
        lastSessionTime = 0;
        lastLaunchTime = 0;
        lastEventTime = 0;
        isTaskRunning = false;
        interval = 1;
        scriptOrientation = 2;
    }

    @Override
    @NonNull
    public com.calrono.jess.arms.di.component.a c() {
        // Returns the superclass result unchanged after storing the value of its k() call in
        // appComponent.
        com.calrono.jess.arms.di.component.a appComponent = super.c();
        this.appComponent = appComponent.k();
        return appComponent;
    }


    /**
     * 查看常见问题页面的次数
     *
     * @param seconds
     */
    public void addCommonQuestionCount(int seconds) {
        // The argument is added as a count, so calling addCommonQuestionCount(1) twice stores 2;
        // checkDailyUsage resets it on a new day.
        int cc = getCommonQuestionCount() + seconds;
        PrefsStore.getInstance().putInt(AppConfig.KEY_COMMON_QUESTION_COUNT, cc);
        LogUtils.logTagged(TAG, " 查看常见问题页面的次数 " + cc);
    }

    /**
     * 获取 查看常见问题页面的次数
     *
     * @return
     */
    public int getCommonQuestionCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_COMMON_QUESTION_COUNT, 0);
        LogUtils.logTagged(TAG, " 查看常见问题页面的次数 " + cc);
        return cc;
    }

    /**
     * 辅助服务授权次数
     *
     * @param seconds
     */
    public void addAssistServiceCount(int seconds) {
        // Reset to 0 by checkDailyUsage when a new day is detected.
        int cc = getAssistServiceCount() + seconds;
        PrefsStore.getInstance().putInt(AppConfig.KEY_ASSIST_SERVICE_COUNT, cc);
        LogUtils.logTagged(TAG, " 更新-辅助服务授权次数 " + cc);
    }

    /**
     * 获取-辅助服务授权次数
     *
     * @return
     */
    public int getAssistServiceCount() {
        int cc = PrefsStore.getInstance().getInt2(AppConfig.KEY_ASSIST_SERVICE_COUNT, 0);
        LogUtils.logTagged(TAG, "获取-辅助服务授权次数 " + cc);
        return cc;
    }

    public void launchApp(@NonNull String packageName) throws Exception {
        // getLaunchIntentForPackage returns null for a package without a launchable activity, and
        // startActivity then throws to the caller.
        PackageManager packageManager = getPackageManager();
        Intent appIntent = packageManager.getLaunchIntentForPackage(packageName);
        startActivity(appIntent);
    }


    public void startComponent(@NonNull String packageName, @NonNull String className) throws Exception {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, className);
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(ForegroundWindowEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpdateVipInfoEvent event) {
        // Reading isEffectiveSubscription already pushes the stored state to the ad manager; the
        // state is then set once more with the same value.
        if (TextFormatter.isNotNull(event)) {
            boolean effectiveSubscription = getInstance().isEffectiveSubscription();
            LogUtils.logTagged(TAG, "UpdateVipInfoEvent 更新订阅状态 " + effectiveSubscription);
            AdsBusinessManager.getInstance().setSubscriptionState(effectiveSubscription);
        }
    }

    public String getExpiredDate(Purchase purchase) {
        // Only auto-renewing purchases get a date: the purchase time plus 30, 365 or 7 days for
        // the first product, formatted as yyyy-MM-dd; a weekly purchase yields its purchase day
        // plus 7. Any other case returns "".
        String expiredDate = "";
        // 自动续订的订阅将返回 true。如果此项为false，则为未续订的订阅。
        if (purchase.isAutoRenewing()) {
            // 只根据第一个商品计算到期时间
            Iterator<String> iterator = purchase.getSkus().iterator();
            if (iterator.hasNext()) {
                String sku = iterator.next();
                if (getInstance().monthlySku.equals(sku)) {
                    expiredDate = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 30, "yyyy-MM-dd");
                } else if (getInstance().yearlySku.equals(sku)) {
                    expiredDate = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 365, "yyyy-MM-dd");
                } else if (getInstance().weeklySku.equals(sku)) {
                    expiredDate = DateUtils.formatShiftedDate(new Date(purchase.getPurchaseTime()), 7, "yyyy-MM-dd");
                }
            }
        }
        return expiredDate;
    }

    /**
     * 记录支付状态 -firebase
     */
    public void logPurchaseStatus(boolean effectiveSubscription) {
        // A valid subscription is recorded with status type 1, an invalid one with status type 3.
        if (effectiveSubscription) {
            recordEvent("Click_Index_Layer_Pay_Success", "handlePurchase", "订阅状态有效 ", OrderingVIPActivity.class.getName(), 1, "订阅状态有效");
        } else {
            recordEvent("Click_Index_Layer_Pay_Fail", "handlePurchase", "订阅状态失效", OrderingVIPActivity.class.getName(), 3, "订阅状态失效");
        }
    }

    public void queryPurchases() throws Throwable {
        // Runs only when the billing client is ready; otherwise it just logs and the stored flag
        // keeps its last value.
        boolean ready = GooglePayManger.getInstance().getBillingClient().isReady();
        if (ready) {
            GooglePayManger.getInstance().getBillingClient().queryPurchasesAsync("subs",
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull @org.jetbrains.annotations.NotNull List<Purchase> list) {
                            List<String> expiredDateList = new ArrayList<>();
                            String expiredDate = "";
                            try {
                                // 以本次查询结果为准：列表为空表示没有有效订阅
                                isSubscribed = false;
                                // The flag starts at false and becomes true if any returned
                                // purchase is auto-renewing, so an empty list stores false and an
                                // empty expiry date.
                                for (Purchase purchase : list) {
                                    LogUtils.logInfo("AutoClickApplicationtiktok== Purchase 订阅信息==== ");
                                    // 如果没有确认，就进行确认
                                    if (!purchase.isAcknowledged()) {
                                        // Unacknowledged purchases are acknowledged first;
                                        // handlePurchase can already store subscribed as true
                                        // before this loop finishes.
                                        handlePurchase(purchase, false);
                                    }

                                    //更新订阅状态
                                    if (purchase.isAutoRenewing()) {
                                        isSubscribed = true;
                                    }

                                    expiredDate = getExpiredDate(purchase);
                                    expiredDateList.add(expiredDate);
                                }

                                //获取最大的到期时间
                                String errorExpireDate = expiredDateList.isEmpty() ? "" : Collections.max(expiredDateList);

                                // Dates are yyyy-MM-dd strings, so Collections.max picks the
                                // latest, and "" from a non-renewing purchase sorts lowest; for
                                // example one weekly and one yearly purchase made the same day
                                // keep the yearly date.
                                LogUtils.logInfo("tiktok== expiredDate" + errorExpireDate);
                                // On an exception the catch records a failure event and neither
                                // value is stored here.
                                PrefsStore.getInstance().putString(AppConfig.KEY_EXPIRED_DATE, errorExpireDate);
                                PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, isSubscribed);
                            } catch (Throwable throwable) {
                                getInstance().recordEvent("check_User_sub_statussu", "check_User_sub_statussu", "检测用户订阅商品失败", OrderingVIPActivity.class.getName(), 3, "检测用户订阅商品失败");
                            }
                            // Posted whether or not the query threw, followed by an analytics
                            // event for the final value of isSubscribed.
                            EventBus.getDefault().post(new UpdateVipInfoEvent());
                            logPurchaseStatus(isSubscribed);
                        }
                    });

        } else {
            LogUtils.logInfo("AutoClickApplicationtiktok== checkUserSubStatus   链接为失败==== ");
        }
    }

    /**
     * 对 订阅 状态 确认
     *
     * @param purchase
     */
    public void handlePurchase(Purchase purchase, boolean needToast) throws Throwable {
        // 检查购买的状态
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            //已经支付成功，但是没有确认
            if (!purchase.isAcknowledged()) {
                // Acts only on purchases in PURCHASED state: an unacknowledged one is acknowledged
                // asynchronously through acknowledgeListener, an acknowledged one can show the
                // toast, and in both cases subscribed is stored as true at once.
                LogUtils.logDebug("AutoClickApplicationtiktok==  isAcknowledged->未确认");
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                // The stored flag below is set without waiting for this call to return.
                GooglePayManger.getInstance().getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);

            } else {
                LogUtils.logDebug("AutoClickApplicationtiktok==  isAcknowledged->已确认");
                if (needToast) {
                    ToastHelper.getInstance().showIcon(R.drawable.success_icon, getString(R.string.subscribed_text));
                }
            }

            isSubscribed = true;
            PrefsStore.getInstance().putBoolean(AppConfig.KEY_SUBSCRIBED, isSubscribed);
            EventBus.getDefault().post(new UpdateVipInfoEvent());

        }


    }

    /**
     * 上报点击器事件日志
     *
     * @param eventType  1:单点模式-脚本执行 2:多点模式-脚本执行 3:自由模式-脚本执行 4:自由模式-脚本录制 5:其他事件
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param statusType 1:正常执行完成 2:手动暂停 3:异常暂停
     */
    public void reportEvent(int eventType, long startTime, long endTime, int statusType,
                            String eventKey, String itemName, String itemMsg, String className) {
        // Builds a JSON body from the arguments and posts it to the event-log endpoint; a failed
        // or errored request caches the body in the database, and success deletes any cached row
        // with the same code. Exceptions are printed and nothing is sent.
        try {
            long requestTime = new Date().getTime();
            String statusTypeStr = "";
            String eventTypeStr = "";
            // The type and status names are used only in the log lines; the body sends the
            // numbers.
            if (eventType == 1) {
                eventTypeStr = "单点模式-脚本执行";
            } else if (eventType == 2) {
                eventTypeStr = "多点模式-脚本执行";
            } else if (eventType == 3) {
                eventTypeStr = "自由模式-脚本执行";
            } else if (eventType == 4) {
                eventTypeStr = "自由模式-脚本录制";
            } else if (eventType == 5) {
                eventTypeStr = "其他事件";
            }

            if (statusType == 1) {
                statusTypeStr = "正常执行完成";
            } else if (statusType == 2) {
                statusTypeStr = "2手动暂停";
            } else if (statusType == 3) {
                statusTypeStr = "3异常暂停";
            }

            // 上报长时间脚本相关信息 不包括录制
            if (eventType != 4 && startTime > 0 && endTime > 0) {
                // 开始时间-结束时间
                long between = (endTime - startTime) / 1000;
                // 执行时间超过20秒
                if (between > 20) {
                    // Runs durations over 20 seconds, recordings (type 4) excepted; for example
                    // start 1,000,000 and end 1,025,000 give 25 seconds, which sets the
                    // long-script flag and bumps its count.
                    ModeManager.getInstance().setLongScriptFlag(true);
                    // 长时间脚本数据+1
                    ModeManager.getInstance().addLongScriptCount(1);
                    AdsLogger.log(TAG, "eventLogReport   任务执行时间大于等于60秒 " + eventTypeStr + " 开始时间 " + DateUtils.formatDateTimeSeconds(startTime) + " 结束时间 " + DateUtils.formatDateTimeSeconds(endTime) + " " + between);
                    // 即时更新下
                    EventBus.getDefault().post(new UpdateTaskExe60sEvent());
                }
            }

            AdsLogger.log(TAG, "EventLogReport   点击器事件日志上报 " + eventTypeStr +
                    " 开始时间 " + DateUtils.formatDateTimeSeconds(startTime) + " 结束时间 " + DateUtils.formatDateTimeSeconds(endTime) + " 状态 " + statusTypeStr + " "
                    + eventKey + " " + itemName + " " + itemMsg + " " + className);
            // Start and end times are sent as strings, the type and status as numbers.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("eventType", eventType);
            paramsMap.put("startTime", String.valueOf(startTime));
            paramsMap.put("endTime", String.valueOf(endTime));
            paramsMap.put("statusType", statusType);
            // 去除首尾空格
            paramsMap.put("eventKey", eventKey.trim());
            // Trimming a null argument throws; the outer catch prints it, and the event is neither
            // sent nor cached.
            paramsMap.put("itemName", itemName.trim());
            paramsMap.put("itemMsg", itemMsg.trim());
            paramsMap.put("className", className.trim());
            Gson gson = new Gson();
            // 将参数转成字符串
            String body = gson.toJson(paramsMap);
            AdsLogger.log(TAG, "===eventLogReport   点击器事件日志上报接口     请求码 " + requestTime + " \n url " + ApiConfig.getBaseUrl() + "/appClicker/eventLogReport \n 参数 ：" + body);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
            // requestTime is passed as the request code, and the callbacks use the code they
            // receive both to save a failed body and to delete a cached row.
            HttpRequestManager.getInstance(instance).request(RequestType.POST, ApiConfig.getBaseUrl() + "/appClicker/eventLogReport", new RequestCallback() {
                @Override
                public void onFailure(Message msg, long qrsCode) {
                    // Failed and errored bodies are saved under the request code, so
                    // reportCachedLogs can resend them later.
                    LogUtils.logTagged(TAG, "eventLogReport =======qrsCode  " + qrsCode + " onFailure ");
                    // 将数据保存到数据库中
                    saveLogLocally(qrsCode, body);
                }

                @Override
                public void onStart(long qrsCode) {
                    LogUtils.logTagged(TAG, "eventLogReport =======qrsCode  " + qrsCode + " onStart ");
                }

                @Override
                public void onError(String msg, long qrsCode) {
                    LogUtils.logTagged(TAG, "eventLogReport =======qrsCode  " + qrsCode + " onError ");
                    // 将数据保存到数据库中
                    saveLogLocally(qrsCode, body);
                }

                @Override
                public void onSuccess(String response, long qrsCode) {
                    LogUtils.logTagged(TAG, "eventLogReport =======qrsCode  " + qrsCode + " onSuccess ");
                    deleteLogByCode(qrsCode + "");
                    try {
                        AdsLogger.log(TAG, "eventLogReport  点击器事件日志上报成功 \n url  " + ApiConfig.getBaseUrl() + "/appClicker/eventLogReport");
                    } catch (Throwable e) {

                    }
                }
            }, requestBody, false, requestTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 每天启动 记录老用户
     */
    public void checkDailyUsage() {

        // Compares today's date with the stored day, both parsed to midnight: exactly one day
        // apart fires the second-day event, exactly six days apart the seventh-day event, and any
        // gap of a day or more marks an old user and resets the daily counters.
        String curDayTime = DateUtils.formatDateOnly(new Date().getTime());
        // 首先判断是否为第一次安装
        boolean firstInstallation = TextFormatter.isBlank(PrefsStore.getInstance().getString2(AppConfig.KEY_FIRST_INSTALL, ""));
        // The key's own name is stored as its value, so any non-blank value afterwards means the
        // first launch has been seen.
        if (firstInstallation) {
            getInstance().recordEvent("first_installation", "initFist", "新安装  time " + DateUtils.formatDateTimeSeconds(new Date().getTime()), AutoClickApplication.class.getName(), 1, "第一次安装");
            PrefsStore.getInstance().putString(AppConfig.KEY_FIRST_INSTALL, AppConfig.KEY_FIRST_INSTALL);
        }
        // 先获取到今天的日期，然后获取记录的日期，如果记录的日期比今天日期小一天 上报第二天数据
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = DateUtils.formatDateOnly(new Date().getTime());
        String savePerDay = PrefsStore.getInstance().getString2(AppConfig.KEY_SAVED_DAY, "");
        if (TextFormatter.isNotBlank(savePerDay)) {
            /*
             * 获取两个时间戳之间的时间差
             * */
            Date oldDate = null;
            Date newDate = null;
            try {
                // 记录的-日期
                oldDate = sdf.parse(savePerDay);
                // 当前-日期
                newDate = sdf.parse(format);
            } catch (Throwable e) {

            }
            // An unparsable stored day leaves oldDate null and skips all the checks; the stored
            // day is not rewritten in that case.
            if (TextFormatter.isNotNull(oldDate) && TextFormatter.isNotNull(newDate)) {
                // 首先判断是否为第二天打开
                long timeDifference = newDate.getTime() - oldDate.getTime();
                //如果差值是一天，则为老用户第二天打开此应用
                if (timeDifference == (24 * 60 * 60 * 1000)) {
                    // 上报
                    PrefsStore.getInstance().putString(AppConfig.KEY_SAVED_DAY, curDayTime);
                    // The second-day event goes directly to analytics, not through recordEvent, so
                    // it is not reported to the server.
                    boolean hasTowDay = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_TWO_DAY_STARTUP, false);
                    if (!hasTowDay) {
                        LogFirebaseManager.getInstance().logEvent("two_day_startup", "two_day_startup", " 第二天启动  time " + DateUtils.formatDateTimeSeconds(new Date().getTime()), AutoClickApplication.class.getName());
                        PrefsStore.getInstance().putBoolean(AppConfig.KEY_TWO_DAY_STARTUP, true);
                    }
                    LogUtils.logTagged(TAG, "wdd== initEveryDayDownloadNum towDay " + hasTowDay);
                }
                // 是否第七天
                boolean sevenDay = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_SEVEN_DAY_STARTUP, false);
                if (!sevenDay) {
                    // 6 × 86,400,000 = 518,400,000 ms, so this matches only when the stored day is
                    // exactly six days back, which is possible because the stored day is not
                    // advanced within the same day.
                    if (timeDifference == 6 * (24 * 60 * 60 * 1000)) {
                        PrefsStore.getInstance().putBoolean(AppConfig.KEY_SEVEN_DAY_STARTUP, true);
                        LogFirebaseManager.getInstance().logEvent("seven_day_startup", "seven_day_startup", " 第七天启动  time " + DateUtils.formatDateTimeSeconds(new Date().getTime()), AutoClickApplication.class.getName());
                    }
                }
                //判断是否是老用户
                boolean oldUserTimeForDay = PrefsStore.getInstance().getBoolean2(AppConfig.KEY_OLD_USER, false);
                if (!oldUserTimeForDay) {
                    //只要大于等于。就即使更新
                    if (timeDifference >= (24 * 60 * 60 * 1000)) {
                        // Any later day sets the old-user flag once; isOldUser and canShowHomeAd
                        // read it.
                        PrefsStore.getInstance().putBoolean(AppConfig.KEY_OLD_USER, true);
                        getInstance().recordEvent("old_user_startup", "old_user_startup", " 老用户启动  time " + DateUtils.formatDateTimeSeconds(new Date().getTime()), AutoClickApplication.class.getName(), 1, "第二天以后启动 -老用户标识");
                    }
                }
                // 设置今天是否是下一天
                int DIFF = 24 * 60 * 60 * 1000;
                // Math.abs also treats a device clock moved back by a day or more as a new day;
                // for example a gap of 3 days (259,200,000 ms) resets the counters and stores
                // today's date.
                if (Math.abs(timeDifference) >= DIFF) {
                    PrefsStore.getInstance().putInt(AppConfig.KEY_COMMON_QUESTION_COUNT, 0);
                    // 按天重置广告统计
                    AdsBusinessManager.getInstance().resetDailyCounts(instance);
                    // Clears the ad manager's per-entrance stats in addition to resetting its
                    // daily counts; the stored day is updated right after, so a second launch on
                    // the same day sees a gap of 0.
                    clearAdsStats();
                    // 更新记录日期
                    PrefsStore.getInstance().putString(AppConfig.KEY_SAVED_DAY, curDayTime);
                    // -单点模式-[默认配置]/[显示教程]
                    PrefsStore.getInstance().putInt(AppConfig.KEY_SINGLE_DEFAULT_COUNT, 0);
                    PrefsStore.getInstance().putInt(AppConfig.KEY_SINGLE_TUTORIAL_COUNT, 0);
                    // -多点模式-[显示教程]/[默认配置]/[配管设置]
                    PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_TUTORIAL_COUNT, 0);
                    PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_DEFAULT_COUNT, 0);
                    PrefsStore.getInstance().putInt(AppConfig.KEY_MULTI_MANAGE_COUNT, 0);
                    // -自由模式-[配管设置]/辅助服务授权次数/-自由模式-[显示教程]
                    PrefsStore.getInstance().putInt(AppConfig.KEY_FREE_MANAGE_COUNT, 0);
                    PrefsStore.getInstance().putInt(AppConfig.KEY_ASSIST_SERVICE_COUNT, 0);
                    PrefsStore.getInstance().putInt(AppConfig.KEY_FREE_TUTORIAL_COUNT, 0);
                    // 进入首页的次数 每天重置 为0
                    PrefsStore.getInstance().putInt(AppConfig.KEY_HOME_COUNT, 0);
                    ModeManager.getInstance().resetUseNums();
                }
            }
        } else {
            //第一次安装应用 存入缓存
            PrefsStore.getInstance().putString(AppConfig.KEY_SAVED_DAY, curDayTime);
        }
    }

    private void clearAdsStats() {
        // Clears three preference keys for each entrance from 1 and 3 through 16; entrance2 and
        // entrance17 are not cleared here.
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance1");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance1");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance1");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance3");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance3");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance3");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance4");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance4");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance4");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance5");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance5");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance5");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance6");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance6");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance6");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance7");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance7");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance7");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance8");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance8");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance8");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance9");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance9");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance9");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance10");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance10");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance10");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance11");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance11");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance11");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance12");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance12");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance12");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance13");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance13");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance13");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance14");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance14");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance14");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance15");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance15");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance15");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_COUNT_PREFIX + "entrance16");
        AdsBusinessManager.getInstance().clearPreference(instance, "sp_show_interstitial_success_num" + "entrance16");
        AdsBusinessManager.getInstance().clearPreference(instance, AdConstants.ENTRANCE_TIMES_PREFIX + "entrance16");
    }

    private void initAnalytics(Context context) {
        // 初始化 firebase
        LogFirebaseManager.getInstance().initFirebase(context, true, KEY_PREFIX);
        // Must come after analytics is initialised on the line above; the event is also posted to
        // the server through reportEvent.
        getInstance().recordEvent("init_firebase", "init_firebase", "Firebase初始化", AutoClickApplication.class.getName(), 1, "Firebase初始化");
    }

    private static void initLiveEventBus() {
        // Both observers use observeForever, so they stay registered for the life of the process
        // with no lifecycle owner removing them.
        LiveEventBus
                .get("suspension_window_task_action", SWindowTask.class)
                .observeForever(new Observer<SWindowTask>() {
                    @Override
                    public void onChanged(@Nullable SWindowTask whindowTask) {
                        LogUtils.logTagged(TAG, "LiveEventBus 成功收到 悬浮窗事件消息！");
                        if (whindowTask != null) {
                            LogUtils.logTagged(TAG, "LiveEventBus 成功收到 悬浮窗事件消息！" + whindowTask.getTaskCode());
                            // Codes 101 to 107 only log; any other code, such as 6666 from the
                            // foreground callbacks, passes through without action.
                            switch (whindowTask.getTaskCode()) {
                                case 101: // 设置
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-设置！");
                                    break;
                                case 102: // 回放
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-回放！");
                                    break;
                                case 103: // 录制
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-录制！");
                                    break;
                                case 104: // 关闭
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-关闭！");
                                    break;
                                case 105: // 最小化
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最小化！");
                                    break;
                                case 106: // 最大化
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-最大化！");
                                    break;
                                case 107: // 停止录制
                                    LogUtils.logTagged(TAG, "LiveEventBus 悬浮窗-工具栏-停止录制！");
                                    break;
                            }
                        }
                    }
                });

        LiveEventBus
                .get("google_admob_ad_log_event_code", AccessRestrictedEvent.class)
                .observeForever(new Observer<AccessRestrictedEvent>() {
                    @Override
                    public void onChanged(@Nullable AccessRestrictedEvent restrictedEvent) {
                        LogUtils.logTagged(TAG, "LiveEventBus 成功收到 " + " Ads " + "AccessRestrictedEvent！");
                        if (TextFormatter.isNotNull(restrictedEvent)) {
                            try {
                                Integer isIpBan = restrictedEvent.getIsIpBan();
                                Integer isDeviceBan = restrictedEvent.getIsDeviceBan();
                                // Same rule as in initParseConfig: either flag equal to 1 stores
                                // the restriction and calls handleBannedAccount; a null flag
                                // throws while unboxing, which the outer catch swallows.
                                if (1 == isIpBan || 1 == isDeviceBan) {
                                    PrefsStore.getInstance().putBoolean(AppConfig.KEY_ACCESS_RESTRICTED, true);
                                    LogUtils.logTagged(TAG, "getParseConfig 封账号 True isIpBan " + isIpBan + " isDeviceBan " +
                                            isDeviceBan);
                                    LogUtils.logTagged(TAG, "AccessRestrictedEvent 跳转到访问受限制页");
                                    try {
                                        ActionManager.getInstance().handleBannedAccount(AutoClickApplication.instance);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    PrefsStore.getInstance().putBoolean(AppConfig.KEY_ACCESS_RESTRICTED, false);
                                    LogUtils.logTagged(TAG, "getParseConfig 解封账号 True isIpBan " + isIpBan + " isDeviceBan " + isDeviceBan);
                                }
                            } catch (Throwable e) {

                            }
                        }
                    }
                });
    }

}
