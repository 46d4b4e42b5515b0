/*
 * Loads and shows an AppLovin MAX interstitial through a high, medium, low price waterfall and
 * reports every outcome to one InterstitialListener. loadAd builds a MaxInterstitialAd for the ad
 * unit of the requested tier and attaches ad and revenue listeners. Their callbacks post numbered
 * messages to the handler, which either retries at the next lower tier after a growing delay or
 * delivers a final load result. The fields isLoading, tryAgain, placementKey, lastError and
 * networkName are shared by loadAd, the SDK callbacks and the handler. Callers set the listener
 * with setListener3, then call loadAd, then call showInterstitial once a load result arrives.
 */
package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppInterstitialAdManager {
    public String logTag = "==AppInterstitialAdManager";
    private MaxInterstitialAd interstitialAd;
    private InterstitialListener listener;
    /**
     * Passed back in the load, failure and revenue callbacks so the listener can tell a preload
     * from a load made for display.
     */
    private boolean isPreloading;
    /**
     * Built as AdType.INTERSTITIAL + "__" + tier on each new request, so after a retry it names
     * the lower tier; it stays empty until the first request.
     */
    private String placementKey = "";
    /**
     * Cleared at each new request and filled only by onAdLoadFailed, so a final failure reports
     * the error of the last failed tier.
     */
    private String lastError = "";
    /**
     * Stops a second request from starting while one is in flight; it is cleared on every handler
     * outcome and when an ad is displayed.
     */
    public boolean isLoading = false;
    /**
     * Holds the network of the most recent SDK callback and is cleared on load failure.
     */
    String networkName = "";

    public InterstitialListener getListener() {
        return listener;
    }

    /**
     * A value of 1 makes any load failure final at once (message 19); any other value walks the
     * waterfall H, then M, then L.
     */
    private int loadMode;

    public void loadAd(PriceType priceType, int loadMode, boolean preload) {
        this.loadMode = loadMode;
        isPreloading = preload;
        try {
            // An ad that is already ready is reused without a new request and reported through
            // message 22, so the listener receives pre=false.
            if (interstitialAd != null && interstitialAd.isReady()){
                isLoading = false;
                Log.i(logTag, "Applovin ==  广告已填充  adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " InterstitialAd "+ " mIsPreloading " + this.isPreloading);
                handler.sendEmptyMessageDelayed(22, 500);
            }else if (!isLoading) {
                isLoading = true;
                lastError = "";
                placementKey = AdType.INTERSTITIAL + "__" + priceType.value;
                String AD_UNIT_ID = AdManager.getInstance().getAdIdInfo(AdType.INTERSTITIAL, priceType);
                adUnitId = AD_UNIT_ID;
                Log.d(logTag, " Applovin 拉取广告 loadAd adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " AD_UNIT_ID " + AD_UNIT_ID +" mIsPreloading "+ isPreloading);
                // Only a high-tier request resets the retry counter. A request started at M or L
                // keeps the old value, which is 4 after any final outcome, so its first failure
                // goes straight to message 19.
                if(priceType.value.equals(PriceType.H.value)){
                    tryAgain = 0;
                    Log.d(logTag, " Applovin 加载类型为高价，重置错误重试次数为0，无0为高价，1为中价，2为低价 loadAd adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " AD_UNIT_ID " + AD_UNIT_ID  +" mIsPreloading "+ isPreloading+" tryAgain "+tryAgain);
                }
                lastLoadTime = new Date().getTime();
                lastLoadTime   = new Date().getTime();

                // Each request replaces the previous instance. The listeners are attached below
                // before loadAd is called, so no callback can be missed.
                interstitialAd = new MaxInterstitialAd(AD_UNIT_ID, activity);
                MaxAdListener mAdListener = new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        if(ad!=null){
                            networkName = ad.getNetworkName();
                        }
                        Log.i(logTag, "Applovin == onAdLoaded 拉取成功  adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " InterstitialAd "  + " mIsPreloading " + isPreloading+" networkName "+networkName);
                        // Success is not reported here directly; it goes through message 21 so
                        // that isLoading, tryAgain and the listener are updated on the handler's
                        // thread.
                        handler.sendEmptyMessageDelayed(21, 500);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
                        if (loadAdError != null) {
                            String error = loadAdError.getMessage();
                            int code = loadAdError.getCode();
                            lastError = " message " + error + " code " + code;
                        }
                        networkName = "";
                        if (isPreloading){
                            Log.i(logTag, "Applovin == onAdLoadFailed 预加载失败  adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " error: " + lastError + " mIsPreloading " + isPreloading);
                        }else {
                            Log.i(logTag, "Applovin == onAdLoadFailed 拉取失败  adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " error: " + lastError + " mIsPreloading " + isPreloading);
                        }
                        // loadMode is read through the outer instance because the call that
                        // created this listener may have passed a different value than the one now
                        // stored.
                        if (AppInterstitialAdManager.this.loadMode == 1){
                            handler.sendEmptyMessageDelayed(19, 100);
                        }else {
                            handler.sendEmptyMessageDelayed(20, 100);
                        }
                        // Dropping the failed instance makes the isReady checks in the handler and
                        // in showInterstitial see no ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        if (ad != null){
                            networkName = ad.getNetworkName();
                        }
                        Log.d(logTag, "Applovin ==  InterstitialAd onAdDisplayed 显示全屏内容时调用  Called when fullscreen content is shown. mIsPreloading " + isPreloading+" networkName "+networkName);
                        if (listener != null) {
                            listener.onAdDisplayed3(placementKey,networkName);
                        }
                        // Clearing isLoading here lets the next loadAd start a fresh request while
                        // this ad is on screen.
                        isLoading = false;
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // The shown ad is consumed, so the next loadAd must make a new request.
                        // tryAgain is reset so a following waterfall starts clean.
                        interstitialAd = null;
                        if(ad!=null){ networkName = ad.getNetworkName();}
                        Log.d(logTag, "Applovin == onAdHidden   SDK完成显示的广告  mIsPreloading " + isPreloading+" networkName "+networkName);
                        tryAgain = 0;
                        if (listener != null) {
                            listener.onHidden(placementKey,networkName);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError adError) {
                        if (ad != null){
                            networkName = ad.getNetworkName();
                        }
                        // A failed display also discards the instance, so the caller must load
                        // again before showing.
                        interstitialAd = null;
                        Log.d(logTag, "Applovin == InterstitialAd onAdDisplayFailed  无法显示全屏内容时调用。adError . mIsPreloading " + isPreloading+" networkName "+networkName);
                        if (listener != null) {
                            listener.onDisplayFailed(placementKey,networkName );
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        if (ad!=null){
                            networkName = ad.getNetworkName();
                        }
                        Log.d(logTag, "Applovin == InterstitialAd onAdClicked  用户点击广告。adError . mIsPreloading " + isPreloading+" networkName "+networkName);
                        if (listener != null) {
                            listener.onClicked(placementKey,networkName);
                        }
                    }
                };
                // Converts each impression's revenue into a Bundle for the listener, using the
                // event name "paid_ad_impression".
                MaxAdRevenueListener paidEventListener = new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(@NonNull MaxAd ad) {
                        if (ad != null){
                            networkName = ad.getNetworkName();
                            Log.d(logTag, "Applovin  onAdRevenuePaid 检测到收入事件的广告   adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " AD_UNIT_ID " + adUnitId + "  " + ad.toString());
                            try {

                                // For revenue 0.5 the bundle holds valuemicros "500000"; the cast
                                // to long drops any fraction of a micro.
                                Bundle bundle = new Bundle();
                                // The ad's revenue (MAX reports it in USD) in micros, with its
                                // precision.
                                bundle.putString("valuemicros", String.valueOf((long) (ad.getRevenue() * 1000000)));
                                bundle.putString("currency", "USD");
                                bundle.putString("precision", ad.getRevenuePrecision());
                                bundle.putString("adunitid", adUnitId);
                                bundle.putString("network", networkName);
                                if (listener != null) {
                                    listener.onRevenuePaid(placementKey,"paid_ad_impression",bundle,isPreloading,networkName);
                                }
                            }catch (Throwable t){

                            }
                        }
                    }
                };
                interstitialAd.setListener(mAdListener);
                interstitialAd.setRevenueListener(paidEventListener);
                interstitialAd.loadAd();
            }
        }catch (Throwable t){
            Log.i(logTag, "Applovin ==  出现异常  adType " + AdType.INTERSTITIAL + " PriceType  " + priceType.value + " InterstitialAd "  + " mIsPreloading " + isPreloading);
            // An exception while setting up the request skips the retries and reports a final
            // failure.
            handler.sendEmptyMessageDelayed(19, 100);
        }
    }


    /**
     * Ad unit of the current request, copied into the revenue bundle.
     */
    String adUnitId;
    /**
     * Retry count within one waterfall: 1 means the M tier is loading and 2 means the L tier is
     * loading. Any final outcome sets it to 4.
     */
    int tryAgain = 0;
    /**
     * Start time in milliseconds of the most recent request.
     */
    long lastLoadTime = new Date().getTime();
    // 19: all retries failed, 20: retry with a lower price, 21: load succeeded, 22: ad was already filled
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 20:
                    tryAgain++;
                    isLoading = false;
                    // The delay is 2^min(2, tryAgain) seconds: first retry 2 s, second retry 4 s.
                    long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(2, tryAgain)));
                    if (tryAgain == 1) {
                        Log.d(logTag, "Applovin load ad  重试第一次 拉取中价广告 adType " + AdType.INTERSTITIAL + " PriceType" + PriceType.M + " tryAgain  " + tryAgain + " mIsPreloading " + isPreloading + " 延时触发 " + delay);
                        // Re-checked because another request may have filled an ad since the
                        // failure; in that case it is reported as already filled instead of
                        // retrying.
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            handler.sendEmptyMessageDelayed(22, 500);
                        } else {
                            // The retry runs on the current thread's Looper after the delay and
                            // goes back through loadAd's isLoading guard.
                            new Handler().postDelayed(() -> {
                                 loadAd(PriceType.M,loadMode,isPreloading);
                            }, delay);
                        }
                    } else if (tryAgain == 2) {
                        Log.d(logTag, "Applovin load ad  重试第二次 拉取中价广告 adType " + AdType.INTERSTITIAL + " PriceType" + PriceType.L + " tryAgain  " + tryAgain + " mIsPreloading " + isPreloading + " 延时触发 " + delay);
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            handler.sendEmptyMessageDelayed(22, 500);
                        } else {
                            new Handler().postDelayed(() -> {
                                loadAd(PriceType.L , loadMode,isPreloading);
                            }, delay);
                        }
                    } else {
                        // A third failure, after H, M and L have each failed, ends the waterfall.
                        handler.sendEmptyMessageDelayed(19, 100);
                    }
                    Log.d(logTag, "Applovin ==     开始重试拉取广告  tryAgain " + tryAgain + " mIsPreloading " + isPreloading + "");
                    break;
                case 19:
                    Log.d(logTag, "Applovin 第三次拉取失败结果 mIsPreloading " + isPreloading);
                    isLoading = false;
                    if (listener != null) {
                        // The error string is the placement key followed by the last SDK message
                        // and code, or by nothing if the failure was an exception.
                        listener.onLoadFailed(placementKey,placementKey + "  " + lastError, isPreloading,networkName);
                    }
                    // Setting 4 marks the cycle as finished; only a high-tier loadAd or onAdHidden
                    // resets it to 0.
                    tryAgain = 4;
                    break;
                case 21:
                    if (isPreloading){
                        Log.d(logTag, "Applovin ==21 预加载成功  tryAgain " + tryAgain + " mIsPreloading " + isPreloading);
                    }else {
                        Log.d(logTag, "Applovin ==21广告拉取成功  tryAgain " + tryAgain + " mIsPreloading " + isPreloading);
                    }
                    isLoading = false;
                    if (listener != null) {
                        // true means this call's request just loaded an ad.
                        listener.onLoadResult(placementKey, true, isPreloading,networkName);
                    }
                    tryAgain = 4;
                    break;
                case 22:
                    Log.d(logTag, "Applovin ==22广广告已填充  tryAgain " + tryAgain + " mIsPreloading " + isPreloading);
                    isLoading = false;
                    if (listener != null) {
                        // false means an earlier ad was already ready and no request was made.
                        listener.onLoadResult(placementKey , false , isPreloading,networkName);
                    }
                    tryAgain = 4;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Context passed to each new MaxInterstitialAd.
     */
    private Activity activity;

    public AppInterstitialAdManager(Activity mActivity) {
        this.activity = mActivity;
    }

    /**
     * Returns this so it can be chained after the constructor; it replaces any previous listener.
     */
    public AppInterstitialAdManager setListener3(InterstitialListener interstitialAdListener3) {
        this.listener = interstitialAdListener3;
        return this;
    }


    /**
     * Shows only an ad that the SDK reports ready. Otherwise it reports a display failure through
     * the same callback the SDK path uses, and it starts no load.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Log.e(logTag, "Applovin == InterstitialAd showInterstitial  Ad did not load  PriceType " + PriceType.H);
            Log.e(logTag, "Applovin == InterstitialAd loadAd  广告无填充 预加载下一个广告  PriceType " + PriceType.H);
            if (listener != null) {
                listener.onDisplayFailed(placementKey,networkName);
            }
        }
    }

    /**
     * All callbacks receive the placement key of the latest request and the last known network
     * name.
     */
    public interface InterstitialListener {
        void onClicked(String placementKey,String networkName);

        void onHidden(String placementKey,String networkName);

        /**
         * pre is true for a freshly loaded ad and false when an earlier ad was already filled.
         */
        void onLoadResult(String placementKey,boolean pre, boolean isPreload,String networkName);

        void onLoadFailed(String placementKey,String error, boolean isPreloading,String networkName);

        void onRevenuePaid(String placementKey,String name, Bundle params, boolean isPreload,String networkName);

        void onDisplayFailed(String placementKey,String networkName);

        void onAdDisplayed3(String placementKey,String networkName);

    }
}
