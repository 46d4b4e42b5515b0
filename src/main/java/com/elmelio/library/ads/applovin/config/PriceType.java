package com.elmelio.library.ads.applovin.config;

/**
 * 价格类别：0 为高价，1 为中价，2 为低价。
 */
public enum PriceType {
    H("0"),
    M("1"),
    L("2");

    public final String value;

    PriceType(String value) {
        this.value = value;
    }
}
