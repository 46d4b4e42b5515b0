package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

/**
 * When the loading dialog completes, it tells adListener, if present, that a rewarded ad was
 * displayed, passing the listener's code and the current canShowAd.
 */
class ReloadCallback implements LoadingAdsDialog.OnCompleteListener {
    final RewardedAdListener outer;

    ReloadCallback(RewardedAdListener listener) {
        this.outer = listener;
    }

    @Override
    public void onComplete() {
        if (StringUtils.isNotNull(this.outer.manager.adListener)) {
            this.outer.manager.adListener.onAdDisplayed(this.outer.code, this.outer.manager.canShowAd);
        }
    }
}
