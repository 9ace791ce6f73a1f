/*
 * Tests the walk challenge screen. It has one tab each for the 3000- and 8000-step challenges,
 * each with a pool, a head count and a countdown to its end, plus a sign-up button. In coin mode,
 * sign-up goes through an advert request and the 8000 sign-up costs coins. With backend.stepSwitch
 * at 0, ads are hidden and sign-up is direct. open waits for the challenge data and lets the first
 * countdown tick, and assertCountdown compares the shown time with the entry's end time.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.bean.WalkChallengeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalkChallengeActivityTest extends SignedInTest {

    private WalkChallengeActivity open() {
        WalkChallengeActivity activity = launch(WalkChallengeActivity.class, new Intent());
        waitFor("the challenges", () -> activity.walkChallengeBean != null);
        // The 10 ms advance lets the countdowns write their first value before any test reads
        // them.
        advance(10);
        return activity;
    }

    /** The countdown's seconds are those left until the entry's own end time. */
    private static void assertCountdown(TextView view, WalkChallengeBean.StepDareListBean entry) {
        String[] hms = view.getText().toString().split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // getEndTime is compared with the current time in seconds. The three-second tolerance
        // covers real time passing: for example, shown 3600 against 3598 left still passes.
        long left = entry.getEndTime() - System.currentTimeMillis() / 1000;
        assertTrue(view.getText() + " for " + left + " s", Math.abs(shown - left) <= 3);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void coinModeShowsEachTabsPoolAndCountdownAndSignsUpAfterTheVideo() {
        // Ad place 15 is configured on the backend. It is the place id that the sign-up's advert
        // request is checked for below.
        backend.adPlatform.put(15, 1);
        signIn("phone-1");
        // Another user pays 1000 coins and joins both challenges, so each tab has a pool and a
        // head count.
        Backend.User other = other("phone-2");
        backend.pay(other, 1000, "test");
        apply(other, 1);
        apply(other, 2);

        WalkChallengeActivity activity = open();
        assertEquals("达标赛总奖池（金币）", text(activity.my_challenge_gold));
        assertEquals(View.VISIBLE, activity.mExpressContainer.getVisibility());
        assertEquals("5100", text(activity.mGoldNumber));
        assertEquals("1", text(activity.mApplyPersonNumber));
        List<WalkChallengeBean.StepDareListBean> list = activity.walkChallengeBean.getStepDareList();
        assertCountdown(activity.mCountDown1, list.get(0));
        assertCountdown(activity.mCountDown2, list.get(1));

        // Switching to the 8000 tab swaps in its pool, shows only its countdown, and puts the
        // 1000-coin cost on the button.
        activity.mChalleng8000.performClick();
        assertEquals("1000", text(activity.mGoldNumber));
        assertEquals(View.VISIBLE, activity.mCountDown2.getVisibility());
        assertEquals(View.GONE, activity.mCountDown1.getVisibility());
        assertEquals("1000金币 立即报名 \n参赛满8000步瓜分奖金", text(activity.walk_immediate_challenges_btn));
        advance(10);

        activity.mChalleng3000.performClick();
        advance(10);
        activity.walk_immediate_challenges_btn.performClick();
        // Each poll advances 100 ms so that the advert step and the sign-up that follows it can
        // complete. Success hides the button.
        waitFor("the sign-up after the video", () -> {
            advance(100);
            return activity.walk_immediate_challenges_btn.getVisibility() == View.GONE;
        });
        assertEquals(15, backend.callsTo("advert/getAdvertising").get(1).getIntValue("adPlaceId"));
        assertEquals(list.get(0).getStepDareId(), backend.callsTo("stepDare/apply").get(0).getIntValue("stepDareId"));

        // The 8000 sign-up costs 1000 coins: refused without them, taken with them.
        activity.mChalleng8000.performClick();
        assertEquals(View.VISIBLE, activity.walk_immediate_challenges_btn.getVisibility());
        advance(10);
        activity.walk_immediate_challenges_btn.performClick();
        waitFor("the refusal", () -> "金币不足".equals(lastToast()));
        // A refused sign-up leaves the button visible so the user can try again.
        assertEquals(View.VISIBLE, activity.walk_immediate_challenges_btn.getVisibility());
        backend.pay(me(), 1000, "test");
        activity.walk_immediate_challenges_btn.performClick();
        waitFor("the 8000 sign-up", () -> activity.walk_immediate_challenges_btn.getVisibility() == View.GONE);
        // The 8000 sign-up took exactly the 1000 coins just paid. The advert count still at two
        // shows that neither 8000 attempt made a new advert request.
        assertEquals(0, me().coin);
        assertEquals(2, backend.callsTo("advert/getAdvertising").size());

        activity.mChalleng3000.performClick();
        // Back on the 3000 tab the button stays hidden, because the user has already signed up
        // there.
        assertEquals(View.GONE, activity.walk_immediate_challenges_btn.getVisibility());
    }

    @Test
    public void leavingTheScreenWhileItsCountdownsRunKeepsTheAppRunning() {
        signIn("phone-1");
        ActivityController<WalkChallengeActivity> screen = Robolectric.buildActivity(WalkChallengeActivity.class).setup();
        waitFor("the challenges", () -> screen.get().walkChallengeBean != null);
        advance(10);
        String shown1 = text(screen.get().mCountDown1);
        String shown2 = text(screen.get().mCountDown2);
        // After the screen is destroyed, 3 s of scheduler time must leave both countdown texts
        // unchanged. That shows the countdowns stopped ticking together with the screen.
        screen.pause().stop().destroy();
        advance(3000);
        assertEquals(shown1, text(screen.get().mCountDown1));
        assertEquals(shown2, text(screen.get().mCountDown2));
    }

    @Test
    public void beforeTheChallengesArriveTheTabsAndTheButtonDoNothing() {
        signIn("phone-1");
        // With the backend stopped no data arrives. The tab tap still marks the 8000 tab selected,
        // while the button tap signs nothing up.
        backend.stop();
        WalkChallengeActivity activity = launch(WalkChallengeActivity.class, new Intent());
        activity.mChalleng8000.performClick();
        advance(10);
        activity.walk_immediate_challenges_btn.performClick();
        advance(10);
        assertNull(activity.walkChallengeBean);
        assertTrue(activity.mChalleng8000.isSelected());
    }

    @Test
    public void pointsModeHidesTheAdsSignsUpDirectlyAndTheRulesSpeakOfPoints() {
        // The switch is set before sign-in and opening, so the screen loads in points mode.
        backend.stepSwitch = 0;
        signIn("phone-1");
        WalkChallengeActivity activity = open();
        assertEquals(View.GONE, activity.mExpressContainer.getVisibility());
        assertEquals(View.INVISIBLE, activity.my_challenge_tv.getVisibility());
        assertEquals(View.INVISIBLE, activity.mGoldNumber.getVisibility());

        activity.mChalleng8000.performClick();
        // In points mode the 8000 button offers the challenge with no cost. Its sign-up sends the
        // 8000 entry's id without any advert request.
        assertEquals("立即挑战", text(activity.walk_immediate_challenges_btn));
        advance(10);
        activity.walk_immediate_challenges_btn.performClick();
        waitFor("the free 8000 sign-up", () -> activity.walk_immediate_challenges_btn.getVisibility() == View.GONE);
        assertEquals(activity.walkChallengeBean.getStepDareList().get(1).getStepDareId(),
                backend.callsTo("stepDare/apply").get(0).getIntValue("stepDareId"));
        assertTrue(backend.callsTo("advert/getAdvertising").isEmpty());

        activity.findViewById(R.id.walk_description).performClick();
        DescriptionActivity rules = (DescriptionActivity) follow(activity);
        assertEquals("活动规则", text(rules.mTitle));
        // The rules screen also switches its wording to points and a free sign-up.
        assertTrue(text(rules.integral_or_gold).contains("奖池（积分）"));
        assertTrue(text(rules.third_step).contains("免费报名"));
    }
}
