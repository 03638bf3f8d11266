/*
 * Robolectric tests of MainActivity's loading path: an online start loads site_url into the
 * WebView, an offline start opens ErrorActivity instead, a page failure reported to the
 * WebViewClient carries its code across, and Retry followed by the new intent loads the site
 * again. ErrorActivityTest's helpers start the error screen from the intent MainActivity sent and
 * read its title, which checks the extras of both activities end to end.
 */
package com.ixdevex.fiatlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void startLoadsTheSite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.site_url), shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void offlineStartOpensErrorScreenInsteadOfLoading() {
        ErrorActivityTest.setOnline(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A null last URL shows that loadSite returned before calling loadUrl.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("No Internet Connection", ErrorActivityTest.title(ErrorActivityTest.start(error)));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void pageFailureOpensErrorScreenWithItsCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webView(activity);
        // Calls the deprecated four-argument onReceivedError directly on the client that onCreate
        // installed, since that is the form MainActivity overrides.
        shadowOf(webView).getWebViewClient()
                .onReceivedError(webView, -14, "net::ERR_FILE_NOT_FOUND", "https://example.com/missing");

        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals("web_error", error.getStringExtra("errorType"));
        assertEquals("https://example.com/missing", error.getStringExtra("failingUrl"));
        assertEquals("Page Not Found", ErrorActivityTest.title(ErrorActivityTest.start(error)));
        // MainActivity must stay alive under the error screen so that Retry can bring the same
        // instance back.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void retryLoadsTheSiteAgain() {
        ErrorActivityTest.setOnline(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Started offline, MainActivity's first started intent is the error screen's, which is
        // then launched.
        ErrorActivity error = ErrorActivityTest.start(shadowOf(main.get()).getNextStartedActivity());

        // Going online before the click lets loadSite pass its network check.
        ErrorActivityTest.setOnline(true);
        error.findViewById(R.id.retry_button).performClick();
        // Delivers Retry's intent to the same MainActivity instance, as CLEAR_TOP with SINGLE_TOP
        // would, so onNewIntent runs loadSite again.
        main.newIntent(shadowOf(error).getNextStartedActivity());

        assertEquals(main.get().getString(R.string.site_url), shadowOf(webView(main.get())).getLastLoadedUrl());
    }
}
