package com.elmelio.library.google.pay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Holds the app's one Google Play BillingClient. Each create() replaces the client with one that
 * reports purchases to the given listener, and connects it; the state listener hears the result.
 */
public class GooglePayManger {
    private static final String TAG = "GooglePayManger";
    private static GooglePayManger instance;

    private BillingClient billingClient;

    public static GooglePayManger getInstance() {
        if (instance == null) {
            synchronized (GooglePayManger.class) {
                if (instance == null) {
                    instance = new GooglePayManger();
                }
            }
        }
        return instance;
    }

    public void create(Activity activity, PurchasesUpdatedListener purchasesUpdatedListener, BillingClientStateListener stateListener) {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        Log.d(TAG, "startConnection");
        billingClient.startConnection(stateListener);
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }
}
