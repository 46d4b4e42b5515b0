package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.ui.fragment.IndexFragment;
import com.app.autoclicker.autotap.ui.fragment.SettingFragment;
import com.app.autoclicker.autotap.ui.fragment.TutorialsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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

    private static final Path DATA = Paths.get("target/splash-test-config.json");
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        writeData(0);
        server = ApiServer.start(ApiServer.DEFAULT_PORT, DATA, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void writeData(int isDeviceBan) throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        Files.createDirectories(DATA.getParent());
        Files.write(DATA, config.replace("\"isDeviceBan\": 0", "\"isDeviceBan\": " + isDeviceBan).getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper in real time until the condition holds (the HTTP answers come from other threads). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean eventLogged(String eventKey) {
        return server.received("/appClicker/eventLogReport").stream().anyMatch(r -> r.body.contains("\"eventKey\":\"" + eventKey + "\""));
    }

    /** Starts the launcher activity, lets the splash run its course and returns the next screen's intent. */
    private static Intent runSplash() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idleUntil(() -> eventLogged("app_lanch"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashLeadsToMainScreenWithThreeTabs() throws Exception {
        writeData(0);
        idleUntil(() -> AutoClickApplication.getInstance().getParseAuthority().getAdsConfig() != null);
        assertTrue(!server.received("/ads/config").isEmpty());
        assertEquals(5, (int) AutoClickApplication.getInstance().getParseAuthority().getAdsConfig().getOpenAdsLoadTime());

        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.cvp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IndexFragment);

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        main.findViewById(R.id.auto_title_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingFragment && f.isResumed()));
        assertEquals(main.getString(R.string.title_setting), ((android.widget.TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        idleUntil(() -> eventLogged("click_tab_setting"));
    }

    @Test
    public void bannedDeviceEndsOnAccessForbiddenScreen() throws Throwable {
        writeData(1);
        AutoClickApplication.getInstance().initParseConfig();
        idleUntil(() -> AutoClickApplication.getInstance().getParseAuthority() != null
                && AutoClickApplication.getInstance().getParseAuthority().getIsDeviceBan() == 1);

        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(AaccessForbiddenAppActivity.class.getName(), next.getComponent().getClassName());
    }
}
