package com.app.autoclicker.autotap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.ui.dialog.LoadingDialog;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * After the user stops a single-point run the service posts result 701; MainActivity offers the
 * "unlock function" rewarded ad (entrance14 in the stand-in server's config), and when the ad
 * can't load the floating toolbar is opened again (task 113).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterStopFlowTest {

    private static ApiServer server;

    /** Before the app starts, so its first config request reaches the stand-in server. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/server/config.json"), null);
        System.setProperty("api_base_url", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("api_base_url");
        server.stop();
    }

    @Test
    public void userStopOffersUnlockAdAndReopensToolbarWhenItFails() throws Throwable {
        AutoClickApplication app = AutoClickApplication.getInstance();
        // The config the app fetched at its start, and the ads SDK started as the splash starts it.
        for (int i = 0; i < 100 && app.getParseAuthority().getAdsConfigNew() == null; i++) {
            Thread.sleep(50);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.initAds(activity);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        AccessibilityTestService service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            service.onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // Robolectric has no accessibility connection, so the last line's getServiceInfo() is null.
        }
        List<Integer> posted = new ArrayList<>();
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).observeForever(t -> posted.add(t.getTaskCode()));
        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(113, "type_single_point_mode"));
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View playback = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            playback = playback != null ? playback : view.findViewById(R.id.iv_playback);
        }
        playback.performClick();   // play
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        posted.clear();
        playback.performClick();   // the user stops: result 701
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The toolbar closes (112) while the unlock ad loads behind the library's loading dialog.
        assertEquals(Collections.singletonList(112), posted);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // No ad loads: the loading dialog's countdown (adsLoadTime) ends the ad step, once.
        ShadowLooper.idleMainLooper(AdsBusinessManager.getInstance().getAdsConfig().getAdsLoadTime(), TimeUnit.SECONDS);
        assertEquals(Arrays.asList(112, 113), posted);
        assertFalse(loading.isShowing());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(112, 113), posted);
    }
}
