/*
 * Shows one AppLovin MAX banner in a caller's container and, when loading fails, steps down
 * through price tiers. loadAd builds a new MaxAdView for the chosen tier. It wires the view's ad
 * and revenue callbacks to the optional BannerAdListener and posts load results to the
 * applovin_ad_event_code LiveEventBus channel. Load callbacks do not act directly: they post
 * messages to a Handler, which reloads at a lower tier, reports the final failure, or reports
 * success one second later. loadAd, the callbacks and the handler all share container,
 * currentActivity, loadMode, placementKey, networkName and the counters, so loadAd must run before
 * the other methods use the container.
 */
package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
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

public class BannerAdManager
{

    public static final String TAG = "AppAdBannerManager";

    /**
     * The banner calls these back with placementKey as adLocation and the network name seen most
     * recently, which is empty after a load failure.
     */
    public interface BannerAdListener
    {
        void notifyAdLoaded(String adLocation, String network);

        void notifyAdLoadFailed(String adLocation, String adErrorStr, String network);

        void notifyAdDisplayed(String adLocation, String network);

        void notifyAdDisplayFailed(String adLocation, String network);

        void notifyAdClicked(String adLocation, String network);

        /**
         * From this class, ecpmTypeEvent is always paid_ad_impression, and ecpmBundle holds
         * valuemicros, currency, precision, adunitid and network.
         */
        void notifyPaidRevenue(String adLocation, String ecpmTypeEvent, Bundle ecpmBundle, String network);

        void notifyAdHidden(String adLocation, String network);

    }

    /**
     * Optional: each call to it is null-checked, so events that arrive before setAdListener are
     * dropped.
     */
    private BannerAdListener adListener;

    private Activity hostActivity;

    /**
     * Each loadAd replaces it, and RETRY_LOAD destroys it before a lower-tier reload. It is null
     * between that destroy and the next loadAd, and after removeAdView.
     */
    private MaxAdView adView;
    /**
     * loadAd sets it to adType plus "__" plus priceType.value, so it names the tier now loading
     * and changes as retries step from H to M to L.
     */
    private String placementKey = "";
    /**
     * Each loadAd clears it, and a load failure with an error fills it as " message <text> code
     * <n>". The final failure report appends it to placementKey.
     */
    private String errorInfo = "";

    private Activity currentActivity;
    /**
     * A value of 1 turns off fallback: the first load failure goes straight to the final failure
     * report. Any other value steps down through the tiers.
     */
    private int loadMode;

    public BannerAdListener getAdListener()
    {
        return adListener;
    }

    public BannerAdManager(Activity activity)
    {
        hostActivity = activity;
        Log.d(TAG, "Applovin" + "   mAdView 实例化");
    }

    private ViewGroup container;

    /**
     * Stores container, activity and loadMode so that the handler's reloads reuse them. Only an H
     * load resets retryCount. An M or L call keeps the stored count: after a finished chain
     * (retryCount 4), a later failure raises it to 5 and goes straight to the final failure
     * report.
     */
    public void loadAd(@NonNull ViewGroup container, Activity activity, PriceType priceType, int loadMode) throws Throwable
    {
        this.container = container;
        this.currentActivity = activity;
        this.loadMode = loadMode;
        errorInfo = "";
        AdType adType = AdType.BANNER;

        // The same key is passed as adLocation to every listener callback and is carried in every
        // LoadAd event.
        placementKey = adType + "__" + priceType.value;

        //广告重复拉取后，重置次数为0，重新上报数据
        loadSuccessCount = 0;
        // Counting restarts for each pull, so the first result of a reload again reports its
        // elapsed time.
        loadFailCount = 0;

        String AD_UNIT_ID = AdManager.getInstance().getAdIdInfo(adType, priceType);
        Log.d(TAG, "Applovin" + "  拉取广告 loadAd adType " + adType + " PriceType  " + priceType.value + " AD_UNIT_ID " + AD_UNIT_ID);

        if (PriceType.H.equals(priceType))
        {
            retryCount = 0;
        }

        // The callbacks below capture now, so elapsed times in LoadAd events are measured from
        // this call. loadStartTime is a field, and the next loadAd overwrites it.
        long now = new Date().getTime();
        loadStartTime = new Date().getTime();
        adView = new MaxAdView(AD_UNIT_ID, currentActivity);
        adView.setListener(new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin == onAdExpanded 广告视图为其展开的广告  adType " + AdType.BANNER + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);
            }

            @Override
            public void onAdCollapsed(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin == onAdCollapsed 为其折叠广告视图的广告  adType " + AdType.BANNER + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin == onAdDisplayFailed 广告展示失败  adType " + AdType.BANNER + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);
                if (adListener != null)
                {
                    adListener.notifyAdDisplayFailed(placementKey, networkName);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin ==  onAdDisplayed 广告展示成功  Called when fullscreen content is shown. networkName " + networkName);
                if (adListener != null)
                {
                    adListener.notifyAdDisplayed(placementKey, networkName);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin == onAdClicked 用户单击的广告  adType " + AdType.BANNER + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);
                if (adListener != null)
                {
                    adListener.notifyAdClicked(placementKey, networkName);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }
                Log.i(TAG, "Applovin == onAdHidden SDK完成显示的广告  adType " + AdType.BANNER + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);

                // Setting 0 here means a later failure in this view starts a new step-down,
                // reloading first at M.
                retryCount = 0;
                if (adListener != null)
                {
                    adListener.notifyAdHidden(placementKey, networkName);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error)
            {
                if (error != null)
                {
                    String errorMessage = error.getMessage();
                    int errorCode = error.getCode();
                    errorInfo = " message " + errorMessage + " code " + errorCode;
                }
                // Cleared so that the failure report and the LoadAd event carry no network left
                // over from an earlier ad.
                networkName = "";

                AdType adType = AdType.BANNER;
                Log.i(TAG, "Applovin == onAdLoadFailed 加载失败  adType " + adType + " PriceType  " + priceType.value + " adErrorMsg  " + errorInfo + " networkName " + networkName);

                // 加载模式为1时不降级重试，直接上报失败
                if (BannerAdManager.this.loadMode == 1)
                {
                    handler.sendEmptyMessageDelayed(RETRY_LOAD_LAST, 100L);
                }
                else
                {
                    // Posted rather than done inline, so the view is destroyed and replaced from
                    // the handler, not from inside its own callback.
                    handler.sendEmptyMessageDelayed(RETRY_LOAD, 100L);
                }

                //触发上报
                loadFailCount++;
                long retryTime = new Date().getTime();

                // Only the first failure since loadAd reports elapsed time. For example, a failure
                // 1200 ms after loadAd reports 1200, and later failures from this view report 0.
                if (loadFailCount <= 1)
                {
                    //本次拉取的首个结果，上报耗时
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd(adType, priceType, placementKey, false, false, networkName, retryTime - now, loadStartTime));
                }
                else
                {
                    //之后的结果耗时记为0
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd(adType, priceType, placementKey, false, false, networkName, 0L, loadStartTime));
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad)
            {
                if (ad != null)
                {
                    networkName = ad.getNetworkName();
                }

                AdType adType = AdType.BANNER;
                Log.i(TAG, "Applovin == onAdLoaded 拉取成功  adType " + adType + " PriceType  " + priceType.value + " banner" + "" + "  networkName " + networkName);

                // Listener success is reported one second later from the handler, which also sets
                // retryCount to 4. Every onAdLoaded from this view posts another notification,
                // including reloads from auto-refresh.
                handler.sendEmptyMessageDelayed(NOTIFY_THE_COMPLETION_OF_AD_LOADING_SUCCEEDED, 1000L);

                loadSuccessCount++;
                long retryTime = new Date().getTime();
                // Mirrors the failure count: only the first success since loadAd carries the
                // elapsed time.
                if (loadSuccessCount <= 1)
                {
                    //本次拉取的首个结果，上报耗时
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd(adType, priceType, placementKey, true, false, networkName, retryTime - now, loadStartTime));
                }
                else
                {
                    //之后的结果耗时记为0
                    LiveEventBus.get("applovin_ad_event_code").post(new LoadAd(adType, priceType, placementKey, true, false, networkName, 0L, loadStartTime));
                }
            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(MaxAd impressionData)
            {
                if (impressionData != null)
                {
                    networkName = impressionData.getNetworkName();

                    Log.d(TAG, "Applovin  onAdRevenuePaid 检测到收入事件的广告   adType " + AdType.BANNER + " PriceType  " + priceType.value + " AD_UNIT_ID " + AD_UNIT_ID + "  " + impressionData.toString());
                    try
                    {
                        Bundle params = new Bundle();
                        // The ad's revenue (MAX reports it in USD) in micros, with its precision.
                        params.putString("valuemicros", String.valueOf((long) (impressionData.getRevenue() * 1000000)));
                        params.putString("currency", "USD");
                        params.putString("precision", impressionData.getRevenuePrecision());
                        params.putString("adunitid", AD_UNIT_ID);
                        params.putString("network", networkName);
                        if (adListener != null)
                        {
                            adListener.notifyPaidRevenue(placementKey, "paid_ad_impression", params, networkName);
                        }
                    }
                    catch (Throwable e)
                    {

                    }
                }
            }
        });

        // Full screen width; 90dp high on tablets, 50dp on phones
        boolean isTablet = AppLovinSdkUtils.isTablet(currentActivity);
        int heightDp = isTablet ? 90 : 50;
        // Scales the height for screen density. For example, 50dp at density 3 gives 150px.
        int heightPx = AppLovinSdkUtils.dpToPx(currentActivity, heightDp);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        adView.setBackgroundColor(Color.WHITE);

        // Drops whatever the container held, so it shows only this banner.
        container.removeAllViews();
        container.addView(adView);

        // Load the ad
        adView.startAutoRefresh();
        adView.loadAd();


    }

    /**
     * Clears the container stored by loadAd, which must have run first or container is null. A
     * later resume or pause call then does nothing, because adView is null.
     */
    public void removeAdView() throws Throwable
    {
        container.removeAllViews();
        adView = null;
    }

    public void setAdListener(BannerAdListener adListener)
    {
        this.adListener = adListener;
    }


    /**
     * Does nothing when no view exists: before loadAd, after removeAdView, or during a retry after
     * the old view was destroyed.
     */
    public void resumeAutoRefresh()
    {
        if (adView != null)
        {
            adView.startAutoRefresh();
        }
    }

    public void pauseAutoRefresh()
    {
        if (adView != null)
        {
            adView.stopAutoRefresh();
        }
    }


    /**
     * Message codes handled by handler. RETRY_LOAD_LAST sends the final failure report, and
     * RETRY_LOAD performs the tier step-down.
     */
    private static final int RETRY_LOAD = 20;
    private static final int RETRY_LOAD_LAST = 19;

    private static final int NOTIFY_THE_COMPLETION_OF_AD_LOADING_SUCCEEDED = 21;
    private static final int FACEBOOK_ADVANCED_CHARGING = 22;

    /**
     * Values 1 and 2 trigger the M and L reloads. Value 3 means no tier is left. Value 4 marks a
     * chain finished by success or by final failure.
     */
    int retryCount = 0;

    int loadSuccessCount = 0;
    int loadFailCount = 0;

    /**
     * Only a starting value: each loadAd overwrites it before any event uses it.
     */
    long loadStartTime = new Date().getTime();
    String networkName = "";

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this manager. Retry and notification steps run there in the order they were
     * posted.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            switch (msg.what)
            {
                case RETRY_LOAD_LAST:
                {
                    Log.d(TAG, "Applovin" + " " + "第三次拉取失败结果");
                    if (adListener != null)
                    {
                        // The error text is placementKey followed by errorInfo, so it names the
                        // last tier tried and that tier's error.
                        adListener.notifyAdLoadFailed(placementKey, placementKey + errorInfo, networkName);
                    }

                    // Marks the chain as finished. Only an H-tier loadAd or onAdHidden sets it
                    // back to 0.
                    retryCount = 4;
                }

                break;

                case RETRY_LOAD:
                {
                    // Trace for an H load when loadMode is not 1: the first failure makes
                    // retryCount 1 and reloads at M. The second makes it 2 and reloads at L. The
                    // third makes it 3 and falls through to RETRY_LOAD_LAST.
                    retryCount++;
                    // The old view is destroyed and dropped before reloading. loadAd then clears
                    // the container and adds a fresh MaxAdView, so only one banner is attached at
                    // a time.
                    if (adView != null)
                    {
                        adView.destroy();
                    }
                    adView = null;
                    if (retryCount == 1)
                    {
                        //首次重新拉取失败 拉取中价广告
                        AdType adType = AdType.BANNER;
                        PriceType priceType = PriceType.M;
                        int retryCount1 = retryCount;
                        Log.d(TAG, "Applovin" + " " + "load ad  重试第一次 拉取中价广告 tryAgain  " + retryCount1 + " AdType " + adType + " PriceType" + priceType + " tryAgain  " + retryCount);
                        try
                        {
                            // Reuses the container, activity and mode stored by the previous
                            // loadAd. Only the price tier changes.
                            loadAd(container, currentActivity, priceType, loadMode);
                        }
                        catch (Throwable e)
                        {

                        }
                        // Returns so that this pass does not also fall through to the final
                        // failure message.
                        return;
                    }

                    if (retryCount == 2)
                    {
                        //第二次重新拉取失败 拉取低价广告
                        AdType adType = AdType.BANNER;
                        PriceType priceType = PriceType.L;

                        int retryCount1 = retryCount;
                        Log.d(TAG, "Applovin" + " " + "load ad  重试第二次 拉取中价广告 tryAgain  " + retryCount1 + " AdType " + adType + " PriceType" + priceType + " tryAgain  " + retryCount);
                        try
                        {
                            loadAd(container, currentActivity, priceType, loadMode);
                        }
                        catch (Throwable e)
                        {

                        }
                        return;
                    }

                    // With retryCount at 3 or above no tier is left, so the final failure is
                    // reported after a further 100 ms.
                    handler.sendEmptyMessageDelayed(RETRY_LOAD_LAST, 100L);
                }
                break;
                case NOTIFY_THE_COMPLETION_OF_AD_LOADING_SUCCEEDED:
                {
                    Log.d(TAG, "Applovin" + " " + "==21广告拉取成功" + "  tryAgain " + retryCount);
                    if (adListener != null)
                    {
                        // Uses the placementKey and networkName of the tier that loaded, such as M
                        // after one fallback.
                        adListener.notifyAdLoaded(placementKey, networkName);
                    }
                    // Same finished mark as after a final failure. A later failure in this view
                    // therefore goes straight to the final failure report unless an H load or
                    // onAdHidden has reset the count.
                    retryCount = 4;
                }
                break;
                case FACEBOOK_ADVANCED_CHARGING:
                    if (adListener != null)
                    {
                        adListener.notifyAdClicked(placementKey, networkName);
                    }
                    break;
            }
        }
    };

}
