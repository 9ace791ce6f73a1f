/*
 * Tests the clock-in screen against the test backend, whose clock each test moves with backendAt
 * so that the screen sees a time inside, before or after the clock-in window. Each test opens the
 * screen through open, which waits for its bean to load. It then clicks through the screen and
 * checks both the visible text and the requests the backend recorded. secondsShown turns the
 * two-line countdown into seconds, and clockIn waits for the reload that follows a clock-in. The
 * later tests follow the started intents into the background-change and share screens.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.constant.Constant;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Extends SignedInTest for backendAt and the backend's user records.
 */
@RunWith(RobolectricTestRunner.class)
public class DifferClockActivityTest extends SignedInTest {

    /**
     * The screen loads its state asynchronously, and every test reads the bean or views filled
     * from it, so open waits for the bean before returning; asserting earlier would see default
     * text.
     */
    private DifferClockActivity open() {
        DifferClockActivity activity = launch(DifferClockActivity.class, new Intent());
        waitFor("the clock-in state", () -> activity.bean != null);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The seconds the countdown button shows under its label. */
    private static long secondsShown(DifferClockActivity activity) {
        // The countdown shows a label line and an H:M:S line. Checking the label first makes a
        // non-countdown state fail with a clear message instead of an index error on lines[1].
        String[] lines = text(activity.countdownTextView).split("\n");
        assertEquals("距离早睡打卡", lines[0]);
        String[] hms = lines[1].split(":");
        // For example, "05:00:00" gives 5 * 3600 = 18000 seconds.
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    /** Clicks the button and waits for the state that follows the answer. */
    private void clockIn(DifferClockActivity activity) {
        // The index-load count is taken before the click, so the wait can tell the reload caused
        // by this clock-in from earlier loads. Checking status 3 alone could pass on a bean loaded
        // before the click.
        int loads = backend.callsTo("differ/index").size();
        activity.countdownTextView.performClick();
        waitFor("the state after clocking in", () -> backend.callsTo("differ/index").size() > loads
                && activity.bean.getStatus() == 3);
    }

    @Test
    public void clockingInInsideTheWindowRecordsItOnce() {
        signIn("phone-1");
        // 06:30 today lies inside the 05:00-09:00 window that the screen states below, so the
        // button offers an immediate clock-in.
        backendAt(0, 6, 30);
        DifferClockActivity activity = open();
        assertEquals("早起打卡", text(activity.mTitle));
        assertEquals("每天05:00-09:00打卡", text(activity.mNameBottom));
        assertEquals("今日早起", text(activity.differ_title));
        assertEquals("立即打卡", text(activity.countdownTextView));
        assertEquals("0", text(activity.mDayNumber));

        clockIn(activity);
        assertEquals("打卡成功", lastToast());
        assertEquals("打卡成功", text(activity.countdownTextView));
        // The clock-in hour comes from the backend's moved clock, not from the device time.
        assertEquals("06:30", text(activity.differ_hour));
        assertEquals("1", text(activity.mDayNumber));
        assertEquals("1人今日已打卡", text(activity.differ_bottom_tip));

        // A second click is answered with a toast, and the single differ/clock call below shows it
        // never reached the backend.
        activity.countdownTextView.performClick();
        assertEquals("今日已打卡", lastToast());
        assertEquals(1, backend.callsTo("differ/clock").size());
    }

    @Test
    public void beforeTheWindowItCountsDownAndAfterItMakesUp() {
        signIn("phone-1");
        // The real time is taken before the clock is set and the screen is opened, so that waited
        // bounds how far the countdown may already have run. It is rounded up by one second.
        long start = System.currentTimeMillis();
        backendAt(0, 15, 0);
        DifferClockActivity activity = open();
        long waited = (System.currentTimeMillis() - start) / 1000 + 1;
        assertEquals("早睡打卡", text(activity.mTitle));
        advance(10);
        long left = secondsShown(activity);
        // At 15:00 the expected wait is at most five hours. With waited = 2, the shown value must
        // lie in 17998..18000.
        assertTrue(left + " s", left <= 5 * 3600 && left >= 5 * 3600 - waited);
        // Advancing 2000 ms must remove exactly two seconds, so the countdown is driven by the
        // scheduler clock that advance moves.
        advance(2000);
        assertEquals(left - 2, secondsShown(activity));

        activity.countdownTextView.performClick();
        waitFor("the refusal", () -> "还没到打卡时间".equals(lastToast()));
        assertTrue(text(activity.countdownTextView).startsWith("距离早睡打卡"));

        // A new activity is opened at 23:30, after the window, where the button offers a make-up
        // clock-in. In that case differ_hour shows that label instead of a time.
        backendAt(0, 23, 30);
        DifferClockActivity late = open();
        assertEquals("立即补签", text(late.countdownTextView));
        clockIn(late);
        assertEquals("补签", text(late.differ_hour));
    }

    @Test
    public void aNewBackgroundIsPreviewedSavedAndOpensTheShareCard() {
        signIn("phone-1");
        backendAt(0, 7, 0);
        DifferClockActivity activity = open();
        activity.mReplace.performClick();
        DifferChangeBgActivity change = (DifferChangeBgActivity) follow(activity);
        // The change screen shows the clock screen's description and button text, so both are
        // carried over from the bean.
        assertEquals(activity.bean.getDesc(), text(change.mTip));
        assertEquals("立即打卡", text(change.countdownTextView));
        RecyclerView list = change.recyclerView;
        waitFor("the pictures", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(1, change.listBeans.get(0).getIsUse());

        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping a picture moves the in-use flag: the first picture loses it and the tapped one
        // gains it, so only one is in use at a time.
        assertEquals(0, change.listBeans.get(0).getIsUse());
        assertEquals(1, change.listBeans.get(2).getIsUse());

        change.countdownTextView.performClick();
        waitFor("the share card", () -> shadowOf(change).peekNextStartedActivity() != null);
        // The saved imgId and the card image below are literals that must match the tapped third
        // picture in the backend's list.
        assertEquals(13, backend.callsTo("differ/saveImage").get(0).getIntValue("imgId"));
        // After saving, the change screen finishes itself and starts the share screen.
        assertTrue(change.isFinishing());
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(DifferShareActivity.class.getName(), next.getComponent().getClassName());
        // The share card travels as JSON in the "share" extra and is parsed back with Gson to
        // check which image it uses.
        DifferSoonerBean card = new Gson().fromJson(next.getStringExtra("share"), DifferSoonerBean.class);
        assertEquals("differ/morning3.png", card.getImg());
    }

    @Test
    public void savingWithoutTappingAPictureKeepsTheOneInUse() {
        signIn("phone-1");
        backendAt(0, 7, 0);
        DifferClockActivity activity = open();
        activity.mReplace.performClick();
        DifferChangeBgActivity change = (DifferChangeBgActivity) follow(activity);
        waitFor("the pictures", () -> change.recyclerView.getAdapter().getItemCount() == 4);
        change.countdownTextView.performClick();
        waitFor("the save", () -> !backend.callsTo("differ/saveImage").isEmpty());
        // With no tap, the save sends the picture that was already in use, which is the first in
        // the list.
        assertEquals(change.listBeans.get(0).getImgId(), backend.callsTo("differ/saveImage").get(0).getIntValue("imgId"));
    }

    @Test
    public void theShareCardIsDrawnFromTheDataSavedAndShared() {
        signIn("phone-1");
        backendAt(0, 21, 15);
        DifferClockActivity activity = open();
        clockIn(activity);
        // The title bar's right button opens the share screen only after a clock-in.
        activity.findViewById(R.id.title_layout_right).performClick();
        waitFor("the share card", () -> shadowOf(activity).peekNextStartedActivity() != null);
        DifferShareActivity share = (DifferShareActivity) follow(activity);
        assertEquals("今日早睡", text(share.differ_title));
        assertEquals("21:15", text(share.differ_hour));
        assertEquals("1人正在参与", text(share.mNumber));
        assertEquals("1", text(share.mDayNumber));
        // The share card repeats the clock screen's date text, so both must come from the same
        // data.
        assertEquals(text(activity.mDay), text(share.mDay));

        File picture = new File(Constant.SHARE_PATH, "differ.png");
        share.findViewById(R.id.differ_qq).performClick();
        waitFor("the QQ share", () -> "分享成功".equals(lastToast()));
        // The QQ share writes the card picture to the share path before its success toast.
        assertTrue(picture.length() > 0);

        // Deleting the file first shows that the WeChat share draws the picture again rather than
        // reusing the earlier file.
        picture.delete();
        advance(600);
        share.findViewById(R.id.differ_wx).performClick();
        assertTrue(picture.length() > 0);
    }
}
