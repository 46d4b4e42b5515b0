/*
 * Drives the home tab of MainActivity and the connected accessibility test service under
 * Robolectric, checking single- and multi-point tapping from setup to close. Before each test the
 * static event bus is emptied, the service is listed as enabled in secure settings, connected by
 * hand, and the home screen is opened. Overlays are then found through the service's shadow window
 * manager, and touch helpers drag and tap them as a finger would. runTaps advances the main looper
 * and completes each dispatched gesture, and tap positions are read from the bounds of each
 * gesture's first stroke.
 */
package com.app.autoclicker.autotap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.manager.OverlayViewFactory;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Single- and multi-point modes, started from the home tab and run by the connected service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 px screen
public class PointModesTest {

    /**
     * Both are rebuilt for every test; overlays() takes the service window manager's views and
     * drops home's decor view from them.
     */
    private AccessibilityTestService service;
    private MainActivity home;

    @Before
    public void enableServiceAndOpenHomeTab() throws Exception {
        // Services and screens of earlier tests still observe the static bus: start from an empty one.
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        // The field is read reflectively, so access checks are switched off first; clearing the
        // map drops every observer that earlier tests registered.
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // The service component is written as package name and class name joined by a slash, the
        // form these secure settings hold.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityTestService.class.getName());
        // One start since permission was granted, so this start skips the promo page.
        AutoClickApplication.getInstance().setClickStartCount(1);
        // create() only builds the service; Robolectric never binds it, so onServiceConnected is
        // called directly below.
        service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            service.onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // Robolectric has no accessibility connection, so the last line's getServiceInfo() is null.
        }
        // setup() runs create, start and resume; idling the looper then runs the work those steps
        // posted.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** The service's overlays: the windows on screen but the home screen's own. */
    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // Copied so the remove below works on a list this method owns.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews());
        views.remove(home.getWindow().getDecorView());
        return views;
    }

    private View overlayWith(int id) {
        for (View view : overlays()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        // Failing here names the missing id instead of letting a null view fail later in the test.
        throw new AssertionError("no overlay holds " + id);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0 and meta state 0; the same x and y serve every action so a caller controls
        // exactly where each event lands.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags an overlay by its touch listener from (fromX, fromY) to (toX, toY), in screen pixels. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // One move straight from start to end is enough for a listener that tracks the offset from
        // the down point.
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void tap(View view) {
        // Down and up at one spot with no move between, so the overlay sees a press rather than a
        // drag.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
    }

    private static int[] tapPoint(GestureDispatch dispatch) {
        RectF bounds = new RectF();
        // For a one-point tap stroke the bounds collapse to that point, so left and top are its x
        // and y; the casts truncate toward zero.
        dispatch.description().getStroke(0).getPath().computeBounds(bounds, true);
        return new int[]{(int) bounds.left, (int) bounds.top};
    }

    /** Lets the service run, completing each dispatched tap as the system would; returns the taps. */
    private List<int[]> runTaps() {
        List<int[]> taps = new ArrayList<>();
        List<GestureDispatch> dispatched = shadowOf(service).getGesturesDispatched();
        // Fifty rounds of 100 ms give the service 5 s of looper time; after each round every newly
        // dispatched gesture is recorded and completed in order, taps.size() marking the first one
        // not yet handled.
        for (int idle = 0; idle < 50; idle++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            while (taps.size() < dispatched.size()) {
                GestureDispatch dispatch = dispatched.get(taps.size());
                taps.add(tapPoint(dispatch));
                // Without this callback the service would get no signal that the tap finished.
                dispatch.callback().onCompleted(dispatch.description());
            }
        }
        return taps;
    }

    @Test
    public void singlePointTapsTheMovedTargetForTheSetCyclesThenCloses() {
        // Opening the mode turns home's start button into a close button, checked next.
        home.findViewById(R.id.ll_single_point).performClick();
        ShadowLooper.idleMainLooper();
        TextView homeButton = home.findViewById(R.id.tv_single_mode_start);
        assertEquals(home.getString(R.string.close_str), homeButton.getText().toString());
        View toolbar = overlayWith(R.id.iv_playback);
        // The target is taken as the last overlay listed, after the toolbar.
        View target = overlays().get(overlays().size() - 1);

        // From the centre of the 1080 x 1920 px screen to (300, 500), where every tap is later
        // expected.
        drag(target, 540, 960, 300, 500);
        tap(target);
        ShadowLooper.idleMainLooper();
        View config = overlayWith(R.id.et_cycles);
        ((EditText) config.findViewById(R.id.et_intervals)).setText("100");
        // The cycles option is chosen before its count is typed; with 100 ms intervals and 3
        // cycles, all three taps fit well inside runTaps' 5 s.
        config.findViewById(R.id.iv_cycles).performClick();
        ((EditText) config.findViewById(R.id.et_cycles)).setText("3");
        config.findViewById(R.id.tv_confirm_btn).performClick();
        toolbar.findViewById(R.id.iv_playback).performClick();
        // While playing, the target lets the taps through to the app below.
        int flags = ((WindowManager.LayoutParams) target.getLayoutParams()).flags;
        // Masking with the flag and comparing to it checks just that bit, whatever other flags the
        // window has.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        List<int[]> taps = runTaps();
        // Exactly three taps, each at the drag end with no radius added, unlike the multi-point
        // markers.
        assertEquals(3, taps.size());
        for (int[] tap : taps) {
            assertEquals(300, tap[0]);
            assertEquals(500, tap[1]);
        }

        toolbar.findViewById(R.id.iv_close).performClick();
        // A second of looper time lets the close finish removing every overlay before the counts
        // are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, overlays().size());
        assertEquals(home.getString(R.string.start), homeButton.getText().toString());
    }

    /** Drags a multi-point marker to (x, y) and sets its delay in its editor. */
    private void placePoint(View point, int x, int y, String delayMs) {
        // The drag starts from the marker's layout position, so the down event lands where the
        // marker's window sits.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) point.getLayoutParams();
        drag(point, params.x, params.y, x, y);
        tap(point);
        ShadowLooper.idleMainLooper();
        View editor = overlayWith(R.id.tv_config_title);
        ((EditText) editor.findViewById(R.id.et_intervals)).setText(delayMs);
        editor.findViewById(R.id.tv_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void multiPointPlaysThePlacedPointsInOrderAndReopensTheSavedScript() {
        home.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();
        View toolbar = overlayWith(R.id.iv_add);
        toolbar.findViewById(R.id.iv_add).performClick();
        toolbar.findViewById(R.id.iv_add).performClick();
        // Indices 1 and 2 skip the toolbar at 0 and take the two markers just added.
        List<View> points = overlays().subList(1, 3);
        // Delays of 50 and 80 ms are checked again after the script is reopened.
        placePoint(points.get(0), 100, 200, "50");
        placePoint(points.get(1), 400, 600, "80");

        toolbar.findViewById(R.id.iv_setting).performClick();
        View config = overlayWith(R.id.tv_load_new_config);
        // Two cycles, so the two points should play twice in placement order.
        config.findViewById(R.id.iv_cycles).performClick();
        ((EditText) config.findViewById(R.id.et_cycles)).setText("2");
        // The name typed in the dialog is what the reopened script's getName() must return.
        config.findViewById(R.id.ll_ed_config_name).performClick();
        View nameDialog = overlayWith(R.id.tv_right_btn);
        ((EditText) nameDialog.findViewById(R.id.tv_msg)).setText("Two points");
        nameDialog.findViewById(R.id.tv_right_btn).performClick();
        config.findViewById(R.id.tv_confirm_btn).performClick();
        toolbar.findViewById(R.id.iv_playback).performClick();

        // Each tap lands on its point's marker: the code adds the marker's radius, twice on Y in portrait.
        int radius = OverlayViewFactory.getInstance().getPointSize() / 2;
        // Four taps: first point, second point, then both again for the second cycle; for example,
        // if getPointSize() were 60, the first tap would land at (130, 260).
        int[][] expected = {{100, 200}, {400, 600}, {100, 200}, {400, 600}};
        List<int[]> taps = runTaps();
        assertEquals(expected.length, taps.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0] + radius, taps.get(i)[0]);
            assertEquals(expected[i][1] + radius * 2, taps.get(i)[1]);
        }

        toolbar.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, overlays().size());

        // Opening multi-point again with a saved script shows a list dialog; its first row is the
        // script saved above.
        home.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_script)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals("Two points", service.multiScriptConfig.getName());
        // Reopened markers sit at the dragged positions themselves, without the radius added to
        // the taps.
        List<View> reopened = overlays().subList(1, overlays().size());
        assertEquals(2, reopened.size());
        for (int i = 0; i < 2; i++) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) reopened.get(i).getLayoutParams();
            assertEquals(expected[i][0], params.x);
            assertEquals(expected[i][1], params.y);
            assertEquals(i == 0 ? 50 : 80, service.multiScriptConfig.getMultiPointList().get(i).getIntervals());
        }
    }

    @Test
    public void anOpenModeKeepsTheOtherFromOpening() {
        home.findViewById(R.id.ll_single_point).performClick();
        ShadowLooper.idleMainLooper();
        // The single-point mode is still open when multi-point is asked for.
        home.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();

        TextView notice = overlayWith(R.id.tv_ui_msg).findViewById(R.id.tv_ui_msg);
        assertEquals(home.getString(R.string.open_model_order_str), notice.getText().toString());
        for (View view : overlays()) {
            // No overlay holds the multi-point add button, so its toolbar never opened.
            assertNull(view.findViewById(R.id.iv_add));
        }
    }

    @Test
    public void savingTheScriptConfigKeepsItsRoundIntervalUnit() {
        home.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();
        View toolbar = overlayWith(R.id.iv_add);
        toolbar.findViewById(R.id.iv_add).performClick();
        // Overlay 1 is the marker just added; tapping it opens its editor.
        tap(overlays().get(1));
        ShadowLooper.idleMainLooper();
        View editor = overlayWith(R.id.tv_config_title);
        // The point waits in seconds.
        ((Spinner) editor.findViewById(R.id.achievement_spinner_acs)).setSelection(1);
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.tv_confirm_btn).performClick();
        toolbar.findViewById(R.id.iv_setting).performClick();
        // Confirming the script config is the save whose time units are checked below.
        overlayWith(R.id.tv_load_new_config).findViewById(R.id.tv_confirm_btn).performClick();

        // The point keeps code 2 from spinner position 1, while the script-wide unit stays at code
        // 1: saving must not copy the point's unit onto the script.
        assertEquals(2, service.multiScriptConfig.getMultiPointList().get(0).getTimeUnitCode());
        assertEquals(1, service.multiScriptConfig.getTimeUnitCode());
    }

    @Test
    public void anUndraggedTargetTapsWithinItAtTheScreenCentre() {
        home.findViewById(R.id.ll_single_point).performClick();
        ShadowLooper.idleMainLooper();
        overlayWith(R.id.iv_playback).findViewById(R.id.iv_playback).performClick();
        ShadowLooper.idleMainLooper();

        // With no drag, the first gesture must fall strictly within one radius of the centre (540,
        // 960) on each axis.
        int[] tap = tapPoint(shadowOf(service).getGesturesDispatched().get(0));
        int radius = OverlayViewFactory.getInstance().getPointSize() / 2;
        assertTrue(Math.abs(tap[0] - 540) < radius && Math.abs(tap[1] - 960) < radius);
    }

    @Test
    public void multiPointToolbarFoldsByItsMinimiseButtonAndUnfoldsByItsHandle() {
        home.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();
        View toolbar = overlayWith(R.id.iv_add);
        toolbar.findViewById(R.id.iv_add).performClick();
        // Minimising hides the editing buttons and removes the marker, leaving just the toolbar;
        // tapping the toolbar brings both back.
        toolbar.findViewById(R.id.iv_minimize).performClick();
        ShadowLooper.idleMainLooper();
        // Folded: the editing buttons hide and the point's marker leaves the screen.
        assertEquals(View.GONE, toolbar.findViewById(R.id.iv_add).getVisibility());
        assertEquals(1, overlays().size());
        tap(toolbar);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.iv_add).getVisibility());
        assertEquals(2, overlays().size());
    }
}
