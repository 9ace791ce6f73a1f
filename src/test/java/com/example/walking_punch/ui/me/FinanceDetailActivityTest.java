/*
 * Checks the finance detail screen: today's and total earnings come from the backend's payments,
 * the details come newest first in pages of ten, a refresh reloads page 1, and a failed load-more
 * keeps the page number.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinanceDetailActivityTest extends MeLogin {

    @Test
    public void aFailedLoadMoreIsToldAndClosesTheFooterAndKeepsThePageToAskFor() {
        login("f2");
        backend.stop();
        FinanceDetailActivity finance = launch(FinanceDetailActivity.class, new Intent());
        loadMoreFails(finance.smartRefreshLayout);
        // pageNo stays 1, so the next load-more asks for the same page again.
        assertEquals(1, finance.pageNo);
    }

    @Test
    public void todaysAndTotalBalanceShowAndTheDetailsComeInPages() {
        Backend.User user = login("f1");
        // The clock is set one day back so these ten 1000-coin payments count as yesterday's; only
        // the 5000-coin payment is today's.
        backend.clockOffsetMillis = -86400000L;
        for (int i = 0; i < 10; i++) {
            backend.pay(user, 1000, "步数奖励");
        }
        backend.clockOffsetMillis = 0;
        backend.pay(user, 5000, "签到奖励");

        FinanceDetailActivity finance = launch(FinanceDetailActivity.class, new Intent());
        RecyclerView list = finance.findViewById(R.id.with_draw_record_recycler);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        advance(1000);
        // Today shows 5000 / 10000 = 0.5 and the total 15000 / 10000 = 1.50, each in its own
        // format.
        assertEquals("0.5", ((TextView) finance.findViewById(R.id.accumulated_withdrawal_amount)).getText().toString());
        assertEquals("1.50", ((TextView) finance.findViewById(R.id.accumulated_withdrawal_amount1)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("签到奖励", ((TextView) list.getChildAt(0).findViewById(R.id.item_time)).getText().toString());

        backend.pay(user, 3000, "邀请奖励");
        finance.smartRefreshLayout.autoRefresh();
        waitFor("refreshed", () -> {
            advance(100);
            return finance.listBeans.get(0).getTitle().equals("邀请奖励");
        });
        // A refresh replaces page 1, so the newest payment comes first and the count stays ten.
        assertEquals(10, list.getAdapter().getItemCount());
        finance.smartRefreshLayout.autoLoadMore();
        waitFor("page 2", () -> {
            advance(100);
            return list.getAdapter().getItemCount() == 12;
        });
        // financeDetail calls count from 0: the first load, the refresh, then the load-more with
        // pageNo 2; twelve payments leave two rows for page 2.
        assertEquals(2, backend.callsTo("me/financeDetail").get(2).getIntValue("pageNo"));
    }
}
