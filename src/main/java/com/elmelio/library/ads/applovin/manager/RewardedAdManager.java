package com.elmelio.library.ads.applovin.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RewardedAdManager {
    public static final String TAG = "==AppRewardedAdManager";

    private long lastAdTime = 0;
    private RewardedAdListener listener;
    private Activity activity;
    private MaxRewardedAd rewardedAd;
    String adUnitId;
    public boolean isLoading = false;
    String networkName = "";

    private String adKey = "";
    private String priceTypeName = "";
    private String loadError = "";
    int retryCount = 0;
    long requestTime = new Date().getTime();

    private boolean isPreloading;
    private int loadMode;

    public RewardedAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when lastAdTime (the last successful load) is less than `hour` hours ago. For
     * example, hour=1 allows 3,600,000 ms.
     */
    private boolean isRecent(long hour) {
        long now = new Date().getTime();
        return (now - lastAdTime) < (3600000 * hour);
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    /**
     * This requires both a non-null ad and isRecent(1). It does not ask the SDK whether the ad is
     * ready; showAd does that separately.
     */
    public boolean isAdReady() {
        return rewardedAd != null && isRecent(1);
    }

    public void loadAd(PriceType priceType, int isUseSingleMediation, boolean preloading) {
        this.isPreloading = preloading;
        this.loadMode = isUseSingleMediation;
        // An ad that is already ready is reported through message 22 (isLoaded=false) after 500 ms
        // instead of being fetched again. The posting keeps the callback asynchronous, like a real
        // load.
        if (rewardedAd != null && rewardedAd.isReady()) {
            isLoading = false;
            Log.i(TAG, "Applovin ==  广告已填充" + "  adType " + AdType.REWARDED + " PriceType  " + priceType.value + " RewardedAd ");
            handler.sendEmptyMessageDelayed(22, 500);
            return;
        }

        // While a load is in flight, the ad key, price name and unit id stay as they were. The
        // code below still creates a new ad for the current adUnitId and calls loadAd again.
        if (!isLoading) {
            isLoading = true;

            loadError = "";
            priceTypeName = priceType.value;
            adKey = AdType.REWARDED + "__" + priceType.value;

            adUnitId = AdManager.getInstance().getAdIdInfo(AdType.REWARDED, priceType);
            //获取当前时间的日期毫秒
            long nowTime = new Date().getTime();

            Log.d(TAG, "Applovin 拉取广告 loadAd " + "adType " + AdType.REWARDED + " PriceType  " + priceType.value + " AD_UNIT_ID " + adUnitId + " IsUseSingleMediation " + isUseSingleMediation);

            // Only a high-price request resets the retry counter. Medium and low reloads come from
            // the retry path and must keep the count, or the fallback would loop forever.
            if (priceType.value.equals(PriceType.H.value)) {
                retryCount = 0;
                Log.d(TAG, "Applovin 加载类型为高价，重置错误重试次数为0，无0为高价，1为中价，2为低价" + "  loadAd adType " + AdType.REWARDED + " PriceType  " + priceType.value + " AD_UNIT_ID " + adUnitId + " tryAgain " + retryCount);
            }
        }

        try {
            requestTime = new Date().getTime();
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onRewardedVideoStarted(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin  onRewardedVideoStarted  启动视频的广告。adError . mIsPreloading " + isPreloading + " networkName " + networkName);
                    if (listener != null) {
                        listener.onRewardedVideoStarted2(adKey, isPreloading, networkName);
                    }
                }

                @Override
                public void onAdClicked(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin  onAdClicked  用户点击广告。adError . mIsPreloading " + isPreloading + " networkName " + networkName);
                    if (listener != null) {
                        listener.onAdClicked4(adKey, isPreloading, networkName);
                    }
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }

                    // After a display failure the ad is dropped, so the next showAd or loadAd has
                    // to fetch a new one.
                    rewardedAd = null;
                    Log.d(TAG, "Applovin == rewardedAd onAdDisplayFailed  无法显示全屏内容时调用。" + "adError . mIsPreloading " + isPreloading + " networkName " + networkName);
                    if (listener != null) {
                        listener.onAdDisplayFailed3(adKey, isPreloading, networkName);
                    }

                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin  onAdDisplayed 显示全屏内容时调用" + "  Called when fullscreen content is shown. mIsPreloading " + isPreloading + " networkName " + networkName);
                    if (listener != null) {
                        listener.onAdDisplayed4(adKey, isPreloading, networkName);
                    }

                    isLoading = false;
                }

                @Override
                public void onAdHidden(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin   onAdHidden " + " SDK完成显示的广告 networkName " + networkName);
                    // A shown ad cannot be shown again, so it is dropped, and the retry count is
                    // reset so the next load starts fresh.
                    rewardedAd = null;
                    retryCount = 0;
                    if (listener != null) {
                        listener.onAdHidden3(adKey, isPreloading, networkName);
                    }
                    priceTypeName = "";
                }

                @Override
                public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                    if (maxError != null) {
                        int code = maxError.getCode();
                        String errorMessage = maxError.getMessage();
                        loadError = " message " + errorMessage + " code " + code;
                    }

                    networkName = "";

                    if (isPreloading) {
                        Log.i(TAG, "Applovin == onAdLoadFailed 预加载失败" + "  adType " + AdType.REWARDED + " PriceType  " + priceType.value + " error: " + loadError + " mIsPreloading " + isPreloading);
                    } else {
                        Log.i(TAG, "Applovin == onAdLoadFailed 拉取失败" + "  adType " + AdType.REWARDED + " PriceType  " + priceType.value + " error: " + loadError + " mIsPreloading " + isPreloading);
                    }

                    // loadMode 1 means a single network is used, so one failure goes straight to
                    // the final failure (19) with no fallback to cheaper prices. Any other mode
                    // goes through the retry ladder (20).
                    if (loadMode == 1) {
                        //单独一个网络加载 ，变成失败回调
                        handler.sendEmptyMessageDelayed(19, 100);
                    } else {
                        handler.sendEmptyMessageDelayed(20, 100);
                    }
                    priceTypeName = "";
                    // The reference is cleared after the message is queued. Both 20 and 19 check
                    // rewardedAd at handling time, 100 ms later, and by then it is null.
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin == onAdLoaded" + " 拉取成功" + "  adType " + AdType.REWARDED + " PriceType  " + priceType.value + " rewardedAd  mIsPreloading " + isPreloading + " networkName " + networkName);
                    lastAdTime = new Date().getTime();
                    // The 1000 ms delay postpones onAdLoaded2, so isLoading stays true for that
                    // second and a loadAd call made during it skips the key and counter reset.
                    handler.sendEmptyMessageDelayed(21, 1000);
                }

                @Override
                public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    int rewardItem = maxReward.getAmount();
                    String getLabel = maxReward.getLabel();
                    Log.i(TAG, "Applovin  onUserRewarded  用户获取奖励 .rewardItem " + rewardItem + " getLabel  " + getLabel + " networkName " + networkName);
                    if (listener != null) {
                        listener.onUserRewarded2(adKey, "rewardAmount " + rewardItem + " rewardType  " + getLabel, isPreloading, networkName);
                    }
                    isLoading = false;
                }

                @Override
                public void onRewardedVideoCompleted(@NonNull MaxAd maxAd) {
                    if (maxAd != null) {
                        networkName = maxAd.getNetworkName();
                    }
                    Log.i(TAG, "Applovin  onRewardedVideoCompleted  已完成视频的广告。adError . mIsPreloading " + isPreloading + " networkName " + networkName);
                    if (listener != null) {
                        listener.onRewardedVideoCompleted2(adKey, isPreloading, networkName);
                    }
                }
            });
            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(@NonNull MaxAd ad) {

                    if (ad != null) {
                        networkName = ad.getNetworkName();
                        Log.d(TAG, "Applovin  onAdRevenuePaid 检测到收入事件的广告 " + "  adType " + AdType.REWARDED + " PriceType  " + priceType.value + " AD_UNIT_ID " + adUnitId + "  " + ad.toString());

                        try {
                            // The ad's revenue (MAX reports it in USD) in micros, with its precision.
                            final Bundle params = new Bundle();
                            params.putString("valuemicros", String.valueOf((long) (ad.getRevenue() * 1000000)));
                            params.putString("currency", "USD");
                            params.putString("precision", ad.getRevenuePrecision());
                            params.putString("adunitid", adUnitId);
                            params.putString("network", networkName);
                            if (listener != null) {
                                listener.onPaidAd(adKey, "paid_ad_impression", params, isPreloading, networkName);
                            }
                        } catch (Throwable r) {
                        }

                    }
                }
            });
            rewardedAd.loadAd();
        } catch (Throwable e) {
            isLoading = false;
            Log.d(TAG, "Applovin   AdManagerAdRequest 加载失败");
            handler.sendEmptyMessageDelayed(20, 100);
        }


    }

    public RewardedAdManager setListener4(RewardedAdListener rewardedAdListener) {
        this.listener = rewardedAdListener;
        return this;
    }

    /**
     * The activity1 argument is not used. The SDK ad was already bound to the constructor's
     * activity.
     */
    public void showAd(Activity activity1) {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            PriceType priceType = PriceType.H;
            Log.e(TAG, "Applovin == rewardedAd showRewardedAd  Ad did not load  PriceType " + priceType);
            Log.e(TAG, "Applovin == rewardedAd loadAd  广告无填充 预加载下一个广告  PriceType " + priceType);
            if (listener != null) {
                listener.onAdDisplayFailed3(adKey, isPreloading, networkName);
            }

        }

    }

    //0为高价，1为中价，2为低价
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long delayTime = 0;
            switch (msg.what) {
                //加载广告填充，主动回调
                case 21:
                    if (isPreloading) {
                        Log.d(TAG, "Applovin ==" + 21 + " 预加载成功" + "  tryAgain " + retryCount + " mIsPreloading " + isPreloading);
                    } else {
                        Log.d(TAG, "Applovin ==" + 21 + "广告拉取成功" + "  tryAgain " + retryCount + " mIsPreloading " + isPreloading);
                    }
                    isLoading = false;
                    // Setting the counter to 4 means a stray message 20 arriving later goes
                    // straight to the final-failure branch instead of starting another medium or
                    // low reload. A new high-price load is the only thing that resets it to 0.
                    retryCount = 4;
                    if (listener != null) {
                        listener.onAdLoaded2(adKey, true, isPreloading, networkName);
                    }
                    break;
                //广告已填充，主动回调
                case 22:
                    Log.d(TAG, "Applovin ==" + 22 + "广告已填充" + "  tryAgain " + retryCount);
                    isLoading = false;
                    retryCount = 4;
                    if (listener != null) {
                        listener.onAdLoaded2(adKey, false, isPreloading, networkName);
                    }
                    break;

                //拉取失败时主动回调
                case 19:
                    // This is the terminal failure. It is reached after the low-price retry fails,
                    // after a single-network failure, or after a late retry message.
                    Log.d(TAG, "Applovin 第三次拉取失败结果");
                    isLoading = false;
                    if (listener != null) {
                        listener.onLoadFailed(adKey, adKey + "  " + loadError, isPreloading, networkName);
                    }
                    retryCount = 4;
                    break;

                //重试方法
                case 20:
                    isLoading = false;
                    // Each failure moves one step down the price ladder. retryCount 1 reloads the
                    // medium price, 2 reloads the low price, and anything higher reports final
                    // failure through message 19.
                    int tryAgain = retryCount + 1;
                    retryCount = tryAgain;
                    // Backoff is 2^min(2, retryCount) seconds: 2 s after the first failure, 4 s
                    // after the second, and never more than 4 s.
                    delayTime = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(2, retryCount)));

                    //第一次重试拉中价
                    if (retryCount == 1) {
                        Log.d(TAG, "Applovin load ad " + " 重试第一次 拉取中价广告 " + "adType " + AdType.REWARDED + " PriceType" + PriceType.M + " tryAgain  " + retryCount + " 延时触发 " + delayTime);
                        // If an ad became ready during the backoff, the code reports it as already
                        // loaded instead of reloading at the medium price.
                        if (rewardedAd == null || !rewardedAd.isReady()) {
                            new Handler().postDelayed(() -> loadMediumPriceAd(), delayTime);
                        } else {
                            handler.sendEmptyMessageDelayed(22, 500);
                        }
                    } else if (retryCount == 2) {

                        //第二次重试拉低价
                        Log.d(TAG, "Applovin load ad " + " 重试第二次 拉取中价广告 " + "adType " + AdType.REWARDED + " PriceType" + PriceType.L + " tryAgain  " + retryCount + " 延时触发 " + delayTime);
                        if (rewardedAd == null || !rewardedAd.isReady()) {
                            new Handler().postDelayed(() -> loadLowPriceAd(), delayTime);
                        } else {
                            handler.sendEmptyMessageDelayed(22, 500);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(19, 100);
                    }
                    Log.d(TAG, "Applovin ==     开始重试拉取广告  tryAgain " + retryCount);
                    break;
            }
        }

        private void loadMediumPriceAd() {
            loadAd(PriceType.M, loadMode, isPreloading);
        }

        private void loadLowPriceAd() {
            loadAd(PriceType.L, loadMode, isPreloading);
        }
    };

    /**
     * Every callback gets the ad key in the form "REWARDED__<price>", whether the load was a
     * preload, and the mediation network name. That name is empty after a load failure.
     */
    public interface RewardedAdListener {

        void onAdClicked4(String key, boolean mIsPreloading, String sourceName);

        void onPaidAd(String key, String name, Bundle bundle, boolean mIsPreloading, String sourceName);

        void onUserRewarded2(String adKey, String desc, boolean mIsPreloading, String sourceName);

        void onLoadFailed(String key, String desc, boolean mIsPreloading, String sourceName);

        void onAdLoaded2(String key, boolean isLoaded, boolean mIsPreloading, String sourceName);

        void onAdDisplayFailed3(String key, boolean mIsPreloading, String sourceName);

        void onAdDisplayed4(String key, boolean mIsPreloading, String sourceName);

        void onAdHidden3(String key, boolean mIsPreloading, String sourceName);

        void onRewardedVideoCompleted2(String key, boolean mIsPreloading, String sourceName);

        void onRewardedVideoStarted2(String key, boolean mIsPreloading, String sourceName);
    }

}
