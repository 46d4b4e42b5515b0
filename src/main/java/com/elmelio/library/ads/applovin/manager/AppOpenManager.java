/*
 * Tracks an app-open ad's load state and reports results to an AppOpenListener through a Handler
 * keyed by message codes. Code 21 reports success, 20 steps a retry down through the price tiers,
 * and 19 reports final failure. While the manager is disabled, loadAd and showAdIfAvailable just
 * schedule message 19, so setEnabled(true) must come first. When enabled, loadAd either schedules
 * a success report because the last load is under four hours old, or resolves the ad-unit ID for
 * the requested tier through AdManager and records the label later sent to the listener. Of the
 * lifecycle callbacks, only onActivityDestroyed does anything: it clears the held activity.
 */
package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "==AppOpenManager";
    /**
     * Static, so it is shared by every instance; showAdIfAvailable skips its show branch while it
     * is true.
     */
    static private boolean isAdShowing = false;
    /**
     * Epoch milliseconds of the last load. The initial 0 makes isAdFresh return false.
     */
    private long lastAdLoadTime = 0L;
    private int adTimeout;
    private boolean enabled = false;
    private Activity currentActivity;
    AppOpenListener listener;
    /**
     * Counts the retry steps handled by message 20. It is reset to 0 on success, on final failure,
     * on a fresh cached ad, and on a new high-tier load.
     */
    int retryCount = 0;
    private String adTypeAndPriceType = "";
    private final Context appContext;
    private String adInfo = "";
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs this manager, and that thread must have one.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // The first retry requests the middle tier and the second the low tier. A third
                // message 20 gives up by scheduling message 19 after 100 ms, and message 19 resets
                // the counter.
                case 20:
                    ++retryCount;
                    if (retryCount == 1) {
                        AdType adType = AdType.OPEN;
                        PriceType priceType = PriceType.M;
                        Log.d(TAG, "load ad " + "重试第一次" + "  拉取中价广告 adType " + adType + " PriceType" + priceType + " tryAgain  " +
                                retryCount);
                        loadAd(priceType, adTimeout);
                    } else if (retryCount == 2) {
                        AdType adType = AdType.OPEN;
                        PriceType priceType = PriceType.L;
                        Log.d(TAG, "load ad " + " " + "重试第二次" + " 拉取中价广告 adType " + adType + " PriceType" + priceType + " tryAgain  " +
                                retryCount);
                        loadAd(priceType, adTimeout);
                    } else {
                        handler.sendEmptyMessageDelayed(19, 100L);
                    }
                    Log.d(TAG, "==     " + "开始重试拉取广告  tryAgain " + retryCount);
                    break;
                case 19:
                    Log.d(TAG, "第三次拉取失败结果 adTypeAndPriceType" + adTypeAndPriceType);
                    if (listener != null) {
                        listener.onAdLoadFailed(adTypeAndPriceType, 9999,
                                adTypeAndPriceType + "  " + adInfo);
                    }
                    retryCount = 0;
                    break;
                case 21:
                    retryCount = 0;
                    Log.d(TAG, "==" + 21 + "广告拉取成功" + "  tryAgain " + retryCount);
                    if (listener != null) {
                        listener.onAdLoaded(adTypeAndPriceType);
                    }
                    break;
            }
        }
    };

    public AppOpenManager(Context context, Activity activity) {
        this.appContext = context;
        this.currentActivity = activity;
        Log.d(TAG, "tiktok==AppOpenManager 初始化开屏幕");
    }

    /**
     * Subtracts lastAdLoadTime from the current time and compares the result to numHours hours.
     * With 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms, so a load 3 hours ago (10,800,000
     * ms) counts as recent and one 5 hours ago does not.
     */
    private boolean isLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - lastAdLoadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    public void loadAd(PriceType loadPriceType, int eventAdTimeout) {
        adTimeout = eventAdTimeout;
        if (enabled) {
            if (!isAdFresh()) {
                //没有广告重新拉取
                adInfo = "";
                AdType adType = AdType.OPEN;
                // The label is the ad type's string form, two underscores, then the tier's value;
                // the handler later passes it to the listener. loadPriceType must be non-null
                // here.
                adTypeAndPriceType = adType + "__" + loadPriceType.value;
                String AD_UNIT_ID = AdManager.getInstance().getAdIdInfo(adType, loadPriceType);
                // Only a high-tier request restarts the retry sequence. Middle and low requests
                // issued by the handler keep its count, so the next message 20 moves on to the
                // next tier instead of repeating this one.
                if (PriceType.H.equals(loadPriceType)) {
                    retryCount = 0;
                }
                Log.d(TAG, " " + "拉取广告" + " loadAd adType " + adType + " PriceType  " + loadPriceType.value + " AD_UNIT_ID " + AD_UNIT_ID);
            } else {
                Log.i(TAG, "== " + "onAdLoaded" + " 拉取成功 " + " adType " + AdType.OPEN + " PriceType  " +
                        loadPriceType.value + " open Ad ");
                retryCount = 0;
                handler.sendEmptyMessageDelayed(21, 500L);
            }
        } else {
            handler.sendEmptyMessageDelayed(19, 100);
        }
    }

    public AppOpenListener getListener() {
        return listener;
    }

    public boolean isAdFresh() {
        return isLoadedWithinHours(4L);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public AppOpenManager setListener(AppOpenListener listener) throws Throwable {
        this.listener = listener;
        return this;
    }

    public AppOpenManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Takes the show branch only when no ad is showing, the last load is fresh and an activity is
     * held. Otherwise, while enabled, it calls loadAd with the high tier, and both of loadAd's
     * enabled paths reset the retry count.
     */
    public void showAdIfAvailable() {
        if (enabled) {
            if (!isAdShowing && isAdFresh() && currentActivity != null) {
                Log.d(TAG, "tiktok==AppOpenManager showAdIfAvailable 展示广告");
            } else {
                Log.d(TAG, " 广告无填充" + "  Can not show ad");
                PriceType highPriceType = PriceType.H;
                Log.e(TAG, "==" + " 广告无填充" + " loadAd " + " 广告无填充" + " 预加载下一个广告 " + " PriceType " + highPriceType);
                loadAd(highPriceType, adTimeout);
            }
        } else {
            handler.sendEmptyMessageDelayed(19, 100);
        }
    }

    /**
     * Clears the reference for any destroyed activity, not only the one held; after that,
     * showAdIfAvailable falls back to reloading.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * adPosition receives the label built in loadAd, the ad type joined to the tier value by two
     * underscores.
     */
    public interface AppOpenListener {
        void onAdLoadFailed(String adPosition, int errorCode, String message);

        void onAdLoaded(String adPosition);

        void onAdPreloadError(String adPosition, int errorCode, String message);

        void onAdClosed(String adPosition);

        void onAdClicked(String adPosition);
    }
}
