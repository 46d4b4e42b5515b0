/*
 * Keeps a list of live activities so the whole app can be closed at once. BaseActivity adds itself
 * in onCreate and removes itself in onDestroy through the package-private methods. exitApp
 * finishes every listed activity and then empties the list.
 */
package com.calrono.jess.arms.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 管理所有存活的 {@link BaseActivity}, 用于退出整个应用
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Holds activities in the order they were created; remove drops the first matching entry.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity, 退出应用
     */
    public void exitApp() {
        // Iterates over a copy, so a removal made while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Later onDestroy calls then find nothing to remove, which has no effect.
        activities.clear();
    }
}
