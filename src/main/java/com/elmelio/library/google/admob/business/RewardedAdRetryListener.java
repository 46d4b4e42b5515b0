/*
 * Loading-dialog finish listener from RewardedAdListenerWithRetry.onLoadFailed: it sends
 * onAdDisplayed with the outer callbackId and canShowAd read when the dialog finishes, normally
 * the value the failure's loadType branch set.
 */
package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;

class RewardedAdRetryListener implements LoadingDialog.OnLoadingFinishedListener {
    final RewardedAdListenerWithRetry outer;

    RewardedAdRetryListener(RewardedAdListenerWithRetry outer) {
        this.outer = outer;
    }

    @Override
    public void onFinished() {
        if (StringUtils.isNotNull(this.outer.manager.adListener)) {
            this.outer.manager.adListener.onAdDisplayed(this.outer.callbackId, this.outer.manager.canShowAd);
        }
    }
}
