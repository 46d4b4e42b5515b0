/*
 * Holds one flag telling whether the app is in the foreground; it implements only Serializable,
 * not LiveEvent as CloseSWindowEvent does, and the constructor overwrites the true default.
 */
package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

/**
 * 本APP是否运行在前台状态标识，true：运行在前台；false：未运行在前台；
 */
public class CurrentRunningForegroundEvent implements Serializable {
    private boolean isCurrentRunningForeground = true;

    public CurrentRunningForegroundEvent(boolean currentRunningForeground) {
        isCurrentRunningForeground = currentRunningForeground;
    }

    public boolean isCurrentRunningForeground() {
        return isCurrentRunningForeground;
    }

    public void setCurrentRunningForeground(boolean currentRunningForeground) {
        isCurrentRunningForeground = currentRunningForeground;
    }
}
