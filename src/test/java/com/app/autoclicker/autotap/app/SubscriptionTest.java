/*
 * Checks that AutoClickApplication's subscription flag follows the purchases the Play Billing
 * library reports. ReportingClient is a BillingClient that is always ready and connected, answers
 * queryPurchasesAsync at once with whatever list the test filled, and acknowledges any purchase.
 * install() writes it by reflection into GooglePayManger's private billingClient field, and
 * uninstall() clears that field after each test. The test starts MainActivity, which starts
 * billing, and checks that there is no subscription. It then installs the client, reports a
 * monthly purchase and queries, expecting a subscription. Last, it reports an empty list and
 * queries again, expecting none.
 */
package com.app.autoclicker.autotap.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.elmelio.library.google.pay.GooglePayManger;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The subscription follows the purchases the Play library reports when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** A connected BillingClient that reports the purchases a test hands it and acknowledges at once. */
    public static class ReportingClient extends BillingClient {
        /**
         * Public and replaceable, so a test can change what the next query reports;
         * queryPurchasesAsync hands this list itself to the listener.
         */
        public List<Purchase> purchases = new ArrayList<>();
        /**
         * One shared OK result returned by every call that yields a BillingResult, so each billing
         * step the app asks for succeeds.
         */
        private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();

        /** Puts this client in GooglePayManger's place, as if create() had connected it. */
        public ReportingClient install() throws ReflectiveOperationException {
            place(this);
            return this;
        }

        /** GooglePayManger outlives the test's application: leave it without a client for the next test. */
        public static void uninstall() throws ReflectiveOperationException {
            place(null);
        }

        private static void place(BillingClient client) throws ReflectiveOperationException {
            // The field is found by its private name on GooglePayManger's singleton; if that name
            // changes, getDeclaredField throws NoSuchFieldException and these methods pass it on.
            Field field = GooglePayManger.class.getDeclaredField("billingClient");
            field.setAccessible(true);
            field.set(GooglePayManger.getInstance(), client);
        }

        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * The listener runs at once on the calling thread, before queryPurchasesAsync returns; the
         * test still idles the main looper so that any work posted from it runs.
         */
        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) { listener.onQueryPurchasesResponse(OK, purchases); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { listener.onAcknowledgePurchaseResponse(OK); }
        @Override public BillingResult isFeatureSupported(String feature) { return OK; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return OK; }
        @Override public Purchase.PurchasesResult queryPurchases(String skuType) { return null; }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        @Override public void startConnection(BillingClientStateListener listener) { }
    }

    /** A Play purchase of {@code sku}, auto-renewing. */
    public static Purchase purchase(String sku, boolean acknowledged) throws JSONException {
        // Only productId and acknowledged vary; acknowledged is put in as a bare JSON boolean. The
        // Purchase constructor parses the string, hence the JSONException.
        return new Purchase("{\"orderId\":\"order-1\",\"packageName\":\"com.app.autoclicker.autotap\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\","
                + "\"autoRenewing\":true,\"acknowledged\":" + acknowledged + "}", "signature");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Runs after each test, even a failing one, so the singleton never keeps this test's
        // client.
        ReportingClient.uninstall();
    }

    @Test
    public void subscriptionIsWhatThePlayLibraryReportsAtStart() throws Throwable {
        // the main screen starts billing; with no Play Store here the library reports nothing bought
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        AutoClickApplication app = AutoClickApplication.getInstance();
        // Before any client is installed the check must be false.
        assertFalse(app.isEffectiveSubscription());

        ReportingClient client = new ReportingClient().install();
        // The sku is read from the app itself, so the purchase uses whatever monthly id the app
        // holds.
        client.purchases.add(purchase(app.monthlySku, true));
        app.queryPurchases();
        ShadowLooper.idleMainLooper();
        assertTrue(app.isEffectiveSubscription());

        // the subscription ended: Play reports no purchase any more
        client.purchases = new ArrayList<>();
        // The list is now empty, so the same query must turn the subscription off again.
        app.queryPurchases();
        ShadowLooper.idleMainLooper();
        assertFalse(app.isEffectiveSubscription());
    }
}
