/*
 * Drives the lucky-draw screen against the test backend with the drawn prize rigged by weights: a
 * tap on the centre cell asks the backend for a draw, the panel spins and rests on the drawn
 * prize, and then a dialog shows the result, a coin box or an invite dialog for cash. Helpers read
 * the eight prize cells clockwise, tap start and idle the main looper, and poll in small time
 * steps until the panel rests or a new dialog shows. Further tests cover the five-second gap
 * between draws, the daily limit, the extra reward after five draws and its shaking button.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.backend.LuckyRoutes;
import com.example.walking_punch.ui.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest extends AppTest {
    private Backend.User user;
    private LuckyDrawActivity page;

    @Before
    public void signIn() {
        // The backend user is found by the signed-in invite code so the tests can read its coins.
        user = backend.userByInviteCode(signIn("lucky").getInviteCode());
        backend.adPlatform.put(13, 1);
    }

    private void open() {
        page = launch(LuckyDrawActivity.class, new Intent());
        // luckyBean is set once the prize data has loaded, so the page is ready to draw.
        waitFor("the prizes", () -> page.luckyBean != null);
    }

    /** Lets only the prize at the index be drawn. */
    private void rig(int index) {
        List<LuckyRoutes.Prize> dial = LuckyRoutes.of(backend).dial;
        for (int i = 0; i < dial.size(); i++) {
            // The dial is the backend's own list, so changing its weights here changes what the
            // next draw can return.
            dial.get(i).weight = i == index ? 1 : 0;
        }
    }

    /** The prize cells in the panel's order: clockwise from the top left. */
    private List<View> cells() {
        List<View> cells = new ArrayList<>();
        // Row and column pairs walk the 3x3 panel clockwise from the top left; the middle cell (1,
        // 1) is the start button and is left out.
        for (int[] place : new int[][]{{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}}) {
            cells.add(((ViewGroup) page.luckyPanelView.getChildAt(place[0])).getChildAt(place[1]));
        }
        return cells;
    }

    private String title(View cell) {
        // The second child of a cell is its title text.
        return ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString();
    }

    private void tapStart() {
        ((ViewGroup) page.luckyPanelView.getChildAt(1)).getChildAt(1).performClick();
        // Idling the main looper runs the work the click posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps start and waits until the panel rests; answers the title of the cell it rests on. */
    private String drawAndWaitForTheStop() {
        int draws = backend.callsTo("lucky/draw").size();
        tapStart();
        // Waiting for both a new draw call and a running panel keeps the stop check from reading a
        // cell left selected by an earlier draw.
        waitFor("the draw", () -> backend.callsTo("lucky/draw").size() == draws + 1 && page.luckyPanelView.isGameRunning());
        return waitForTheStop();
    }

    /** Waits until the running panel rests; answers the title of the cell it rests on. */
    private String waitForTheStop() {
        String[] stop = new String[1];
        waitFor("the panel to stop", () -> {
            advance(50);
            for (View cell : cells()) {
                // A selected cell counts only once the panel has stopped, since cells are selected
                // in turn while it spins.
                if (cell.isSelected() && !page.luckyPanelView.isGameRunning()) {
                    stop[0] = title(cell);
                }
            }
            return stop[0] != null;
        });
        return stop[0];
    }

    private Dialog dialogAfter(long millis) {
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("a dialog", () -> {
            advance(100);
            // The dialog must differ from the one that was latest before the wait and must be
            // showing, so an earlier result dialog is not taken for the new one.
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDrawStopsOnTheDrawnPrizeAndOpensTheCoinBoxAndASecondTapWithinFiveSecondsToasts() {
        // Index 3 of the dial is the fourth cell clockwise, the fourth title in the list below.
        rig(3);
        open();
        assertEquals("剩余抽奖次数：100  | 额外奖励", page.remaining_numbe.getText().toString());
        List<String> titles = new ArrayList<>();
        for (View cell : cells()) {
            titles.add(title(cell));
        }
        assertEquals(List.of("10金币", "1元现金", "50金币", "20金币", "智能手机", "100金币", "5金币", "2元现金"), titles);

        int draws = backend.callsTo("lucky/draw").size();
        tapStart();
        waitFor("the draw", () -> page.beginBean != null);
        // A second tap within five seconds of the first is answered with a toast and sends no
        // second draw request.
        tapStart();
        assertEquals("心急吃不了热豆腐，请5秒后再点击哦", lastToast());
        assertEquals(draws + 1, backend.callsTo("lucky/draw").size());

        assertEquals("20金币", waitForTheStop());
        Dialog box = dialogAfter(1000);
        assertEquals("恭喜获得20金币", ((TextView) box.findViewById(R.id.lucky_gold)).getText().toString());
        // The fresh user had no coins, so the 20-coin prize leaves 20, and the remaining draws
        // drop from 100 to 99.
        assertEquals(20, user.coin);
        assertEquals("剩余抽奖次数：99  | 额外奖励", page.remaining_numbe.getText().toString());
    }

    @Test
    public void aVideoPrizeShowsTheBoxAfterTheVideoAndACashPrizeOpensTheInviteDialogThatShares() {
        // One friend signs up with this user's invite code, so the cash dialog below counts one
        // invite.
        SignedIn.invitee("friend", user.inviteCode);
        rig(2);
        open();
        assertEquals("50金币", drawAndWaitForTheStop());
        Dialog box = dialogAfter(1000);
        assertEquals("恭喜获得50金币", ((TextView) box.findViewById(R.id.lucky_gold)).getText().toString());
        // This draw makes one advertising request; the cash draw later adds none.
        assertEquals(1, backend.callsTo("advert/getAdvertising").size());

        long firstDraw = System.currentTimeMillis();
        // Time moves in 100 ms steps until more than five seconds have passed, so the next tap is
        // not held back.
        waitFor("the five seconds between draws", () -> {
            advance(100);
            return System.currentTimeMillis() - firstDraw > 5000;
        });
        rig(1);
        assertEquals("1元现金", drawAndWaitForTheStop());
        Dialog invite = dialogAfter(1000);
        assertEquals("邀请9位好友，领1元现金", ((TextView) invite.findViewById(R.id.cash_one_yuan)).getText().toString());
        assertEquals("已经邀请1人", ((TextView) invite.findViewById(R.id.been_invite_number)).getText().toString());
        // Nine invites are needed and one is made, so eight remain; the list has a row for each
        // needed invite.
        assertEquals("还需邀请8人", ((TextView) invite.findViewById(R.id.still_invite_number)).getText().toString());
        assertEquals(9, ((RecyclerView) invite.findViewById(R.id.dialog_recycle)).getAdapter().getItemCount());
        invite.findViewById(R.id.dialog_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets its URL from the loaded page data.
        assertEquals(page.luckyBean.getShareUrl(), share.getStringExtra("url"));
        assertEquals(1, backend.callsTo("advert/getAdvertising").size());
    }

    /** Opens the page after five draws, with video ads on; answers the coins before the bonus. */
    private int openAfterFiveDraws() throws Exception {
        // Animators end at once (the phone's "animator duration scale: off"): under Robolectric the
        // bonus button's endless shake would otherwise cost every frame.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        backend.adPlatform.put(13, 2);
        // The five draws are made before the page opens, so it loads with the count that earns the
        // extra reward.
        for (int i = 0; i < 5; i++) {
            SignedIn.luckyDraw();
        }
        // Coins are read before opening so the reward can be checked as exactly 20 more.
        int coins = user.coin;
        open();
        return coins;
    }

    @Test
    public void theExtraRewardForFiveDrawsPaysAfterAVideo() throws Exception {
        int coins = openAfterFiveDraws();
        // After 1100 ms the bonus button has started shaking, as the closing-screen test checks
        // through shake5Animator.
        advance(1100);
        page.imageViews.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the extra reward", () -> {
                advance(100);
            return backend.callsTo("lucky/extra").size() == 1 && user.coin == coins + 20;
        });
        // The extra request carries times 5, the draw count it rewards, and the spent button then
        // shows the rb_nomal_no image.
        assertEquals(5, backend.callsTo("lucky/extra").get(0).getIntValue("times"));
        waitFor("the used image", () -> shadowOf(page.imageViews.get(0).getDrawable()).getCreatedFromResId() == R.mipmap.rb_nomal_no);
    }

    @Test
    public void aDrawWithNoTimesLeftIsRefusedAndTheDialStaysStill() throws Exception {
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // Every daily draw is used first, so the page shows none left.
        for (int i = 0; i < LuckyRoutes.DAILY_TIMES; i++) {
            SignedIn.luckyDraw();
        }
        open();
        assertEquals("剩余抽奖次数：0  | 额外奖励", page.remaining_numbe.getText().toString());
        tapStart();
        waitFor("the refusal", () -> "今日抽奖次数已用完".equals(lastToast()));
        assertFalse(page.luckyPanelView.isGameRunning());
        // The refused tap still reaches the backend, which answers with the refusal: one call more
        // than the draws made.
        assertEquals(LuckyRoutes.DAILY_TIMES + 1, backend.callsTo("lucky/draw").size());
    }

    @Test
    public void theExtraRewardClaimedBeforeItsButtonFirstShookPaysToo() throws Exception {
        int coins = openAfterFiveDraws();
        // Tapped at once, before the shake starts; the reward and the spent image must still
        // follow.
        page.imageViews.get(0).performClick();
        waitFor("the extra reward", () -> {
            advance(100);
            return user.coin == coins + 20 && shadowOf(page.imageViews.get(0).getDrawable()).getCreatedFromResId() == R.mipmap.rb_nomal_no;
        });
    }

    @Test
    public void aShakingExtraRewardButtonStopsShakingWhenTheScreenCloses() throws Exception {
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        for (int i = 0; i < 5; i++) {
            SignedIn.luckyDraw();
        }
        // The activity is built with a controller so the test can take it through pause, stop and
        // destroy itself.
        ActivityController<LuckyDrawActivity> controller = Robolectric.buildActivity(LuckyDrawActivity.class, new Intent()).setup();
        page = controller.get();
        waitFor("the prizes", () -> page.luckyBean != null);
        advance(1100);
        ObjectAnimator shake = page.shake5Animator;
        assertNotNull(shake);
        controller.pause().stop().destroy();
        advance(3000);
        // Three seconds after destroy the field still holds the same animator, so no new shake was
        // started after the screen closed.
        assertSame(shake, page.shake5Animator);
    }

    @Test
    public void theInviteTapWaitsForTheDrawPage() {
        // With the backend stopped, luckyBean stays null and the dialog shown at launch stays the
        // latest one.
        backend.stop();
        page = launch(LuckyDrawActivity.class, new Intent());
        Dialog loading = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.lucky_draw_invite_iv).performClick();
        // The invite tap opens no dialog while the page data is missing.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
