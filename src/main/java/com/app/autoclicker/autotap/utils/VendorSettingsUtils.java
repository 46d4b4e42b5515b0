/*
 * Detects the device maker from Build.BRAND and opens that maker's auto-start or security manager
 * screen through the application singleton. Each open method tries one or more package or
 * component targets in order, treating a thrown Throwable as failure and moving to the next; when
 * the last fails it falls back to this app's page in the system application details settings. The
 * brand checks share one pattern: a null brand yields false, otherwise the lower-cased brand is
 * compared exactly, so variant spellings do not match.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.app.autoclicker.autotap.app.AutoClickApplication;

/**
 * 用于获取一些厂商定制APP信息
 */
public class VendorSettingsUtils {


    /**
     * Starting an activity from a Context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * and the fallbacks below pass the application singleton; the package URI makes the settings
     * screen open on this app.
     */
    private static Intent createAppDetailsIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }


    /**
     * If lower-casing throws, a fixed fallback label is returned instead, so the result is never
     * null.
     */
    public static String getBrand() {
        String brand;
        try {
            brand = Build.BRAND.toLowerCase();
        } catch (Throwable e) {
            e.printStackTrace();
            brand = "未知";
        }
        return brand;
    }

    /**
     * Tries four system manager screens in a fixed order, each nested in the previous catch, so a
     * later one runs only when every earlier start threw; after the fourth fails, the app-details
     * page opens and only that last exception is printed.
     */
    public static void openHuaweiAutoStartSettings() {
        try {
            // huawei
            AutoClickApplication.getInstance().startComponent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Throwable ignore) {
            try {
                AutoClickApplication.getInstance().startComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            } catch (Throwable ignore2) {
                try {
                    AutoClickApplication.getInstance().startComponent("com.huawei.systemmanager", " com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                } catch (Throwable ignore3) {
                    try {
                        AutoClickApplication.getInstance().startComponent("com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
                    } catch (Throwable e) {
                        openAppDetailsSettings(AutoClickApplication.getInstance());
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Any failure to start the settings activity, such as no matching activity, is printed and
     * dropped, so callers get no signal that nothing opened.
     */
    public static void openAppDetailsSettings(Context context) {
        Intent intent = createAppDetailsIntent(context);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Single component target; on failure it goes straight to the app-details fallback.
     */
    public static void openLetvAutoStartSettings() {
        try {
            // letv
            AutoClickApplication.getInstance().startComponent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
        } catch (Throwable e) {
            openAppDetailsSettings(AutoClickApplication.getInstance());
            e.printStackTrace();
        }
    }

    /**
     * Launches by package name alone with no activity class, unlike the Huawei, Letv and Xiaomi
     * methods which name a component; failure opens app details.
     */
    public static void openMeizuSafeSettings() {
        try {
            // meizu
            AutoClickApplication.getInstance().launchApp("com.meizu.safe");
        } catch (Throwable e) {
            openAppDetailsSettings(AutoClickApplication.getInstance());
            e.printStackTrace();
        }
    }

    /**
     * Four security app packages are tried in turn, each only after the previous launch threw; the
     * fourth failure opens the app-details page and prints only that last exception.
     */
    public static void openOppoSafeSettings() {
        try {
            //oppo
            AutoClickApplication.getInstance().launchApp("com.coloros.phonemanager");
        } catch (Throwable e) {
            try {
                AutoClickApplication.getInstance().launchApp("com.oppo.safe");
            } catch (Throwable e1) {
                try {
                    AutoClickApplication.getInstance().launchApp("com.coloros.oppoguardelf");
                } catch (Throwable e2) {
                    try {
                        AutoClickApplication.getInstance().launchApp("com.coloros.safecenter");
                    } catch (Throwable e3) {
                        openAppDetailsSettings(AutoClickApplication.getInstance());
                        e3.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Tries the sm_cn package first and then sm, falling back to app details when both throw.
     */
    public static void openSamsungSafeSettings() {
        try {
            // samsung
            AutoClickApplication.getInstance().launchApp("com.samsung.android.sm_cn");
        } catch (Throwable e) {
            try {
                AutoClickApplication.getInstance().launchApp("com.samsung.android.sm");
            } catch (Throwable e1) {
                openAppDetailsSettings(AutoClickApplication.getInstance());
                e1.printStackTrace();
            }
        }
    }

    public static void openSmartisanSafeSettings() {
        try {
            //smartisan
            AutoClickApplication.getInstance().launchApp("com.smartisanos.security");
        } catch (Throwable e) {
            openAppDetailsSettings(AutoClickApplication.getInstance());
            e.printStackTrace();
        }
    }

    public static void openIqooSecureSettings() {
        try {
            // vivo
            AutoClickApplication.getInstance().launchApp("com.iqoo.secure");
        } catch (Throwable e) {
            openAppDetailsSettings(AutoClickApplication.getInstance());
            e.printStackTrace();
        }
    }


    /**
     * Names the auto-start management activity directly; one attempt, then the app-details
     * fallback.
     */
    public static void openMiuiAutoStartSettings() {
        try {
            //xiaomi
            AutoClickApplication.getInstance().startComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Throwable e) {
            openAppDetailsSettings(AutoClickApplication.getInstance());
            e.printStackTrace();
        }
    }

    /**
     * Accepts either of two brand strings, huawei or honor; any other value, including an empty
     * brand, returns false.
     */
    public static boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("huawei")
                    || android.os.Build.BRAND.toLowerCase().equals("honor");
        }
    }

    public static boolean isLetv() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("letv");
        }
    }

    public static boolean isMeizu() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("meizu");
        }
    }

    public static boolean isNubia() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("nubia");
        }
    }

    public static boolean isOppo() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("oppo");
        }
    }

    public static boolean isSamsung() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("samsung");
        }
    }

    public static boolean isSmartisan() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("smartisan");
        }
    }

    public static boolean isVivo() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("vivo");
        }
    }

    public static boolean isXiaomi() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return android.os.Build.BRAND.toLowerCase().equals("xiaomi");
        }
    }
}
