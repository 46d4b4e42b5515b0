/*
 * Opens the authority tab of MainActivity, follows its recording row into CommonProblemActivity,
 * and checks that only the recording section shows. The same page's start-authorization button
 * must then put the bottom navigation back on the authority tab, even after the test moved it to
 * home.
 */
package com.app.autoclicker.autotap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.autoclicker.autotap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The authority tab's rows open the help page on their section. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void recordingRowOpensItsSectionAndStartAuthorizationReturnsToTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.auto_title_authority);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes each intent it returns, so looping until null drops those
        // started during setup and leaves only the row's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }

        main.findViewById(R.id.ll_see_recording_task).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonProblemActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent so the page sees whatever extras the row put in it.
        CommonProblemActivity page = Robolectric.buildActivity(CommonProblemActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_recording_task).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_common_problem).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_cyclic_problem).getVisibility());

        // Moving to home first means the last assertion can only pass if the button selected the
        // authority tab itself.
        nav.setSelectedItemId(R.id.auto_title_home);
        page.findViewById(R.id.tv_start_auth).performClick();
        assertEquals(R.id.auto_title_authority, nav.getSelectedItemId());
    }
}
