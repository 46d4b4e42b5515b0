package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elmelio.library.ads.applovin.bean.LoadAd;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;

import java.util.Date;

/**
 * Wraps one MREC ad view per load and runs a fallback chain across price tiers, reporting results
 * through MrecAdListener.
 */
public class MrecAdManager {

    public static final String LOG_TAG = "AppAdsMaxMRECManager";
    private final Activity hostActivity;
    private MaxAdView adView;
    private String placementId = "" ;
    private MrecAdListener listener;
    private String networkName;
    private String errorMessage;
    /**
     * Retry stage for the current chain: 0 is the first attempt, 1 and 2 are the M and L
     * fallbacks, and 4 marks a chain that has already reported its result.
     */
    int retryCount = 0;
    /**
     * Reset on every loadAd; only the first load callback per view carries a real elapsed time,
     * and later auto-refresh callbacks report 0.
     */
    int successCount = 0;
    int failureCount = 0;

    long requestStartTime = new Date().getTime() ;
    private Activity activity;
    private int loadMode;
    private ViewGroup container;

    public MrecAdManager(Activity activity) {
        this.hostActivity = activity;
        this.networkName = "" ;
        this.errorMessage = "" ;
        Log.d(LOG_TAG, "Applovin   mAdView 实例化" );
    }


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates this manager. Code 20 means retry, 19 means final failure, 21 means success and
     * 22 means click.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 20:
                    // Each failure moves one step down: the first retry asks for tier M, the
                    // second for tier L, and any later one ends the chain.
                    retryCount += 1;
                    if (retryCount == 1) {
                        Log.d(LOG_TAG, "Applovin load ad  重试第一次 拉取中价广告 tryAgain  " + retryCount +" AdType " + AdType.MREC +" PriceType" + PriceType.M +" tryAgain  " + retryCount);
                        try {
                            loadAd(container, activity, PriceType.M, loadMode );
                        } catch (Throwable e) {

                        }
                    } else if (retryCount == 2) {
                        Log.d(LOG_TAG, "Applovin load ad  重试第二次 拉取中价广告 tryAgain  " + retryCount +" AdType " + AdType.MREC +" PriceType" + PriceType.L +" tryAgain  " + retryCount);
                        try {
                            loadAd(container, activity,PriceType.L, loadMode);
                        } catch (Throwable e) {

                        }
                    } else {
                        // After the L tier also fails, the final failure is reported through
                        // message 19 instead of directly.
                        this.sendEmptyMessageDelayed(19, 100);
                    }
                    break;
                case 19:
                    Log.d(LOG_TAG, "Applovin 第三次拉取失败结果");
                    if (listener != null) {
                        listener.onLoadFailed(placementId, placementId + errorMessage ,networkName);
                    }
                    // Setting 4 keeps any late message 20 in the else branch, so it only repeats
                    // the failure report and never reloads.
                    retryCount = 4;
                    break;
                case 21:
                    Log.d(LOG_TAG, "Applovin ==21广告拉取成功  tryAgain " + retryCount);
                    if (listener != null) {
                        listener.onLoadSucceeded(placementId,networkName);
                    }
                    // A success ends the chain the same way as a final failure, so a later failure
                    // does not restart fallback from M.
                    retryCount = 4;
                    break;
                case 22:
                    if (listener != null) {
                        listener.onAdClicked3(placementId, networkName);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public MrecAdListener getListener() {
        return listener;
    }

    /**
     * Replaces the previous ad view in the container. The container, activity and mode are kept so
     * the handler can call loadAd again for retries. With loadMode 1, one failure is reported at
     * once and no lower tier is tried.
     */
    public void loadAd(@NonNull ViewGroup container, Activity activity, PriceType priceType, int loadMode) throws Throwable {
        this.container = container;
        this.activity = activity;
        this.loadMode = loadMode ;
        this.errorMessage = "" ;
        // The placement id combines the ad type and the price tier, so listeners can tell which
        // tier produced an event.
        this.placementId = AdType.MREC + "__" + priceType.value;
        successCount = 0;
        failureCount = 0;
        AdType adType = AdType.MREC;
        // The unit id comes from AdManager for this type and tier; the MaxAdView below is bound to
        // it.
        String AD_UNIT_ID = AdManager.getInstance().getAdIdInfo(adType, priceType);
        Log.d(LOG_TAG, "Applovin  拉取广告 loadAd adType " + adType + " PriceType  " +
                priceType.value + " AD_UNIT_ID " + AD_UNIT_ID);
        if(PriceType.H.equals(priceType)){
            retryCount = 0 ;
        }
        // The start time is captured per call, so the elapsed time measures only this view's first
        // load.
        long startTime = new Date().getTime() ;
        requestStartTime = new Date().getTime() ;
        // Create the ad view; the previous one is destroyed so it posts no more events
        if (adView != null) {
            adView.destroy();
        }
        adView = new MaxAdView( AD_UNIT_ID, MaxAdFormat.MREC, activity );
        adView.setListener(new MaxAdViewAdListener() {
            // MAX Ad Listener
            @Override
            public void onAdLoaded(final MaxAd ad) {
               if(ad != null) {
                   networkName = ad.getNetworkName();
               }
                Log.i(LOG_TAG, "Applovin == onAdLoaded 拉取成功  adType " + adType +
                        " PriceType  " + priceType.value  + " MREC  networkName " + networkName);
                // Success reaches the listener 1000 ms later through the handler, while the
                // event-bus record below is sent at once.
                handler.sendEmptyMessageDelayed( 21,1000) ;

                successCount = successCount + 1;
                long currentTime =   new Date().getTime() ;
                if(successCount <= 1) {
                    // First load of this view: the record carries the elapsed time since loadAd.
                    // Auto-refresh loads fall to the else branch with 0.
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd( adType, priceType, placementId, true, false, networkName, currentTime - startTime , requestStartTime));
                }else{
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd( adType , priceType , placementId, true, false, networkName, 0, requestStartTime));
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError adError) {
                if(adError != null){
                    String error = adError.getMessage() ;
                    int code = adError.getCode();
                    errorMessage = " message " + error + " code " + code  ;
                }
                // The network is cleared on failure so the failure report does not name the
                // network of an earlier success.
                networkName = ""  ;
                Log.i(LOG_TAG, "Applovin == onAdLoadFailed 加载失败  adType " + adType  + " PriceType  " + priceType.value  + " adErrorMsg  " + errorMessage + " networkName " + networkName );
                // Mode 1 goes straight to the final failure; any other mode enters the tiered
                // retry chain.
                if (loadMode == 1) {
                    handler.sendEmptyMessageDelayed( 19, 100) ;
                }else {
                    handler.sendEmptyMessageDelayed( 20, 100) ;
                }

                failureCount = failureCount + 1;
                long currentTime =   new Date().getTime() ;
                // Same rule as for success: only the first failure of this view records an elapsed
                // time.
                if(failureCount <= 1) {
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd( adType, priceType, placementId, false, false, networkName, currentTime - startTime , requestStartTime));
                }else{
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd( adType, priceType, placementId, false, false, networkName, 0, requestStartTime));
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                if(ad != null) {
                    networkName = ad.getNetworkName();
                }
                Log.i(LOG_TAG, "Applovin ==  onAdDisplayed 广告展示成功  Called when fullscreen content is shown. " +"networkName " + networkName  );

                if (listener != null) {
                    listener.onAdDisplayed2(placementId,networkName);
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                if(ad != null) {
                    networkName = ad.getNetworkName();
                }
                Log.i(LOG_TAG, "Applovin == onAdDisplayFailed 广告展示失败  adType " + adType  + " PriceType  " + priceType.value  + " MREC  networkName " + networkName  );
               if (listener != null) {
                   listener.onAdDisplayFailed2(placementId,networkName);
               }
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                try {
                    if (ad != null) {
                        networkName = ad.getNetworkName() ;
                    }
                    Log.i(LOG_TAG, "Applovin == onAdClicked 用户单击的广告  adType " + adType  + " PriceType  " + priceType.value  + " MREC  networkName " + networkName  );
                }catch (Throwable e){

                }
                if (listener != null) {
                    listener.onAdClicked3(placementId, networkName);
                }
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                if(ad != null) {
                    networkName = ad.getNetworkName();
                }
                Log.i(LOG_TAG, "Applovin == onAdHidden SDK完成显示的广告  adType " + adType  + " PriceType  " + priceType.value  + " MREC  networkName " + networkName  );
                // Hiding the ad resets the retry stage, so the next failure starts fallback from
                // tier M again.
                retryCount = 0 ;
                if (listener != null) {
                    listener.onAdHidden2(placementId,networkName);
                }
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
                if(ad != null) {
                    networkName = ad.getNetworkName();
                }
                Log.i(LOG_TAG, "Applovin == onAdCollapsed 为其折叠广告视图的广告  adType " + adType  + " PriceType  " + priceType.value  + " MREC  networkName " + networkName  );

            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
                if(ad != null) {
                    networkName = ad.getNetworkName();
                }
                Log.i(LOG_TAG, "Applovin == onAdExpanded 广告视图为其展开的广告  adType " + adType + " PriceType  " + priceType.value  + " MREC  networkName " + networkName  );
            }
        });

        String finalAD_UNIT_ID1 = AD_UNIT_ID;
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if(ad != null) {
                    networkName = ad.getNetworkName();

                    Log.d(LOG_TAG, "Applovin  onAdRevenuePaid 检测到收入事件的广告   adType " + adType + " PriceType  " +
                            priceType.value + " AD_UNIT_ID " + finalAD_UNIT_ID1 +"  "+ ad.toString());
                    try {
                        Bundle bundle = new Bundle();
                        // The ad's revenue (MAX reports it in USD) in micros, with its precision.
                        bundle.putString("valuemicros", String.valueOf((long) (ad.getRevenue() * 1000000)));
                        bundle.putString("currency", "USD");
                        bundle.putString("precision", ad.getRevenuePrecision());
                        bundle.putString("adunitid", finalAD_UNIT_ID1);
                        bundle.putString("network", networkName);
                        String eventName = "paid_ad_impression";
                        if (listener != null) {
                            listener.onAdRevenuePaid2(placementId,eventName,bundle,networkName);
                        }
                    }catch (Throwable e){

                    }
                }
            }
        });

        // Calculate width and height based on dp
        int widthPx =  AppLovinSdkUtils.dpToPx(activity, 300);
        // MREC is a fixed 300x250 dp format; the size is converted to pixels for this activity's
        // density.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));

        // Set background color
        adView.setBackgroundColor(Color.WHITE);

        // The container is cleared first so it holds only the current ad view, even when a retry
        // reloads it.
        container.removeAllViews();
        container.addView(adView);
        // Load the ad
        adView.loadAd();
    }

    /**
     * Detaches and hides the view and stops refresh, but keeps adView, so showAd can restart it.
     * Exceptions, including a call made before any loadAd, are ignored.
     */
    public void destroyAd() throws Throwable {
        try {
            container.removeAllViews();
            adView.setVisibility(View.GONE);
            adView.stopAutoRefresh();
        }catch (Throwable e){

        }
    }

    public void setListener2(MrecAdListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until loadAd has created a view. A view that destroyAd detached goes back into
     * the container. Auto-refresh starts here and stops only in destroyAd.
     */
    public void showAd() throws Throwable {
        if( adView != null){
            if (adView.getParent() == null) {
                container.addView(adView);
            }
            adView.setVisibility(View.VISIBLE);
            adView.startAutoRefresh();
        }
    }
    public interface MrecAdListener {

        void onLoadFailed(String placementId, String s, String networkName);

        void onLoadSucceeded(String placementId, String networkName);

        void onAdDisplayFailed2(String placementId, String networkName);

        void onAdDisplayed2(String placementId, String networkName);

        void onAdRevenuePaid2(String placementId, String eventName, Bundle bundle, String networkName);

        void onAdClicked3(String placementId, String networkName);

        void onAdHidden2(String placementId, String networkName);
    }

}
