package com.elmelio.library.google.admob.business;

import com.elmelio.library.google.admob.business.view.LoadingAdsDialog;

/**
 * Runs when the loading dialog completes after a failed interstitial fetch, and reports the
 * failure through the manager with the outer listener's codes.
 */
class FetchRetryCallback implements LoadingAdsDialog.OnCompleteListener {
    final InterstitialListener outer;
    final String message;
    final String adName;

    FetchRetryCallback(InterstitialListener listener, String message, String adName) {
        this.outer = listener;
        this.message = message;
        this.adName = adName;
    }

    @Override
    public void onComplete() {
        this.outer.manager.notifyListener(this.outer.primaryCode, this.outer.secondaryCode, this.message, this.adName);
    }
}
