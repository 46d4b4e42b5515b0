/*
 * Saves script configs through AutoClickApplication into a Sugar ORM database and reads them back
 * by code. setUp initialises Sugar on Robolectric's plain Application and puts a fresh
 * AutoClickApplication in the static instance field, so the store methods run without the app's
 * own startup; tearDown undoes both. One test stores two multi-point configs and checks that each
 * code loads only its own points. The other saves a free script with a tap and a two-point curve,
 * reloads it, renames it and updates it.
 */
package com.app.autoclicker.autotap.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.orm.SugarContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Script configs saved through AutoClickApplication come back from Sugar ORM by their code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptConfigStoreTest {
    private AutoClickApplication app;

    @Before
    public void setUp() {
        // Sugar must be initialised before any save or query; with the plain Application from
        // @Config this is the only database setup.
        SugarContext.init(RuntimeEnvironment.getApplication());
        app = new AutoClickApplication();
        // Code that reads the static instance sees this object; tearDown sets it back to null so
        // no later test sees it.
        AutoClickApplication.instance = app;
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
        AutoClickApplication.instance = null;
    }

    @Test
    public void eachMultiPointCodeLoadsItsOwnPoints() throws Throwable {
        app.setMultiScriptConfig(multiConfig("script-a", point("a1", 10, 20), point("a2", 30, 40)));
        app.setMultiScriptConfig(multiConfig("script-b", point("b1", 500, 600)));

        // With both configs stored, loading by code must not mix their points: script-a has 2, its
        // first at x 10 and its second at y 40, while script-b has 1 at x 500.
        MultiScriptModeConfig a = app.loadMultiScriptConfig("script-a");
        assertEquals("script-a", a.getCode());
        assertEquals(2, a.getMultiPointList().size());
        assertEquals(10, a.getMultiPointList().get(0).getPointX());
        assertEquals(40, a.getMultiPointList().get(1).getPointY());

        MultiScriptModeConfig b = app.loadMultiScriptConfig("script-b");
        assertEquals("script-b", b.getCode());
        assertEquals(1, b.getMultiPointList().size());
        assertEquals(500, b.getMultiPointList().get(0).getPointX());
    }

    @Test
    public void recordedFreeScriptLoadsBackWithItsStepsAndUpdates() throws Throwable {
        FreeScriptModeConfig recorded = new FreeScriptModeConfig();
        recorded.setCode("free-1");
        recorded.setName("first");
        SWindowTask tap = new SWindowTask(110);
        tap.setTaskId("tap-1");
        tap.setSingleClickX(100);
        tap.setSingleClickY(200);
        SWindowTask curve = new SWindowTask(111);
        curve.setTaskId("curve-1");
        BezierCoordinatePoint from = new BezierCoordinatePoint(1f, 2f, 4f, 3f);
        // Each curve point carries the same task id as the task it belongs to, curve-1.
        from.setTaskId("curve-1");
        BezierCoordinatePoint to = new BezierCoordinatePoint(3f, 4f, 6f, 5f);
        to.setTaskId("curve-1");
        curve.setBcpList(new ArrayList<>(Arrays.asList(from, to)));
        recorded.setsWindowTaskList(new ArrayList<>(Arrays.asList(tap, curve)));
        app.setFreeScriptConfig(recorded);
        // saveFreeScript takes no argument; it stores the config set on the line above.
        app.saveFreeScript();

        FreeScriptModeConfig loaded = app.loadFreeScriptConfig("free-1");
        // No step number was set before saving, yet the reload reports 2 steps and numbers the
        // first 1.
        assertEquals(2, loaded.getTotalSteps());
        List<SWindowTask> steps = loaded.getsWindowTaskList();
        assertEquals(2, steps.size());
        assertEquals(110, steps.get(0).getTaskCode());
        assertEquals(100, steps.get(0).getSingleClickX());
        assertEquals(1, steps.get(0).getStepNo());
        assertEquals(111, steps.get(1).getTaskCode());
        assertEquals(2, steps.get(1).getBcpList().size());
        // The second curve point was built with 5f as its fourth value, read back here through
        // getEndX.
        assertEquals(5f, steps.get(1).getBcpList().get(1).getEndX(), 0f);

        loaded.setName("renamed");
        // After the rename is stored, the reload must still hold exactly 2 steps, so updating the
        // name neither drops nor doubles them.
        app.updateFreeScriptConfig(loaded);
        FreeScriptModeConfig updated = app.loadFreeScriptConfig("free-1");
        assertEquals("renamed", updated.getName());
        assertEquals(2, updated.getsWindowTaskList().size());
    }

    /**
     * Wraps the points in a new modifiable list under the given code.
     */
    private static MultiScriptModeConfig multiConfig(String code, MultiPoint... points) {
        MultiScriptModeConfig config = new MultiScriptModeConfig();
        config.setCode(code);
        config.setMultiPointList(new ArrayList<>(Arrays.asList(points)));
        return config;
    }

    private static MultiPoint point(String code, int x, int y) {
        MultiPoint point = new MultiPoint();
        point.setCode(code);
        point.setPointX(x);
        point.setPointY(y);
        return point;
    }
}
