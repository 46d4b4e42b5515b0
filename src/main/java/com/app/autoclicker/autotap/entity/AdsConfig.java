/*
 * Holds ad settings with built-in defaults: how many open-screen, interstitial and reward ads to
 * preload, open-ad retries, a banner click count, how many jumps or tab switches pass before
 * interstitial or reward ads start (with separate old-version values), and load timeouts in
 * seconds. Values are only stored and returned through getters and setters, and nothing here
 * checks their ranges. Extending BaseBean makes it Serializable and a LiveEvent.
 */
package com.app.autoclicker.autotap.entity;

/**
 * app接口广告参数配置类
 */
public class AdsConfig extends BaseBean{
    /** 预加载广告数量 */
    private Integer openAdsTimes = 2;
    /** 预加载开屏广告重试次数 */
    private Integer openAdsRetryTimes = 0;
    /** 开屏广告加载超时时长（单位s）*/
    private int openAdsLoadTime = 5;
    /** 单次点击插屏广告次数 */
    private Integer bannerClickTimes = 2;
    /** 预加载插屏广告数量 */
    private Integer interstitialAdsTimes = 2;
    /** 选中页签后多次跳转或切换开始显示插屏广告 */
    private Integer interstitialAdsStartTimes = 1;
    /** 旧版本：多次跳转或切换开始显示插屏广告 */
    private Integer interstitialAdsStartTimesOld = 1;
    /** 预加载激励广告数量 */
    private Integer rewardAdsTimes = 2;
    /** 选中页签后多次跳转或切换开始显示激励广告 */
    private Integer rewardAdsStartTimes = 1;
    /** 旧版本：多次跳转或切换开始显示激励广告 */
    private Integer rewardAdsStartTimesOld = 1;
    /** 广告加载超时时长（单位s）*/
    private Integer adsLoadTime = 10;
    /**
     * A primitive int defaulting to 1; unlike most of the Integer fields beside it, it can never
     * hold null.
     */
    private int rewardAdsTimesFlag = 1;

    /**
     * The Integer getters return whatever the setters stored, including null; unboxing that into
     * an int at a call site would throw NullPointerException.
     */
    public Integer getAdsLoadTime() {
        return adsLoadTime;
    }

    public Integer getBannerClickTimes() {
        return bannerClickTimes;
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

    /**
     * Primitive, so it reads 5 until setOpenAdsLoadTime replaces it, and null is impossible.
     */
    public int getOpenAdsLoadTime() {
        return openAdsLoadTime;
    }

    public Integer getOpenAdsRetryTimes() {
        return openAdsRetryTimes;
    }

    public Integer getOpenAdsTimes() {
        return openAdsTimes;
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

    public int getRewardAdsTimesFlag() {
        return rewardAdsTimesFlag;
    }

    /**
     * Stores the value as given, with no lower bound; 0 or a negative timeout is accepted.
     */
    public void setAdsLoadTime(Integer adsLoadTime) {
        this.adsLoadTime = adsLoadTime;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into
     * bannerClickTimes.
     */
    public void setBannerClickTimes(Integer limitTimes) {
        bannerClickTimes = limitTimes;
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

    public void setOpenAdsLoadTime(int openAdsLoadTime) {
        this.openAdsLoadTime = openAdsLoadTime;
    }

    public void setOpenAdsRetryTimes(Integer openAdsRetryTimes) {
        this.openAdsRetryTimes = openAdsRetryTimes;
    }

    public void setOpenAdsTimes(Integer openAdsTimes) {
        this.openAdsTimes = openAdsTimes;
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
}
