/*
 * Robolectric tests of the invite home screen. The first test builds an invite tree of two direct
 * invitees, one grand-invitee and one stranger logged in with no code. It pays step rewards on two
 * backend days, then checks the counts, shares and coin totals and the dialog and screens each
 * button opens. The second test checks that rouse is refused with no friends and sent once one
 * friend exists.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.ui.me.InviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrenticeHomeActivityTest extends TaskPagesTest {

    @Test
    public void countsSharesCoinsAndInviteesLoadAndMoreOpensTheRightFriends() {
        ActivateBean me = signIn("me");
        ActivateBean first = login("first", me.getInviteCode());
        login("second", me.getInviteCode());
        ActivateBean grand = login("grand", first.getInviteCode());
        login("stranger", null);
        backend.pay(user(first), 100, "步数奖励");
        backend.pay(user(grand), 50, "步数奖励");
        // The offset is set to exactly one day, so only the 200-coin payment is today's and the
        // earlier two fall on the previous day.
        backend.clockOffsetMillis = 86400000L;
        backend.pay(user(first), 200, "步数奖励");

        PrenticeHomeActivity home = launch(PrenticeHomeActivity.class, new Intent());
        waitFor("counts", () -> home.discipleNum.getText().toString().equals("2"));
        assertEquals("20%", home.discipleShare.getText().toString());
        // The 20% share of first's earnings is 40 of today's 200, and 60 of the 300 in total.
        assertEquals("40", home.discipleTodayCoin.getText().toString());
        assertEquals("60", home.discipleTotalCoin.getText().toString());
        assertEquals("1", home.disciplesNum.getText().toString());
        assertEquals("10%", home.disciplesShare.getText().toString());
        // The grand-invitee's 50 coins were paid the day before: 10% gives a total of 5 and 0 for
        // today.
        assertEquals("0", home.disciplesTodayCoin.getText().toString());
        assertEquals("5", home.disciplesTotalCoin.getText().toString());
        // The list holds the two direct invitees; the stranger is not among them.
        assertEquals(2, home.recyclerView.getAdapter().getItemCount());

        click(home, R.id.explain);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        click(home, R.id.share_tv);
        assertTrue(follow(home) instanceof InviteFriendsActivity);
        // disciple_more opens the friends screen titled 徒弟徒孙, and prentice_more opens it titled
        // 我的好友.
        click(home, R.id.disciple_more);
        MyFriendActivity disciples = (MyFriendActivity) follow(home);
        assertEquals("徒弟徒孙", disciples.title_tv_title.getText().toString());
        click(home, R.id.prentice_more);
        MyFriendActivity friends = (MyFriendActivity) follow(home);
        assertEquals("我的好友", friends.title_tv_title.getText().toString());
    }

    @Test
    public void rouseWakesTheRestingFriendsAndIsRefusedWhenNoneRest() {
        ActivateBean me = signIn("me");
        PrenticeHomeActivity home = launch(PrenticeHomeActivity.class, new Intent());
        click(home, R.id.rouse);
        // With no friends yet, rouse only shows the refusal toast.
        waitFor("refusal", () -> "没有休息中的好友".equals(lastToast()));

        login("friend", me.getInviteCode());
        click(home, R.id.rouse);
        waitFor("sent", () -> "发送成功".equals(lastToast()));
        // One wakeup is stored, for the one friend.
        assertEquals(1, state(me).wakeups.size());
    }
}
