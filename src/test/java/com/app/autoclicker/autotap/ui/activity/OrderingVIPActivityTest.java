package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.app.SubscriptionTest;
import com.app.autoclicker.autotap.utils.ToastHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Collections;

import apiserver.ApiServer;

/**
 * The main screen's VIP icon opens the offers of the stand-in server's config; a tap asks Play, and a
 * purchase Play reports is recorded where the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingVIPActivityTest {

    private static ApiServer server;

    /** The app fetches its config from res api_base_url (port 8686) as it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(8686, Paths.get("stubs/server/config.json"), Paths.get("target/apiserver-vip-received.jsonl"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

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
    public void theVipIconShowsTheConfigOffersAndAPurchasePlayReportsMakesTheAppPaid() throws Throwable {
        // the app fetched its config from the stand-in server as it started; both main-screen entries open the VIP screen
        AutoClickApplication app = AutoClickApplication.getInstance();
        for (int i = 0; i < 100 && app.getParseAuthority() == null; i++) {
            Thread.sleep(50);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_not_ads).performClick();
        assertEquals(OrderingVIPActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_left).performClick();
        Intent vip = shadowOf(app).getNextStartedActivity();
        OrderingVIPActivity activity = Robolectric.buildActivity(OrderingVIPActivity.class, vip).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("$1.99 per week", text(activity, R.id.tv_weekPrice_num));
        assertEquals("$4.99 per month", text(activity, R.id.tv_month_pay_num));
        assertEquals("$29.99 per year", text(activity, R.id.tv_tv_year_pay_num));
        assertTrue(text(activity, R.id.tv_year_pay_flag).startsWith("3 days free trial"));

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
