/*
 * Drives the home tab of MainActivity under Robolectric and checks where two of its buttons lead.
 * openHomeTab builds the activity, runs what startup posted to the main looper, and empties the
 * record of started activities, so each test reads only the intents its own clicks produce. The
 * tutorial test follows the single-point tutorial row past a rewarded-ad wait to
 * VideoTutorialActivity and the URL its WebView loads. The multi-point test first marks the
 * accessibility service enabled in secure settings and saves two configs. Its click then lists
 * them in MultiScriptDialog, and picking one posts a task on LiveEventBus.
 */
package com.app.autoclicker.autotap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.MultiScriptModeConfig;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.manager.ModeManager;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.activity.VideoTutorialActivity;
import com.app.autoclicker.autotap.ui.dialog.MultiScriptDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab's buttons reach IndexFragment.onViewClicked through IndexFragment_ViewBinding. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    /** Starts the main screen, lets it settle on the home tab and forgets what it started so far. */
    private MainActivity openHomeTab() {
        // setup() runs create, start, resume and the first layout, so the home tab's views can be
        // found once this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this idle, activities started during startup could still be pending and show up
        // later in a test's getNextStartedActivity calls.
        ShadowLooper.idleMainLooper();
        // Each getNextStartedActivity call removes one recorded intent and returns null once none
        // are left, so this loop discards everything started so far.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        return activity;
    }

    @Test
    public void singlePointTutorialRowOpensItsTutorialPage() {
        MainActivity activity = openHomeTab();

        activity.findViewById(R.id.ll_single_tutorials).performClick();
        // No ad network here: the rewarded ad fails or times out, and the page opens after it.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        // The tutorial page must be the first intent started after the drain, so a null here means
        // the click never got past the ad wait.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(VideoTutorialActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(activity.getString(R.string.single_point_mode_tutorial_str), opened.getStringExtra("title"));
        // Building the page from the very intent the click produced checks that its extras are
        // enough for VideoTutorialActivity to choose and load its URL.
        VideoTutorialActivity page = Robolectric.buildActivity(VideoTutorialActivity.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // getLastLoadedUrl gives the last URL handed to the WebView, so the whole string is
        // compared, escaped characters included.
        assertEquals("https://sites.google.com/view/example-tutorial-single/\u9996\u9875", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void multiPointStartListsSavedConfigsAndStartsThePickedOne() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // ACCESSIBILITY_ENABLED set to 1, plus this package/class entry in
        // ENABLED_ACCESSIBILITY_SERVICES, marks the app's service as on, so the start click below
        // does not stop at AccessibilityDialog.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityTestService.class.getName());
        // One start since permission was granted, so this start skips the promo page.
        AutoClickApplication.getInstance().setClickStartCount(1);
        // The assertions below expect list row 1 to be multi-2, the second config saved here.
        for (String code : new String[]{"multi-1", "multi-2"}) {
            MultiScriptModeConfig config = new MultiScriptModeConfig();
            config.setCode(code);
            config.setName("Config " + code);
            config.save();
        }
        // observeForever needs no lifecycle owner, and the observer is attached before the
        // activity exists, so no task posted during startup or after the pick is missed.
        List<SWindowTask> posted = new ArrayList<>();
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).observeForever(posted::add);
        MainActivity activity = openHomeTab();

        activity.findViewById(R.id.tv_multipoint_mode_authorize).performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MultiScriptDialog);
        ListView list = dialog.findViewById(R.id.lv_script);
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick(1) fires the list's item-click listener for the second row, as a tap
        // would.
        shadowOf(list).performItemClick(1);
        ShadowLooper.idleMainLooper();

        // A single pick must close the dialog, make that config current in ModeManager, and post
        // the task.
        assertFalse(dialog.isShowing());
        assertEquals("multi-2", ModeManager.getInstance().getCurrentScriptId());
        // Only the last posted task is read, because earlier posts may come from startup; it must
        // carry code 500 and the picked config's code.
        SWindowTask task = posted.get(posted.size() - 1);
        assertEquals(500, task.getTaskCode());
        assertEquals("multi-2", task.getScriptCode());
    }
}
