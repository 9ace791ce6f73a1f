/*
 * Robolectric tests of the screen that lists the user's red-envelope draws in two tabs, run
 * against the test backend. Each test signs in, sets the backend's page size and joins draws
 * through SignedIn. It then launches the screen and drives each tab's SmartRefreshLayout
 * load-more. The helper list takes a tab's RecyclerView from the fragment at that index, and rows
 * renders every adapter position. Tests check the rows and the pageNo and type fields of the last
 * recorded red/myDraw request.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.RedDrawRoutes;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.fragment.MyDrawFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDrawActivityTest extends AppTest {

    /**
     * Creates a holder of view type 0 for each adapter position and binds it directly, so rows
     * that are not on screen are read too; it assumes every row has item_time and item_type.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.item_time)).getText() + "|"
                    + ((TextView) holder.itemView.findViewById(R.id.item_type)).getText());
        }
        return rows;
    }

    private static RecyclerView list(MyDrawActivity activity, int page) {
        // The page index is the fragment's place in the fragment manager's list: 0 is the first
        // tab and 1 the second.
        MyDrawFragment fragment = (MyDrawFragment) activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.friend_recycler);
    }

    @Test
    public void aLoadMoreThatFailsEndsAndTheNextAsksForThatPageAgain() throws Exception {
        signIn("d1");
        // With one row per page, the two joins below need two pages.
        RedDrawRoutes.of(backend).pageSize = 1;
        SignedIn.join(1, 1);
        SignedIn.join(1, 3);
        MyDrawActivity activity = launch(MyDrawActivity.class, new Intent());
        RecyclerView pending = list(activity, 0);
        SmartRefreshLayout layout = (SmartRefreshLayout) pending.getParent();
        // Waits for both the first row and an idle layout, so the later check that the load-more
        // left the None state means something.
        waitFor("the first page", () -> { advance(100); return pending.getAdapter().getItemCount() == 1 && layout.getState() == RefreshState.None; });

        // With the backend stopped, the load-more fails; the two waits prove that it starts and
        // that the layout returns to None.
        backend.stop();
        layout.autoLoadMore();
        waitFor("the load", () -> { advance(10); return layout.getState() != RefreshState.None; });
        waitFor("the failed load ended", () -> { advance(100); return layout.getState() == RefreshState.None; });
        backend.start(ChatApi.BASE_URL);
        layout.autoLoadMore();
        waitFor("the second page", () -> { advance(100); return pending.getAdapter().getItemCount() == 2; });
        // The retried request must ask for page 2 again, so the failed page was not counted as
        // loaded.
        JSONObject last = backend.callsTo("red/myDraw").get(backend.callsTo("red/myDraw").size() - 1);
        assertEquals(2, last.getIntValue("pageNo"));
    }

    @Test
    public void bothTabsListTheUsersCouponsAPageAtATime() {
        signIn("d1");
        // With a page size of 3, the tab that ends with four rows needs a second page.
        RedDrawRoutes.of(backend).pageSize = 3;
        SignedIn.join(1, 1);
        SignedIn.join(1, 3);
        SignedIn.join(1, 3);
        SignedIn.join(2, 2);
        // The clock moves forward one day before the last join, so that join falls on a later
        // backend day.
        backend.clockOffsetMillis += 24 * 3600 * 1000L;
        SignedIn.join(6, 2);

        WelfareRedPackageActivity welfare = launch(WelfareRedPackageActivity.class, new Intent());
        // The right title button on the welfare screen opens this screen; follow returns the
        // activity it started.
        welfare.findViewById(R.id.title_layout_right).performClick();
        MyDrawActivity activity = (MyDrawActivity) follow(welfare);
        assertEquals("待开奖", activity.tabLayout.getTabAt(0).getText());
        RecyclerView under = list(activity, 0);
        waitFor("first tab", () -> { advance(100); return under.getAdapter().getItemCount() == 1; });
        assertEquals(List.of("100元现金红包|待开奖"), rows(under));

        activity.viewPager.setCurrentItem(1);
        advance(10);
        RecyclerView drawn = list(activity, 1);
        waitFor("first page", () -> { advance(100); return drawn.getAdapter().getItemCount() == 3; });
        ((SmartRefreshLayout) drawn.getParent()).autoLoadMore();
        waitFor("second page", () -> { advance(100); return drawn.getAdapter().getItemCount() == 4; });
        JSONObject last = backend.callsTo("red/myDraw").get(backend.callsTo("red/myDraw").size() - 1);
        // The last request asked for type 2 and page 2, so the second tab lists type 2 draws.
        assertEquals(List.of(2, 2), List.of(last.getIntValue("type"), last.getIntValue("pageNo")));
        List<String> rows = rows(drawn);
        assertEquals("50元现金红包|中奖：50元现金红包", rows.get(0));
        for (String row : rows.subList(1, 4)) {
            assertEquals("10元现金红包|中奖：10元现金红包", row);
        }
    }
}
