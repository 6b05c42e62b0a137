/*
 * Tests of the path between screens: the launcher opens the start screen, start leads to the main
 * screen and back to the exit screen, consent gates the main screen's continue button, the profile
 * opens the scan, and the scan's timed fill ends on the result screen. Its static helpers
 * nextScreen and waitFor are shared by the other test classes.
 */
package com.obmeren.sexyhotnessscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import diman.scanner.sexyhotnessscan.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Takes the next recorded start off Robolectric's list, so a second call sees a later start;
     * when nothing was started, getComponent on null throws NullPointerException.
     */
    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs background work and the main looper's clock until done, for 5 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, and 100 rounds of 50 ms make up the 5 s
        // limit.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void launcherOpensStartScreenWhoseStartAndBackLeadOn() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("diman.scanner.sexyhotnessscan");
        // The first launcher activity found for the package must be the start screen.
        assertEquals(Diman_StartActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);

        Activity start = Robolectric.buildActivity(Diman_StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(start));
        // Back still reaches the exit screen; the Start click's intent was already taken by
        // nextScreen above, so this call sees the later start.
        start.onBackPressed();
        assertEquals(Diman_ViewExitActivity.class.getName(), nextScreen(start));
    }

    @Test
    public void continueShowsOnlyWhileConsentIsCheckedAndOpensProfile() {
        // Turned off so continue goes straight to the profile; AdsTest covers the path through the
        // interstitial, and finally restores the shared flag.
        AppConfig.admobEnabled = false;
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View consent = main.findViewById(R.id.chkIos);
            View continueButton = main.findViewById(R.id.btn_first_continue);
            // Hidden before any tick; each click toggles the check box, so after three clicks it
            // is checked and the button shows again.
            assertEquals(View.GONE, continueButton.getVisibility());
            consent.performClick();
            assertEquals(View.VISIBLE, continueButton.getVisibility());
            consent.performClick();
            assertEquals(View.GONE, continueButton.getVisibility());
            consent.performClick();
            continueButton.performClick();
            assertEquals(Profile_Activity.class.getName(), nextScreen(main));
        } finally {
            AppConfig.admobEnabled = true;
        }
    }

    @Test
    public void profileScanOpensTheScan() {
        Activity profile = Robolectric.buildActivity(Profile_Activity.class).setup().get();
        profile.findViewById(R.id.btn_scan).performClick();
        assertEquals(Scan_Progressbar_Activity.class.getName(), nextScreen(profile));
    }

    @Test
    public void scanFillsItsBarForAboutThreeSecondsThenOpensTheResult() {
        Activity scan = Robolectric.buildActivity(Scan_Progressbar_Activity.class).setup().get();
        // Only looper time moves: at 1500 ms about 50 of the 100 steps of 30 ms have run, and the
        // 30 to 70 range leaves slack on both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int progress = ((ProgressBar) scan.findViewById(R.id.progressBar)).getProgress();
        assertTrue("progress " + progress, progress > 30 && progress < 70);
        assertEquals(null, shadowOf(scan).getNextStartedActivity());

        // A further 2000 ms passes the 3000 ms mark, so the result screen has been started and the
        // scan is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(Last_Activity.class.getName(), result.getComponent().getClassName());
        // Masks out every other flag so only NO_ANIMATION is compared.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, result.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
        assertTrue(scan.isFinishing());
    }
}
