/*
 * Loading-dialog finish listener that reports onAdDisplayed to the business manager's adListener,
 * if set, with the outer forwarder's slotId and the canShowAd value current when the dialog
 * finishes.
 */
package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;

class RewardedAdListenerAltRetry implements LoadingDialog.OnLoadingFinishedListener {
    final RewardedAdEventForwarder outer;

    RewardedAdListenerAltRetry(RewardedAdEventForwarder outer) {
        this.outer = outer;
    }

    @Override
    public void onFinished() {
        if (StringUtils.isNotNull(this.outer.adsBusinessManager.adListener)) {
            this.outer.adsBusinessManager.adListener.onAdDisplayed(this.outer.slotId, this.outer.adsBusinessManager.canShowAd);
        }
    }
}
