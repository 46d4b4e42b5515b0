package com.elmelio.library.google.admob.business.entity;

/**
 * 广告事件日志上报的返回：IP 或设备是否被限制访问 (1 为限制)。
 */
public class LogAdsBean {

    private Integer isIpBan;
    private Integer isDeviceBan;

    public Integer getIsIpBan() {
        return isIpBan;
    }

    public void setIsIpBan(Integer isIpBan) {
        this.isIpBan = isIpBan;
    }

    public Integer getIsDeviceBan() {
        return isDeviceBan;
    }

    public void setIsDeviceBan(Integer isDeviceBan) {
        this.isDeviceBan = isDeviceBan;
    }
}
