/*
 * Checks tapactivity's tap counter, time estimate, reset, inactivity timeout and cleanup on
 * destroy. Each test opens the screen with a target in "tap_value", then clicks and reads views
 * only through runOnMainSync, because the main looper has its own thread. wait moves Robolectric's
 * clock and then syncs with that thread. A test may call open again, which replaces the screen the
 * helpers use.
 */
package com.brinetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The main looper runs on its own thread here, as on a phone: updateTimeThread never lets it idle. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class tapactivityTest {
    private final Instrumentation main = InstrumentationRegistry.getInstrumentation();
    private tapactivity screen;

    private void open(String target) {
        Intent intent = new Intent().putExtra("tap_value", target);
        main.runOnMainSync(() -> screen = Robolectric.buildActivity(tapactivity.class, intent).setup().get());
    }

    private void click(int id) {
        main.runOnMainSync(() -> screen.findViewById(id).performClick());
    }

    private String text(int id) {
        // A one-element array lets the lambda hand the text back, because a lambda cannot assign a
        // local variable.
        String[] text = new String[1];
        main.runOnMainSync(() -> text[0] = ((TextView) screen.findViewById(id)).getText().toString());
        return text[0];
    }

    /** Moves the clock on and lets the main looper run what has come due. */
    private void wait(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        // The empty task is queued behind messages already due, so by the time it returns they
        // have run.
        main.runOnMainSync(() -> {});
    }

    private String nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Spaces the four taps evenly and checks that the estimate still reads "Calculating" before
     * each one, then waits 2 s more so the screen can show its estimate.
     */
    private void tapFourTimes(int secondsApart) {
        for (int i = 0; i < 4; i++) {
            wait(secondsApart);
            assertEquals("Calculating", text(R.id.time_rem));
            click(R.id.tap_but);
        }
        wait(2);
    }

    @Test
    public void eachTapCountsAndTheExactTargetReturnsToTheCountScreen() {
        open("3");
        assertEquals("0", text(R.id.cur_value));
        assertEquals("3", text(R.id.rem_value));
        click(R.id.tap_but);
        click(R.id.tap_but);
        assertEquals("2", text(R.id.cur_value));
        assertEquals("1", text(R.id.rem_value));
        assertNull(nextScreen());
        // The third tap reaches the target of 3 and must start enter_count; the two earlier taps
        // left it one short and started nothing.
        click(R.id.tap_but);
        assertEquals(enter_count.class.getName(), nextScreen());
    }

    @Test
    public void timeLeftIsEstimatedAfterFourTapsInSecondsMinutesOrHours() {
        open("10");
        tapFourTimes(10);
        assertEquals("15 Sec", text(R.id.time_rem));
        // Each open gives a fresh screen with a larger target at the same 10 s pace, so only the
        // target moves the estimate into minutes and then hours.
        open("1000");
        tapFourTimes(10);
        assertEquals("41 Min", text(R.id.time_rem));
        open("10000");
        tapFourTimes(10);
        assertEquals("6 Hr", text(R.id.time_rem));
    }

    @Test
    public void resetStartsTheCountAndTheEstimateAgain() {
        open("50");
        tapFourTimes(5);
        click(R.id.btn_reset);
        assertEquals("0", text(R.id.cur_value));
        assertEquals("50", text(R.id.rem_value));
        wait(2);
        assertEquals("Calculating", text(R.id.time_rem));
    }

    @Test
    public void noTapForTenMinutesTimesOut() {
        open("100");
        // 590 s without a tap gives no toast yet, while 610 s does, so the timeout falls between
        // the two.
        wait(590);
        assertNull(ShadowToast.getTextOfLatestToast());
        wait(20);
        assertEquals("Tasbih Timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(enter_count.class.getName(), nextScreen());
    }

    @Test
    public void aDestroyedScreenLeavesNoTimerRunning() {
        open("100");
        main.runOnMainSync(() -> main.callActivityOnDestroy(screen));
        // Waiting past the timeout shows that nothing fires after destroy: no toast and no new
        // screen.
        wait(610);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }

    @Test
    public void backFinishesTheCountingScreen() {
        open("100");
        main.runOnMainSync(() -> screen.onBackPressed());
        assertTrue(screen.isFinishing());
    }
}
