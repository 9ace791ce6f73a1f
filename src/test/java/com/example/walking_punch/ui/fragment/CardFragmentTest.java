package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.CardBean;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.card.SignedIn;
import com.example.walking_punch.ui.card.TargetCardActivity;
import com.example.walking_punch.ui.card.WaterClockActivity;
import com.example.walking_punch.ui.task.SportsActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest extends SignedIn {
    private MainActivity main;

    private RecyclerView openCardTab() {
        main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_card).performClick();
        RecyclerView grid = main.findViewById(R.id.card_recycler);
        waitFor("the cards", () -> grid.getAdapter().getItemCount() == 8 && grid.getChildCount() == 8);
        return grid;
    }

    private Intent tap(RecyclerView grid, int position) {
        advance(500);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabShowsBannerAndCardsAndEachCardOpensItsScreen() {
        backend.adPlatform.put(4, 1);
        RecyclerView grid = openCardTab();
        BannerAdapter<CardBean.BannerListBean, ?> banner = ((Banner) main.findViewById(R.id.card_banner)).getAdapter();
        assertEquals(3, banner.getRealCount());
        assertEquals(1, banner.getData(0).getType());

        assertEquals(WaterClockActivity.class.getName(), tap(grid, 0).getComponent().getClassName());
        Intent target = tap(grid, 3);
        assertEquals(TargetCardActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("晨跑打卡", target.getStringExtra("title"));
        assertEquals(4, target.getIntExtra("type", 0));

        main.findViewById(R.id.poerfect_day_iv).performClick();
        assertEquals(SportsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        FrameLayout ad = main.findViewById(R.id.express_container);
        waitFor("the banner ad", () -> ad.getChildCount() == 1);
    }

    @Test
    public void theBannerLeavesOutTargetsDoneToday() {
        TargetCardActivity card = launch(TargetCardActivity.class, new Intent().putExtra("type", 2));
        waitFor("the card", () -> backend.callsTo("card/target").size() == 1);
        card.findViewById(R.id.target_clock_btn).performClick();
        waitFor("the clock-in", () -> backend.callsTo("card/targetClock").size() == 1);
        openCardTab();
        BannerAdapter<CardBean.BannerListBean, ?> banner = ((Banner) main.findViewById(R.id.card_banner)).getAdapter();
        assertEquals(3, banner.getData(1).getType());
    }
}
