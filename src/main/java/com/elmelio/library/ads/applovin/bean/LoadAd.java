package com.elmelio.library.ads.applovin.bean;

import com.elmelio.library.ads.applovin.config.AdType;
import com.elmelio.library.ads.applovin.config.PriceType;

/**
 * 广告加载结果 (通过 LiveEventBus "applovin_ad_event_code" 发出)：在 entity.LoadAd 的字段之外，
 * 还带有广告网络名、本次拉取耗时和开始拉取的时间。
 */
public class LoadAd extends com.app.autoclicker.autotap.entity.LoadAd {

    /**
     * 广告网络名
     */
    String networkName;
    /**
     * 拉取耗时 (毫秒)
     */
    long elapsedTime;
    /**
     * 开始拉取的时间
     */
    long requestStartTime;

    public LoadAd(AdType adType, PriceType priceType, String adTypePriceType, boolean isLoadSuccess, boolean isPreloading, String networkName, long elapsedTime, long requestStartTime) {
        super(adType.value, priceType.value, adTypePriceType, isLoadSuccess, isPreloading);
        this.networkName = networkName;
        this.elapsedTime = elapsedTime;
        this.requestStartTime = requestStartTime;
    }
}
