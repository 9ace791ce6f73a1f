/*
 * Builds one FriendFragment per title for a ViewPager, passing the title and the type at the same
 * index. The page count comes from titles alone.
 */
package com.example.walking_punch.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.walking_punch.fragment.FriendFragment;

/**
 * One FriendFragment per title, of the type at the same index; behavior as FragmentPagerAdapter's.
 */
public class FriendFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int[] types;

    public FriendFragmentAdapter(FragmentManager fm, String[] titles, int[] types, int behavior) {
        // behavior is passed straight to FragmentPagerAdapter and decides which pages may reach
        // the resumed state.
        super(fm, behavior);
        this.titles = titles;
        this.types = types;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Runs only when the pager needs a page it has not created yet. types must be at least as
        // long as titles, or this index goes out of bounds.
        return FriendFragment.newInstance(titles[position], types[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
