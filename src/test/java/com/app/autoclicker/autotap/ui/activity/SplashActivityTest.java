/*
 * Runs the app from its launcher intent against a local API server that serves the remote config
 * from a data file this test writes, and records every request, including the event log. Each test
 * first waits for the config that AutoClickApplication fetched on start. It may then rewrite the
 * file, refetch the config and wait for the new values, and only then runs the splash to see which
 * screen follows. writeData, idleUntil and eventLogged are shared by all tests, and unban restores
 * the default data after each one.
 */
package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.ui.fragment.SettingFragment;
import com.app.autoclicker.autotap.ui.fragment.TutorialsFragment;
import com.elmelio.library.google.admob.business.AdsBusinessManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * The app from its launcher: the stand-in API server (on the port res/values/config.xml names)
 * serves the remote config from this test's own data file, and keeps the event log.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Rewritten by writeData before the server starts and between tests; the server serves
     * whatever the file holds when a request arrives.
     */
    private static final Path DATA = Paths.get("target/splash-test-config.json");
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The default data has no ban and hasUpdate 2, so the first fetch is not for a banned
        // device.
        writeData(0, 2);
        // the port is the app's setting; another run on this machine may hold it for a while
        for (int i = 0; server == null; i++) {
            try {
                server = ApiServer.start(ApiServer.DEFAULT_PORT, DATA, null);
            } catch (BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** The next test's AutoClickApplication.onCreate fetches the config of a device that isn't banned. */
    @After
    public void unban() throws Exception {
        writeData(0, 2);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void writeData(int isDeviceBan, int hasUpdate) throws Exception {
        // Each replace matches the exact text of the base config, spacing included, so a base file
        // formatted differently leaves that value unchanged.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        Files.createDirectories(DATA.getParent());
        // The ad interval becomes 120 so awaitStartConfig can tell this file's value from the base
        // one, and isForceUpdate is always written as 1 with the hasUpdate the caller gives.
        config = config.replace("\"isDeviceBan\": 0", "\"isDeviceBan\": " + isDeviceBan).replace("\"showAdsSeqTime\": 180", "\"showAdsSeqTime\": 120")
                .replace("\"hasUpdate\": 2, \"isForceUpdate\": 0", "\"hasUpdate\": " + hasUpdate + ", \"isForceUpdate\": 1");
        Files.write(DATA, config.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper in real time until the condition holds (the HTTP answers come from other threads). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms sleep plus a looper idle, so about 5 seconds of real time,
        // after which the final assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean eventLogged(String eventKey) {
        // Matches the JSON text of the request body, so the key must appear exactly as
        // "eventKey":"name" with no spaces.
        return server.received("/appClicker/eventLogReport").stream().anyMatch(r -> r.body.contains("\"eventKey\":\"" + eventKey + "\""));
    }

    /** Starts the launcher activity, lets the splash run its course and returns the next screen's intent. */
    private static Intent runSplash() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The launch event shows the splash has started its own work; the 15 seconds of looper
        // time then run its delayed steps until it finishes and starts the next screen.
        idleUntil(() -> eventLogged("app_lanch"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Waits for the config that AutoClickApplication.onCreate fetched from the server (initParseConfig). */
    private static void awaitStartConfig() throws InterruptedException {
        idleUntil(() -> AutoClickApplication.getInstance().getParseAuthority().getAdsConfigNew() != null);
        // Six ad entries and the week price come from the data file, which shows the fetched
        // config was parsed.
        assertEquals(6, AutoClickApplication.getInstance().getParseAuthority().getAdsConfigNew().size());
        assertEquals("$1.99", AutoClickApplication.getInstance().getParseAuthority().getWeekPrice());
        // applied to the ads library (its own value in this test's data file)
        assertEquals(120, AdsBusinessManager.getInstance().getAdsConfig().getShowAdsSeqTime());
    }

    @Test
    public void splashLeadsToMainScreenWithThreeTabs() throws Exception {
        awaitStartConfig();

        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.cvp_main);
        // Three pages in the pager, with the home IndexFragment as the first fragment.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IndexFragment);

        // The settings title selects page 2, resumes SettingFragment, changes the toolbar title
        // and reports a click_tab_setting event.
        main.findViewById(R.id.auto_title_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingFragment && f.isResumed()));
        assertEquals(main.getString(R.string.title_setting), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        idleUntil(() -> eventLogged("click_tab_setting"));
        // "start authorization" on the authority tab's page selects that tab
        main.findViewById(R.id.ll_start_auth).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        // back: the exit dialog, whose OK leaves to the launcher
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void bannedDeviceEndsOnAccessForbiddenScreen() throws Throwable {
        awaitStartConfig();
        // Only initParseConfig picks up the rewritten file; the wait ensures the ban value has
        // arrived before the splash reads it.
        writeData(1, 2);
        AutoClickApplication.getInstance().initParseConfig();
        idleUntil(() -> AutoClickApplication.getInstance().getParseAuthority().getIsDeviceBan() == 1);

        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(AaccessForbiddenAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void forcedUpdateInTheConfigShowsAtStartAndCannotBeCancelled() throws Throwable {
        awaitStartConfig();
        // hasUpdate 1 with forced update 1 is what the main screen shows at start.
        writeData(0, 1);
        AutoClickApplication.getInstance().initParseConfig();
        idleUntil(() -> AutoClickApplication.getInstance().getParseAuthority().getHasUpdate() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, runSplash()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's base context is the main screen, so that screen shows it when it opens.
        assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals(main.getString(R.string.new_version), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Back on the dialog itself leaves it showing.
        dialog.onBackPressed();
        assertTrue("a forced update dialog was dismissed", dialog.isShowing());
    }
}
