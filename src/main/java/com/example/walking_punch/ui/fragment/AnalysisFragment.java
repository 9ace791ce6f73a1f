/*
 * Builds a three-tab page. It adds one tab per title in mTabName, creates one child fragment per
 * tab in the same order, and hands them to a ViewPager through MyAdapter. setupWithViewPager then
 * links the tab strip to the pager. The title array and the fragment list must keep the same
 * length and order, since the adapter reads page i and title i by the same index.
 */
package com.example.walking_punch.ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.fragment.Analysis2Fragment;
import com.example.walking_punch.fragment.StepNumberFragment;
import com.example.walking_punch.fragment.WeightFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalysisFragment extends Base2Fragment {

    @BindView(R.id.card_table)
    TabLayout tabLayout;
    @BindView(R.id.main_home_vp)
    ViewPager viewPager;

    /**
     * Filled in initData; entry i is page i and shares its title with mTabName[i].
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTabName = {"分析","步数","体重"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_analysis;
    }

    @Override
    protected void initData() {
        for(String name : mTabName){
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }

        mFragments = new ArrayList<>();

        Analysis2Fragment analysisFragment  = new Analysis2Fragment();
        StepNumberFragment stepNumberFragment = new StepNumberFragment();
        WeightFragment weightFragment       = new WeightFragment();
        mFragments.add(analysisFragment);
        mFragments.add(stepNumberFragment);
        mFragments.add(weightFragment);

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // setupWithViewPager replaces the tabs added above with tabs built from getPageTitle, so
        // the titles still come from mTabName.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabName[position];
        }
    }

    /**
     * Receives network events on the main thread but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
    }

}
