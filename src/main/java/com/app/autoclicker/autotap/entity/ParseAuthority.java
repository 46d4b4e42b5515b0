/*
 * Carries a block of settings for ads, downloads, link parsing, app updates, prices and per-key
 * dialog messages, built on BaseBean, whose optInteger and optString helpers two of the getters
 * use. Most members are plain getter and setter pairs; only getHasUpdate, getIsForceUpdate and
 * getUpdateUrl reshape what they return. Field initializers give the values an object holds until
 * something overwrites them, and several is-prefixed switches default to 1 or 2 while the limits
 * and bans default to 0, so each field must be read by its own convention. Boxed Integer fields
 * can come back null where the primitive ones cannot.
 */
package com.app.autoclicker.autotap.entity;

import com.elmelio.library.google.admob.business.entity.EntranceAdsConfig;

import java.util.List;

public class ParseAuthority extends BaseBean {
    /**
     * Has no initializer, so it stays null until set and getDailyLimit then returns null; unboxing
     * it without a check throws.
     */
    private Integer dailyLimit;
    private int watchAdsSeq=2;
    private String apkUrl;

    private String checkVideoUrlReg;

    private AdsConfig adsConfig;
    /**
     * Kept beside adsConfig rather than replacing it; each has its own getter, and either may be
     * null.
     */
    private List<EntranceAdsConfig> adsConfigNew;
    private String adPlan="A";
    private String sliderReg;
    /**
     * Defaults to 1, and getIsEnableClearUrl returns the raw int with no mapping.
     */
    private int isEnableClearUrl=1;//是否开启自动清理解析链接中的视频对应网址
    /**
     * The setter replaces this default keyword with any string, including null.
     */
    private String clearKeyword="https://www.tiktok.com/";//链接包含这个关键字进行清理

    private int interstitialType=2;//第三方插屏广告类型

    private String checkAppUpdateRegexp;
    private Integer isForceUpdate;


    /**
     * Held as a string defaulting to "0", so a caller must parse it before doing any day
     * arithmetic.
     */
    private String tryDays="0";

    //周度价格
    private String weekPrice;
    //年度价格
    private String yearPrice;
    //月度价格
    private String monthPrice;

    private String musicaldownConf;
    
    private String tikmateConf;
    private String updateUrl;

    private int isForceWatchAds=1;//是否开启每次点击下载都展示广告
    /**
     * Both intervals default to 180 and change independently of each other; no unit is fixed by
     * this class.
     */
    private long showAdsSeqTime=180;//展示广告间隔
    private long showInterstitialAdsSeqTime=180;//展示插屏广告间隔

    private int autoDownloadRetry=0;//失败自动重新下载最大次数

    /**
     * Boxed, unlike isUseWebviewCheck below, so this switch can be null while that one cannot,
     * even though both default to 2.
     */
    private Integer isUseWebviewParse=2;

    private int isUseWebviewCheck=2;//检查链接方式

    private String defaultCheckLink="";

    private int isFeeUserWatchAds=1;//是否对付费用户开启广告强制看

    /**
     * Returns an empty string rather than a dump of the fields, so logging or concatenating this
     * object shows none of its values.
     */
    @Override
    public String toString() {
        return "";
    }

    public String getAdPlan() {
        return adPlan;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public List<EntranceAdsConfig> getAdsConfigNew() {
        return adsConfigNew;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * One DialogMsgInfo slot for each key from zh through ja, fifteen in all. None has an
     * initializer, so each getter returns null unless its setter has run.
     */
    private DialogMsgInfo zh;

    private DialogMsgInfo en;
    private DialogMsgInfo it;
    private DialogMsgInfo de;
    private DialogMsgInfo fr;
    private DialogMsgInfo es;
    private DialogMsgInfo pt;
    private DialogMsgInfo ru;
    private DialogMsgInfo ar;
    private DialogMsgInfo th;
    private DialogMsgInfo vi;
    private DialogMsgInfo ko;
    private DialogMsgInfo fa;
    /**
     * This field's accessors are getId and setId; they read and write this DialogMsgInfo and have
     * nothing to do with record identity.
     */
    private DialogMsgInfo id;
    private DialogMsgInfo ja;

    public DialogMsgInfo getZh() {
        return zh;
    }

    public DialogMsgInfo getAr() {
        return ar;
    }

    public int getAutoDownloadRetry() {
        return autoDownloadRetry;
    }

    public String getCheckAppUpdateRegexp() {
        return checkAppUpdateRegexp;
    }

    public String getCheckVideoUrlReg() {
        return checkVideoUrlReg;
    }

    public String getClearKeyword() {
        return clearKeyword;
    }

    public Integer getDailyLimit() {
        return dailyLimit;
    }

    public DialogMsgInfo getDe() {
        return de;
    }

    public String getDefaultCheckLink() {
        return defaultCheckLink;
    }

    /**
     * Reads a field declared near the end of the class. Java applies all field initializers in
     * declaration order before any constructor body runs, so that placement does not change the
     * default of 0.
     */
    public Integer getDownloadLimited() {
        return downloadLimited;
    }

    public DialogMsgInfo getEn() {
        return en;
    }

    public DialogMsgInfo getEs() {
        return es;
    }

    public DialogMsgInfo getFa() {
        return fa;
    }

    public DialogMsgInfo getFr() {
        return fr;
    }

    /**
     * Hands hasUpdate to BaseBean's optInteger with 2 as the fallback argument, matching the
     * field's own default of 2.
     */
    public Integer getHasUpdate() {
        return optInteger(hasUpdate,2);
    }

    public DialogMsgInfo getId() {
        return id;
    }

    public Integer getInterstitialLimited() {
        return interstitialLimited;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public Integer getIsDeviceBan() {
        return isDeviceBan;
    }

    public int getIsEnableClearUrl() {
        return isEnableClearUrl;
    }

    public int getIsFeeUserWatchAds() {
        return isFeeUserWatchAds;
    }

    public Integer getIsForceLoadAds() {
        return isForceLoadAds;
    }

    /**
     * Maps a null isForceUpdate to 0; the field has no initializer, so 0 is also what a new object
     * reports.
     */
    public int getIsForceUpdate() {
        return isForceUpdate==null?0:isForceUpdate;
    }

    public int getIsForceWatchAds() {
        return isForceWatchAds;
    }

    public Integer getIsIpBan() {
        return isIpBan;
    }

    public Integer getIsPreLoadAds() {
        return isPreLoadAds;
    }

    public Integer getIsShowSelfAds() {
        return isShowSelfAds;
    }

    public Integer getIsUseSingleMediation() {
        return isUseSingleMediation;
    }

    public int getIsUseWebviewCheck() {
        return isUseWebviewCheck;
    }

    public Integer getIsUseWebviewParse() {
        return isUseWebviewParse;
    }

    public DialogMsgInfo getIt() {
        return it;
    }

    public DialogMsgInfo getJa() {
        return ja;
    }

    public DialogMsgInfo getKo() {
        return ko;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getMusicaldownConf() {
        return musicaldownConf;
    }

    public Integer getOpenAdsLimited() {
        return openAdsLimited;
    }

    public DialogMsgInfo getPt() {
        return pt;
    }

    public Integer getRewardLimited() {
        return rewardLimited;
    }

    public DialogMsgInfo getRu() {
        return ru;
    }

    public long getShowAdsSeqTime() {
        return showAdsSeqTime;
    }

    public long getShowInterstitialAdsSeqTime() {
        return showInterstitialAdsSeqTime;
    }

    public String getSliderReg() {
        return sliderReg;
    }

    public DialogMsgInfo getTh() {
        return th;
    }

    public String getTikmateConf() {
        return tikmateConf;
    }

    public String getTryDays() {
        return tryDays;
    }

    /**
     * Goes through BaseBean's optString instead of returning the field directly, unlike getApkUrl,
     * which returns its raw field.
     */
    public String getUpdateUrl() {
        return optString(updateUrl);
    }

    public DialogMsgInfo getVi() {
        return vi;
    }

    public int getWatchAdsSeq() {
        return watchAdsSeq;
    }

    public String getWeekPrice() {
        return weekPrice;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public void setAdPlan(String adPlan) {
        this.adPlan = adPlan;
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    public void setAdsConfigNew(List<EntranceAdsConfig> adsConfigNew) {
        this.adsConfigNew = adsConfigNew;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAr(DialogMsgInfo ar) {
        this.ar = ar;
    }

    public void setAutoDownloadRetry(int autoDownloadRetry) {
        this.autoDownloadRetry = autoDownloadRetry;
    }

    public void setCheckAppUpdateRegexp(String checkAppUpdateRegexp) {
        this.checkAppUpdateRegexp = checkAppUpdateRegexp;
    }

    public void setCheckVideoUrlReg(String checkVideoUrlReg) {
        this.checkVideoUrlReg = checkVideoUrlReg;
    }

    public void setClearKeyword(String clearKeyword) {
        this.clearKeyword = clearKeyword;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setDe(DialogMsgInfo de) {
        this.de = de;
    }

    public void setDefaultCheckLink(String defaultCheckLink) {
        this.defaultCheckLink = defaultCheckLink;
    }

    public void setDownloadLimited(Integer downloadLimited) {
        this.downloadLimited = downloadLimited;
    }

    public void setEn(DialogMsgInfo en) {
        this.en = en;
    }

    public void setEs(DialogMsgInfo es) {
        this.es = es;
    }

    public void setFa(DialogMsgInfo fa) {
        this.fa = fa;
    }

    public void setFr(DialogMsgInfo fr) {
        this.fr = fr;
    }

    public void setHasUpdate(Integer hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setId(DialogMsgInfo id) {
        this.id = id;
    }

    public void setInterstitialLimited(Integer interstitialLimited) {
        this.interstitialLimited = interstitialLimited;
    }

    public void setInterstitialType(int interstitialType) {
        this.interstitialType = interstitialType;
    }

    public void setIsDeviceBan(Integer isDeviceBan) {
        this.isDeviceBan = isDeviceBan;
    }

    public void setIsEnableClearUrl(int isEnableClearUrl) {
        this.isEnableClearUrl = isEnableClearUrl;
    }

    public void setIsFeeUserWatchAds(int isFeeUserWatchAds) {
        this.isFeeUserWatchAds = isFeeUserWatchAds;
    }

    public void setIsForceLoadAds(Integer isForceLoadAds) {
        this.isForceLoadAds = isForceLoadAds;
    }

    /**
     * Takes a boxed value, so null can be stored; getIsForceUpdate turns that null into 0.
     */
    public void setIsForceUpdate(Integer isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setIsForceWatchAds(int isForceWatchAds) {
        this.isForceWatchAds = isForceWatchAds;
    }

    public void setIsIpBan(Integer isIpBan) {
        this.isIpBan = isIpBan;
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

    public void setIsUseWebviewCheck(int isUseWebviewCheck) {
        this.isUseWebviewCheck = isUseWebviewCheck;
    }

    public void setIsUseWebviewParse(Integer isUseWebviewParse) {
        this.isUseWebviewParse = isUseWebviewParse;
    }

    public void setIt(DialogMsgInfo it) {
        this.it = it;
    }

    public void setJa(DialogMsgInfo ja) {
        this.ja = ja;
    }

    public void setKo(DialogMsgInfo ko) {
        this.ko = ko;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setMusicaldownConf(String musicaldownConf) {
        this.musicaldownConf = musicaldownConf;
    }

    public void setOpenAdsLimited(Integer openAdsLimited) {
        this.openAdsLimited = openAdsLimited;
    }

    public void setPt(DialogMsgInfo pt) {
        this.pt = pt;
    }

    public void setRewardLimited(Integer rewardLimited) {
        this.rewardLimited = rewardLimited;
    }

    public void setRu(DialogMsgInfo ru) {
        this.ru = ru;
    }

    public void setShowAdsSeqTime(long showAdsSeqTime) {
        this.showAdsSeqTime = showAdsSeqTime;
    }

    public void setShowInterstitialAdsSeqTime(long showInterstitialAdsSeqTime) {
        this.showInterstitialAdsSeqTime = showInterstitialAdsSeqTime;
    }

    public void setSliderReg(String sliderReg) {
        this.sliderReg = sliderReg;
    }

    public void setTh(DialogMsgInfo th) {
        this.th = th;
    }

    public void setTikmateConf(String tikmateConf) {
        this.tikmateConf = tikmateConf;
    }

    public void setTryDays(String tryDays) {
        this.tryDays = tryDays;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVi(DialogMsgInfo vi) {
        this.vi = vi;
    }

    public void setWatchAdsSeq(int watchAdsSeq) {
        this.watchAdsSeq = watchAdsSeq;
    }

    public void setWeekPrice(String weekPrice) {
        this.weekPrice = weekPrice;
    }

    public void setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
    }

    public void setZh(DialogMsgInfo zh) {
        this.zh = zh;
    }

    /**
     * Declared after the accessors; the 2 here agrees with the fallback that getHasUpdate passes
     * to optInteger.
     */
    private Integer hasUpdate=2;
    private Integer isShowSelfAds=2;
    private Integer isPreLoadAds=2;//是否预加载广告
    private Integer isUseSingleMediation=1;


    //广告投放限制
    private Integer rewardLimited = 0;//激励广告投放限制
    /**
     * These four limits all start at 0 and are boxed, so a setter can leave any of them null, and
     * their getters pass that null straight through.
     */
    private Integer interstitialLimited = 0;//插屏广告投放限制
    private Integer downloadLimited = 0;//下载屏广告投放限制
    private Integer openAdsLimited = 0;//开屏广告投放限制

    /**
     * Defaults to 2 like isPreLoadAds and isShowSelfAds above, while isUseSingleMediation starts
     * at 1.
     */
    private Integer isForceLoadAds=2;//是否对付费用户进行加载广告

    /**
     * The two ban switches start at 0 rather than the 2 used by several other switches in this
     * class.
     */
    private Integer isIpBan=0;

    private Integer isDeviceBan=0;
}
