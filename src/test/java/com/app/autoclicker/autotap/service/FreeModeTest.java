/*
 * Drives free mode from start to end under Robolectric. It enables AccessibilityTestService in
 * secure settings, connects it by hand, starts MainActivity and clicks its free-mode entry, so the
 * service adds a floating toolbar and a drawing board as windows. Helpers find those windows
 * through the shadow WindowManager, send touches to the board's root as the system would, draw the
 * board to a bitmap and complete the gestures the service dispatched. The tests record and save
 * taps and swipes, replay a saved script over two loops, end a replay by rotating, reconnect the
 * service and fold and minimise the toolbar. The bus's command key is cleared before and after
 * each test.
 */
package com.app.autoclicker.autotap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.dialog.ScriptListDialog;
import com.app.autoclicker.autotap.ui.view.MoveQuatoView;
import com.elmelio.library.google.admob.business.network.HttpManager;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;

/** Free mode from the home tab: record taps and swipes on the board, save them, replay them. */
@RunWith(RobolectricTestRunner.class)
public class FreeModeTest {

    /**
     * Set by openFreeToolbar; the overlay helpers read its WindowManager, so each test calls
     * openFreeToolbar before using them.
     */
    private AccessibilityTestService service;

    /** Services of other tests stay subscribed to the bus's command key: give each test a new one. */
    @Before
    @After
    public void forgetOtherServices() throws Exception {
        // Reaches LiveEventBusCore's private map by reflection and removes the command key, so the
        // next get() makes a new channel without observers from earlier services.
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).remove("suspension_window_task_action");
    }

    /** The user has enabled the service; the home tab's free-mode start opens its toolbar. */
    private void openFreeToolbar() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // Written before the service is created and the activity started, so code that reads them
        // during either sees the service as enabled, named in package/class form.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityTestService.class.getName());
        // Not the first start (the count begins at -1), so the promo page is skipped.
        AutoClickApplication.getInstance().addClickStartCount(2);
        // Created directly, not bound by the system, so onServiceConnected has to be called by
        // hand below.
        service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            service.onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // getServiceInfo() is null without a system connection (last line of onServiceConnected).
        }
        // The activity is set up after the service exists, and the looper is idled so its startup
        // work runs before the click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_free_mode).performClick();
        ShadowLooper.idleMainLooper();
        // The free-mode click may show a script list first; if it does, choosing row 0 picks that
        // script, and if it does not, the helper goes on without it.
        Dialog scripts = ShadowDialog.getLatestDialog();
        if (scripts instanceof ScriptListDialog && scripts.isShowing()) {
            shadowOf((ListView) scripts.findViewById(R.id.lv_script)).performItemClick(0);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Every window the service added through its WindowManager, as the shadow recorded them.
     */
    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * Returns the view with this id from the first overlay window that holds it, or null when none
     * does; tests use null to check that a window is gone.
     */
    private View overlayWith(int id) {
        for (View view : overlays()) {
            if (view.findViewById(id) != null) {
                return view.findViewById(id);
            }
        }
        return null;
    }

    /**
     * The view must exist and be a TextView; a missing view fails with a NullPointerException.
     */
    private String text(int id) {
        return ((TextView) overlayWith(id)).getText().toString();
    }

    private MoveQuatoView board() {
        return (MoveQuatoView) overlayWith(R.id.diyView);
    }

    private void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with meta state 0, so each event is a fresh
        // single-pointer touch.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Lets the board take the gesture as a user draws it, handed as the system does to the root of the window the
     * service added, in screen coordinates; and the system draw it (often twice).
     */
    private void draw(float[][] points) {
        MoveQuatoView board = board();
        assertNotNull(board);
        // Touches go to the root of the board's window, not to the board, so they pass through the
        // window's own dispatch first.
        View window = board.getRootView();
        touch(window, MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
        // Only the points between the first and the last become ACTION_MOVE; for a tap's two
        // points there is no move, and the board is drawn just twice, after ACTION_UP.
        for (int i = 1; i < points.length - 1; i++) {
            touch(window, MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
            drawBoard();
        }
        touch(window, MotionEvent.ACTION_UP, points[points.length - 1][0], points[points.length - 1][1]);
        drawBoard();
        drawBoard();
        // A second of looper time lets anything posted after the gesture run before the test
        // checks dispatched gestures.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Draws the board as the system does after it is shown or invalidated. */
    private void drawBoard() {
        MoveQuatoView board = board();
        if (board != null) {
            // A fresh 1080 × 1920 bitmap each time, the size several tests set as their screen;
            // the drawn pixels are thrown away.
            board.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
    }

    /** Completes the last dispatched gesture as the system would and returns its path's points. */
    private float[] completeLastGesture() {
        // At least one gesture must have been dispatched; with an empty list, get(-1) throws.
        List<ShadowAccessibilityService.GestureDispatch> dispatched = shadowOf(service).getGesturesDispatched();
        ShadowAccessibilityService.GestureDispatch last = dispatched.get(dispatched.size() - 1);
        // Calling onCompleted with the gesture's own description tells the service that the
        // gesture finished.
        last.callback().onCompleted(last.description());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return last.description().getStroke(0).getPath().approximate(1f);
    }

    /**
     * Path.approximate packs each point as fraction, x, y, so indices 1 and 2 are the start and
     * the last two entries are the end, each compared within 1 px.
     */
    private static void assertPath(float[] path, float fromX, float fromY, float toX, float toY) {
        assertEquals(fromX, path[1], 1f);
        assertEquals(fromY, path[2], 1f);
        assertEquals(toX, path[path.length - 2], 1f);
        assertEquals(toY, path[path.length - 1], 1f);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void recordsTapAndSwipeLiveAndSavesThem() throws Throwable {
        openFreeToolbar();
        overlayWith(R.id.iv_recording).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Two equal points make a tap: ACTION_DOWN and ACTION_UP at (200, 300), with no move.
        draw(new float[][]{{200, 300}, {200, 300}});
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());
        // The board adds two radii (90 px) downward to a tap in portrait, live and on replay.
        assertPath(completeLastGesture(), 200, 390, 200, 390);
        // An upward vertical swipe whose middle points become moves; its path must run from the
        // first point to the last without the tap's offset.
        draw(new float[][]{{100, 800}, {100, 600}, {100, 400}, {100, 200}});
        assertEquals(2, shadowOf(service).getGesturesDispatched().size());
        assertPath(completeLastGesture(), 100, 800, 100, 200);

        // The recording toolbar shows the time recorded so far.
        assertTrue(text(R.id.tv_timing_lz).matches("00:00:[0-5][0-9]"));
        // Drawn over the saved swipe, a second one still joins each move to its own previous point.
        draw(new float[][]{{300, 1000}, {300, 900}, {300, 700}, {300, 500}});
        completeLastGesture();

        // This button ends the recording; 100 ms later the message window must show the saved
        // text, and another second lets the save finish.
        overlayWith(R.id.iv_shop_recording).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(service.getString(R.string.script_saved_tag), text(R.id.tv_msg));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The script is reloaded from the store by the toolbar's current code, so the check covers
        // what reached the database, not the object in memory.
        String code = AutoClickApplication.getInstance().getFreeScriptConfig().getCode();
        List<SWindowTask> steps = AutoClickApplication.getInstance().loadFreeScriptConfig(code).getsWindowTaskList();
        assertEquals(3, steps.size());
        // The third stroke's second curve point ends at the midpoint of its second and third
        // touches: (900 + 700) / 2 = 800, within 1 px.
        assertEquals((900 + 700) / 2f, steps.get(2).getBcpList().get(1).getEndY(), 1f);
        // The stored tap keeps the touched point (200, 300), not the (200, 390) that was
        // dispatched; replays add the offset, as the next tests show.
        assertEquals(200, steps.get(0).getSingleClickX());
        assertEquals(300, steps.get(0).getSingleClickY());
        assertEquals(100, steps.get(1).getSlideStartX());
        assertEquals(800, steps.get(1).getSlideStartY());
        assertEquals(200, steps.get(1).getSlideEndY());
        assertTrue(steps.get(1).getBcpList().size() > 0);
        // Saving leaves the recording toolbar open.
        assertNotNull(overlayWith(R.id.iv_recording));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void recordingAfterPlayingAnEmptyScriptIsSavedUnderTheToolbarsScript() throws Throwable {
        openFreeToolbar();
        // The toolbar's script is empty here, so playing it dispatches nothing.
        overlayWith(R.id.iv_playback).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, shadowOf(service).getGesturesDispatched().size());

        overlayWith(R.id.iv_recording).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(new float[][]{{700, 1200}, {700, 1200}});
        completeLastGesture();
        overlayWith(R.id.iv_shop_recording).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The toolbar is back on the script the tap was saved under.
        String code = AutoClickApplication.getInstance().getFreeScriptConfig().getCode();
        List<SWindowTask> steps = AutoClickApplication.getInstance().loadFreeScriptConfig(code).getsWindowTaskList();
        // One stored step shows the tap was saved under the toolbar's script after the empty
        // playback.
        assertEquals(1, steps.size());
    }

    /** A saved script: a tap at (200,300) after 500 ms, then a swipe (100,800) to (100,200) after 1500 ms. */
    private void saveScript() throws Throwable {
        // Steps are added to the config's own list and stored under free-1, which the rotation
        // test reloads by that code.
        FreeScriptModeConfig config = new FreeScriptModeConfig();
        config.setCode("free-1");
        SWindowTask tap = new SWindowTask(109);
        tap.setSingleClickX(200);
        tap.setSingleClickY(300);
        tap.setTaskId("tap-1");
        tap.setDelayMs(500);
        SWindowTask swipe = new SWindowTask(111);
        swipe.setSlideStartX(100);
        swipe.setSlideStartY(800);
        swipe.setSlideEndX(100);
        swipe.setSlideEndY(200);
        swipe.setTaskId("swipe-1");
        swipe.setDelayMs(1500);
        config.getsWindowTaskList().add(tap);
        config.getsWindowTaskList().add(swipe);
        AutoClickApplication.getInstance().updateFreeScriptConfig(config);
    }

    @Test
    public void replaysSavedScriptStepByStepForTwoLoops() throws Throwable {
        saveScript();
        openFreeToolbar();

        // These views are all in overlay windows; entering 2 and confirming makes the replay run
        // the two steps twice.
        overlayWith(R.id.iv_setting).performClick();
        overlayWith(R.id.iv_cycles).performClick();
        ((EditText) overlayWith(R.id.et_cycles)).setText("2");
        overlayWith(R.id.tv_confirm_btn).performClick();
        overlayWith(R.id.iv_playback).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Each row is from x, from y, to x, to y; the tap's y carries the 90 px offset (300 + 90 =
        // 390) and the swipe's does not.
        float[][] expected = {{200, 390, 200, 390}, {100, 800, 100, 200}, {200, 390, 200, 390}, {100, 800, 100, 200}};
        for (int i = 0; i < expected.length; i++) {
            // The board lets the user's touches through to the app between steps.
            assertTrue((((WindowManager.LayoutParams) board().getRootView().getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
            drawBoard();
            // The delays are 500 ms and 1500 ms, and idling 400 or 1400 ms leaves each one 100 ms
            // short; the 500 ms idled after the checks then passes it. At i = 0 that is 400 ms,
            // then 900 ms.
            ShadowLooper.idleMainLooper(i % 2 == 0 ? 400 : 1400, TimeUnit.MILLISECONDS);
            // Nothing goes out before the step's delay has passed; meanwhile the indicator shows
            // the loop of two, the steps done and the time left to wait.
            assertEquals(i, shadowOf(service).getGesturesDispatched().size());
            // The loop count is i / 2 + 1 of 2 and the step count is i % 2 of 2: at i = 3 these
            // read "2/2" and "1/2".
            assertEquals((i / 2 + 1) + "/2", text(R.id.tv_cycles));
            assertEquals((i % 2) + "/2", text(R.id.tv_step));
            assertTrue(text(R.id.tv_wait_time).matches("00:00:0[0-1]"));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(i + 1, shadowOf(service).getGesturesDispatched().size());
            float[] e = expected[i];
            // Each gesture is completed as the system would before the next step's wait.
            assertPath(completeLastGesture(), e[0], e[1], e[2], e[3]);
        }
        drawBoard();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three more seconds after the fourth gesture add nothing: two loops of two steps end the
        // run.
        assertEquals(4, shadowOf(service).getGesturesDispatched().size());
        // The success window shows the time the run took.
        assertTrue(text(R.id.tv_time_consuming).matches("00:00:[0-5][0-9]"));
    }

    @Test
    public void aRotationWhileWaitingForTheNextLoopEndsTheReplay() throws Throwable {
        saveScript();
        FreeScriptModeConfig script = AutoClickApplication.getInstance().loadFreeScriptConfig("free-1");
        script.setIntervals(3);
        script.setTimeUnitCode(2);   // 3 s between loops, without end
        script.setStopExeConditionCode(1);
        AutoClickApplication.getInstance().updateFreeScriptConfig(script);
        openFreeToolbar();
        overlayWith(R.id.iv_playback).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first loop: the tap, then the swipe, each given 2 s to go out before it is
        // completed.
        for (int i = 0; i < 2; i++) {
            drawBoard();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            completeLastGesture();
        }
        // "+land" adds the landscape qualifier to the current ones; onConfigurationChanged is
        // called by hand so the service sees the rotation.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        // Five seconds, then a draw and five more, is well past the 3 s interval, so a further
        // loop would have dispatched a third gesture by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        drawBoard();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The next loop never starts: the run ends on the success window.
        assertEquals(2, shadowOf(service).getGesturesDispatched().size());
        assertNotNull(overlayWith(R.id.tv_time_consuming));
        assertNull(overlayWith(R.id.tv_step));
    }

    @Test
    public void aServiceTurnedOffAndOnAgainOpensOneToolbar() {
        // A first instance is connected and destroyed before openFreeToolbar makes a second one,
        // as when the user turns the service off and on.
        ServiceController<AccessibilityTestService> before = Robolectric.buildService(AccessibilityTestService.class).create();
        try {
            before.get().onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // as in openFreeToolbar
        }
        before.destroy();
        openFreeToolbar();
        // A window change whose event names no package.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        // Exactly one overlay window may hold the playback button after the event.
        int toolbars = 0;
        for (View view : overlays()) {
            toolbars += view.findViewById(R.id.iv_playback) != null ? 1 : 0;
        }
        assertEquals(1, toolbars);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void freeToolbarFoldsAndMinimisesToAnEdgeTabAndARotationStopsAReplay() throws Throwable {
        saveScript();
        openFreeToolbar();
        // Touching the root of the toolbar's window at (10, 10) toggles the fold: one press hides
        // the playback button and a second shows it again.
        View toolbar = overlayWith(R.id.iv_tool_move).getRootView();
        touch(toolbar, MotionEvent.ACTION_DOWN, 10, 10);
        touch(toolbar, MotionEvent.ACTION_UP, 10, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, overlayWith(R.id.iv_playback).getVisibility());
        touch(toolbar, MotionEvent.ACTION_DOWN, 10, 10);
        touch(toolbar, MotionEvent.ACTION_UP, 10, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, overlayWith(R.id.iv_playback).getVisibility());

        // Minimising removes the toolbar window and leaves an edge tab window in its place.
        overlayWith(R.id.iv_minimize).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(overlayWith(R.id.iv_playback));
        View tab = overlayWith(R.id.iv_minimize_instructions).getRootView();
        // Dragging the tab from x 50 to 700 and letting go snaps it to the right edge, so its x
        // becomes the screen width 1080 minus its own width.
        touch(tab, MotionEvent.ACTION_DOWN, 50, 350);
        touch(tab, MotionEvent.ACTION_MOVE, 300, 350);
        touch(tab, MotionEvent.ACTION_MOVE, 700, 350);
        touch(tab, MotionEvent.ACTION_UP, 700, 350);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) tab.getLayoutParams();
        assertEquals(1080 - params.width, params.x);
        // A tap at x 1030, inside the tab now at the right edge, removes the tab and brings the
        // toolbar back for the replay below.
        touch(tab, MotionEvent.ACTION_DOWN, 1030, 350);
        touch(tab, MotionEvent.ACTION_UP, 1030, 350);
        ShadowLooper.idleMainLooper();
        assertNull(overlayWith(R.id.iv_minimize_instructions));

        // The app reports to ApiConfig's 127.0.0.1:8686; the client sends it to this test's server.
        ApiServer server = ApiServer.start(0, Paths.get("stubs/server/config.json"), Paths.get("target/apiserver-test-received.jsonl"));
        // The interceptor changes only the port of each request URL and keeps its host and path.
        HttpManager.getInstance().setHttpClient(service, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder().port(server.port()).build()).build())).build());
        try {
            overlayWith(R.id.iv_playback).performClick();
            // 300 ms is short of the tap's 500 ms delay, so the rotation comes while the first
            // step is still waiting.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            drawBoard();
            RuntimeEnvironment.setQualifiers("+land");
            service.onConfigurationChanged(service.getResources().getConfiguration());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The pending tap never goes out; the run ends on the success window, reported as an
            // abnormal end (status 3) of a free-mode run (type 3).
            assertEquals(0, shadowOf(service).getGesturesDispatched().size());
            assertFalse(ModeManager.getInstance().isFreePlaying());
            assertNotNull(overlayWith(R.id.tv_time_consuming));
            assertEquals(1, AutoClickApplication.getInstance().currentOrientation);
            boolean reported = false;
            // Polls up to 250 × 20 ms = 5 s for one request whose body has the event name and both
            // type fields.
            for (int i = 0; i < 250 && !reported; i++) {
                Thread.sleep(20);
                for (ApiServer.Received r : server.received("/appClicker/eventLogReport")) {
                    reported |= r.body.contains("free_task_end") && r.body.contains("\"eventType\":3")
                            && r.body.contains("\"statusType\":3");
                }
            }
            assertTrue(reported);
        } finally {
            // Runs even when an assertion fails: the client is reset and the server stopped, so no
            // later test keeps the port rewrite.
            HttpManager.getInstance().setHttpClient(service, null);
            HttpManager.getInstance().initClient(service, null);
            server.stop();
        }
    }
}
