/*
 * Reads the display size from the window service, and the version name through the application
 * held by the e singleton.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.calrono.jess.arms.integration.e;
import com.elmelio.library.google.admob.business.utils.AppUtils;

/**
 * 系统信息：屏幕尺寸、版本名称
 */
public class SystemInfoUtils {

    /**
     * 屏幕的实际宽高（像素）
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes system areas such as the navigation bar, and a fresh Point is
        // filled on each call.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * 当前应用的版本名称，取不到时返回 ""
     */
    public static String getVersionName() {
        // The application comes from e, which d fills in attachBaseContext.
        return AppUtils.getVersionName(e.i().j());
    }

    /**
     * 服务关闭消息提示浮窗后调用（消息 30）；应用里没有别的部分等待它，只记一行日志
     */
    public static void onMessageDialogClosed() {
        LogUtils.logInfo("message dialog closed");
    }
}
