/*
 * Seeds multi-point and free-mode scripts directly through AutoClickApplication, opens the script
 * manager the way a user would, and checks its copy, rename, delete and play actions against the
 * database. The same screen is then used to export every script to a file and import it back.
 * Export and import go through ImportExportActivity, started for a result from the manager. The
 * multi/free helpers write the fixtures, and points/steps read them back as plain coordinate lists
 * so scripts can be compared by content. Every activity opened through open() is recorded in
 * opened and destroyed after the test.
 */
package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.BezierCoordinatePoint;
import com.app.autoclicker.autotap.entity.FreeScriptModeConfig;
import com.app.autoclicker.autotap.entity.MultiPoint;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.app.autoclicker.autotap.utils.FileUtils;
import com.hjq.permissions.Permission;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The config manager opened from the home tab, and its export and import through ImportExportActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScriptConfigManagerActivityTest {

    /**
     * The shared Robolectric application, used for secure settings, permission grants and the
     * popup windows opened on any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * xy is read in pairs (x, y), so an odd count throws on the last xy[i + 1]; points are
     * numbered from 1, e.g. 10, 20, 30, 40 gives point 1 at (10, 20) and point 2 at (30, 40).
     */
    private static MultiScriptModeConfig multi(String code, int... xy) throws Throwable {
        MultiScriptModeConfig config = new MultiScriptModeConfig();
        config.setCode(code);
        config.setName("Config " + code);
        for (int i = 0; i < xy.length; i += 2) {
            MultiPoint point = new MultiPoint();
            point.setMultiPointNo(i / 2 + 1);
            point.setPointX(xy[i]);
            point.setPointY(xy[i + 1]);
            config.getMultiPointList().add(point);
        }
        AutoClickApplication.getInstance().setMultiScriptConfig(config);
        return config;
    }

    /**
     * Each x becomes one step whose taskId is code + "-" + x, with one Bezier point carrying that
     * same taskId; the export test's counts rely on one curve point per step.
     */
    private static void free(String code, int... xs) throws Throwable {
        FreeScriptModeConfig config = new FreeScriptModeConfig();
        config.setCode(code);
        for (int x : xs) {
            SWindowTask step = new SWindowTask(111);
            step.setTaskId(code + "-" + x);
            step.setSingleClickX(x);
            BezierCoordinatePoint curve = new BezierCoordinatePoint(x, 0, 10, x);
            curve.setTaskId(step.getTaskId());
            step.getBcpList().add(curve);
            config.getsWindowTaskList().add(step);
        }
        AutoClickApplication.getInstance().updateFreeScriptConfig(config);
    }

    /**
     * Reloads the free script by code and keeps each step's single-click x, so two scripts compare
     * equal when their steps match in order.
     */
    private static List<Integer> steps(String code) throws Throwable {
        List<Integer> xs = new ArrayList<>();
        for (SWindowTask step : AutoClickApplication.getInstance().loadFreeScriptConfig(code).getsWindowTaskList()) {
            xs.add(step.getSingleClickX());
        }
        return xs;
    }

    /**
     * Flattens a multi-point script read back through ModeManager into x1, y1, x2, y2, the same
     * form the multi helper takes.
     */
    private static List<Integer> points(String code) {
        List<Integer> xy = new ArrayList<>();
        for (MultiPoint point : ModeManager.getInstance().getMultipointScriptConfigByCode(code).getMultiPointList()) {
            xy.addAll(Arrays.asList(point.getPointX(), point.getPointY()));
        }
        return xy;
    }

    /**
     * Asks the adapter for a new row view (no convertView), so its click listeners come from the
     * adapter without the ListView being laid out.
     */
    private static View row(ListView list, int position, int viewId) {
        return list.getAdapter().getView(position, null, list).findViewById(viewId);
    }

    /** Opens a popup from the anchor and clicks one of its items. */
    private void popupItem(View anchor, int itemId) {
        anchor.performClick();
        // The popup is looked up on the application's shadow, which keeps the most recent
        // PopupWindow shown by any screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(itemId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toastText() {
        // Toasts here use a custom view, and the message sits in its tv_content TextView.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Every controller built by open(); closeScreens destroys them so their bus registrations end
     * with the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** EventBus outlives the test: the screens it opened unregister when destroyed. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent started) {
        // Checks the intent targets the expected screen before building it, so a wrong launch
        // fails at this point.
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, started).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void managerFromHomeTabCopiesRenamesDeletesAndPlays() throws Throwable {
        // Marks AccessibilityTestService as enabled in secure settings, so the app finds the
        // service switched on when play is pressed.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityTestService.class.getName());
        // Fixtures: "first" with three points, "second" with one, and a free script "recorded"
        // whose steps have x 100 and 200.
        multi("first", 10, 20, 30, 40, 50, 60);
        multi("second", 70, 80);
        free("recorded", 100, 200);
        List<SWindowTask> posted = new ArrayList<>();
        // Records every task posted on the start channel so the play check can read the last one.
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).observeForever(posted::add);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }
        main.findViewById(R.id.ll_multi_mode_manager_config).performClick();
        // No ad network here: the rewarded ad fails and the page opens after it.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The home-tab row starts the manager with type extra 1, the same value the export test
        // passes when it opens the manager directly.
        assertEquals(1, started.getIntExtra("type", 0));
        ScriptConfigManagerActivity manager = open(ScriptConfigManagerActivity.class, started);
        ListView list = manager.findViewById(R.id.lv_multi_script);
        assertEquals(2, list.getAdapter().getCount());

        // Copying row 0 appends a third row with a new code; the copy has the same points and the
        // original is left unchanged.
        row(list, 0, R.id.iv_copy).performClick();
        assertEquals(3, list.getAdapter().getCount());
        String copy = ((MultiScriptModeConfig) list.getAdapter().getItem(2)).getCode();
        assertEquals(Arrays.asList(10, 20, 30, 40, 50, 60), points(copy));
        assertEquals(Arrays.asList(10, 20, 30, 40, 50, 60), points("first"));
        ListView freeList = manager.findViewById(R.id.lv_free_script);
        // Copying the free script gives two scripts, each with steps 100 and 200; 4 Bezier rows
        // means 2 steps times 2 scripts, so the copy's curves are separate rows and not shared
        // with the original.
        row(freeList, 0, R.id.iv_copy).performClick();
        assertEquals(2, freeList.getAdapter().getCount());
        for (FreeScriptModeConfig config : ModeManager.getInstance().getFreeScriptConfigs()) {
            assertEquals(Arrays.asList(100, 200), steps(config.getCode()));
        }
        // The copy's curve steps have points of their own.
        assertEquals(4, SugarRecord.count(BezierCoordinatePoint.class));

        popupItem(row(list, 2, R.id.tv_more), R.id.ll_rename);
        // A name of only spaces is refused with a toast and the dialog stays; "Copied" is accepted
        // and closes it.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.tv_msg).setText("  ");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        assertEquals(manager.getString(R.string.config_name_not_null), toastText());
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.tv_msg).setText("Copied");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Deleting row 0 removes "first", so the copy moves up to row 1.
        popupItem(row(list, 0, R.id.tv_more), R.id.ll_del);

        List<String> names = new ArrayList<>();
        for (MultiScriptModeConfig config : ModeManager.getInstance().getMultipointScriptConfigs()) {
            names.add(config.getName());
        }
        assertEquals(Arrays.asList("Config second", "Copied"), names);
        assertEquals(2, list.getAdapter().getCount());

        // Play on row 1 (the renamed copy) finishes the manager and posts a task with code 500 and
        // the copy's script code.
        row(list, 1, R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isFinishing());
        SWindowTask task = posted.get(posted.size() - 1);
        assertEquals(500, task.getTaskCode());
        assertEquals(copy, task.getScriptCode());
    }

    @Test
    public void exportedScriptsComeBackFromTheFileAndOtherFilesAreRefused() throws Throwable {
        multi("m1", 1, 2, 3, 4);
        multi("m2", 5, 6);
        free("f1", 100, 200, 300);
        // The storage group is granted up front so export and import run without a permission
        // prompt.
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        ScriptConfigManagerActivity manager = open(ScriptConfigManagerActivity.class,
                new Intent(app, ScriptConfigManagerActivity.class).putExtra("type", 1));

        popupItem(manager.findViewById(R.id.iv_right), R.id.ll_out);
        // The popup's export item starts ImportExportActivity from the manager.
        Intent exportStart = shadowOf(manager).getNextStartedActivity();
        // Started for its result (2000) in the manager's task: a new task would answer RESULT_CANCELED at once.
        assertEquals(0, exportStart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ImportExportActivity export = open(ImportExportActivity.class, exportStart);
        File dir = new File(FileUtils.getConfigDir(app));
        // Saving with an empty name is refused with the same toast as a blank rename.
        export.findViewById(R.id.tv_save).performClick();
        assertEquals(export.getString(R.string.config_name_not_null), toastText());
        export.<EditText>findViewById(R.id.et_script_name).setText("backup");
        export.findViewById(R.id.tv_save).performClick();
        // A successful save writes the named file, with ".txt" added, into the config directory.
        assertTrue(new File(dir, "backup.txt").isFile());

        ListView multiList = manager.findViewById(R.id.lv_multi_script);
        // m1's database id is kept before deletion so another script can be given the same id
        // below.
        long firstId = ModeManager.getInstance().getMultipointScriptConfigByCode("m1").getId();
        // Each delete removes row 0 and the list shifts up, so the two calls remove m1 and then
        // m2.
        popupItem(row(multiList, 0, R.id.tv_more), R.id.ll_del);
        popupItem(row(multiList, 0, R.id.tv_more), R.id.ll_del);
        popupItem(row(manager.findViewById(R.id.lv_free_script), 0, R.id.tv_more), R.id.ll_del);
        assertEquals(0, SugarRecord.count(MultiScriptModeConfig.class) + SugarRecord.count(FreeScriptModeConfig.class));
        // As on another device, a script of this one has the database id that the file gives m1.
        multi("local", 9, 9);
        // After the update, "local" holds the id that the exported file records for m1; the import
        // must add m1 without overwriting it.
        SugarRecord.executeQuery("UPDATE MULTI_SCRIPT_MODE_CONFIG SET ID = ? WHERE CODE = ?", String.valueOf(firstId), "local");
        // A text file in the config directory that is not an export, which the importer has to
        // refuse.
        Files.write(new File(dir, "notes.txt").toPath(), "just some notes".getBytes(StandardCharsets.UTF_8));

        // The same checks run after both imports, so the refused notes file is shown to leave the
        // backup's result untouched.
        for (String file : new String[]{"backup.txt", "notes.txt"}) {
            popupItem(manager.findViewById(R.id.iv_right), R.id.ll_import);
            ImportExportActivity importer = open(ImportExportActivity.class, shadowOf(manager).getNextStartedActivity());
            ListView files = importer.findViewById(R.id.lv_script);
            // The file list shows file names; the matching row is clicked, and picking a file
            // finishes the importer at once.
            for (int i = 0; i < files.getAdapter().getCount(); i++) {
                if (file.equals(files.getAdapter().getItem(i))) {
                    shadowOf(files).performItemClick(i);
                }
            }
            assertTrue(importer.isFinishing());
            // Two seconds of looper time let the import result come back to the manager and show
            // its toast.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(manager.getString(file.equals("notes.txt") ? R.string.import_failed : R.string.import_config_success), toastText());
            assertEquals(Arrays.asList(1, 2, 3, 4), points("m1"));
            assertEquals(Arrays.asList(5, 6), points("m2"));
            assertEquals(Arrays.asList(9, 9), points("local"));
            assertEquals(Arrays.asList(100, 200, 300), steps("f1"));
            // m1, m2 and local stay as three rows after both imports: importing writes no
            // duplicates and keeps the local script.
            assertEquals(3, multiList.getAdapter().getCount());
        }
    }
}
