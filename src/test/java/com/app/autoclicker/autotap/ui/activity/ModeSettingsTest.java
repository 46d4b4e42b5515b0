/*
 * Drives the three default-settings pages (single point, multi point, free mode) from their
 * home-tab rows, saves values through each page's toolbar, and checks where they end up. For the
 * single-point page that is the application's single-point config. For the other two it is the
 * config the accessibility service builds when a start task arrives on the
 * "suspension_window_task_action" LiveEventBus channel. openFromHomeRow opens a page the way a
 * user would, and startMode stands up the service and posts the start task. tearDown empties the
 * bus between tests.
 */
package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.entity.SinglePointModeConfig;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The home tab's default-settings rows open their pages, which save what the modes then use. */
@RunWith(RobolectricTestRunner.class)
public class ModeSettingsTest {

    /** The service's bus observer outlives the test (LiveEventBus is static): drop the channels. */
    @After
    public void tearDown() {
        ReflectionHelpers.<Map<?, ?>>getField(LiveEventBusCore.get(), "bus").clear();
    }

    /** Taps a home-tab row (its rewarded ad fails here) and opens the page it started. */
    static <T extends android.app.Activity> T openFromHomeRow(int rowId, Class<T> page) {
        // setup() runs create, start and resume; idling then lets MainActivity's own startup
        // launches happen, so the loop below can discard them before the row is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }
        main.findViewById(rowId).performClick();
        // Advancing the main looper by 30 seconds of clock time runs the delayed work that follows
        // the failed ad, which is what starts the page.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Only one launch is expected since the queue was drained; if nothing started, opened is
        // null and the next line throws.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), opened.getComponent().getClassName());
        // The page is built from the exact intent MainActivity sent, so any extras the row put on
        // it reach the page.
        return Robolectric.buildActivity(page, opened).setup().get();
    }

    /**
     * Clicking the toolbar row is the save action here; a page that accepts the values finishes,
     * one that refuses them stays open.
     */
    private static void save(android.app.Activity page, String interval) {
        ((EditText) page.findViewById(R.id.et_intervals)).setText(interval);
        page.findViewById(R.id.rl_toolbar).performClick();
    }

    @Test
    public void singlePointPageSavesIntervalAndCyclesAndRefusesFortyOrLess() throws Throwable {
        SingleModeConfigSettingActivity page = openFromHomeRow(R.id.ll_single_mode_setting, SingleModeConfigSettingActivity.class);
        // Both clicks change page state only: the anti-detection switch and the cycles option are
        // not written anywhere until a save succeeds.
        page.findViewById(R.id.ll_anti_detection_settings).performClick();
        page.findViewById(R.id.iv_cycles).performClick();
        ((EditText) page.findViewById(R.id.et_cycles)).setText("5");

        // An interval of 30 is refused: the page stays open and the custom toast carries the
        // interval explanation in its tv_content view.
        save(page, "30");
        assertFalse(page.isFinishing());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(page.getString(R.string.click_interval_description_2), message.getText().toString());
        // The live config still shows the defaults (anti-detection off, stop condition 1), so the
        // refused save wrote none of the pending edits.
        SinglePointModeConfig live = AutoClickApplication.getInstance().getSinglePointConfig();
        assertFalse("unsaved edits reached the live config", live.isAntiDetectionSettings());
        assertEquals(1L, live.getStopExeConditionCode());

        // With 250 the page finishes and every pending edit is stored together: interval 250, stop
        // condition 3 from the cycles option, 5 cycles, anti-detection on.
        save(page, "250");
        assertTrue(page.isFinishing());
        SinglePointModeConfig saved = AutoClickApplication.getInstance().getSinglePointConfig();
        assertEquals(250L, saved.getIntervals());
        assertEquals(3L, saved.getStopExeConditionCode());
        assertEquals(5L, saved.getCyclesNum());
        assertTrue(saved.isAntiDetectionSettings());
    }

    @Test
    public void multiPointPageDefaultIsTheDelayOfANewPoint() {
        MultiModeConfigSettingActivity page = openFromHomeRow(R.id.ll_multi_mode_setting, MultiModeConfigSettingActivity.class);
        // 12345678901234567890 is above Long.MAX_VALUE (9223372036854775807), and the test expects
        // the page to keep it unsaved.
        save(page, "12345678901234567890");   // too long for a number: not saved, the page stays
        assertFalse(page.isFinishing());
        save(page, "300");
        assertTrue(page.isFinishing());

        // The task names the multi-point mode, so the service builds a multi-point script that
        // uses the saved defaults.
        AccessibilityTestService service = startMode(new SWindowTask(500, "type_multipoint_mode", ""));
        // The shadow window manager records every view added through WindowManager, in the order
        // they were added.
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WINDOW_SERVICE))).getViews();
        // The toolbar overlay is the last view added (the activities' windows come first).
        overlays.get(overlays.size() - 1).findViewById(R.id.iv_add).performClick();

        // multiScriptConfig is private to the service and is read by reflection.
        MultiScriptModeConfig config = ReflectionHelpers.getField(service, "multiScriptConfig");
        List<MultiPoint> points = config.getMultiPointList();
        // The point added by iv_add is appended last and takes its delay from the saved default,
        // 300.
        assertEquals(300L, points.get(points.size() - 1).getIntervals());
    }

    @Test
    public void freeModePageDefaultsAreTheIntervalAndUnitOfANewScript() {
        FreeModeConfigSettingActivity page = openFromHomeRow(R.id.ll_free_mode_setting, FreeModeConfigSettingActivity.class);
        ((Spinner) page.findViewById(R.id.achievement_spinner_acs)).setSelection(1);
        // Spinner selection reaches its listener through a posted message, so the looper must run
        // before the save reads the unit.
        shadowOf(Looper.getMainLooper()).idle();
        save(page, "3");
        assertTrue(page.isFinishing());

        AccessibilityTestService service = startMode(new SWindowTask(108, "type_free_mode", ""));
        FreeScriptModeConfig script = ReflectionHelpers.getField(service, "freeScriptConfig");
        assertEquals(3L, script.getIntervals());
        // Spinner position 1 is stored as time-unit code 2 in the script built for the new
        // free-mode run.
        assertEquals(2, script.getTimeUnitCode());
    }

    /** The enabled service receives the home tab's start command for a new script. */
    private static AccessibilityTestService startMode(SWindowTask start) {
        // create() runs onCreate only; onServiceConnected is protected in AccessibilityService, so
        // it is called by reflection.
        AccessibilityTestService service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        } catch (RuntimeException noSystemConnection) {
            // Robolectric has no accessibility connection.
        }
        // The service's observer for this channel runs on the main thread, so idling afterwards
        // lets it handle the task before the caller inspects the service.
        LiveEventBus.get("suspension_window_task_action").post(start);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Alias so the getSystemService call above stays short.
     */
    private static final String WINDOW_SERVICE = android.content.Context.WINDOW_SERVICE;
}
