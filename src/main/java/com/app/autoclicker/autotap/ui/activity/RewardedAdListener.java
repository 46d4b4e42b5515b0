/*
 * Reacts to rewarded-ad callbacks from AdsBusinessManager for one ShowRewardedAdTask. It updates
 * the application-wide isPurchaseChecked flag and, for some callbacks, hands the task's taskCode
 * back to its MainActivity. onAdClosed sets the flag to true. Every other callback with a body
 * sets it to false, and onAdStatus, onAdResult, onAdEvent and onAdSkipped then call
 * sendSuspensionTask. The flag is shared process state, so whichever callback fires last decides
 * its value.
 */
package com.app.autoclicker.autotap.ui.activity;

import android.os.Bundle;

import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.utils.LogUtils;
import com.elmelio.library.google.admob.business.AdsBusinessManager;

class RewardedAdListener implements AdsBusinessManager.EntranceAdsListener {
    /**
     * Supplies both the MainActivity and the taskCode used when a callback hands control back.
     */
    final ShowRewardedAdTask task;
    RewardedAdListener(ShowRewardedAdTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed(String adId, String networkName) {
        LogUtils.logInfo("RewardedAd showAdMobSuccess 展示成功  " + adId + " networkName " + networkName);
        // This is the only callback here that sets the shared flag to true; any later callback
        // that resets it overwrites this value.
        AutoClickApplication.getInstance().isPurchaseChecked = true;
    }

    @Override
    public void onAdFetched(String adId, String networkName) {
        LogUtils.logInfo("RewardedAd showAdMobError 展示失败  " + adId + " networkName " + networkName);
        AutoClickApplication.getInstance().isPurchaseChecked = false;
    }

    @Override
    public void onAdClicked(String adId, String msg, String networkName) {
        LogUtils.logInfo("RewardedAd fetchAdError 拉取失败  " + adId + " msg " + msg + " networkName " + networkName);
        AutoClickApplication.getInstance().isPurchaseChecked = false;
    }

    @Override
    public void onAdShowFailed(String adId, String networkName) {
        LogUtils.logInfo("RewardedAd fetchAdSuccess 加载成功  " + adId + " networkName " + networkName);
        AutoClickApplication.getInstance().isPurchaseChecked = false;
    }

    /**
     * Left empty, so this callback neither changes the flag nor resumes the task.
     */
    @Override
    public void onAdShown(String adId, String adInfo, Bundle bundle, String type) {

    }

    @Override
    public void onAdFetchFailed(String placeId, String reason) {
    }

    @Override
    public void onAdStatus(int requestId, boolean flag) {
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        // Any Throwable from sendSuspensionTask is printed and dropped, so a failure there never
        // propagates back into the ad library's callback.
        try {
            task.mainActivity.sendSuspensionTask(task.taskCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdResult(boolean result, String adId, int requestId, String message) {
        LogUtils.logInfo("RewardedAd closeAd 关闭广告  " + adId + " networkName " + message);
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        try {
            task.mainActivity.sendSuspensionTask(task.taskCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdEvent(String adId, String errorMsg) {
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        try {
            task.mainActivity.sendSuspensionTask(task.taskCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdEarned(String adId, String responseInfo, boolean result, String errorMsg) {

    }

    @Override
    public void onAdSkipped(int requestId, boolean flag) {
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        try {
            task.mainActivity.sendSuspensionTask(task.taskCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdReady() {

    }
}
