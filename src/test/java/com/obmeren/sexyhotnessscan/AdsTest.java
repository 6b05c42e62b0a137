/*
 * Robolectric tests of the app's ads: every banner container on the main, result and exit screens
 * holds one AdView, continue and refresh show an interstitial whose closing opens the next screen
 * and loads another, and native ads log an impression and a click. Ad events are checked by
 * counting log lines per tag with ShadowLog, so a count covers everything the same test logged
 * before it.
 */
package com.obmeren.sexyhotnessscan;

import static com.obmeren.sexyhotnessscan.FlowTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import diman.scanner.sexyhotnessscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Fails unless the container has exactly one child and that child is an AdView, so a second
     * banner added to the same container is caught.
     */
    private static void assertOneBanner(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    /**
     * A result screen built directly, without the intent the scan would send.
     */
    private static Last_Activity result() {
        return Robolectric.buildActivity(Last_Activity.class).setup().get();
    }

    @Test
    public void eachBannerContainerHoldsOneBanner() {
        assertOneBanner(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.adView1);
        Last_Activity last = result();
        assertOneBanner(last, R.id.adview1);
        assertOneBanner(last, R.id.adview2);
        assertOneBanner(ExitScreenTest.openFromStartScreen(), R.id.adView1);
    }

    @Test
    public void closingTheInterstitialOpensTheNextScreenAndLoadsAnother() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ticks the consent box so the continue button is visible; FlowTest shows it stays GONE
        // otherwise.
        main.findViewById(R.id.chkIos).performClick();
        // Two rounds: each click shows one interstitial and still opens Profile_Activity, so the
        // Ads log count is 1 after the first round and 2 after the second.
        for (int shown = 1; shown <= 2; shown++) {
            main.findViewById(R.id.btn_first_continue).performClick();
            assertEquals(Profile_Activity.class.getName(), nextScreen(main));
            assertEquals(shown, ShadowLog.getLogsForTag("Ads").size());
        }

        Last_Activity last = result();
        // Two refreshes in a row go back to the scan; the count moving from 2 to 3 means these two
        // clicks together added exactly one Ads line.
        last.findViewById(R.id.btn_refresh).performClick();
        last.findViewById(R.id.btn_refresh).performClick();
        assertEquals(Scan_Progressbar_Activity.class.getName(), nextScreen(last));
        assertTrue(last.isFinishing());
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void nativeAdShowsItsTitleSendsAnImpressionAndATapSendsAClick() {
        for (int i = 0; i < 2; i++) {
            ShadowLog.clear();
            // The first pass checks the result screen, the second the exit screen; clearing the
            // log first keeps each pass's impression and click at index 0 and 1.
            Activity screen = i == 0 ? result() : ExitScreenTest.openFromStartScreen();
            String title = ((TextView) screen.findViewById(R.id.txtFreeApp)).getText().toString();
            // The impression is logged during setup, before any tap, and carries the title shown
            // in txtFreeApp.
            assertEquals("impression: " + title, ShadowLog.getLogsForTag("StartApp").get(0).msg);
            screen.findViewById(R.id.imgFreeApp).performClick();
            assertEquals("click: " + title, ShadowLog.getLogsForTag("StartApp").get(1).msg);
        }
    }

    @Test
    public void exitScreenResumeTracksTheAppAndLoadsPromotedApps() {
        ExitScreenTest.openFromStartScreen();
        // Exactly one line under the tag com.a.a after the exit screen is set up and resumed.
        assertEquals(1, ShadowLog.getLogsForTag("com.a.a").size());
        // With adsEnabled false the screen only has to open without throwing; finally restores the
        // shared static flag for the tests that follow.
        AppConfig.adsEnabled = false;
        try {
            ExitScreenTest.openFromStartScreen();
        } finally {
            AppConfig.adsEnabled = true;
        }
    }
}
