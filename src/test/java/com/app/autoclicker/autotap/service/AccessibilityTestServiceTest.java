package com.app.autoclicker.autotap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.entity.SWindowTask;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The connected service opens single-point mode's overlays when the app posts its open code 113. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityTestServiceTest {

    private List<View> overlaysAfter(SWindowTask task) {
        AccessibilityTestService service = Robolectric.buildService(AccessibilityTestService.class).create().get();
        try {
            service.onServiceConnected();
        } catch (NullPointerException noSystemConnection) {
            // Robolectric has no accessibility connection, so the last line's getServiceInfo() is null.
        }
        LiveEventBus.get("suspension_window_task_action").post(task);
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    @Test
    public void singlePointModeAddsToolbarAndTarget() {
        List<View> views = overlaysAfter(new SWindowTask(113, "type_single_point_mode"));
        assertEquals(2, views.size());
        assertNotNull(views.get(0).findViewById(R.id.iv_playback));
    }
}
