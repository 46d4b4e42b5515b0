package com.app.autoclicker.autotap.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.orm.SugarContext;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A multi-point script's points are Sugar ORM rows: saved, then found again by their script. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiPointStoreTest {

    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void pointsOfAScriptAreSavedAndFoundAgain() {
        MultiPoint point = new MultiPoint();
        point.setCode("script-1");
        point.setScriptId("script-1");
        point.setPointX(100);
        point.setPointY(200);
        point.setMultiPointNo(1);
        point.save();

        List<MultiPoint> found = SugarRecord.find(MultiPoint.class, "SCRIPT_ID = ?", "script-1");
        assertEquals(1, found.size());
        assertEquals(100, found.get(0).getPointX());
        assertEquals(200, found.get(0).getPointY());
    }
}
