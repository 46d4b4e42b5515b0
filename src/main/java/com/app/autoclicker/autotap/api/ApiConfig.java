/*
 * Every URL here comes from getBaseUrl, which reads the property and the resource again on each
 * call, so a property set at runtime takes effect on the next request. The feedback URL appends a
 * fixed path, and the three ad hosts return the base unchanged.
 */
package com.app.autoclicker.autotap.api;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;

/**
 * 接口地址：服务器地址取自系统属性 api_base_url，否则取自资源 api_base_url（res/values/config.xml）
 */
public class ApiConfig {

    public static String getBaseUrl() {
        // 系统属性 api_base_url 可把接口指向本机的另一个端口（测试时的替身服务器）
        return System.getProperty("api_base_url", AutoClickApplication.getInstance().getString(R.string.api_base_url));
    }

    /**
     * 用户反馈 userAdvice
     */
    public static String getAdviceUrl() {
        return getBaseUrl() + "/appClicker/userAdvice";
    }

    public static String getAdsHost() {
        return getBaseUrl();
    }

    public static String getAdsBackupHost() {
        return getBaseUrl();
    }

    public static String getAdsSpareHost() {
        return getBaseUrl();
    }
}
