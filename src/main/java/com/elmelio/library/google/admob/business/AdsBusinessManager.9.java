package com.elmelio.library.google.admob.business;

import android.content.Context;
import android.os.Bundle;
import com.elmelio.library.google.admob.business.api.AdsApi;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;

import java.util.Date;

public class AdsBusinessManager {

    private Context context;
    private AdEventListener secondaryListener;
    private AdPrimaryTracker primaryListener;
    private AdShowListener showListener;
    EntranceAdsListener entranceAdsListener;
    AdLoadListener2 adLoadListener2;
    public boolean adShowing;
    private final int adSlotId;
    private final int retryLimit;
    private long adsLoadTime;
    public boolean sdkInitialized;
    public boolean adLoading;
    long requestTime;
    int retryAttemptCount;
    int loadAttemptCount;
    long loadStartTime;
    private AdsApi adsApi;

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
                lastUpdateTime = getLastRequestTime();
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

    public void setPrimaryListener(AdPrimaryTracker primaryListener) {
        this.primaryListener = primaryListener;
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
                lastUpdateTime = getLastRequestTime();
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

    public void setSecondaryListener(AdEventListener secondaryListener) {
        this.secondaryListener = secondaryListener;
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

        AdsLogger.logWithTag("AdsBusinessManager", "InterstitialAds 是否加载插页广告 " + shouldShow);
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
        AdsLogger.logWithTag("AdsBusinessManager", "== effectiveSubscription 更新订阅状态=== " + subscriptionEffective);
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
            AdsLogger.logWithTag("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
            return false;
        }
        AdsLogger.logWithTag("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
        return true;
    }

    public void setAdsApi(AdsApi adsApi) {
        this.adsApi = adsApi;
    }

    public int getDailyBannerClickCount() {
        // Reads 0 when no click has been stored. Any daily reset happens wherever this key is
        // written.
        int dailyClickedCountNum = AdsPrefs.getInstance().getInt(AdConstants.SP_AD_BANNER_USER_ONCLICK_NUM, 0, context);
        AdsLogger.logWithTag("AdsBusinessManager", "bannerAds 获取单日用户点击横幅广告的次数 " + dailyClickedCountNum);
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
            AdsLogger.logWithTag("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
            return false;
        }
        AdsLogger.logWithTag("AdsBusinessManager", "interstitialAd 超过次数，放回 false 不展示 插页广告 " + interstitialLimited);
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
        AdsLogger.logWithTag("AdsBusinessManager", "mrecAds 获取单日用户点击矩形广告的次数 " + mrecUserOnclickNum);
        return mrecUserOnclickNum;
    }

    public void setShowListener(AdShowListener listener) {
        showListener = listener;
    }

    public boolean isAdUnlocked(String userRole) {
        // The unlock flag is stored per role by appending userRole to the key. It reads false when
        // never set, so a new role starts locked.
        boolean isShowWords = AdsPrefs.getInstance().getBoolean(AdConstants.SHOW_AD_NEED_UNLOCK + userRole, false, context);
        AdsLogger.logWithTag("AdsBusinessManager", "Ad 获取广告入口的解锁状态 " + isShowWords);
        return isShowWords;
    }

    public void setAdLoadListener2(AdLoadListener2 listener) {
        adLoadListener2 = listener;
    }

    private void resetState() {}

    /**
     * Load and lifecycle callbacks that carry a fromCache flag, so a receiver can tell a cached ad
     * from a fresh request.
     */
    public interface AdLoadListener2 {
        void onAdLoadResult(boolean hasAd, String adUnitId, int slotType, boolean fromCache, String message);

        void onAdLoadFailed(int errorCode, boolean fromCache, int retryCount);

        void onAdEvent(String adUnitId, String eventType, Bundle params, boolean fromCache, String message);

        void onAdLoaded(String adUnitId, String eventType, boolean fromCache, String message);

        void onAdClosed(String adUnitId, boolean fromCache, boolean display, String message);

        void onAdShowFailed(String adUnitId, String eventType, boolean fromCache, String message);

        void onAdHidden(int slotType, boolean fromCache);

        void onAdRemoved(String adUnitId, boolean fromCache, String message);

        void onAdClicked(String adUnitId, boolean fromCache, String message);

        void onAdImpression(String adUnitId, boolean fromCache, String message);
    }

    /**
     * Callbacks for entrance ads, including retry and reward notifications.
     */
    public interface EntranceAdsListener {
        void onAdLoaded(String adUnitId, String eventType);

        void onAdFailedToLoad(String adUnitId, String message);

        void onAdShowFailed(String adUnitId, String eventType, String message);

        void onAdEvent(String adUnitId, String eventType, Bundle params, boolean fromCache, String message);

        void onAdError(String adUnitId, int errorCode, String message);

        void onAdLoadFailed(int errorCode, String message);

        void onAdClosed(String adUnitId, boolean fromCache, String message, boolean display);

        void onRetry(int retryCount);

        void onReward();

        void onAdClicked(String adUnitId, String eventType);

        void onAdImpression(String adUnitId, String eventType);
    }

    /**
     * Callbacks for the show phase. onAdClosed carries no ad unit id.
     */
    public interface AdShowListener {
        void onAdLoadFailed(String adUnitId, int errorCode, String message);

        void onAdLoaded(String adUnitId);

        void onAdClicked(String adUnitId);

        void onAdShowFailed(String adUnitId, int errorCode, String message);

        void onAdHidden(String adUnitId);

        void onAdEvent(String adUnitId, String eventType, Bundle params);

        void onAdClosed();

        void onRetry(int retryCount);
    }

    /**
     * Full load-and-show callback set, with cache flags on close, retry and load-failure events.
     */
    public interface AdLoadListener {
        void onAdLoaded(String adUnitId, String eventType);

        void onAdFailedToLoad(String adUnitId, String message);

        void onAdShowFailed(String adUnitId, String eventType, String message);

        void onAdDisplayed(String adUnitId, String eventType);

        void onAdEvent(String adUnitId, String eventType, Bundle params, String message);

        void onAdClicked(String adUnitId, String eventType);

        void onAdClosed(String adUnitId, String eventType, boolean fromCache, String message);

        void onRetry(int retryCount, boolean fromCache);

        void onReward();

        void onAdImpression(String adUnitId, String eventType);

        void onAdLoadResult(boolean hasAd, String adUnitId, int slotType, String message);

        void onAdLoadFailed(int errorCode, boolean fromCache);
    }

    /**
     * Event callbacks without cache information, set through setSecondaryListener.
     */
    public interface AdEventListener {
        void onAdLoaded(String adUnitId, String eventType);

        void onAdFailedToLoad(String adUnitId, String message);

        void onAdShowFailed(String adUnitId, String eventType, String message);

        void onAdDisplayed(String adUnitId, String eventType);

        void onAdEvent(String adUnitId, String eventType, Bundle params, String message);

        void onAdClicked(String adUnitId, String eventType);

        void onAdClosed(String adUnitId, String eventType);

        void onRetry(int retryCount);

        void onAdLoadFailed(int errorCode);
    }

    /**
     * Same callback shape as AdEventListener, registered separately through setPrimaryListener.
     */
    public interface AdPrimaryTracker {
        void onAdLoaded(String adUnitId, String eventType);

        void onAdFailedToLoad(String adUnitId, String message);

        void onAdShowFailed(String adUnitId, String eventType, String message);

        void onAdDisplayed(String adUnitId, String eventType);

        void onAdEvent(String adUnitId, String eventType, Bundle params, String message);

        void onAdClicked(String adUnitId, String eventType);

        void onAdClosed(String adUnitId, String eventType);

        void onRetry(int retryCount);

        void onAdLoadFailed(int errorCode);
    }

    public interface AdErrorListener {
        void onAdFailed(String msg);
    }
}
