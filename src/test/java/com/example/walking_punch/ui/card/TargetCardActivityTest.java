/*
 * Checks the target clock-in screen against the backend. The button text shows whether today's
 * clock-in for a type is done, a second clock-in on the same day is refused, and the state resets
 * when the backend clock moves a day. open launches a fresh screen for a type, checks its title,
 * and waits until the button has text.
 */
package com.example.walking_punch.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.walking_punch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TargetCardActivityTest extends SignedIn {
    private TextView open(int type) {
        TargetCardActivity card = launch(TargetCardActivity.class, new Intent().putExtra("title", "晨跑打卡").putExtra("type", type));
        assertEquals("晨跑打卡", ((TextView) card.findViewById(R.id.title_tv_title)).getText().toString());
        TextView button = card.findViewById(R.id.target_clock_btn);
        waitFor("the card's state", () -> button.getText().length() > 0);
        return button;
    }

    @Test
    public void clockingInCountsOncePerDayAndType() {
        TextView button = open(4);
        assertEquals("立即打卡", button.getText().toString());
        button.performClick();
        waitFor("the clock-in", () -> button.getText().toString().equals("今日已打卡"));

        button.performClick();
        waitFor("the refusal", () -> "今日已打卡".equals(lastToast()));
        // Both clicks reach card/targetClock, so the second one is refused by the backend, not by
        // the screen.
        assertEquals(2, backend.callsTo("card/targetClock").size());
        assertEquals("今日已打卡", open(4).getText().toString());
        // Type 5 is tracked separately from type 4, so it is still open.
        assertEquals("立即打卡", open(5).getText().toString());

        // Moving the backend clock forward 24 hours makes the same type open as not yet done.
        backend.clockOffsetMillis += 24 * 3600 * 1000L;
        assertEquals("立即打卡", open(4).getText().toString());
    }

    @Test
    public void aTypeOutsideTheTargetsIsRefused() {
        // Type 9 is not one of the targets: the backend refuses it and the button stays empty.
        TargetCardActivity card = launch(TargetCardActivity.class, new Intent().putExtra("title", "x").putExtra("type", 9));
        waitFor("the refusal", () -> "没有这个打卡".equals(lastToast()));
        assertTrue(((TextView) card.findViewById(R.id.target_clock_btn)).getText().toString().isEmpty());
    }
}
