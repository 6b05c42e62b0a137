/*
 * Tests of the exit screen: its trending-apps grid filled from the catalog server over HTTP, laid
 * out in two columns with rows that open store pages; an empty grid when the answer is failed or
 * incomplete; and a sheet on back that only its yes and no buttons close. Each test that needs
 * HTTP makes its own server, which stopServer stops afterwards. openFromStartScreen, also used by
 * AdsTest, reaches the screen the way a user does, by pressing back on the start screen.
 */
package com.obmeren.sexyhotnessscan;

import static com.obmeren.sexyhotnessscan.FlowTest.nextScreen;
import static com.obmeren.sexyhotnessscan.FlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import catalog.CatalogServer;

import com.sun.net.httpserver.HttpServer;

import diman.scanner.sexyhotnessscan.R;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * Set only by tests that start a server; after a failed assertion inside a loop it still holds
     * the running one for stopServer.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** The screen's HTTP client ignores the JVM's proxy setting, so it is handed that setting. */
    static Activity openFromStartScreen() {
        Activity start = Robolectric.buildActivity(Diman_StartActivity.class).setup().get();
        // Back on the start screen records the exit screen's intent, which is then used to build
        // it, so the exit screen gets the same intent as in the app.
        start.onBackPressed();
        ActivityController<Diman_ViewExitActivity> exit =
                Robolectric.buildActivity(Diman_ViewExitActivity.class, shadowOf(start).getNextStartedActivity());
        exit.get().httpClient.setProxy(System.getProperty("http.proxyHost", "127.0.0.1"),
                Integer.getInteger("http.proxyPort", 0));
        return exit.setup().get();
    }

    /** Opens the exit screen and returns its grid once the catalog's answer has been handled. */
    private static RecyclerView gridOfNewExitScreen() throws InterruptedException {
        // Cleared first so the Response log line found below belongs to this screen and not to one
        // opened earlier in the same test.
        ShadowLog.clear();
        Activity exit = openFromStartScreen();
        // The tag is the literal text Response followed by a colon; waitFor gives up silently
        // after 5 s, so the assertFalse that follows is what fails when no answer was handled.
        waitFor(() -> !ShadowLog.getLogsForTag("Response : ").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("Response : ").isEmpty());
        return exit.findViewById(R.id.ad_recycle_view_trending);
    }

    /**
     * Reads each row's txtName in child order.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    @Test
    public void trendingAppsShowInTwoColumnsAndOpenTheirStorePage() throws Exception {
        // CatalogServer.start also points the JVM's proxy properties at itself, which
        // openFromStartScreen then hands to the screen's client.
        server = CatalogServer.start();
        RecyclerView grid = gridOfNewExitScreen();
        // The catalog's entries in order, less the one whose package name matches the one the
        // screen sends, since CatalogServer drops that entry.
        List<String> expected = List.of("Love Calculator Prank", "Face Age Scanner", "Mood Fingerprint Scanner");
        assertEquals(expected, names(grid));
        ImageView icon = grid.getChildAt(0).findViewById(R.id.imgIcon);
        // Icons load in the background after the names are bound, so the test waits for the first
        // row's drawable before asserting it.
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        View first = grid.getChildAt(0), second = grid.getChildAt(1), third = grid.getChildAt(2);
        // Equal tops and a larger left put rows 0 and 1 side by side; row 2 starting lower shows
        // the grid wraps after two columns.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        assertTrue(third.getTop() > first.getTop());

        Activity exit = (Activity) grid.getContext();
        // With checkActivities off, Robolectric records the market: intent even though nothing
        // handles it, so the first tap yields the market URI of the tapped row's package.
        second.performClick();
        assertEquals("market://details?id=example.prank.faceage",
                shadowOf(exit).getNextStartedActivity().getDataString());
        // No store app: market: is not handled, and the web page opens in a browser.
        String webPage = "http://play.google.com/store/apps/details?id=example.prank.faceage";
        // Only the web page's intent gets a resolver, and checkActivities(true) makes starting an
        // unresolved intent throw, so the second tap passes only if the screen falls back to the
        // http URL.
        shadowOf(exit.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), new ResolveInfo());
        shadowOf(exit.getApplication()).checkActivities(true);
        second.performClick();
        assertEquals(webPage, shadowOf(exit).getNextStartedActivity().getDataString());

        // A second exit screen opened in the same test must show the same three names, neither
        // doubled nor missing.
        assertEquals(expected, names(gridOfNewExitScreen()));
    }

    @Test
    public void aFailedOrIncompleteCatalogAnswerShowsNoGrid() throws Exception {
        // Three answers that must each leave the grid empty: success 0, success 1 with an entry
        // holding only a name and an icon, and an HTTP 500.
        String[][] answers = {
                {"200", "{\"success\":0}"},
                {"200", "{\"success\":1,\"data\":[{\"app_name\":\"A\",\"app_icon\":\"http://a/a.png\"}]}"},
                {"500", "server error"}};
        for (String[] answer : answers) {
            // A fresh server on a free port for each answer, with the JVM proxy pointed at it by
            // hand, as CatalogServer.start does.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The string length serves as the content length because these bodies are ASCII,
                // where characters and bytes match.
                exchange.sendResponseHeaders(Integer.parseInt(answer[0]), answer[1].length());
                exchange.getResponseBody().write(answer[1].getBytes());
                exchange.close();
            });
            server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            // The answer text is the assertion message, naming the case that left rows; the helper
            // also needs a Response log line, so even the 500 has to reach the screen's handler.
            assertEquals(answer[1], 0, gridOfNewExitScreen().getChildCount());
            // Stopped inside the loop so that only a server left by a failing pass is left for
            // stopServer.
            server.stop(0);
        }
    }

    @Test
    public void exitSheetLeavesOnlyThroughYesOrNo() {
        Activity exit = openFromStartScreen();
        // Back on the exit screen shows a dialog instead of leaving; ShadowDialog.getLatestDialog
        // returns it.
        exit.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Not cancelable, so neither back nor a tap outside can dismiss it and only its two
        // buttons close it.
        assertFalse(shadowOf(sheet).isCancelable());
        sheet.findViewById(R.id.exit_no).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(Diman_StartActivity.class.getName(), nextScreen(exit));

        // Each back shows a new sheet, so the latest dialog is fetched again; yes finishes the
        // exit screen.
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
