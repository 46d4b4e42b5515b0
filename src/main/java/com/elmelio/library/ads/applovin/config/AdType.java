package com.elmelio.library.ads.applovin.config;

/**
 * 广告类别；value 作为广告日志的 unitName 上报。
 */
public enum AdType {
    OPEN("OPEN"),
    BANNER("BANNER"),
    MREC("MREC"),
    MY_BANNER("MY_BANNER"),
    INTERSTITIAL("INTERSTITIAL"),
    REWARDED("REWARDED"),
    INTERSTITIAL_REWARDED("INTERSTITIAL_REWARDED");

    public final String value;

    AdType(String value) {
        this.value = value;
    }
}
