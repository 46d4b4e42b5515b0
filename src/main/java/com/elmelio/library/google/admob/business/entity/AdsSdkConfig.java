/*
 * Holds the top-level ad settings as a serializable bean in which each field has a default, a
 * getter and a setter, and no values are checked. Besides global counts, intervals and flags, it
 * carries a list of per-entrance configs, each wrapping its own AdsSdkConfig2. The boxed Integer
 * fields can hold null. isForceWatchAds, rectangleAdsTimes, rewardAdsTimesFlag, watchAdsSeq and
 * the two interval fields are primitives and always have a value.
 */
package com.elmelio.library.google.admob.business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 广告 sdk 配置
 */
public class AdsSdkConfig implements Serializable {

    /**
     * 多入口广告配置
     */
    private List<EntranceAdsConfig> adsConfigNew;
    /**
     * 开屏广告出现次数
     */
    private Integer openAdsTimes = 2;
    /**
     * 开屏广告重试次数
     */
    private Integer openAdsRetryTimes = 0;

    /**
     * banner 广告点击次数
     */
    private Integer bannerClickTimes = 2;

    /**
     * 插屏广告出现次数
     */
    private Integer interstitialAdsTimes = 2;

    /**
     * 插屏广告开始出现
     */
    private Integer interstitialAdsStartTimes = 1;

    /**
     * 插屏广告开始出现 旧用户
     */
    private Integer interstitialAdsStartTimesOld = 1;

    /**
     * 奖励广告出现次数
     */
    private Integer rewardAdsTimes = 2;

    /**
     * 奖励广告开始出现
     */
    private Integer rewardAdsStartTimes = 1;

    /**
     * 奖励广告开始出现 旧用户
     */
    private Integer rewardAdsStartTimesOld = 1;

    /**
     * 广告加载时间
     */
    private Integer adsLoadTime = 10;

    /**
     * 奖励广告标记
     */
    private int rewardAdsTimesFlag = 1;

    /**
     * 是否强制加载广告
     */
    private Integer isForceLoadAds = 2;

    /**
     * 是否强制观看广告
     */
    private int isForceWatchAds = 1;

    /**
     * 广告展示间隔时间
     */
    private long showAdsSeqTime = 180;


    /**
     * 插屏广告展示间隔时间
     */
    private long showInterstitialAdsSeqTime = 180;

    /**
     * 是否开启预加载
     */
    private Integer isPreLoadAds = 2;
    /**
     * 是否使用单聚合
     */
    private Integer isUseSingleMediation = 1;

    /**
     * 用户观看广告序列
     */
    private int watchAdsSeq = 0;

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
     * 设置是否加载自研广告(0-否,1-是)
     */
    private Integer isShowSelfAds = 1;

    /**
     * 矩形广告次数
     */
    private int rectangleAdsTimes = 3;



    /**
     * Returns the stored list itself with no copy, so changes made through it change this config;
     * it is null until set, since the field has no initial value.
     */
    public List<EntranceAdsConfig> getAdsConfigNew() {
        return adsConfigNew;
    }

    /**
     * Defaults to 10, against 15 in AdsSdkConfig2; as an Integer it returns null if null was set,
     * and unboxing that at a call site throws NullPointerException.
     */
    public Integer getAdsLoadTime() {
        return adsLoadTime;
    }

    public Integer getBannerClickTimes() {
        return bannerClickTimes;
    }

    public Integer getDownloadLimited() {
        return downloadLimited;
    }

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
     * A primitive int defaulting to 1, so it never returns null; AdsSdkConfig2 also keeps this one
     * field as an int.
     */
    public int getIsForceWatchAds() {
        return isForceWatchAds;
    }

    /**
     * Has no per-entrance counterpart in AdsSdkConfig2, which leaves this field out.
     */
    public Integer getIsPreLoadAds() {
        return isPreLoadAds;
    }

    public Integer getIsShowSelfAds() {
        return isShowSelfAds;
    }

    public Integer getIsUseSingleMediation() {
        return isUseSingleMediation;
    }

    public Integer getOpenAdsLimited() {
        return openAdsLimited;
    }

    public Integer getOpenAdsRetryTimes() {
        return openAdsRetryTimes;
    }

    /**
     * Defaults to 2 here and to 10 in AdsSdkConfig2.
     */
    public Integer getOpenAdsTimes() {
        return openAdsTimes;
    }

    public int getRectangleAdsTimes() {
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
     * An int defaulting to 1, while AdsSdkConfig2 keeps an Integer defaulting to 2; passing that
     * Integer to the int setter unboxes it, which throws NullPointerException when it is null.
     */
    public int getRewardAdsTimesFlag() {
        return rewardAdsTimesFlag;
    }

    public Integer getRewardLimited() {
        return rewardLimited;
    }

    /**
     * A long defaulting to 180, while AdsSdkConfig2 keeps the same field as an Integer defaulting
     * to 40.
     */
    public long getShowAdsSeqTime() {
        return showAdsSeqTime;
    }

    /**
     * Same shape as showAdsSeqTime: a long defaulting to 180, against an Integer defaulting to 60
     * in AdsSdkConfig2.
     */
    public long getShowInterstitialAdsSeqTime() {
        return showInterstitialAdsSeqTime;
    }

    /**
     * Defaults to 0 here but to 3 in AdsSdkConfig2.
     */
    public int getWatchAdsSeq() {
        return watchAdsSeq;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * config.
     */
    public void setAdsConfigNew(List<EntranceAdsConfig> adsConfigNew) {
        this.adsConfigNew = adsConfigNew;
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

    /**
     * Takes an int, so passing a null Integer throws NullPointerException during unboxing before
     * the setter body runs; the same holds for the other int setters.
     */
    public void setIsForceWatchAds(int isForceWatchAds) {
        this.isForceWatchAds = isForceWatchAds;
    }

    public void setIsPreLoadAds(Integer isPreLoadAds) {
        this.isPreLoadAds = isPreLoadAds;
    }

    public void setIsShowSelfAds(Integer isShowSelfAds) {
        this.isShowSelfAds = isShowSelfAds;
    }

    public void setIsUseSingleMediation(Integer isUseSingleMediation) {
        this.isUseSingleMediation = isUseSingleMediation;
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

    public void setRectangleAdsTimes(int rectangleAdsTimes) {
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

    public void setRewardAdsTimesFlag(int rewardAdsTimesFlag) {
        this.rewardAdsTimesFlag = rewardAdsTimesFlag;
    }

    public void setRewardLimited(Integer rewardLimited) {
        this.rewardLimited = rewardLimited;
    }

    /**
     * Accepts an int argument through widening and stores it as a long, so an unboxed Integer from
     * AdsSdkConfig2 fits as well.
     */
    public void setShowAdsSeqTime(long showAdsSeqTime) {
        this.showAdsSeqTime = showAdsSeqTime;
    }

    public void setShowInterstitialAdsSeqTime(long showInterstitialAdsSeqTime) {
        this.showInterstitialAdsSeqTime = showInterstitialAdsSeqTime;
    }

    public void setWatchAdsSeq(int watchAdsSeq) {
        this.watchAdsSeq = watchAdsSeq;
    }
}
