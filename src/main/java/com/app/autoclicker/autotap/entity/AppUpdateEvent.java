/*
 * Pairs an update URL with a flag choosing automatic update; as a BaseBean it is also a LiveEvent,
 * and the constructor overwrites the flag's default of true.
 */
package com.app.autoclicker.autotap.entity;

public class AppUpdateEvent extends BaseBean {
    boolean mIsAutoUpdateApp = true;
    private String updateUrl;

    public AppUpdateEvent(boolean mIsAutoUpdateApp, String updateUrl) {
        this.mIsAutoUpdateApp = mIsAutoUpdateApp;
        this.updateUrl = updateUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean ismIsAutoUpdateApp() {
        return mIsAutoUpdateApp;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setmIsAutoUpdateApp(boolean mIsAutoUpdateApp) {
        this.mIsAutoUpdateApp = mIsAutoUpdateApp;
    }
}
