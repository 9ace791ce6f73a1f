/*
 * Builds the bottom tab bar from a RadioGroup: each checked change maps the checked button to its
 * child index, and showTab shows that index's fragment while hiding the one shown before. A
 * fragment is created by createFragment and added to main_container with commitNow the first time.
 * After that it is only shown or hidden, so its state survives tab switches.
 */
package com.example.walking_punch.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.ui.fragment.AnalysisFragment;
import com.example.walking_punch.ui.fragment.CardFragment;
import com.example.walking_punch.ui.fragment.HomeFragment;
import com.example.walking_punch.ui.fragment.HomeFragment2;
import com.example.walking_punch.ui.fragment.Me2Fragment;
import com.example.walking_punch.ui.fragment.MeFragment;
import com.example.walking_punch.ui.fragment.TaskFragment;

/**
 * The tab host: Home, Analysis, Card, Task and Me. ChatApi.plainForm picks the plain Home and Me
 * and drops the Task tab. Each tab's fragment is made on its first visit and kept.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = new Fragment[5];
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The Task tab is hidden rather than removed, so it still counts as child 3 and the Me tab
        // keeps index 4.
        if (ChatApi.plainForm) {
            findViewById(R.id.tab_task).setVisibility(View.GONE);
        }
        RadioGroup mTabs = findViewById(R.id.main_tabs);
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Checking Home fires the listener, so the first fragment is shown through the same path
        // as a tap.
        mTabs.check(R.id.tab_home);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return ChatApi.plainForm ? new HomeFragment2() : new HomeFragment();
            case 1:
                return new AnalysisFragment();
            case 2:
                return new CardFragment();
            case 3:
                return new TaskFragment();
            case 4:
                return ChatApi.plainForm ? new Me2Fragment() : new MeFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] == null) {
                return;
            }
            // Committed immediately so the fragment is attached before the show transaction below
            // refers to it.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[index]).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null only on the first tab shown.
        if (current != null) {
            transaction.hide(current);
        }
        transaction.show(fragments[index]).commitNow();
        current = fragments[index];
    }
}
