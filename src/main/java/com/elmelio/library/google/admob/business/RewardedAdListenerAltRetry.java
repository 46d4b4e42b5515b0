package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

/**
 * Dialog completion callback used by RewardedAdEventForwarder. It reports the manager's current
 * canShowAd for the forwarder's callbackId.
 */
class RewardedAdListenerAltRetry implements LoadingAdsDialog.OnCompleteListener {
    final RewardedAdEventForwarder outer;

    RewardedAdListenerAltRetry(RewardedAdEventForwarder outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        if (StringUtils.isNotNull(this.outer.manager.adListener)) {
            this.outer.manager.adListener.onAdDisplayed(this.outer.callbackId, this.outer.manager.canShowAd);
        }
    }
}
