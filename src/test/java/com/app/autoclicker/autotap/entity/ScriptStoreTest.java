/*
 * Checks that saving a second MultiScriptModeConfig object under an existing code leaves one Sugar
 * ORM row, which holds the later name. Sugar is initialised on a plain Application before the test
 * and terminated after it.
 */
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

/** A multi-point script's config is a Sugar ORM row, unique by its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptStoreTest {

    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void savingAConfigAgainUnderItsCodeKeepsOneRow() {
        MultiScriptModeConfig config = new MultiScriptModeConfig();
        config.setCode("multi-1");
        config.setName("Config1");
        config.save();
        // A separate new object, not the first one saved again, so the single row found below
        // shows that the code, not the object, decides which row a save writes to.
        MultiScriptModeConfig again = new MultiScriptModeConfig();
        again.setCode("multi-1");
        again.setName("Renamed");
        again.save();

        List<MultiScriptModeConfig> found = SugarRecord.find(MultiScriptModeConfig.class, "code = ? ", "multi-1");
        assertEquals(1, found.size());
        assertEquals("Renamed", found.get(0).getName());
    }
}
