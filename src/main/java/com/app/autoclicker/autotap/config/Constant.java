package com.app.autoclicker.autotap.config;

/**
 * 订阅页使用的键
 */
public class Constant {
    // 订阅到期日期
    public static final String EXPIREDDATEKEY = "expired_date";
    // 订阅状态
    public static final String vipStatusKEY = "vip_status";
}
