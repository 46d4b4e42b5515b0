package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.utils.StringUtils;
import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

/**
 * Dialog completion callback used by the retry listener. It reports canShowAd as it stands when
 * the dialog finishes.
 */
class RewardedAdRetryListener implements LoadingAdsDialog.OnCompleteListener {
    final RewardedAdListenerWithRetry outer;

    RewardedAdRetryListener(RewardedAdListenerWithRetry outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        if (StringUtils.isNotNull(this.outer.manager.adListener)) {
            this.outer.manager.adListener.onAdDisplayed(this.outer.callbackId, this.outer.manager.canShowAd);
        }
    }
}
