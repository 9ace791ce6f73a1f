/*
 * Tests the challenge record screen, which lists the signed-in user's step challenges in two tabs
 * paged through stepDare/myRecord. The big test builds a history on the backend by moving its
 * clock back day by day, signing users up and setting their steps. It then checks the totals, the
 * rows, and the requests made when loading more and switching tabs.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MyChallengeRecordActivityTest extends SignedInTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAUserTheScreenOpensWithTheCoinLabels() {
        // Even without a signed-in user the screen opens and shows its coin label.
        MyChallengeRecordActivity activity = launch(MyChallengeRecordActivity.class, new Intent());
        assertEquals("总奖金(金币)", activity.total_bonus_tv.getText().toString());
    }

    @Test
    public void aFailedLoadMoreClosesTheFooterAndKeepsThePageToAskFor() {
        signIn("phone-1");
        backend.stop();
        MyChallengeRecordActivity activity = launch(MyChallengeRecordActivity.class, new Intent());
        // After a failed load-more, pageNo stays at 1, so the next attempt asks for the same page
        // again.
        loadMoreFails(activity.smartRefreshLayout);
        assertEquals(1, activity.pageNo);
    }

    @Test
    public void bothTabsListTheRecordsPagedWithTheTotals() {
        signIn("phone-1");
        Backend.User me = me();
        Backend.User other = other("phone-2");
        // The 1000 coins pay for the type-2 sign-up made below.
        backend.pay(me, 1000, "test");
        // Each sign-up happens the day before its race. For example, d = 1 signs up on day -2 and
        // walks 5000 on day -1, and d = 2 walks 6000 on day -2. This gives twelve type-1 records.
        for (int d = 1; d <= 12; d++) {
            backendAt(-d - 1, 10, 0);
            apply(me, 1);
            walk(me, Backend.day(System.currentTimeMillis() - d * 86400000L), d == 1 ? 5000 : d == 2 ? 6000 : 1000);
        }
        // On day -2 a second user joins the same day -1 race and walks 4000, so two users reach
        // the target that day. The user's own type-2 entry also starts then.
        backendAt(-2, 10, 0);
        apply(other, 1);
        apply(me, 2);
        walk(other, Backend.day(System.currentTimeMillis() - 86400000L), 4000);
        // With the offset back at zero, today's sign-up is the thirteenth type-1 record and shows
        // first as not started.
        backend.clockOffsetMillis = 0;
        apply(me, 1);

        MyChallengeRecordActivity activity = launch(MyChallengeRecordActivity.class, new Intent());
        waitFor("the first page", () -> activity.mRecyclerView.getAdapter().getItemCount() == 10);
        advance(1000);
        assertEquals("总奖金(金币)", activity.total_bonus_tv.getText().toString());
        // day -1: pool 5000 + 2 * 100 shared by two; day -2: 5100 for one
        assertEquals("7700", activity.total_bonus_number_tv.getText().toString());
        // 13 counts every type-1 entry, including today's. The maximum coin is the 5100 won alone
        // on day -2, and the maximum step is that day's 6000.
        assertEquals("13", activity.participating_the_number.getText().toString());
        assertEquals("5100", activity.maxCoin.getText().toString());
        assertEquals("6000", activity.maxStep.getText().toString());
        RecyclerView.ViewHolder first = activity.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("未开赛", text(first.itemView, R.id.item_state));
        View yesterday = activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已达标", text(yesterday, R.id.item_state));
        // Yesterday's pool of 5200 split between the two who reached the target gives 2600 each.
        assertEquals("5200", text(yesterday, R.id.item_total_gold));
        assertEquals("2", text(yesterday, R.id.item_number_standard));
        assertEquals("2600", text(yesterday, R.id.item_bounty));
        assertEquals("奖励分(金币)", text(yesterday, R.id.item_award));

        activity.smartRefreshLayout.autoLoadMore();
        // Each poll advances 100 ms so the load-more can finish. The 13 rows fill a second page of
        // three.
        waitFor("the second page", () -> {
            advance(100);
            return activity.mRecyclerView.getAdapter().getItemCount() == 13;
        });
        assertEquals(2, backend.callsTo("stepDare/myRecord").get(1).getIntValue("pageNo"));

        activity.findViewById(R.id.record_8000_layout).performClick();
        waitFor("the 8000 tab", () -> backend.callsTo("stepDare/myRecord").size() == 3);
        // Switching tabs sends a third request, for type 2 from page 1 again.
        JSONObject call = backend.callsTo("stepDare/myRecord").get(2);
        assertEquals(2, call.getIntValue("type"));
        assertEquals(1, call.getIntValue("pageNo"));
        waitFor("the 8000 records", () -> activity.mRecyclerView.getAdapter().getItemCount() == 1);
        advance(1000);
        // The type-2 entry walked only 5000 steps on day -1, so it is shown as not reached.
        assertEquals("未达标", text(activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView, R.id.item_state));
        assertEquals("1", activity.participating_the_number.getText().toString());
        assertEquals(View.VISIBLE, activity.mRecord8000Iv.getVisibility());
        assertEquals(View.INVISIBLE, activity.mRecord3000Iv.getVisibility());
    }
}
