/*
 * Robolectric tests that start ErrorActivity from intents and check its title, its message and
 * what its buttons do. Static helpers build intents carrying the same extras as MainActivity's,
 * set connectivity through the ConnectivityManager shadow, run the full setup lifecycle and read
 * the title and message TextViews. MainActivityTest calls these helpers, so they are
 * package-visible.
 */
package com.ixdevex.fiatlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    /**
     * setup() runs create, start and resume and makes the activity visible, so its views exist
     * before the helpers read them.
     */
    static ErrorActivity start(Intent intent) {
        return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
    }

    /**
     * An Integer parameter lets null leave out the errorCode extra entirely; the fixed description
     * is what the message test expects back.
     */
    static Intent webError(Integer errorCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("errorType", "web_error")
                .putExtra("errorDescription", "net::ERR_FAILED");
        return errorCode == null ? intent : intent.putExtra("errorCode", errorCode);
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivityManager =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Online installs a connected Wi-Fi NetworkInfo, and offline clears the active network
        // info to null, which is what MainActivity checks before loading.
        shadowOf(connectivityManager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    static String title(ErrorActivity activity) {
        return ((TextView) activity.findViewById(R.id.error_title)).getText().toString();
    }

    static String message(ErrorActivity activity) {
        return ((TextView) activity.findViewById(R.id.error_message)).getText().toString();
    }

    @Test
    public void webErrorTitleFollowsErrorCode() {
        // Each of these four codes must give a different title.
        assertEquals("Connection Error", title(start(webError(-2))));
        assertEquals("Page Not Found", title(start(webError(-14))));
        assertEquals("Server Busy", title(start(webError(-15))));
        assertEquals("Invalid URL", title(start(webError(-12))));
    }

    @Test
    public void webErrorWithoutCodeShowsDescription() {
        // With no errorCode extra the title is the generic one, and the message embeds the
        // description, giving "Failed to load the page: " followed by "net::ERR_FAILED".
        ErrorActivity activity = start(webError(null));
        assertEquals("Loading Error", title(activity));
        assertEquals("Failed to load the page: net::ERR_FAILED", message(activity));
    }

    @Test
    public void missingErrorTypeOfflineSaysNoInternet() {
        // The intent has no errorType, and the network is off.
        setOnline(false);
        Intent noType = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class);
        assertEquals("No Internet Connection", title(start(noType)));
    }

    @Test
    public void otherErrorTypeOnlineSaysConnectionError() {
        // Code -14 stays in the intent but does not give "Page Not Found" once errorType is
        // network_error; the test never calls setOnline, so it relies on the default connectivity
        // reporting a network.
        ErrorActivity activity = start(webError(-14).putExtra("errorType", "network_error"));
        assertEquals("Connection Error", title(activity));
        assertEquals("Unable to connect to the server. Please try again.", message(activity));
    }

    @Test
    public void retryReopensMainActivityAndCloses() {
        ErrorActivity activity = start(webError(-2));
        activity.findViewById(R.id.retry_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals compares the whole flag set, so any extra flag on the Retry intent fails
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesTheTask() {
        ErrorActivity activity = start(webError(-2));
        activity.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
