/*
 * Shows the user's draws in a tab bar linked to a pager. The pager adapter gets the tab names and
 * the type codes and builds its pages from them.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MyDrawFragmentAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The user's red-envelope draws in two tabs: the draws still to come (type 1) and those drawn
 * (type 2).
 */
public class MyDrawActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.card_table)
    TabLayout tabLayout;
    @BindView(R.id.main_home_vp)
    ViewPager viewPager;

    private String[] mTabName = new String[]{"待开奖", "已开奖"};
    /**
     * Index-aligned with mTabName. Both arrays must keep the same length and order, because the
     * adapter receives them side by side.
     */
    private int[] mType = new int[]{1, 2};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_draw;
    }

    @Override
    protected void initData() {
        mTitle.setText("我的抽奖");
        for (String tabName : mTabName) {
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }
        // getSupportFragmentManager is passed so the adapter can manage the page fragments.
        viewPager.setAdapter(new MyDrawFragmentAdapter(getSupportFragmentManager(), mTabName, mType));
        // Links the tabs and the pager both ways: tapping a tab turns the page, and swiping
        // selects the tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View v) {
        finish();
    }
}
