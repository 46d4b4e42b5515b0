/*
 * Tracks one ad's load state: its type, its price type, a combined key passed in by the caller,
 * and flags for loaded and preloading. The combined key is not derived from the other two, so
 * changing adType or priceType through their setters leaves adTypePriceType as it was unless it is
 * set too.
 */
package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

/**
 * 广告加载封装类
 */
public class LoadAd implements Serializable {
    /**
     * 广告类别
     */
    String adType;
    /**
     * 价格类别
     */
    String priceType;
    /**
     * 广告类别和价格类别组合
     */
    String adTypePriceType;
    /**
     * 是否加载成功
     */
    boolean isLoadSuccess;
    /**
     * 是否正在预加载
     */
    boolean isPreloading;

    /**
     * The two flags are set independently; nothing here stops isLoadSuccess and isPreloading from
     * both being true.
     */
    public LoadAd(String adType, String priceType, String adTypePriceType, boolean isLoadSuccess, boolean isPreloading) {
        this.adType = adType;
        this.priceType = priceType;
        this.adTypePriceType = adTypePriceType;
        this.isLoadSuccess = isLoadSuccess;
        this.isPreloading = isPreloading;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdTypePriceType() {
        return adTypePriceType;
    }

    public String getPriceType() {
        return priceType;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public boolean isPreloading() {
        return isPreloading;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdTypePriceType(String adTypePriceType) {
        this.adTypePriceType = adTypePriceType;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    public void setPreloading(boolean preloading) {
        isPreloading = preloading;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
