package com.elmelio.library.google.admob.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.elmelio.library.ads.applovin.manager.AppInterstitialAdManager;
import com.elmelio.library.google.admob.business.api.AdsApi;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig2;
import com.elmelio.library.google.admob.business.network.HttpRequestManager;
import com.elmelio.library.google.admob.business.network.RequestCallback;
import com.elmelio.library.google.admob.business.network.RequestType;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

import java.util.Date;

import org.jetbrains.annotations.d;

/**
 * Coordinates ad decisions and display for banner, MREC, interstitial and rewarded ads. Most
 * config reads are wrapped in try/catch and fall back to fixed defaults, so a missing or broken
 * config never stops the caller; the fallback values decide behaviour in that case.
 */
public class AdsBusinessManager {

    private AdsEventListener interstitialListener;

    private AdShowListener appOpenListener;

    AdLoadListener interstitialCallback;

    private LoadingAdsDialog loadingDialog;

    private final int retryLimit;

    private final int adSlotId;

    private long adsLoadTime;

    public boolean isLoadingDialogShown;

    public boolean canShowAd;

    public boolean interstitialRequested;

    public boolean rewardShowing;

    int interstitialCount;

    /**
     * banner 填充时间
     */
    long bannerFillTime;

    int showCount;

    int interstitialShowFailCount;

    int rewardShowCount;

    long lastAdShowTime;

    long lastRewardTime;

    long lastBannerTime;

    long interstitialLoadTime;

    long interstitialStartTime;

    private AdsApi adApi;

    public interface AdLoadListener {

        void onInterstitialShown(String eventName, String type);

        void onInterstitialShowFailed(String eventName, String type);

        void onInterstitialFetchError(String eventName, String error, String errorMessage);

        void onInterstitialRewarded(String eventName, String type,Bundle bundle,boolean suc,String afValue);

        void onInterstitialClosed(String eventName, int type, String msg);

        void onAdError(int type, String msg);

        void onAdStatus(String eventName, boolean type, String msg,boolean next);

        void onInterstitialError(int type);

        void onDismiss();

        void onClick(String eventName, String type);

        void onClose(String eventName,String type);

    }

    public interface AdShowListener {

        void onBannerLoaded(String eventName, int type, String msg);

        void onBannerFailed(String error);

        void onBannerClicked(String type);

        void onBannerShown(String eventName, int type, String msg);

        void onBannerClosed(String eventName);

        void onBannerEvent(String eventName,String message,Bundle bundle);

        void onBannerRefreshed();

        void onBannerError(int type);

    }

    public interface EntranceAdsListener {

        void onAdFetched(String eventName, String type);

        void onAdFetchFailed(String eventName, String type);

        void onAdClicked(String eventName, String type, String error);

        void onAdShowFailed(String eventName, String type);

        void onAdShown(String eventName, String type, Bundle bundle, String afValue);

        void onAdClosed(String eventName, String type);

        void onAdStatus(String eventName, String type, boolean status, String msg);

        void onAdError(int type, boolean status);

        void onDismiss();

        void onClose(String eventName, String type);

        void onAdResult(boolean result, String eventName, int type, String msg);

        void onAdStateChanged(int type, boolean status);

    }

    public AdsApi getAdApi() {
        return adApi;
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
                    interstitialListener.onAdEvent(5);
                }
            }
        }else{
            hideBannerViews(bannerContainer, bannerMrecContainer, bannerNativeContainer);
            if(StringUtils.isNotNull(interstitialListener)){
                interstitialListener.onAdEvent(5);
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

            AdsLogger.debug("AdsBusinessManager", "RewardedAd 展示激励视频广告  激励视频成功展示次数 <= 每天激励视频展示的最大配额 true   "+rewardSuccessCount+" "+rewardAdsTimes);
            return true;
        }else {
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 不展示激励视频广告   激励视频成功展示次数 > 每天激励视频展示的最大配额  false "+rewardSuccessCount+" "+rewardAdsTimes);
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
    public void fetchConfig(Context context,@d RequestCallback listener) {
        // The same millisecond timestamp is logged and passed to the request, which lets the log
        // line be matched to that request.
        long currentTimeMillis = new Date().getTime();
        AdsLogger.debug("AdsBusinessManager", "获取配置信息 getParseConfig  qrsCode " + currentTimeMillis);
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

            AdsLogger.debug("AdsBusinessManager", "RewardedAd 展示激励视频广告  激励视频成功展示次数 <= 每天激励视频展示的最大配额 true   "+rewardSuccessCount+" "+rewardAdsTimes);
            return true;
        }else {
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 不展示激励视频广告   激励视频成功展示次数 > 每天激励视频展示的最大配额  false "+rewardSuccessCount+" "+rewardAdsTimes);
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
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 老用户 第"+rewardAdsStartTimesOld+"次出激励视频广告");
            return rewardAdsStartTimesOld;
        }else {
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 新用户 第"+rewardAdsStartTimes+"次出激励视频广告");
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

        AdsLogger.debug("AdsBusinessManager", "RewardedAd 是否需要加载激励视频 "+flag);
        return flag;
    }

    public AdsBusinessManager showAppOpenAd(Activity activity){

        // The flag is cleared right after the show call returns, not when the ad closes.
        AdManager.getInstance().getRewardedManager().showAd(activity);

        rewardShowing=false;
        return  getInstance();
    }

    public void onInterstitialFetchSuccess(String adUnitId, boolean isNewLoad, String thirdMediation, Activity activity, boolean isShowInterstitialAd) {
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
            AdsLogger.debug("AdsBusinessManager", "  InterstitialAd  fetchAdSuccess 拉取成功  " + adUnitId + " isNewLoad " + isNewLoad + " isShowInterstitialAd " + isShowInterstitialAd);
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
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 超过次数，放回 false 不展示激励视频 "+rewardLimited);
            return false;
        }else {
            AdsLogger.debug("AdsBusinessManager", "没有超过次数，返回 true 展示激励视频   "+rewardLimited);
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
            AdsLogger.debug("AdsBusinessManager", "RewardedAd 超过次数，放回 false 不展示激励视频 "+rewardLimited);
            return false;
        }else {
            AdsLogger.debug("AdsBusinessManager", "没有超过次数，返回 true 展示激励视频   "+rewardLimited);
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
            AdsLogger.debug("AdsBusinessManager", "InterstitialAd 老用户 第"+interstitialAdsStartTimesOld+"次出插页广告");
            return interstitialAdsStartTimesOld;
        }else {
            AdsLogger.debug("AdsBusinessManager", "InterstitialAd 新用户 第"+interstitialAdsStartTimes+"次出插页广告");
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
            AdsLogger.debug("AdsBusinessManager", "InterstitialAd 老用户 第"+interstitialAdsStartTimesOld+"次出插页广告");
            return interstitialAdsStartTimesOld;
        }else {
            AdsLogger.debug("AdsBusinessManager", "InterstitialAd 新用户 第"+interstitialAdsStartTimes+"次出插页广告");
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

    public void showLoadingDialog(Activity activity, String title, LoadingAdsDialog.OnCompleteListener loadingListener) {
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

            loadingDialog = new LoadingAdsDialog(activity);
            // A value of 0 or less skips the countdown and marks it finished at once, so the
            // listener does not wait on a timer.
            if(adLoadTime>0){
                loadingDialog.setCountdownVisible(false);
                // The config value is in seconds; 15 becomes 15000 ms.
                loadingDialog.startCountDown(adLoadTime*1000);
                loadingDialog.countdownFinished =false;
            }else {
                loadingDialog.countdownFinished =true;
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
            loadingDialog.setListener(loadingListener);
            loadingDialog.show();
        } catch (Throwable e) {
        }
    }

}
