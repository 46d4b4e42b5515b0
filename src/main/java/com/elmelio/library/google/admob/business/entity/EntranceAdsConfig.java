/*
 * Ties one entrance's name, status and ad type to an AdsSdkConfig2 holding that entrance's own ad
 * settings; AdsSdkConfig keeps a list of these.
 */
package com.elmelio.library.google.admob.business.entity;

import java.io.Serializable;

/**
 * 多入口区分广告配置
 */
public class EntranceAdsConfig implements Serializable {

    /**
     * 入口名称
     */
    private String name = "";

    /**
     * 入口状态
     */
    private Integer status = 1;

    /**
     * 广告类型
     */
    private Integer adsType = 0;

    /**
     * 广告配置
     */
    private AdsSdkConfig2 config;

    public Integer getAdsType() {
        return adsType;
    }

    /**
     * Returns null until setConfig is called, since config has no initial value, unlike name,
     * status (1) and adsType (0).
     */
    public AdsSdkConfig2 getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAdsType(Integer adsType) {
        this.adsType = adsType;
    }

    public void setConfig(AdsSdkConfig2 config) {
        this.config = config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


}
