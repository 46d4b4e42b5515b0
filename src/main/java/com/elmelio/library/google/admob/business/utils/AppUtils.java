package com.elmelio.library.google.admob.business.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * 应用信息：系统语言、包名、版本名 (没有版本名时为 "")。
 */
public class AppUtils {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
