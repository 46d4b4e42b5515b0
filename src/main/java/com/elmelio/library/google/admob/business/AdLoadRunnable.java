/*
 * Packs the arguments for RewardedAdEventHandler.showIfReady into final fields at construction, so
 * the call can be deferred and later made, unchanged, on whatever thread runs this Runnable.
 */
package com.elmelio.library.google.admob.business;

import android.app.Activity;

public final class AdLoadRunnable implements Runnable {

    public final RewardedAdEventHandler loader;

    public final String adUnitId;

    public final String adName;

    /**
     * Kept as a strong reference, so the Activity stays reachable for as long as this Runnable is
     * referenced.
     */
    public final Activity activity;

    public final int loadType;

    public final int retryCount;

    public AdLoadRunnable(RewardedAdEventHandler loader, String adUnitId, String adName, Activity activity, int loadType, int retryCount) {
        this.loader = loader;
        this.adUnitId = adUnitId;
        this.adName = adName;
        this.activity = activity;
        this.loadType = loadType;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        loader.showIfReady(adUnitId, adName, activity, loadType, retryCount);
    }

}
