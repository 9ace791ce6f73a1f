/*
 * Builds one MyDrawFragment page per tab title for a ViewPager, with the type at the same index.
 * getCount and getPageTitle read only titles, so types must be at least as long.
 */
package com.example.walking_punch.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.walking_punch.fragment.MyDrawFragment;

/**
 * One MyDrawFragment page per tab title, each with the type at the same index.
 */
public class MyDrawFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final int[] types;

    public MyDrawFragmentAdapter(FragmentManager fm, String[] titles, int[] types) {
        // With this behavior, only the page on screen reaches RESUMED. Pages next to it are
        // created but stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.types = types;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Runs only the first time the pager needs this page. After that, FragmentPagerAdapter
        // reuses the fragment it already added.
        return MyDrawFragment.newInstance(titles[position], types[position]);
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
