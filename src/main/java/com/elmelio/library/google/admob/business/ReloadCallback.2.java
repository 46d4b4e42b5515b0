package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingDialog;

/**
 * Runs when the retry dialog finishes after a failed load.
 */
class ReloadCallback implements LoadingDialog.OnCompleteListener {

    final RewardedAdEventHandler eventHandler;

    ReloadCallback(RewardedAdEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void onComplete() {
        // Reads canShowAd when the dialog completes, which already includes the loadType update
        // from onLoadFailed.
        if (StringUtils.isNotNull(eventHandler.adsBusinessManager.adListener))
            eventHandler.adsBusinessManager.adListener.onAdDisplayed(eventHandler.slotId, eventHandler.adsBusinessManager.canShowAd);
    }
}
