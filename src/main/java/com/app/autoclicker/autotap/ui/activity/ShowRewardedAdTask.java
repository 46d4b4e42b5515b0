/*
 * Shows a rewarded entrance ad from MainActivity when run, after adjusting the toolbar and
 * clearing the shared isPurchaseChecked flag. A RewardedAdListener built around this task receives
 * the ad callbacks and uses the task's mainActivity and taskCode to resume work afterwards.
 */
package com.app.autoclicker.autotap.ui.activity;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.elmelio.library.google.admob.business.entity.ShowDasInfo;
import com.calrono.jess.arms.utils.ViewUtils;

class ShowRewardedAdTask implements Runnable {
    final MainActivity mainActivity;
    final ShowDasInfo info;
    final int playbackEndNum;
    final boolean isOldUser;
    final int taskCode;

    ShowRewardedAdTask(MainActivity mainActivity, ShowDasInfo info, int playbackEndNum, boolean isOldUser, int taskId) {
        this.mainActivity = mainActivity;
        this.info = info;
        this.playbackEndNum = playbackEndNum;
        this.isOldUser = isOldUser;
        this.taskCode = taskId;
    }

    @Override
    public void run() {
        // A failure while adjusting the toolbar is ignored, so the ad is still requested.
        try {
            ViewUtils.adjustToolbar(mainActivity, mainActivity.rl_toolbar);
        } catch (Throwable e) {

        }
        AutoClickApplication.getInstance().isPurchaseChecked = false;
        AdsBusinessManager.getInstance()
                .showEntranceAdsAt(mainActivity, true, mainActivity.getString(R.string.unlock_function_str), 3000, 1, info, playbackEndNum, isOldUser, new RewardedAdListener(this));
    }
}
