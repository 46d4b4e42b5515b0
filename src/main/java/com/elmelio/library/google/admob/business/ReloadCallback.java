package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;

/**
 * Runs when the retry dialog finishes after a failed load: it tells adListener, if present, that a
 * rewarded ad was displayed, passing the handler's slot and the current canShowAd.
 */
class ReloadCallback implements LoadingDialog.OnLoadingFinishedListener {

    final RewardedAdEventHandler eventHandler;

    ReloadCallback(RewardedAdEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void onFinished() {
        // Reads canShowAd when the dialog completes, which already includes the loadType update
        // from onLoadFailed.
        if (StringUtils.isNotNull(eventHandler.adsBusinessManager.adListener))
            eventHandler.adsBusinessManager.adListener.onAdDisplayed(eventHandler.slotId, eventHandler.adsBusinessManager.canShowAd);
    }
}
