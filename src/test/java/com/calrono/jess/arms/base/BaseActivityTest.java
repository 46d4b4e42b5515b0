package com.calrono.jess.arms.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.ui.activity.WebUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An activity of the app opens through BaseActivity under the app's own Application: its layout
 * hook sets the content view, ButterKnife binds its fields, and its data hook fills the bound title
 * from the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void webUrlActivityShowsItsTitleInTheBoundToolbar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("title", "Privacy policy")
                .putExtra("url", "about:blank");
        WebUrlActivity activity = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals("Privacy policy", title.getText().toString());
    }
}
