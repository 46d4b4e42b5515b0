/*
 * Holds one entrance's ad settings as a serializable bean with a default, a getter and a setter
 * per field, and no checks on values. Its fields largely repeat those of AdsSdkConfig but with
 * different defaults: for example, openAdsTimes is 10 instead of 2 and showAdsSeqTime is 40
 * instead of 180. It adds needUnlock and unlockSeqTime, and it leaves out isPreLoadAds and the
 * entrance list. Every field except isForceWatchAds is an Integer, so any of them can become null
 * when a null is set.
 */
package com.elmelio.library.google.admob.business.entity;

import java.io.Serializable;

/**
 * 广告 sdk 配置
 */
public class AdsSdkConfig2 implements Serializable {


    /**
     * banner 广告点击次数
     */
    private Integer bannerClickTimes = 3;

    /**
     * 插屏广告出现次数
     */
    private Integer interstitialAdsTimes = 2;

    /**
     * 插屏广告开始出现
     */
    private Integer interstitialAdsStartTimes = 0;

    /**
     * 插屏广告开始出现 旧用户
     */
    private Integer interstitialAdsStartTimesOld = 0;

    /**
     * 用户观看广告序列
     */
    private Integer watchAdsSeq = 3;

    /**
     * 插屏广告展示间隔时间
     */
    private Integer showInterstitialAdsSeqTime = 60;

    /**
     * 是否强制加载广告
     */
    private Integer isForceLoadAds = 2;

    /**
     * 是否需要解锁
     */
    private Integer needUnlock = 0;

    /**
     * 解锁时间
     */
    private Integer unlockSeqTime = 24;

    /**
     * 奖励广告出现次数
     */
    private Integer rewardAdsTimes = 2;

    /**
     * 奖励广告标记
     */
    private Integer rewardAdsTimesFlag = 2;

    /**
     * 奖励广告开始出现
     */
    private Integer rewardAdsStartTimes = 1;

    /**
     * 奖励广告开始出现 旧用户
     */
    private Integer rewardAdsStartTimesOld = 1;

    /**
     * 广告展示间隔时间
     */
    private Integer showAdsSeqTime = 40;

    /**
     * 广告加载时间
     */
    private Integer adsLoadTime = 15;

    /**
     * 设置是否加载自研广告(0-否,1-是)
     */
    private Integer isShowSelfAds = 1;

    /**
     * 矩形广告次数
     */
    private Integer rectangleAdsTimes = 4;

    /**
     * 开屏广告出现次数
     */
    private Integer openAdsTimes = 10;

    /**
     * 开屏广告重试次数
     */
    private Integer openAdsRetryTimes = 0;

    /**
     * 是否触发限制 0 不触发 1 触发
     */
    private Integer rewardLimited = 0;

    /**
     * 是否触发限制 0 不触发 1 触发
     */
    private Integer interstitialLimited = 0;

    /**
     * 是否触发限制 0 不触发 1 触发
     */
    private Integer downloadLimited = 0;

    /**
     * 是否触发限制 0 不触发 1 触发
     */
    private Integer openAdsLimited = 0;

    /**
     * 是否使用单聚合
     */
    private Integer isUseSingleMediation = 1;

    /**
     * 是否强制观看广告
     */
    private int isForceWatchAds = 1;

    /**
     * Defaults to 15, against 10 in AdsSdkConfig.
     */
    public Integer getAdsLoadTime() {
        return adsLoadTime;
    }

    /**
     * Defaults to 3, one more than the 2 in AdsSdkConfig.
     */
    public Integer getBannerClickTimes() {
        return bannerClickTimes;
    }

    public Integer getDownloadLimited() {
        return downloadLimited;
    }

    /**
     * Defaults to 0 here, and so does the old-user count below, while AdsSdkConfig starts both
     * interstitial start counts at 1.
     */
    public Integer getInterstitialAdsStartTimes() {
        return interstitialAdsStartTimes;
    }

    public Integer getInterstitialAdsStartTimesOld() {
        return interstitialAdsStartTimesOld;
    }

    public Integer getInterstitialAdsTimes() {
        return interstitialAdsTimes;
    }

    public Integer getInterstitialLimited() {
        return interstitialLimited;
    }

    public Integer getIsForceLoadAds() {
        return isForceLoadAds;
    }

    /**
     * The only primitive field in this class, so it never returns null.
     */
    public int getIsForceWatchAds() {
        return isForceWatchAds;
    }

    public Integer getIsShowSelfAds() {
        return isShowSelfAds;
    }

    public Integer getIsUseSingleMediation() {
        return isUseSingleMediation;
    }

    /**
     * Has no counterpart in AdsSdkConfig and defaults to 0.
     */
    public Integer getNeedUnlock() {
        return needUnlock;
    }

    public Integer getOpenAdsLimited() {
        return openAdsLimited;
    }

    public Integer getOpenAdsRetryTimes() {
        return openAdsRetryTimes;
    }

    /**
     * Defaults to 10, five times the 2 in AdsSdkConfig.
     */
    public Integer getOpenAdsTimes() {
        return openAdsTimes;
    }

    /**
     * An Integer defaulting to 4, where AdsSdkConfig keeps an int defaulting to 3, so passing this
     * value to that class's int setter throws NullPointerException if it is null.
     */
    public Integer getRectangleAdsTimes() {
        return rectangleAdsTimes;
    }

    public Integer getRewardAdsStartTimes() {
        return rewardAdsStartTimes;
    }

    public Integer getRewardAdsStartTimesOld() {
        return rewardAdsStartTimesOld;
    }

    public Integer getRewardAdsTimes() {
        return rewardAdsTimes;
    }

    /**
     * Defaults to 2 here and to 1 in AdsSdkConfig.
     */
    public Integer getRewardAdsTimesFlag() {
        return rewardAdsTimesFlag;
    }

    public Integer getRewardLimited() {
        return rewardLimited;
    }

    /**
     * An Integer defaulting to 40, whereas AdsSdkConfig stores a long defaulting to 180; the value
     * reaches that long only after unboxing, which fails on null.
     */
    public Integer getShowAdsSeqTime() {
        return showAdsSeqTime;
    }

    /**
     * Defaults to 60, against 180 in AdsSdkConfig.
     */
    public Integer getShowInterstitialAdsSeqTime() {
        return showInterstitialAdsSeqTime;
    }

    /**
     * Defaults to 24 and, like needUnlock, has no counterpart in AdsSdkConfig.
     */
    public Integer getUnlockSeqTime() {
        return unlockSeqTime;
    }

    /**
     * Defaults to 3 here and to 0 in AdsSdkConfig, where the field is a primitive int.
     */
    public Integer getWatchAdsSeq() {
        return watchAdsSeq;
    }

    public void setAdsLoadTime(Integer adsLoadTime) {
        this.adsLoadTime = adsLoadTime;
    }

    public void setBannerClickTimes(Integer bannerClickTimes) {
        this.bannerClickTimes = bannerClickTimes;
    }

    public void setDownloadLimited(Integer downloadLimited) {
        this.downloadLimited = downloadLimited;
    }

    public void setInterstitialAdsStartTimes(Integer interstitialAdsStartTimes) {
        this.interstitialAdsStartTimes = interstitialAdsStartTimes;
    }

    public void setInterstitialAdsStartTimesOld(Integer interstitialAdsStartTimesOld) {
        this.interstitialAdsStartTimesOld = interstitialAdsStartTimesOld;
    }

    public void setInterstitialAdsTimes(Integer interstitialAdsTimes) {
        this.interstitialAdsTimes = interstitialAdsTimes;
    }

    public void setInterstitialLimited(Integer interstitialLimited) {
        this.interstitialLimited = interstitialLimited;
    }

    public void setIsForceLoadAds(Integer isForceLoadAds) {
        this.isForceLoadAds = isForceLoadAds;
    }

    public void setIsForceWatchAds(int isForceWatchAds) {
        this.isForceWatchAds = isForceWatchAds;
    }

    public void setIsShowSelfAds(Integer isShowSelfAds) {
        this.isShowSelfAds = isShowSelfAds;
    }

    public void setIsUseSingleMediation(Integer isUseSingleMediation) {
        this.isUseSingleMediation = isUseSingleMediation;
    }

    public void setNeedUnlock(Integer needUnlock) {
        this.needUnlock = needUnlock;
    }

    public void setOpenAdsLimited(Integer openAdsLimited) {
        this.openAdsLimited = openAdsLimited;
    }

    public void setOpenAdsRetryTimes(Integer openAdsRetryTimes) {
        this.openAdsRetryTimes = openAdsRetryTimes;
    }

    public void setOpenAdsTimes(Integer openAdsTimes) {
        this.openAdsTimes = openAdsTimes;
    }

    public void setRectangleAdsTimes(Integer rectangleAdsTimes) {
        this.rectangleAdsTimes = rectangleAdsTimes;
    }

    public void setRewardAdsStartTimes(Integer rewardAdsStartTimes) {
        this.rewardAdsStartTimes = rewardAdsStartTimes;
    }

    public void setRewardAdsStartTimesOld(Integer rewardAdsStartTimesOld) {
        this.rewardAdsStartTimesOld = rewardAdsStartTimesOld;
    }

    public void setRewardAdsTimes(Integer rewardAdsTimes) {
        this.rewardAdsTimes = rewardAdsTimes;
    }

    public void setRewardAdsTimesFlag(Integer rewardAdsTimesFlag) {
        this.rewardAdsTimesFlag = rewardAdsTimesFlag;
    }

    public void setRewardLimited(Integer rewardLimited) {
        this.rewardLimited = rewardLimited;
    }

    public void setShowAdsSeqTime(Integer showAdsSeqTime) {
        this.showAdsSeqTime = showAdsSeqTime;
    }

    public void setShowInterstitialAdsSeqTime(Integer showInterstitialAdsSeqTime) {
        this.showInterstitialAdsSeqTime = showInterstitialAdsSeqTime;
    }

    public void setUnlockSeqTime(Integer unlockSeqTime) {
        this.unlockSeqTime = unlockSeqTime;
    }

    /**
     * Accepts null, unlike AdsSdkConfig.setWatchAdsSeq, which takes an int.
     */
    public void setWatchAdsSeq(Integer watchAdsSeq) {
        this.watchAdsSeq = watchAdsSeq;
    }


}
