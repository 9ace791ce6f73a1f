/*
 * Robolectric tests of the sports screen against the test backend. open launches the screen and
 * waits for five laid-out rows. Helpers read a row's button text and background colour, and
 * sexDialog picks out the sex prompt by its OK view. Tests cover reloading the adapter, the
 * first-visit sex prompt, applying for a sport and claiming its coins, slot countdowns and the
 * reloads that follow them. To finish a sport, both the backend clock and the scheduler move
 * forward 10 minutes, so the server and the countdown agree that it is done. applyFor uses an
 * ActivityController so a test can close the screen through its lifecycle.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.SportsAdapter;
import com.example.walking_punch.bean.SportsBean;
import com.example.walking_punch.ui.card.SignedIn;
import com.example.walking_punch.ui.me.InviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportsActivityTest extends SignedIn {
    private SportsActivity open() {
        // Resetting the dialogs makes the latest dialog one that this launch showed.
        ShadowDialog.reset();
        SportsActivity sports = launch(SportsActivity.class, new Intent());
        RecyclerView list = sports.findViewById(R.id.sports_recycler);
        // Counts laid-out children, so it waits until all five rows are bound.
        waitFor("the sports", () -> list.getChildCount() == 5);
        return sports;
    }

    private static String button(SportsActivity sports, int row) {
        RecyclerView list = sports.findViewById(R.id.sports_recycler);
        return ((TextView) list.getChildAt(row).findViewById(R.id.copy2)).getText().toString();
    }

    private static int colour(SportsActivity sports, int row) {
        RecyclerView list = sports.findViewById(R.id.sports_recycler);
        return ((GradientDrawable) list.getChildAt(row).findViewById(R.id.copy2).getBackground()).getColor().getDefaultColor();
    }

    private static Dialog sexDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog with item_ok counts as the sex prompt; any other dialog, or none, gives
        // null.
        return dialog != null && dialog.findViewById(R.id.item_ok) != null ? dialog : null;
    }

    @Test
    public void sportsLoadedAgainAsTheSameListOrAfterNoneAllStay() {
        SportsAdapter adapter = new SportsAdapter(RuntimeEnvironment.getApplication());
        // Feeds the shared check one bean, through the adapter's own loadData and getItemCount.
        loadingAgainKeepsEveryRow(adapter::loadData, adapter::getItemCount, new ArrayList<>(List.of(new SportsBean.SportsListBean())));
    }

    @Test
    public void theFirstVisitAsksForSexAndSavesIt() {
        SportsActivity sports = open();
        Dialog dialog = sexDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.item_girl_tv).performClick();
        dialog.findViewById(R.id.item_ok).performClick();
        // Saving the sex reloads the page, which is the second sports/index call; choosing girl
        // sends sex 2.
        waitFor("the sex saved", () -> backend.callsTo("sports/index").size() == 2);
        assertEquals(2, backend.callsTo("sports/updateSex").get(0).getIntValue("sex"));
        waitFor("the page again", () -> sports.findViewById(R.id.sports_sex_iv).getBackground() != null);

        // A second visit after the sex is saved shows no prompt.
        open();
        assertNull(sexDialog());
    }

    @Test
    public void aSportAppliedForPaysItsCoinsThroughAVideoAfterItsTime() {
        backend.adPlatform.put(21, 1);
        SportsActivity sports = open();
        assertEquals("去运动", button(sports, 1));
        View slot = sports.findViewById(R.id.gold_layout_1);
        assertEquals(View.GONE, slot.getVisibility());

        ((RecyclerView) sports.findViewById(R.id.sports_recycler)).getChildAt(1).findViewById(R.id.copy2).performClick();
        waitFor("the slot", () -> slot.getVisibility() == View.VISIBLE);
        // The sport in row 1 has sportsId 2.
        assertEquals(2, backend.callsTo("sports/apply").get(0).getIntValue("sportsId"));
        assertEquals("进行中", button(sports, 1));
        // A running sport's button turns orange, while row 0 keeps the blue one.
        assertEquals(Color.parseColor("#FFBB47"), colour(sports, 1));
        assertEquals(Color.parseColor("#0088FF"), colour(sports, 0));
        assertEquals("20", ((TextView) sports.findViewById(R.id.gold_1)).getText().toString());
        assertEquals(View.VISIBLE, sports.findViewById(R.id.gold_time_1).getVisibility());

        slot.performClick();
        waitFor("the early claim refused", () -> {
            advance(100);
            return "运动还没有完成".equals(lastToast());
        });
        // A claim before the time is up pays nothing.
        assertEquals(0, user.coin);

        // Moving both clocks by 10 minutes ends the sport on the server and in the on-screen
        // countdown.
        backend.clockOffsetMillis += 10 * 60 * 1000L;
        advance(10 * 60 * 1000L);
        waitFor("the sport done", () -> button(sports, 1).equals("已完成"));
        assertEquals(View.GONE, sports.findViewById(R.id.gold_time_1).getVisibility());
        // Once the sport is done, the page shows its 120 calories.
        assertEquals("卡路里:120", ((TextView) sports.findViewById(R.id.sports_calorie_tv)).getText().toString());

        slot.performClick();
        waitFor("the coins", () -> {
            advance(100);
            return "领取成功".equals(lastToast());
        });
        // The claim pays the 20 coins that the slot showed.
        assertEquals(20, user.coin);
        waitFor("the slot gone", () -> slot.getVisibility() == View.GONE);
    }

    /** Opens the screen and applies for the sports in the rows, one after the other. */
    private ActivityController<SportsActivity> applyFor(int... rows) {
        ShadowDialog.reset();
        // Built through a controller so the caller can pause, stop or destroy the screen
        // afterwards.
        ActivityController<SportsActivity> controller = Robolectric.buildActivity(SportsActivity.class, new Intent()).setup();
        SportsActivity sports = controller.get();
        RecyclerView list = sports.findViewById(R.id.sports_recycler);
        waitFor("the sports", () -> list.getChildCount() == 5);
        for (int row : rows) {
            list.getChildAt(row).findViewById(R.id.copy2).performClick();
            // Each application must show 进行中 before the next row is pressed.
            waitFor("the sport applied for", () -> button(sports, row).equals("进行中"));
        }
        return controller;
    }

    private static String countdown(SportsActivity sports, int id) {
        return ((TextView) sports.findViewById(id)).getText().toString();
    }

    @Test
    public void everyRunningSportCountsDownInItsSlotAndTheirEndReloadsThePageOnce() {
        // Applies for rows 1 and 2 on one screen, destroys it, and opens a fresh one, so the
        // countdowns come from the loaded state.
        applyFor(1, 2).destroy();
        SportsActivity sports = open();
        advance(1500);
        // After 1.5 seconds both slots show a countdown in the form of two digits, a colon and two
        // digits.
        assertTrue(countdown(sports, R.id.gold_time_1), countdown(sports, R.id.gold_time_1).matches("\\d\\d:\\d\\d"));
        assertTrue(countdown(sports, R.id.gold_time_2), countdown(sports, R.id.gold_time_2).matches("\\d\\d:\\d\\d"));

        backend.clockOffsetMillis += 10 * 60 * 1000L;
        advance(10 * 60 * 1000L);
        waitFor("the sports done", () -> button(sports, 1).equals("已完成") && button(sports, 2).equals("已完成"));
        settle();
        // Counts the loads after both sports end; 30 more minutes must add none, so the end
        // reloads the page only once.
        int loads = backend.callsTo("sports/index").size();
        advance(30 * 60 * 1000L);
        settle();
        assertEquals(loads, backend.callsTo("sports/index").size());
    }

    @Test
    public void aScreenClosedDuringACountdownLoadsNoMore() {
        ActivityController<SportsActivity> controller = applyFor(1);
        // Closing the screen through its full lifecycle before the 10 minutes pass must stop any
        // later sports/index load.
        controller.pause().stop().destroy();
        int loads = backend.callsTo("sports/index").size();
        backend.clockOffsetMillis += 10 * 60 * 1000L;
        advance(10 * 60 * 1000L);
        settle();
        assertEquals(loads, backend.callsTo("sports/index").size());
    }

    @Test
    public void inviteFriendsOpensItsScreen() {
        SportsActivity sports = open();
        sports.findViewById(R.id.sports_invite_friends).performClick();
        // Reads the intent the click started from the shadow activity, without launching the
        // invite screen.
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(sports).getNextStartedActivity().getComponent().getClassName());
    }
}
