package com.app.autoclicker.autotap.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.service.AccessibilityTestService;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.activity.OrderingVIPActivity;
import com.app.autoclicker.autotap.ui.activity.VideoTutorialActivity;
import com.elmelio.library.ads.applovin.manager.AdManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** The home tab's single-point start without the accessibility service, then with it. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityDialogTest {

    /** Taps the single-point start and lets the rewarded-ad wait run out (no ad network here). */
    private static void tapSinglePointStart(MainActivity activity) {
        activity.findViewById(R.id.ll_single_point).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
    }

    @Test
    public void singlePointStartAsksForTheServiceUntilItIsEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // turned once (recreated): only the new home tab answers the promo page's close
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }

        tapSinglePointStart(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccessibilityDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_play_video).performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(AutoClickApplication.getInstance().getAuthTutorialUrl(), tutorial.getStringExtra("url"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        tapSinglePointStart(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        String component = app.getPackageName() + "/" + AccessibilityTestService.class.getName();
        assertEquals(component, settings.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
        assertFalse(dialog.isShowing());

        // the user enables the service in the settings and comes back
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component);
        List<SWindowTask> posted = new ArrayList<>();
        LiveEventBus.get("suspension_window_task_action", SWindowTask.class).observeForever(posted::add);
        // a visit to the Settings tab and back leaves the home tab's observers as they were
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.auto_title_setting);
        nav.setSelectedItemId(R.id.auto_title_home);
        ShadowLooper.idleMainLooper();
        // the first start after the dialog shows the promo page; closing it opens the mode's toolbar
        tapSinglePointStart(activity);
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderingVIPActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(posted.isEmpty());
        AdManager.getInstance().setInterstitialManager(null);   // no ads SDK started, as for subscribers
        Robolectric.buildActivity(OrderingVIPActivity.class, promo).setup().get().findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, posted.size());
        assertEquals(113, posted.get(0).getTaskCode());
        // the next start starts the mode
        posted.clear();
        tapSinglePointStart(activity);
        assertEquals(113, posted.get(posted.size() - 1).getTaskCode());
        assertEquals("type_single_point_mode", posted.get(posted.size() - 1).getModeType());
    }
}
