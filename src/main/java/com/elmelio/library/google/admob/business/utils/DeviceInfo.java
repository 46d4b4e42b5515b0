package com.elmelio.library.google.admob.business.utils;

import android.os.Build;

/**
 * 设备信息 (android.os.Build)。
 */
public class DeviceInfo {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
