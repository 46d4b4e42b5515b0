package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.app.SubscriptionTest;
import com.app.autoclicker.autotap.utils.ToastHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

/** The VIP screen asks Play on a tap, and records a purchase Play reports where the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class OrderingVIPActivityTest {

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        SubscriptionTest.ReportingClient.uninstall();
    }

    @Test
    public void aPurchasePlayReportsToTheScreenMakesTheAppPaid() throws Throwable {
        AutoClickApplication app = AutoClickApplication.getInstance();
        OrderingVIPActivity activity = Robolectric.buildActivity(OrderingVIPActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // no Play Store here: the library cannot connect, and the screen says so
        activity.findViewById(R.id.tv_month_pay_btn).performClick();
        ShadowLooper.idleMainLooper();
        TextView toastText = (TextView) field(ToastHelper.getInstance(), "messageView");
        assertEquals(activity.getString(R.string.google_connect_error), toastText.getText().toString());
        assertFalse(app.isEffectiveSubscription());

        // Play reports a new monthly purchase to the screen's listener: it is acknowledged and recorded
        new SubscriptionTest.ReportingClient().install();
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field(activity, "purchasesUpdatedListener");
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(SubscriptionTest.purchase(app.monthlySku, false)));
        ShadowLooper.idleMainLooper();
        assertTrue(app.isEffectiveSubscription());
    }
}
