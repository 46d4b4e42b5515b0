package com.app.autoclicker.autotap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.app.autoclicker.autotap.ui.activity.LoadingAdsActivity;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A toolbar closed while the app is in the background brings up the loading screen, which closes itself when no ad loads. */
@RunWith(RobolectricTestRunner.class)
public class LoadingAdsActivityTest {

    @Test
    public void toolbarClosedInBackgroundShowsLoadingScreenUntilTheAdFails() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccessibilityTestService service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            service.onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // Robolectric has no accessibility connection, so the last line's getServiceInfo() is null.
        }
        LiveEventBus.get("suspension_window_task_action").post(new SWindowTask(113, "type_single_point_mode"));
        ShadowLooper.idleMainLooper();
        View close = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            close = close != null ? close : view.findViewById(R.id.iv_close);
        }
        main.pause().stop();   // the user leaves the app with the toolbar on screen
        shadowOf(main.get()).clearNextStartedActivities();
        close.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoadingAdsActivity.class.getName(), next.getComponent().getClassName());
        List<Object> adShows = new ArrayList<>();
        LiveEventBus.get("shou_ads_suspension_window__event").observeForever(adShows::add);
        LoadingAdsActivity loading = Robolectric.buildActivity(LoadingAdsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isFinishing());
        // no ad loads here: the screen closes on the failure or its 10 s timeout, with no ad to show
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(loading.isFinishing());
        assertTrue(adShows.isEmpty());
    }
}
