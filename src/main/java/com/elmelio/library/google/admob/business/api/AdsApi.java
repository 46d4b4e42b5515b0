package com.elmelio.library.google.admob.business.api;

/**
 * 广告接口地址：主地址 host，备用地址 backupHost/spareHost 只在主地址未设置时使用。
 */
public class AdsApi {

    private String host;
    private String backupHost;
    private String spareHost;

    public void setHost(String host) {
        this.host = host;
    }

    public void setBackupHost(String backupHost) {
        this.backupHost = backupHost;
    }

    public void setSpareHost(String spareHost) {
        this.spareHost = spareHost;
    }

    private String getHost() {
        if (host != null && !host.isEmpty()) {
            return host;
        }
        if (backupHost != null && !backupHost.isEmpty()) {
            return backupHost;
        }
        return spareHost;
    }

    /**
     * 远程广告/应用配置
     */
    public String getConfigUrl() {
        return getHost() + "/ads/config";
    }

    /**
     * 广告事件日志上报
     */
    public String getUrl() {
        return getHost() + "/ads/log";
    }

    /**
     * 广告达到每日上限的上报
     */
    public String getReachAdsDailyLimitUrl() {
        return getHost() + "/ads/reachDailyLimit";
    }
}
