/*
 * Drives the enter_count activity and checks which clicks start tapactivity, and with what string
 * in the "tap_value" extra. Each test gets a fresh activity from open, and startedCount reads the
 * intent that a click produced.
 */
package com.brinetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class enter_countTest {
    private enter_count screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(enter_count.class).setup().get();
    }

    private String startedCount() {
        // Robolectric hands out each started intent once, so each call sees only what the latest
        // click started, and null means it started nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(tapactivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("tap_value");
    }

    @Test
    public void presetButtonsStartTheCountWithTheirValue() {
        int[] buttons = {R.id.b1, R.id.b2, R.id.b3, R.id.b4};
        String[] counts = {"100", "313", "500", "1000"};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(counts[i], startedCount());
        }
    }

    @Test
    public void typedCountStartsOnlyWhenItIsANonZeroNumber() {
        EditText field = screen.findViewById(R.id.cus_text);
        // Empty, non-numeric and zero input must all start nothing; the input is passed as the
        // assert message so that a failure names it.
        for (String typed : new String[] {"", "abc", "0"}) {
            field.setText(typed);
            screen.findViewById(R.id.b_cus).performClick();
            assertNull(typed, startedCount());
        }
        field.setText("7");
        screen.findViewById(R.id.b_cus).performClick();
        assertEquals("7", startedCount());
    }
}
