/*
 * Follows the rate dialog from both of its entry points and the feedback form it leads to, down to
 * the request the app sends. rate() acts on whichever RateAppDialog is latest: it sets the stars,
 * checks the message chosen for that count, confirms, and returns the intent that confirmation
 * started. The first test opens the dialog from a home-tab start button after turning ads on and
 * adding two long-script counts, and sends five stars to the store. It then opens the dialog from
 * the Settings row and follows two stars through HowCanWeHelpActivity to FeedbackActivity, whose
 * post reaches a local ApiServer. The second test checks that a submit which cannot be sent still
 * closes the loading dialog and leaves the form open.
 */
package com.app.autoclicker.autotap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.activity.FeedbackActivity;
import com.app.autoclicker.autotap.ui.activity.HowCanWeHelpActivity;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.dialog.RateAppDialog;
import com.elmelio.library.google.admob.business.network.HttpManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;
import per.wsj.library.AndRatingBar;

/** The rate dialog (home tab's gate and Settings' rate row) and the feedback form against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RateAndFeedbackTest {

    /** Rates in the latest RateAppDialog, checks the message shown, presses OK and returns what it started. */
    private Intent rate(MainActivity activity, int stars, int message) {
        // getLatestDialog returns the dialog shown most recently, so a caller must open the rate
        // dialog just before calling this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateAppDialog);
        ((AndRatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.actv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_custom_ok).performClick();
        // Runs anything OK posted to the main looper before the started-activity record is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fiveStarsGoToTheStoreAndTwoStarsToFeedbackThatReachesTheServer() throws Exception {
        // The assertion right after the first click expects showing the rate dialog to turn this
        // flag off again.
        AutoClickApplication.getInstance().setAdsEnabled(true);
        // Recorded before the screen is built, as part of the state under which the first start
        // press is expected to show the rate dialog.
        ModeManager.getInstance().addLongScriptCount(2);
        // Turned once (recreated): only the new screen shows the dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }

        // The rate gate: a start button shows the dialog instead of starting, and showing it opens the gate.
        activity.findViewById(R.id.ll_free_mode).performClick();
        ShadowLooper.idleMainLooper();
        // getShownDialogs lists every dialog shown so far in this test, so a count of exactly one
        // RateAppDialog also checks that the press did not show it twice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(RateAppDialog.class::isInstance).count());
        assertFalse(AutoClickApplication.getInstance().isAdsEnabled());
        Intent store = rate(activity, 5, R.string.default_feedback_srt_4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.auto_title_setting);
        ShadowLooper.idleMainLooper();
        // The Settings tab's rate row shows a new RateAppDialog, and being the latest dialog it is
        // the one rate() acts on.
        activity.findViewById(R.id.ll_star).performClick();
        ShadowLooper.idleMainLooper();
        Intent help = rate(activity, 2, R.string.default_feedback_srt_1);
        assertEquals(HowCanWeHelpActivity.class.getName(), help.getComponent().getClassName());

        HowCanWeHelpActivity topics = Robolectric.buildActivity(HowCanWeHelpActivity.class, help).setup().get();
        ListView list = topics.findViewById(R.id.grid_view);
        // Eight topics are listed, and Next must stay disabled until one is picked.
        assertEquals(8, list.getAdapter().getCount());
        assertFalse(topics.findViewById(R.id.tv_next).isEnabled());
        // Position 4 is picked, and the body assertion below expects adviceType 5, one above the
        // position.
        shadowOf(list).performItemClick(4);
        topics.findViewById(R.id.tv_next).performClick();
        Intent form = shadowOf(topics).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());

        // The app posts to ApiConfig's 127.0.0.1:8686; the client sends it to this test's own port instead.
        ApiServer server = ApiServer.start(0, Paths.get("stubs/server/config.json"), Paths.get("target/apiserver-test-received.jsonl"));
        // The interceptor changes only the port of each request URL, keeping host and path. It is
        // installed before FeedbackActivity is built and submits, so its post is redirected.
        HttpManager.getInstance().setHttpClient(activity, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder().port(server.port()).build()).build())).build());
        // The finally block undoes the client change and stops the server even when an assertion
        // fails, because HttpManager is a shared instance that later tests reuse.
        try {
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
            EditText message = feedback.findViewById(R.id.et_msg);
            // A message of spaces only must leave Submit disabled.
            message.setText("   ");
            assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
            message.setText("buttons too small");
            feedback.findViewById(R.id.tv_submit).performClick();
            // The post answers off the main thread. Each round sleeps 20 ms and then runs
            // main-looper work, for at most 300 rounds (about 6 seconds), until the form is
            // finishing.
            for (int i = 0; i < 300 && !feedback.isFinishing(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // One more simulated second runs delayed main-thread work, such as the toast and the
            // topics screen finishing.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            List<ApiServer.Received> advice = server.received("/appClicker/userAdvice");
            assertEquals(1, advice.size());
            String body = advice.get(0).body;
            // The body must carry the typed text, the two stars from the dialog and the topic's
            // advice type, all passed along through the intents.
            assertTrue(body, body.contains("\"adviceContent\":\"buttons too small\""));
            assertTrue(body, body.contains("\"score\":2"));
            assertTrue(body, body.contains("\"adviceType\":5"));
            assertTrue(feedback.isFinishing());
            // Both screens of the flow must close after a successful send, not only the form.
            assertTrue(topics.isFinishing());
            assertNotNull(ShadowToast.getLatestToast());
            // The toast uses a custom view, so its text is read from tv_content.
            assertEquals(activity.getString(R.string.feedback_success),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Clearing the custom client and rebuilding the default one removes the port rewrite
            // for later tests.
            HttpManager.getInstance().setHttpClient(activity, null);
            HttpManager.getInstance().initClient(activity, null);
            server.stop();
        }
    }

    @Test
    public void feedbackFromAPhoneWhoseModelIsNotAsciiEndsItsLoadingWithAnError() throws Exception {
        // Robolectric resets ShadowBuild values after each test, so the changed model does not
        // leak into other tests.
        ShadowBuild.setModel("红米 Note 9");   // sent as a header, which takes ASCII only
        // The form is opened directly with a title, a score and an advice type as extras, and no
        // server is set up, since the send is expected to fail before any answer.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("title", "help").putExtra("score", 2).putExtra("adviceType", 5);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        feedback.<EditText>findViewById(R.id.et_msg).setText("buttons too small");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Right after Submit, the latest dialog is the loading dialog that the submit showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits up to 100 rounds of 20 ms for the loading dialog to close; the form must then
        // still be open, unlike on a successful send.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading.isShowing());
        assertFalse(feedback.isFinishing());
    }
}
