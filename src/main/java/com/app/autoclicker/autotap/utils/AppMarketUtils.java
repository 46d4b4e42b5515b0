/*
 * Helpers that send the user to the app store or a browser and decide whether to announce an
 * update. checkAppUpdate reads the remote settings held by the application object. When an update
 * applies, it posts an AppUpdateEvent on the default EventBus carrying the target URL instead of
 * showing anything itself. rateApp and openUrl start view intents, and rateApp falls back to the
 * web store page from getStoreUrl when no app handles the market scheme.
 */
package com.app.autoclicker.autotap.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.AppUpdateEvent;
import com.app.autoclicker.autotap.entity.ParseAuthority;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用市场相关：版本更新检查、评分、打开链接
 */
public class AppMarketUtils {

    /**
     * 检查版本更新：远程配置 hasUpdate 为 1，且当前版本号匹配远程配置的版本规则 checkAppUpdateRegexp（为空时不限版本）时
     * 发送 AppUpdateEvent，由首页弹出更新提示；否则手动检查时提示已是最新版本
     *
     * @param requestCode     请求码
     * @param isManualCheck   是否用户手动检查
     * @param isAutoUpdateApp 是否自动检查
     */
    public static void checkAppUpdate(Activity activity, int requestCode, boolean isManualCheck, boolean isAutoUpdateApp) {
        ParseAuthority parseAuthority = AutoClickApplication.getInstance().getParseAuthority();
        String versionRegexp = parseAuthority.getCheckAppUpdateRegexp();
        // String.matches needs the whole version name to match. With the pattern 1\.2\..* the
        // version 1.2.5 gets the event and 1.3.0 does not; a blank pattern lets every version
        // through.
        if (parseAuthority.getHasUpdate() == 1
                && (TextFormatter.isBlank(versionRegexp) || SystemInfoUtils.getVersionName().matches(versionRegexp))) {
            String updateUrl = parseAuthority.getUpdateUrl();
            // With no download link configured, the store page for this package is used, so the
            // event always carries a URL.
            if (TextFormatter.isBlank(updateUrl)) {
                updateUrl = getStoreUrl(activity);
            }
            LogUtils.logInfo("checkAppUpdate 有新版本 " + updateUrl);
            EventBus.getDefault().post(new AppUpdateEvent(isAutoUpdateApp, updateUrl));
        } else if (isManualCheck) {
            ToastHelper.getInstance().showMessage(activity.getString(R.string.already_latest_version));
        }
    }

    /**
     * 应用内评价：打开应用市场的应用详情页
     */
    public static void requestReview(Activity activity) {
        rateApp(activity);
    }

    /**
     * 去应用市场评分
     */
    public static void rateApp(Activity activity) {
        try {
            // The market scheme opens an installed store app directly; a device with none throws
            // ActivityNotFoundException, which is caught below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, getStoreUrl(activity));
        }
    }

    /**
     * 用浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
