/*
 * Drives the main screen's Home tab under Robolectric against the test backend. Each test signs a
 * device in, feeds step readings and opens MainActivity, then taps, pulls or waits on the
 * simulated clock. It checks both the views and the backend's recorded calls and coin balance.
 * openHome is the usual entry and must run before click, text or opened, since those read the main
 * field it sets. The user field is shared within a test: a test that signs in first keeps that
 * account, because openHome signs in only while user is still null.
 */
package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.ui.DoubleAwardActivity;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.RedPacketActivity;
import com.example.walking_punch.ui.farm.FarmActivity;
import com.example.walking_punch.ui.home.DifferClockActivity;
import com.example.walking_punch.ui.home.InvitationActivity;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.ui.task.InterestingAnswerActivity;
import com.example.walking_punch.ui.task.WelfareRedPackageActivity;

import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {
    /**
     * The signed-in backend account; its coin field is read directly to check payouts.
     */
    private Backend.User user;
    /**
     * The activity last opened, read by text, click and opened.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    /** Signs in (unless done), lets the phone count the steps and opens the app's Home tab. */
    private void openHome(int steps) {
        // Skips a second sign-in when the test already set user, so the backend state it prepared
        // stays with the same account.
        if (user == null) {
            user = backend.userByInviteCode(signIn("home-device").getInviteCode());
        }
        // The first reading of 100 is the baseline, and the second, 100 + steps, leaves exactly
        // steps counted for today. The tests' expected figures assume this: readings of 100 then
        // 9100 show 9000.
        walk(100);
        walk(100 + steps);
        // setup() runs create, start and resume, so the Home tab starts loading its data at once.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // Waits until the mileage for these steps is shown: steps × 0.6 / 10, rounded, then / 100.
        // For example, 9000 → 540 → 5.4, and 0 gives 0.0.
        waitFor("the home data after the steps", () -> String.valueOf(Math.round(steps * 0.6 / 10) / 100.0).equals(text(R.id.home_mileage)));
        // Gives delayed UI work one more simulated second before the test acts.
        advance(1000);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Moves the clock 600 ms before each tap, so consecutive taps are at least that far apart.
     */
    private void click(int id) {
        advance(600);
        main.findViewById(id).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen is reported
     * once; null means nothing was started since the last check.
     */
    private String opened() {
        advance(600);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void liveStepsShowAndGoToTheBackendWithTheFiguresTheyMake() {
        openHome(9000);
        assertEquals("9000", text(R.id.stepTextView));
        assertEquals("1", text(R.id.home_hour));
        assertEquals("30", text(R.id.home_minute));
        assertEquals("5.4", text(R.id.home_mileage));
        assertEquals("360", text(R.id.home_kilocalorie));
        assertEquals("今日走满6000步可领取奖励50金币", text(R.id.steps_tip));

        // A new reading of 9600 gives 9500 steps after the baseline; both the view and the
        // backend's stored count for today must reach it.
        walk(100 + 9500);
        advance(3000);
        waitFor("the new count", () -> backend.stepsOn(user, backend.today()) == 9500 && "9500".equals(text(R.id.stepTextView)));
        // With no new steps, three more seconds must bring no further step/update call, so an
        // unchanged count is not sent again.
        int updates = backend.callsTo("step/update").size();
        advance(3000);
        assertEquals(updates, backend.callsTo("step/update").size());
    }

    @Test
    public void theStepAwardWaitsForTheTargetAndPaysOnce() {
        // 5999 is one short of the 6000-step target, so the award button shows the not-reached
        // text and cannot be tapped.
        openHome(5999);
        assertEquals("步数不达标请努力", text(R.id.coinGetStatus));
        assertFalse(main.findViewById(R.id.coinGetStatus).isClickable());

        walk(100 + 6000);
        // The clock moves inside the condition, so the wait also covers the time the page needs to
        // pick up the new count.
        waitFor("the reachable award", () -> {
            advance(500);
            return "领取积分".equals(text(R.id.coinGetStatus));
        });
        click(R.id.coinGetStatus);
        waitFor("the award", () -> "领取步数奖励成功".equals(lastToast()));
        // A second tap only shows the already-claimed toast; the balance stays at one 50-coin
        // payout.
        click(R.id.coinGetStatus);
        waitFor("the refusal", () -> "今日步数奖励已领取".equals(lastToast()));
        assertEquals(50, user.coin);
    }

    @Test
    public void randomCoinsAndALargeExchangePayAfterTheirVideos() {
        // Sets the backend's platform entry for ad place 2 before the home opens; place 2 is the
        // one whose advert request the next test checks for.
        backend.adPlatform.put(2, 1);
        openHome(3000);
        click(R.id.random_gold);
        waitFor("the random coins", () -> {
            advance(200);
            return ("恭喜获得" + user.coin + "金币").equals(lastToast());
        });
        // The random payout is whatever the backend chose: the toast must name the new balance,
        // and it must lie between 10 and 50.
        int random = user.coin;
        assertTrue(random >= 10 && random <= 50);

        backend.adPlatform.put(2, 2);
        click(R.id.exchangeCoin);
        // Right after the tap nothing is paid yet; the 300 coins arrive only later.
        assertEquals(random, user.coin);
        // 3000 steps trade for 300 coins, ten steps a coin, matching 1500 → 150 and 1870 → 187 in
        // the other tests.
        waitFor("the exchange", () -> {
            advance(200);
            return "恭喜获得300金币".equals(lastToast());
        });
        assertEquals(random + 300, user.coin);
    }

    @Test
    public void anExchangeOfAtMost1500StepsNeedsNoVideo() {
        // 1500 steps, the most that may skip the video, trade for 150 coins.
        openHome(1500);
        click(R.id.exchangeCoin);
        waitFor("the exchange", () -> "恭喜获得150金币".equals(lastToast()));
        // No advert request for ad place 2 shows the exchange went through without a video.
        assertTrue(backend.callsTo("advert/getAdvertising").stream().noneMatch(p -> p.getIntValue("adPlaceId") == 2));
    }

    @Test
    public void theLotteryPaysAndItsDoubleAwardPaysAgainAfterAVideo() {
        openHome(0);
        // The first lottery slot offers 30 coins and pays them before the double screen is used.
        assertEquals("30", text(R.id.gold_1));
        click(R.id.gold_1);
        // peek leaves the intent queued, so follow(main) below still finds it.
        waitFor("the double award screen", () -> {
            advance(100);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals(30, user.coin);
        Activity award = follow(main);
        assertTrue(award instanceof DoubleAwardActivity);
        assertEquals("抽奖金币", ((TextView) award.findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals("+30", ((TextView) award.findViewById(R.id.double_award_gold)).getText().toString());

        // The double button pays the same 30 again and closes the screen; the home's lottery slot
        // then offers 50.
        advance(600);
        award.findViewById(R.id.double_award_double).performClick();
        waitFor("the double", () -> {
            advance(200);
            return award.isFinishing();
        });
        assertEquals(60, user.coin);
        assertEquals("50", text(R.id.gold_1));
    }

    /** Pulls the home down from its top by the distance (px). */
    private void pull(float distance) {
        // Touches at y = 10, moves down in two equal halves 50 ms apart, then lifts.
        View layout = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + distance / 2, 0));
        // Half-way through the pull the top icon must already be hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.top_icon).getVisibility());
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
    }

    @Test
    public void pullingDownFarEnoughOpensTheReadyRedPacketRain() {
        openHome(0);
        // A 100 px pull is too short: nothing opens, and a second later the top icon is shown
        // again.
        pull(100);
        assertNull(opened());
        advance(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_icon).getVisibility());

        // A 600 px pull opens the rain screen, since this fresh user has a rain ready.
        pull(600);
        assertEquals(RedPacketActivity.class.getName(), opened());
    }

    @Test
    public void aRainTakenWithinHalfAnHourIsNotReady() {
        // Signs in here so openHome keeps this account.
        user = backend.userByInviteCode(signIn("home-device").getInviteCode());
        Map<String, Object> param = new HashMap<>();
        param.put("userId", user.userId);
        param.put("coin", 0);
        // Takes the rain straight through HttpData with 0 coins, outside the UI, so the backend
        // records it as just taken; the TestSubscriber only absorbs the answer.
        HttpData.getInstance().getRedPacket(ParamUtil.getParam(param), new TestSubscriber<>());
        waitFor("the rain taken", () -> backend.callsTo("home/redPacket").size() == 1);
        openHome(0);
        pull(600);
        // The pull then only shows the not-ready toast and starts nothing.
        assertEquals("红包雨还未准备好", lastToast());
        assertNull(opened());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        openHome(0);
        // Each tap must start its own screen; opened() drains the queue, so the next assertion
        // sees only the next start.
        click(R.id.home_step_challenge_iv);
        assertEquals(WalkChallengeActivity.class.getName(), opened());
        click(R.id.zao_wan_iv);
        assertEquals(DifferClockActivity.class.getName(), opened());
        click(R.id.red_envelope);
        assertEquals(WelfareRedPackageActivity.class.getName(), opened());
        click(R.id.farm_iv);
        assertEquals(FarmActivity.class.getName(), opened());
        click(R.id.home_interesting_answer);
        assertEquals(InterestingAnswerActivity.class.getName(), opened());
        // The rotating banner opens the invite screen first, and after ten minutes the walk
        // challenge.
        click(R.id.shuffling_iv);
        assertEquals(InviteFriendsActivity.class.getName(), opened());
        advance(10 * 60 * 1000);
        click(R.id.shuffling_iv);
        assertEquals(WalkChallengeActivity.class.getName(), opened());

        // The invite icon shows a dialog rather than a screen; the dialog's red packet image then
        // opens the invitation.
        click(R.id.home_invite_friends_iv);
        assertNull(opened());
        ShadowDialog.getLatestDialog().findViewById(R.id.red_bao_iv).performClick();
        assertEquals(InvitationActivity.class.getName(), opened());
    }

    @Test
    public void aFrozenUserIsSentToTheServiceQQAndAnInviterStraightToTheInvitation() {
        // friend signs in first and is then marked as invited by user, so user counts as an
        // inviter.
        Backend.User friend = backend.userByInviteCode(signIn("friend-device").getInviteCode());
        user = backend.userByInviteCode(signIn("home-device").getInviteCode());
        friend.inviterId = user.userId;
        // Marks user frozen in the home data, so the home shows the blocking dialog on open.
        backend.home.frozen.add(user.userId);
        openHome(0);
        Dialog freeze = ShadowDialog.getLatestDialog();
        assertTrue(freeze.isShowing());
        advance(600);
        // The dialog's button opens a QQ chat link with the service number and closes the dialog.
        freeze.findViewById(R.id.draw_gold).performClick();
        Intent qq = shadowOf(main).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", qq.getDataString());
        assertFalse(freeze.isShowing());

        // As an inviter, user skips the invite dialog and goes straight to the invitation.
        click(R.id.home_invite_friends_iv);
        assertEquals(InvitationActivity.class.getName(), opened());
    }

    @Test
    public void inPointsModeTheCoinPartsHideTheExchangeNeedsNoVideoAndTheLotteryHasNoDouble() {
        // stepSwitch = 0 puts the backend in points mode.
        backend.stepSwitch = 0;
        openHome(1870);
        // INVISIBLE keeps a view's layout space while GONE removes it; the assertions pin which
        // one each hidden part uses.
        for (int id : new int[]{R.id.zao_wan_iv, R.id.top_icon, R.id.red_envelope, R.id.shuffling_iv, R.id.steps_tip}) {
            assertEquals(View.INVISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, main.findViewById(R.id.home_invite_friends_iv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.random_gold).getVisibility());
        // In points mode a pull opens nothing and shows no toast.
        pull(600);
        assertNull(opened());
        assertNull(lastToast());

        // 1870 steps give 187 points, ten steps a point with the remainder dropped.
        click(R.id.exchangeCoin);
        waitFor("the exchange", () -> "恭喜获得187积分".equals(lastToast()));
        assertEquals(187, user.coin);

        click(R.id.gold_1);
        waitFor("the award screen", () -> {
            advance(100);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Activity award = follow(main);
        assertEquals("抽奖积分", ((TextView) award.findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals(View.GONE, award.findViewById(R.id.double_award_double).getVisibility());
        // Closing the award screen keeps only the 30 lottery points, 187 + 30 in all.
        award.findViewById(R.id.double_award_close).performClick();
        assertTrue(award.isFinishing());
        assertEquals(187 + 30, user.coin);

        // As when the server offers the random coin in points mode: no video, the points at once.
        click(R.id.random_gold);
        // The random points are whatever the balance grew by beyond 217, and no video is involved.
        waitFor("the random points", () -> ("恭喜获得" + (user.coin - 187 - 30) + "积分").equals(lastToast()));
    }

    @Test
    public void closingTheHomeStopsItsStepPollAndItsAdCountdown() {
        openHome(3000);
        // Drives the activity through its full shutdown before counting calls.
        controller.pause().stop().destroy();
        settle();
        int updates = backend.callsTo("step/update").size();
        int adverts = backend.callsTo("advert/getAdvertising").size();
        // New steps and 61 simulated seconds pass, yet neither the step/update nor the advert
        // count may rise.
        walk(100 + 4000);
        advance(61 * 1000);
        settle();
        assertEquals(updates, backend.callsTo("step/update").size());
        assertEquals(adverts, backend.callsTo("advert/getAdvertising").size());
    }

    @Test
    public void withNoUserOrBeforeItsDataTheHomeOpensAndItsTapsWaitQuietly() {
        // Readings are fed, but no device is signed in.
        walk(100);
        walk(100 + 2000);
        main = launch(MainActivity.class, new Intent());
        // Without a user the invite icon is hidden, and an exchange tap neither opens a screen nor
        // reaches the backend.
        assertEquals(View.GONE, main.findViewById(R.id.home_invite_friends_iv).getVisibility());
        click(R.id.exchangeCoin);
        assertNull(opened());
        assertTrue(backend.callsTo("home/exchange").isEmpty());

        // Signed in but with the backend stopped, the home data never loads, so the invite tap
        // shows neither a screen nor a dialog.
        signIn("home-device");
        backend.stop();
        main = launch(MainActivity.class, new Intent());
        click(R.id.home_invite_friends_iv);
        assertNull(opened());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
