package com.elmelio.library.google.admob.business.utils;

import android.content.Context;

import java.util.UUID;

/**
 * 设备标识：首次生成一个 UUID 并保存在 AdsPrefs 中，之后一直使用它。
 */
public class DeviceIdHelper {

    private static final String SP_DEVICE_ID = "sp_device_id";

    public static synchronized String getDeviceId(Context context) {
        String deviceId = AdsPrefs.getInstance().getString(SP_DEVICE_ID, "", context);
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            AdsPrefs.getInstance().putString(SP_DEVICE_ID, deviceId, context);
        }
        return deviceId;
    }
}
