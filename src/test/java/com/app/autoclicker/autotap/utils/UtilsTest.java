/*
 * Three separate checks of the app's utility classes under Robolectric, sharing one Application.
 * The Downloads test registers a documents provider for the downloads authority, so
 * DocumentsContract accepts the URI as a document. It then expects FileUtils to find no path for
 * an id that is not a plain number. The letters test joins thousands of generated characters and
 * matches them against a character class. The image test loads a file URL that does not exist into
 * three views and checks two of them for a drawable.
 */
package com.app.autoclicker.autotap.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A file picked from Downloads, random letters, and the app-context image loaders. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDownloadsDocumentWhoseIdIsNoRowNumberHasNoPath() {
        String authority = "com.android.providers.downloads.documents";
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = authority;
        // isDocumentUri holds only when a provider answering PROVIDER_INTERFACE owns the
        // authority, hence this registered ResolveInfo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        Uri picked = DocumentsContract.buildDocumentUri(authority, "msf:42");   // as newer Androids give it
        assertTrue(DocumentsContract.isDocumentUri(app, picked));
        assertNull(FileUtils.getPathFromUri(app, picked));
    }

    @Test
    public void randomLettersAreLettersOnly() {
        String letters = RandomUtils.randomUpperLetters(1000) + RandomUtils.randomLowerLetters(1000)
                + RandomUtils.randomUpperLetter() + RandomUtils.randomLowerLetter();
        String alphanumeric = RandomUtils.randomUpperAlphanumeric(2000) + RandomUtils.randomMixedAlphanumeric(4000)
                + RandomUtils.randomLowerAlphanumeric(2000);
        // matches needs the whole string to fit, so a single character outside the class among the
        // thousands fails the test.
        assertTrue(letters.matches("[A-Za-z]+"));
        assertTrue(alphanumeric.matches("[A-Za-z0-9]+"));
    }

    @Test
    public void appImageLoadersShowTheirImageOrPlaceholder() {
        ImageView[] views = {new ImageView(app), new ImageView(app), new ImageView(app)};
        ImageLoader.loadAppImage(app, views[0], "file:///none.png");
        ImageLoader.loadAppImageSimple(app, views[1], "file:///none.png");
        ImageLoader.loadAppImageDefault(app, views[2], "file:///none.png");
        // Only the first and third views are checked; the view given to loadAppImageSimple is not
        // asserted.
        assertNotNull(views[0].getDrawable());
        assertNotNull(views[2].getDrawable());
    }
}
