package com.app.autoclicker.autotap.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.autoclicker.autotap.ui.activity.AaccessForbiddenAppActivity;
import com.app.autoclicker.autotap.ui.activity.CommonProblemActivity;
import com.app.autoclicker.autotap.ui.activity.FeedbackActivity;
import com.app.autoclicker.autotap.ui.activity.FreeModeConfigSettingActivity;
import com.app.autoclicker.autotap.ui.activity.FreeScriptConfigManagerActivity;
import com.app.autoclicker.autotap.ui.activity.HowCanWeHelpActivity;
import com.app.autoclicker.autotap.ui.activity.ImportExportActivity;
import com.app.autoclicker.autotap.ui.activity.LoadingAdsActivity;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.activity.MultiModeConfigSettingActivity;
import com.app.autoclicker.autotap.ui.activity.OrderingVIPActivity;
import com.app.autoclicker.autotap.ui.activity.ScriptConfigManagerActivity;
import com.app.autoclicker.autotap.ui.activity.SingleModeConfigSettingActivity;
import com.app.autoclicker.autotap.ui.activity.VideoTutorialActivity;
import com.app.autoclicker.autotap.ui.activity.WebUrlActivity;
import com.app.autoclicker.autotap.utils.LogUtils;

public class ActionManager {
    // 单例实例
    private static ActionManager instance;

    /**
     * 获取单例实例
     */
    public static ActionManager getInstance() {
        if (instance == null) {
            synchronized (ActionManager.class) {
                if (instance == null) {
                    instance = new ActionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建 Intent
     */
    private static Intent createIntent(@NonNull Context thisActivityInThis, Class<?> cls) throws Throwable {
        Intent intent = new Intent(thisActivityInThis, cls);
        // 从非 Activity 的 Context 启动时需要新建任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void finishActivity(@NonNull Activity activity) {
        activity.finish();
    }

    public void noOp(@NonNull Context thisActivityInThis) throws Throwable {
        // no op
    }

    // 启动访问受限的应用的界面
    public void handleBannedAccount(Context thisActivityInThis) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, AaccessForbiddenAppActivity.class);
        thisActivityInThis.startActivity(intent);
    }

    // 启动常见问题的界面
    public void openTutorial(Context thisActivityInThis, int type, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, CommonProblemActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        thisActivityInThis.startActivity(intent);
    }

    // 启动提交反馈信息的界面
    public void openFeedback(Context thisActivityInThis, String title, int score, int adviceType) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, FeedbackActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("score", score);
        intent.putExtra("adviceType", adviceType);
        thisActivityInThis.startActivity(intent);
    }

    // 启动自由模式配置的界面
    public void openFreeSettings(Context thisActivityInThis, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, FreeModeConfigSettingActivity.class);
        intent.putExtra("title", title);
        thisActivityInThis.startActivity(intent);
    }

    // 启动自由模式脚本配置管理界面
    public void startFreeScriptConfigManagerActivity(Context thisActivityInThis, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, FreeScriptConfigManagerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", 2);
        thisActivityInThis.startActivity(intent);
    }

    // 启动如何帮助的界面
    public void openFeedback(Activity thisActivityInThis, View view, String title, int score) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, HowCanWeHelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("score", score);
        thisActivityInThis.startActivity(intent);
    }

    // 启动导入导出界面
    public void startImportExport(Activity thisActivityInThis, String title, int type, int scriptType, String scriptJson) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, ImportExportActivity.class);
        // 需要等待页面结果，不能新建任务栈（否则调用方立即收到取消结果）
        intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("scriptType", scriptType);
        intent.putExtra("scriptJson", scriptJson);
        thisActivityInThis.startActivityForResult(intent, 2000);// 页面请求码为2000
    }

    // 启动加载广告界面
    public void startTask(Context thisActivityInThis, String from) {
        LogUtils.logInfo("startLoadingAdsActivity");
        Intent intent = null;
        try {
            intent = createIntent(thisActivityInThis, LoadingAdsActivity.class);
        } catch (Throwable e) {
            LogUtils.logInfo("startLoadingAdsActivity" + e.toString());
        }
        intent.putExtra("from", from);
        thisActivityInThis.startActivity(intent);
    }

    // 启动主界面的界面
    public void startMainActivity(
        @NonNull Context thisActivityInThis
    ) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, MainActivity.class);
        thisActivityInThis.startActivity(intent);
    }

    // 启动多点模式配置的界面
    public void openMultiSettings(Context thisActivityInThis, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, MultiModeConfigSettingActivity.class);
        intent.putExtra("title", title);
        thisActivityInThis.startActivity(intent);
    }

    // 启动订购VIP界面
    public void openVipPurchase(Context thisActivityInThis, String from, int taskCode) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, OrderingVIPActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("taskCode", taskCode);
        thisActivityInThis.startActivity(intent);
    }

    // 启动脚本管理配置界面
    public void openConfigManage(Context thisActivityInThis, String title, int type) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, ScriptConfigManagerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        thisActivityInThis.startActivity(intent);
    }

    // 启动单点模式配置的界面
    public void openSinglePointSettings(Context thisActivityInThis, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, SingleModeConfigSettingActivity.class);
        intent.putExtra("title", title);
        thisActivityInThis.startActivity(intent);
    }

    // 启动视频教程的界面
    public void openTutorial(Context thisActivityInThis, String title, String url) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, VideoTutorialActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        thisActivityInThis.startActivity(intent);
    }

    // 启动网页界面
    public void openWebView(Context thisActivityInThis, String url, String title) throws Throwable {
        Intent intent = createIntent(thisActivityInThis, WebUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        thisActivityInThis.startActivity(intent);
    }
}
