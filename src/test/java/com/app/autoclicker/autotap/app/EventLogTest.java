/*
 * Checks that an event recorded while its report endpoint is unreachable is kept as a LogMsgInfo
 * row, survives a trip to the background, and is sent and deleted once a server answers. The app
 * is pointed through the api_base_url property at a free local port with nothing on it. The test
 * waits for the row, backgrounds an activity, then starts ApiServer on that port, backgrounds a
 * second activity, and polls the server and the table.
 */
package com.app.autoclicker.autotap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.autoclicker.autotap.entity.LogMsgInfo;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.nio.file.Paths;

import apiserver.ApiServer;

/** An event recorded while the server is down is kept in LOG_MSG_INFO and sent when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    private ApiServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests in the same JVM from aiming at this port.
        System.clearProperty("api_base_url");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Counts rows whose msg contains the key, so one kept row can be told from a doubled or
     * deleted one.
     */
    private static long rows(String eventKey) {
        return SugarRecord.count(LogMsgInfo.class, "msg LIKE ?", new String[]{"%" + eventKey + "%"});
    }

    @Test
    public void eventRecordedOfflineIsSentOnBackgroundAndItsRowDeleted() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; the socket closes at once so ApiServer can
        // bind that port later.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("api_base_url", "http://127.0.0.1:" + port);   // nothing listens there yet
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        AutoClickApplication.getInstance().recordEvent("offline_event", "offline_event", "offline", EventLogTest.class.getName(), 1, "offline");
        for (int i = 0; i < 100 && rows("offline_event") == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, rows("offline_event"));

        screen.pause().stop();   // to the background with the server still down: the row is kept, not doubled
        Thread.sleep(1000);
        assertEquals(1, rows("offline_event"));

        server = ApiServer.start(port, Paths.get("stubs/server/config.json"), null);
        Robolectric.buildActivity(Activity.class).setup().pause().stop();   // back, then away again
        boolean sent = false;
        // The loop ends only when the body was received and the row is gone; it gives up after 100
        // × 50 ms = 5 s.
        for (int i = 0; i < 100 && (!sent || rows("offline_event") > 0); i++) {
            Thread.sleep(50);
            for (ApiServer.Received r : server.received("/appClicker/eventLogReport")) {
                sent |= r.body.contains("offline_event");
            }
        }
        assertTrue("the kept event was not sent", sent);
        assertEquals(0, rows("offline_event"));
    }
}
