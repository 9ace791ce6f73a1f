/*
 * Robolectric tests of the friends screen. Friends log in through TaskPagesTest.login with the
 * user's invite code. The screen is launched with a prentice_type extra: 1 shows friend types 1
 * and 2, and 2 shows types 3 and 4. Pages are found by each fragment's "type" argument. loadMore
 * calls the resting page's private load-more listener through reflection. Tests check row counts,
 * the pageNo of recorded invite/myFriend requests, the rouse button's visibility and the wakeups
 * stored in the backend state.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.ChatApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest extends TaskPagesTest {

    /** The list of the page of the given friend type. */
    private static View page(MyFriendActivity activity, int type) {
        // Matches on the "type" argument rather than on fragment order, so tab order does not
        // matter here.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /**
     * Counts the adapter's items, not the laid-out children.
     */
    private static int rows(MyFriendActivity activity, int type) {
        return ((RecyclerView) page(activity, type).findViewById(R.id.friend_recycler)).getAdapter().getItemCount();
    }

    /** Pulls up the resting page's list, as a user does at its end (no footer is set). */
    private static void loadMore(MyFriendActivity activity) throws Exception {
        // Type 2 is the resting page; its listener is called directly, which skips the layout's
        // own gesture and state handling.
        SmartRefreshLayout layout = page(activity, 2).findViewById(R.id.my_smart);
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
    }

    @Test
    public void workingAndRestingFriendsListPagedAndTheRestingTabWakesThem() throws Exception {
        ActivateBean me = signIn("me");
        // The twelve invitees record no steps; the walker gets 3000 steps at hour 9 today.
        for (int i = 0; i < 12; i++) {
            login("resting" + i, me.getInviteCode());
        }
        ActivateBean walker = login("walker", me.getInviteCode());
        user(walker).steps.put(backend.today(), new int[24]);
        user(walker).steps.get(backend.today())[9] = 3000;

        MyFriendActivity friends = launch(MyFriendActivity.class, new Intent().putExtra("prentice_type", 1));
        // The working page holds the walker, and the first resting page holds 10 of the 12 resting
        // friends.
        waitFor("both pages", () -> rows(friends, 1) == 1 && rows(friends, 2) == 10);
        assertEquals(View.GONE, friends.rouse.getVisibility());

        // Rouse is hidden on the working tab and shown once the resting tab is selected.
        friends.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, friends.rouse.getVisibility());
        loadMore(friends);
        waitFor("second page", () -> rows(friends, 2) == 12);
        loadMore(friends);
        // The two first loads and one load-more make three calls, and the third asks for page 2;
        // the second load-more must add no call.
        assertEquals(2, backend.callsTo("invite/myFriend").get(2).getIntValue("pageNo"));
        assertEquals(3, backend.callsTo("invite/myFriend").size());
        click(friends, R.id.rouse);
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        waitFor("sent", () -> "发送成功".equals(lastToast()));
        // Only the 12 resting friends are woken, not the walker.
        assertEquals(12, state(me).wakeups.size());
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainByTheNext() throws Exception {
        ActivateBean me = signIn("me");
        for (int i = 0; i < 12; i++) {
            login("resting" + i, me.getInviteCode());
        }
        MyFriendActivity friends = launch(MyFriendActivity.class, new Intent().putExtra("prentice_type", 1));
        waitFor("the first page", () -> rows(friends, 2) == 10);
        Fragment resting = friends.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments().getInt("type") == 2).findFirst().get();
        // pageNo is the fragment's private counter, read by reflection to see that the failed page
        // was given back.
        Field pageNo = resting.getClass().getDeclaredField("pageNo");
        pageNo.setAccessible(true);

        backend.stop();
        loadMore(friends);
        waitFor("the failed page given back", () -> {
            try {
                return pageNo.getInt(resting) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        backend.start(ChatApi.BASE_URL);
        loadMore(friends);
        waitFor("the second page", () -> rows(friends, 2) == 12);
        // The test expects the third recorded call to be the retry, asking for page 2.
        assertEquals(2, backend.callsTo("invite/myFriend").get(2).getIntValue("pageNo"));
    }

    @Test
    public void disciplesAndGrandDisciplesHaveTheirOwnTabsWithoutRouse() {
        ActivateBean me = signIn("me");
        ActivateBean disciple = login("disciple", me.getInviteCode());
        login("grand1", disciple.getInviteCode());
        login("grand2", disciple.getInviteCode());

        // Type 3 lists the single disciple, and type 4 lists the disciple's two invitees.
        MyFriendActivity friends = launch(MyFriendActivity.class, new Intent().putExtra("prentice_type", 2));
        waitFor("both pages", () -> rows(friends, 3) == 1 && rows(friends, 4) == 2);
        assertEquals("徒孙", friends.tabLayout.getTabAt(1).getText().toString());
        friends.tabLayout.getTabAt(1).select();
        // Rouse stays hidden on this screen's second tab.
        assertEquals(View.GONE, friends.rouse.getVisibility());
    }
}
