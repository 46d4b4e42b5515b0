package com.calrono.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

/**
 * @description 持有 Application, 供没有 Context 的地方使用; 由 {@link com.calrono.jess.arms.base.d} 初始化
 */
public class e {
    /**
     * 反馈邮件的收件地址, 即禁止访问页面上显示的地址
     */
    private static final String FEEDBACK_EMAIL = "help@inbox.example";
    private static final e INSTANCE = new e();
    private Application mApplication;

    public static e i() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /**
     * @return 当前 Application
     */
    public Application j() {
        return mApplication;
    }

    /**
     * 打开邮件应用写反馈邮件
     *
     * @param title   邮件主题
     * @param content 邮件正文
     */
    public static void y(Activity activity, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
