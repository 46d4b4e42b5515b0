/*
 * Holds back the load-failure report of an InterstitialListener until the loading dialog finishes,
 * then passes its codes and the saved message and adName to notifyListener.
 */
package com.elmelio.library.google.admob.business;

import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;

class FetchRetryCallback implements LoadingDialog.OnLoadingFinishedListener {
    final InterstitialListener outer;
    final String message;
    final String adName;

    FetchRetryCallback(InterstitialListener listener, String message, String adName) {
        this.outer = listener;
        this.message = message;
        this.adName = adName;
    }

    @Override
    public void onFinished() {
        this.outer.manager.notifyListener(this.outer.primaryCode, this.outer.secondaryCode, this.message, this.adName);
    }
}
