/*
 * Tests of the result screen reached as the scan reaches it: the GIF animates, a score from 1% to
 * 100% is shown and drawn again on each resume, one refresh draws a new score while a second
 * within two seconds returns to the scan, an image appears after eight seconds, and back returns
 * to the scan. Scores are made predictable by replacing the screen's random field with a Random
 * whose nextInt answers from a fixed list.
 */
package com.obmeren.sexyhotnessscan;

import static com.obmeren.sexyhotnessscan.FlowTest.nextScreen;
import static com.obmeren.sexyhotnessscan.FlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import diman.scanner.sexyhotnessscan.R;

import java.time.Duration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreenTest {

    /**
     * Lets the scan run 4 s of looper time, past its 3 s fill, then builds the result screen from
     * the intent the scan started, so it gets the same extras and flags as in the app.
     */
    private ActivityController<Last_Activity> openFromScan() {
        Scan_Progressbar_Activity scan = Robolectric.buildActivity(Scan_Progressbar_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return Robolectric.buildActivity(Last_Activity.class, shadowOf(scan).getNextStartedActivity()).setup();
    }

    private static String score(Last_Activity last) {
        return ((TextView) last.findViewById(R.id.txt_rnadom)).getText().toString();
    }

    /**
     * Each nextInt call hands out the next given value and fails if the bound is not 100; a draw
     * past the list throws NoSuchElementException. The screen shows the draw plus one, so 41 gives
     * 42%, and 0 and 99 give 1% and 100%.
     */
    private static void draws(Last_Activity last, Integer... values) {
        Iterator<Integer> next = List.of(values).iterator();
        last.random = new Random() {
            @Override
            public int nextInt(int bound) {
                assertEquals(100, bound);
                return next.next();
            }
        };
    }

    @Test
    public void resultPlaysTheGifShowsAScoreAndTwoQuickRefreshesGoBackToTheScan() {
        AppConfig.admobEnabled = false; // AdsTest takes the way through the interstitial
        try {
            Last_Activity last = openFromScan().get();
            assertTrue(((Animatable) ((ImageView) last.findViewById(R.id.sample_gif)).getDrawable()).isRunning());
            // The first score comes from the real Random, so only its form is checked: 1 to 99, or
            // 100, followed by a percent sign.
            assertTrue(score(last), score(last).matches("[1-9][0-9]?%|100%"));

            draws(last, 41);
            // The first refresh draws 41 and shows 42%; the second, within two seconds, opens a
            // new scan and finishes this screen instead of drawing.
            last.findViewById(R.id.btn_refresh).performClick();
            assertEquals("42%", score(last));
            last.findViewById(R.id.btn_refresh).performClick();
            assertEquals(Scan_Progressbar_Activity.class.getName(), nextScreen(last));
            assertTrue(last.isFinishing());
        } finally {
            AppConfig.admobEnabled = true;
        }
    }

    @Test
    public void eachResumeRollsAScoreFromOneToAHundred() {
        ActivityController<Last_Activity> controller = openFromScan();
        // One value for each of the two resumes below; 0 and 99 test both ends of the range.
        draws(controller.get(), 0, 99);
        controller.pause().resume();
        assertEquals("1%", score(controller.get()));
        controller.pause().resume();
        assertEquals("100%", score(controller.get()));
    }

    @Test
    public void aRefreshAfterTheTwoSecondWindowRollsAgain() {
        Last_Activity last = openFromScan().get();
        draws(last, 9, 19);
        last.findViewById(R.id.btn_refresh).performClick();
        // 2100 ms of looper time passes the two-second window: the first refresh drew 9 for 10%,
        // the second draws 19 for 20%, and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        last.findViewById(R.id.btn_refresh).performClick();
        assertEquals("20%", score(last));
        assertFalse(last.isFinishing());
    }

    @Test
    public void lastImageShowsAfterEightSeconds() throws InterruptedException {
        Last_Activity last = openFromScan().get();
        View image = last.findViewById(R.id.last_image);
        assertEquals(View.GONE, image.getVisibility());
        // The test expects the eight-second delay to run on real time rather than the looper's
        // clock, so it sleeps for real: at 7 s the image must still be hidden, and waitFor then
        // allows up to 5 s more.
        Thread.sleep(7000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, image.getVisibility());
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void backGoesToTheScan() {
        Last_Activity last = openFromScan().get();
        // Back does not just close the screen: it starts a new scan and finishes the result
        // screen.
        last.onBackPressed();
        assertEquals(Scan_Progressbar_Activity.class.getName(), nextScreen(last));
        assertTrue(last.isFinishing());
    }
}
