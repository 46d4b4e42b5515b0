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

/** The connected service opens each mode's overlays when the app posts the mode's open code. */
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

    @Test
    public void multiPointModeAddsItsToolbar() {
        List<View> views = overlaysAfter(new SWindowTask(500, "type_multipoint_mode", ""));
        assertEquals(1, views.size());
        assertNotNull(views.get(0).findViewById(R.id.iv_add));
    }

    @Test
    public void freeModeAddsItsToolbar() {
        List<View> views = overlaysAfter(new SWindowTask(108, "type_free_mode", ""));
        assertEquals(1, views.size());
        assertNotNull(views.get(0).findViewById(R.id.iv_recording));
    }
}
