/*
 * Checks that the web content view shows its target page and that its URL filter keeps http links
 * in the web view while sending other schemes to an outside activity.
 */
package app.sdk.core.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class WebContentViewTest {

    @Test
    public void landingPageKeepsWebLinksAndOpensOtherLinksOutside() {
        Application app = RuntimeEnvironment.getApplication();
        WebContentView view = new WebContentView(app);
        // The content holds only a target URL; show() is expected to make the view visible and
        // start loading.
        view.data = new BaseContentView.Content();
        view.data.targetUrl = "https://example.com/landing";
        view.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("https://example.com/landing", view.getTargetUrl());
        // The last URL loaded into the web view must carry the quoted "webviewshow" marker.
        assertTrue(shadowOf(view.webView).getLastLoadedUrl().contains("\"webviewshow\""));

        // An http link returns false, meaning the web view follows it itself, and no activity is
        // started.
        assertFalse(view.webView.filter.filterUrl("https://example.com/next"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A market link returns true and is handed to the system as an ACTION_VIEW intent whose
        // data is that same URL.
        assertTrue(view.webView.filter.filterUrl("market://details?id=com.example"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example", opened.getDataString());
    }
}
