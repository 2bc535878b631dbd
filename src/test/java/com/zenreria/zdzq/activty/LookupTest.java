/*
 * Tests the word lookup screen against a local dictionary service whose address comes from the
 * dict_url system property. A known word loads its entry into the result WebView, and an empty
 * field or an unreachable service shows a tip dialog. A third test checks that the back button
 * finishes the screen. Lookups end after the click returns, so results are polled while the main
 * looper is idled.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

// Needs stubs/services.py on 127.0.0.1:8765 (dict_url system property).
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    /**
     * Each call makes a new screen, types the word, clicks the search button and idles the looper
     * once.
     */
    private TranslateActivity tap(String word) {
        TranslateActivity activity = Robolectric.setupActivity(TranslateActivity.class);
        activity.input.setText(word);
        activity.findViewById(androidx.legacy.v4.R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Tries up to 100 times, 100 ms apart, which is about 10 seconds. On timeout it returns
     * silently, so callers assert the condition afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void knownWordShowsItsEntryWithoutLinks() throws Exception {
        TranslateActivity activity = tap("hello");
        ShadowWebView webView = shadowOf(activity.result);
        waitFor(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertNotNull(webView.getLastLoadDataWithBaseURL());
        String page = webView.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("你好"));
        // The entry is shown as text only; the page contains no href.
        assertFalse(page, page.contains("href"));
    }

    /**
     * Gives false when no dialog has been shown. findViewsWithText matches any view whose text
     * contains the given text, ignoring case.
     */
    private static boolean tipShows(String text) {
        Dialog tip = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (tip != null) tip.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void emptyFieldOrFailedLookupShowsTip() throws Exception {
        tap("");
        assertTrue(tipShows("请输入英/汉字词句"));

        int closedPort;
        // Port 0 makes the system pick a free port. Closing the socket leaves that port with
        // nothing listening, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String dictUrl = System.getProperty("dict_url");
        System.setProperty("dict_url", "http://127.0.0.1:" + closedPort + "/");
        try {
            tap("hello");
            waitFor(() -> tipShows("查询失败"));
            assertTrue(tipShows("查询失败"));
        } finally {
            // setProperty rejects a null value, so dict_url must already be set when the test
            // starts.
            System.setProperty("dict_url", dictUrl);
        }
    }

    @Test
    public void backButtonClosesScreen() {
        TranslateActivity activity = Robolectric.setupActivity(TranslateActivity.class);
        activity.qibback.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
