/*
 * Checks the Settings tab's rows against an ApiServer whose config is rewritten between steps.
 * announceUpdate copies stubs/server/config.json with the update fields replaced and writes it to
 * a file under target, and the server is started on that file. openSettingsTab makes the app fetch
 * the config again and polls until the app's parsed values hold the expected force flag and
 * version pattern. The test walks an optional update, a forced one and one for other versions,
 * then share, remove ads and privacy. tearDown stops the server and sets the shared ad API host
 * back to the app's own.
 */
package com.app.autoclicker.autotap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.autoclicker.autotap.R;
import com.app.autoclicker.autotap.api.ApiConfig;
import com.app.autoclicker.autotap.app.AutoClickApplication;
import com.app.autoclicker.autotap.ui.activity.MainActivity;
import com.app.autoclicker.autotap.ui.activity.OrderingVIPActivity;
import com.app.autoclicker.autotap.ui.activity.WebUrlActivity;
import com.elmelio.library.google.admob.business.AdsBusinessManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import apiserver.ApiServer;

/** The Settings tab's rows: check update against the stand-in's config, share, remove ads and privacy. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Written into each announced config, and expected as the data of the VIEW intent the update
     * dialog's right button starts.
     */
    private static final String UPDATE_URL = "https://store.example/autoclicker-new";
    /**
     * Rewritten in place between steps while the server keeps running on it, so later steps see
     * their changes only if the server reads the file again.
     */
    private final Path data = Paths.get("target/settings-test-config.json");
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
        // The ad API host is kept on a shared instance, so it is reset here to keep later tests
        // away from the stopped server.
        AdsBusinessManager.getInstance().getAdApi().setHost(ApiConfig.getAdsHost());
    }

    /** The stand-in's config announcing a newer version for the app versions the pattern matches. */
    private void announceUpdate(int isForceUpdate, String versions) throws Exception {
        // Each replaceAll matches a key with any spaces after its colon and swaps in a new value:
        // hasUpdate 1, the given isForceUpdate, UPDATE_URL and the given version pattern. A key
        // missing from the file stays missing.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8)
                .replaceAll("\"hasUpdate\": *\\d+", "\"hasUpdate\": 1")
                .replaceAll("\"isForceUpdate\": *\\d+", "\"isForceUpdate\": " + isForceUpdate)
                .replaceAll("\"updateUrl\": *\"[^\"]*\"", "\"updateUrl\": \"" + UPDATE_URL + "\"")
                .replaceAll("\"checkAppUpdateRegexp\": *\"[^\"]*\"", "\"checkAppUpdateRegexp\": \"" + versions + "\"");
        Files.write(data, config.getBytes(StandardCharsets.UTF_8));
    }

    /** Switching to the Settings tab fetches the config again; waits until the app holds it. */
    private void openSettingsTab(BottomNavigationView nav, int isForceUpdate, String versions) throws Exception {
        // Home is selected first so that Settings is newly selected on every call, even when it is
        // the tab already shown.
        nav.setSelectedItemId(R.id.auto_title_home);
        nav.setSelectedItemId(R.id.auto_title_setting);
        // Polls up to 100 times at 50 ms (about 5 seconds) until both parsed values match the ones
        // just written; on timeout it goes on, and the later assertions fail instead.
        for (int i = 0; i < 100 && (AutoClickApplication.getInstance().getParseAuthority().getIsForceUpdate() != isForceUpdate
                || !versions.equals(AutoClickApplication.getInstance().getParseAuthority().getCheckAppUpdateRegexp())); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsCheckUpdateShareRemoveAdsAndOpenThePrivacyPage() throws Exception {
        // 1[.]0[.].* matches version names starting with 1.0., and it must match the app's version
        // for the update dialog to appear.
        announceUpdate(0, "1[.]0[.].*");
        server = ApiServer.start(0, data, Paths.get("target/apiserver-test-received.jsonl"));
        // Set before MainActivity starts, so the config fetches it makes reach this server.
        AdsBusinessManager.getInstance().getAdApi().setHost("http://127.0.0.1:" + server.port());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        openSettingsTab(nav, 0, "1[.]0[.].*");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }

        // With isForceUpdate 0 the check shows a dialog, and its right button opens UPDATE_URL as
        // a VIEW intent.
        main.findViewById(R.id.ll_check_Update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_right_btn).performClick();
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(UPDATE_URL, update.getDataString());

        announceUpdate(1, "1[.]0[.].*");
        openSettingsTab(nav, 1, "1[.]0[.].*");
        main.findViewById(R.id.ll_check_Update).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // A forced-update dialog must stay showing after back is pressed; the message is printed
        // if it closed.
        dialog.onBackPressed();
        assertTrue("a forced update dialog was dismissed", dialog.isShowing());

        // An update for other versions: a check by hand says this one is current.
        announceUpdate(0, "2[.].*");
        openSettingsTab(nav, 0, "2[.].*");
        main.findViewById(R.id.ll_check_Update).performClick();
        // For the current version no dialog appears; the toast's custom view holds the text in
        // tv_content.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(main.getString(R.string.already_latest_version), message.getText().toString());

        // Share starts a chooser; the SEND intent it wraps sits in EXTRA_INTENT, and its text must
        // contain the package name.
        main.findViewById(R.id.ll_Share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));

        main.findViewById(R.id.ll_not_ads).performClick();
        assertEquals(OrderingVIPActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_privacy_policy).performClick();
        // The privacy intent is replayed into a real WebUrlActivity to check the toolbar title and
        // the URL its WebView loaded.
        WebUrlActivity privacy = Robolectric.buildActivity(WebUrlActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://privacy.example/policy", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
