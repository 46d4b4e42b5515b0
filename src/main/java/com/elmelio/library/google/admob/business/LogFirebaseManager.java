/*
 * Wraps FirebaseHelper behind a lazily created singleton and forwards initialization and event
 * logging to it. Every Throwable is caught and dropped without logging, so a failing Firebase
 * setup never reaches the caller and shows only as missing events.
 */
package com.elmelio.library.google.admob.business;

import android.content.Context;

import com.elmelio.library.google.admob.business.firebase.FirebaseHelper;
import com.elmelio.library.google.admob.business.utils.AdsLogger;

/**
 * Firebase 管理
 */
public class LogFirebaseManager {
    private static final String TAG = "LogFirebaseManager";
    private static LogFirebaseManager instance;

    public static LogFirebaseManager getInstance() {
        if (instance == null) {
            synchronized (LogFirebaseManager.class) {
                // The second check runs while holding the class lock, so a thread that was waiting
                // on the lock reuses the instance the previous holder created instead of making
                // another.
                if (instance == null) {
                    instance = new LogFirebaseManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化 Firebase
     *
     * @param isAnalytics 是否开启 Firebase 埋点
     */
    public void initFirebase(Context context, boolean isAnalytics, String projectId) {
        try {
            AdsLogger.log(TAG, "初始化Firebase isEnabled " + isAnalytics);
            FirebaseHelper.getInstance().initFirebase(context, isAnalytics, projectId);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 埋点
     */
    public LogFirebaseManager logEvent(String event, String eventKey, String eventName, String packageId) {
        try {
            FirebaseHelper.getInstance().logEvent(event, eventKey, eventName, packageId);
        } catch (Throwable ignored) {
        }
        // Returns the shared instance so calls can be chained; it is this same object only when
        // the caller got it from getInstance, since the public default constructor can make
        // others.
        return getInstance();
    }

}
