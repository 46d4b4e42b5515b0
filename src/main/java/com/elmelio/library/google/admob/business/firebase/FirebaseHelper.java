package com.elmelio.library.google.admob.business.firebase;

import android.content.Context;

import com.elmelio.library.google.admob.business.utils.AdsLogger;

/**
 * Stand-in for the Firebase Analytics host (Firebase isn't served here): the events are recorded
 * through AdsLogger instead of being sent to the analytics service.
 */
public class FirebaseHelper {

    private static final String TAG = "FirebaseHelper";
    private static FirebaseHelper instance;
    private boolean isAnalytics;
    private String prefix = "";

    public static synchronized FirebaseHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    /**
     * @param isAnalytics 是否开启埋点
     * @param prefix      事件名前缀
     */
    public void initFirebase(Context context, boolean isAnalytics, String prefix) {
        this.isAnalytics = isAnalytics;
        this.prefix = prefix == null ? "" : prefix;
    }

    public void logEvent(String event, String key, String name, String className) {
        if (isAnalytics) {
            AdsLogger.info(TAG, prefix + event + " " + key + "=" + name + " class=" + className);
        }
    }
}
