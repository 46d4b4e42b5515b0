package com.elmelio.library.google.admob.business.entity;

/**
 * 入口广告的展示判断结果：入口名、入口配置、是否展示、广告类型
 * (1 banner, 2 插屏, 3 激励, 4 MREC, 5 开屏插屏) 和是否需要解锁。
 */
public class ShowDasInfo {

    private String name;
    private AdsSdkConfig2 adsSdkConfig;
    private boolean isShow;
    private int adsType;
    private Integer needUnlock;

    public ShowDasInfo(String name, AdsSdkConfig2 adsSdkConfig, boolean isShow, int adsType, Integer needUnlock) {
        this.name = name;
        this.adsSdkConfig = adsSdkConfig;
        this.isShow = isShow;
        this.adsType = adsType;
        this.needUnlock = needUnlock;
    }

    public String getName() {
        return name;
    }

    public AdsSdkConfig2 getAdsSdkConfig() {
        return adsSdkConfig;
    }

    public boolean isShow() {
        return isShow;
    }

    public int getAdsType() {
        return adsType;
    }

    public Integer getNeedUnlock() {
        return needUnlock;
    }
}
