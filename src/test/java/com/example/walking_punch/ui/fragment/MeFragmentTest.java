/*
 * Checks the Me tab of the main screen against the test backend, with accounts from MeLogin's
 * login. openMe launches MainActivity, switches to the Me tab and waits until the user's name
 * shows, so profile data has arrived before any assertion. refresh reloads the profile by calling
 * onResume, then waits for a new me/index call and an idle refresh layout. The Me tab may be
 * either of two fragment classes; the tests cover the default form, the form chosen by
 * ChatApi.plainForm, points mode, offline loading and shutdown.
 */
package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.home.WithDrawActivity;
import com.example.walking_punch.ui.me.AddCodeActivity;
import com.example.walking_punch.ui.me.BmiActivity;
import com.example.walking_punch.ui.me.FeedBackActivity;
import com.example.walking_punch.ui.me.FeedBackMsgActivity;
import com.example.walking_punch.ui.me.FinanceDetailActivity;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.ui.me.MeLogin;
import com.example.walking_punch.ui.me.RelationActivity;
import com.example.walking_punch.ui.me.SettingActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends MeLogin {
    /**
     * Set by each opening step and read by open to collect the intents the taps started.
     */
    private MainActivity main;

    /** Opens the main screen on its Me tab and waits for the profile. */
    private View openMe() {
        main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_me).performClick();
        View me = me(main).getView();
        // The name starts with 用户 once the profile has loaded; the extra second afterwards lets
        // delayed view work finish.
        waitFor("the profile", () -> {
            advance(100);
            return text(me, R.id.me_name_tv).startsWith("用户");
        });
        advance(1000);
        return me;
    }

    /** The Me tab's fragment. */
    private static Fragment me(MainActivity main) {
        // Searches the activity's fragments for either Me fragment class and fails the test if
        // neither is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment || fragment instanceof Me2Fragment) {
                return fragment;
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the entry and names the screen (or the address) it opened. */
    private String open(View root, int id) {
        click(root.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        // An intent with no component is an implicit one, such as the QQ chat link, so its data
        // string is returned instead. A screen must have started, since next is read directly.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    /** Pulls the profile down to refresh and waits for the answer. */
    private void refresh(View me) {
        // Counts me/index calls first so the wait can tell the new load from earlier ones.
        int calls = backend.callsTo("me/index").size();
        // Calling onResume directly makes the fragment load the profile again, as the wait below
        // confirms.
        me(main).onResume();
        SmartRefreshLayout smart = me.findViewById(R.id.my_smart);
        waitFor("the refresh", () -> {
            advance(100);
            // Both conditions are needed: a new call proves the load went out, and the None state
            // proves the refresh finished.
            return backend.callsTo("me/index").size() > calls && smart.getState() == RefreshState.None;
        });
        advance(1000);
    }

    @Test
    public void theProfileShowsTheUserAndCoinsAndTheRepliesCount() {
        Backend.User user = login("m1");
        // 12345 coins are paid under the step award note. The same sum is both the balance and
        // today's income, and it shows as 1.23 yuan withdrawable.
        backend.pay(user, 12345, "步数奖励");
        View me = openMe();
        assertEquals("ID：" + user.userId, text(me, R.id.me_id_tv));
        assertEquals("邀请码：" + user.inviteCode, text(me, R.id.me_invitation_code_tv));
        assertEquals("12345", text(me, R.id.my_gold));
        assertEquals("12345", text(me, R.id.todayCoin));
        assertEquals("可提现1.23元", text(me, R.id.withdrawBalance));
        assertEquals("当前金币", text(me, R.id.current_integral));
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_add_code).getVisibility());
        // With no replies the badge is hidden, and the feedback entry opens the form.
        assertEquals(View.GONE, me.findViewById(R.id.red_count_tv).getVisibility());
        assertEquals(FeedBackActivity.class.getName(), open(me, R.id.my_feedback_layout));

        // Submits feedback through HttpData, then has the backend reply and pay 10000 more, so the
        // refresh must show 22345 and one unread reply.
        call(HttpData.getInstance()::getFeedBack, "content", "步数不准", "contact", "13800138000");
        backend.me.reply(user.userId, "已修复");
        backend.pay(user, 10000, "签到奖励");
        refresh(me);
        assertEquals("22345", text(me, R.id.my_gold));
        assertEquals("1", text(me, R.id.red_count_tv));
        assertEquals(View.VISIBLE, me.findViewById(R.id.red_count_tv).getVisibility());
        // With an unread reply the same entry opens the reply list instead; after the list is
        // fetched, the next refresh hides the badge.
        assertEquals(FeedBackMsgActivity.class.getName(), open(me, R.id.my_feedback_layout));
        call(HttpData.getInstance()::getFeedBackList);
        refresh(me);
        assertEquals(View.GONE, me.findViewById(R.id.red_count_tv).getVisibility());
    }

    @Test
    public void pointsModeShowsThePointsLabelsAndHidesWithdrawAndFinanceDetails() {
        // stepSwitch = 0 makes the backend report points mode.
        backend.stepSwitch = 0;
        login("m2");
        View me = openMe();
        assertEquals("当前积分", text(me, R.id.current_integral));
        assertEquals("今日获得积分", text(me, R.id.Score_points_today));
        assertEquals(View.GONE, me.findViewById(R.id.withdrawBalance).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.my_bmi_layout).getVisibility());
        // In points mode the finance detail entry starts no screen.
        click(me.findViewById(R.id.finance_detail_layout));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theEntriesOpenTheirScreensAndABoundInviterHidesTheCodeEntry() {
        // m3 signs in first only to serve as the inviter; m4 is the account the page shows.
        Backend.User inviter = login("m3");
        // Clears the app-wide user bean left by m3's sign-in before m4 signs in.
        com.example.walking_punch.base.MyApplication.userBean = null;
        // m4's target of 8000 steps is what the BMI entry passes on as getSteps.
        backend.taskPages.state(login("m4")).targetSteps = 8000;
        View me = openMe();
        assertEquals(WithDrawActivity.class.getName(), open(me, R.id.withdrawBalance));
        assertEquals(FinanceDetailActivity.class.getName(), open(me, R.id.finance_detail_layout));
        assertEquals(InviteFriendsActivity.class.getName(), open(me, R.id.my_invite_friends_layout));
        assertEquals(SettingActivity.class.getName(), open(me, R.id.my_setting_layout));
        assertEquals(AddCodeActivity.class.getName(), open(me, R.id.me_add_code));
        // peek keeps the BMI intent queued so the next line can read its extra.
        click(me.findViewById(R.id.my_bmi_layout));
        assertEquals(BmiActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(8000, shadowOf(main).getNextStartedActivity().getIntExtra("getSteps", 0));
        // The service entry passes the backend's QQ and business contact on to the relation
        // screen.
        click(me.findViewById(R.id.my_service_layout));
        Intent relation = shadowOf(main).getNextStartedActivity();
        assertEquals(RelationActivity.class.getName(), relation.getComponent().getClassName());
        assertEquals(backend.me.qq, relation.getStringExtra("qq"));
        assertEquals(backend.me.businessContacts, relation.getStringExtra("business"));

        // Binding m3's invite code, followed by a refresh, hides the add-code entry.
        call(HttpData.getInstance()::getBindInviteCode, "inviteCode", inviter.inviteCode);
        refresh(me);
        assertEquals(View.GONE, me.findViewById(R.id.me_add_code).getVisibility());
    }

    @Test
    public void thePlainMeShowsNameIdAndAvatarAndItsEntriesOpenTheirScreens() {
        // Switches the Me tab to its plain form before the activity is created.
        ChatApi.plainForm = true;
        Backend.User user = login("m5");
        View me = openMe();
        assertEquals("ID：" + user.userId, text(me, R.id.me_id_tv));
        assertEquals(View.GONE, me.findViewById(R.id.me_invitation_code_tv).getVisibility());
        assertNotNull(((ImageView) me.findViewById(R.id.me_picture)).getDrawable());
        assertEquals(AddCodeActivity.class.getName(), open(me, R.id.me_add_code));
        assertEquals(SettingActivity.class.getName(), open(me, R.id.my_setting_layout));
        assertEquals(InviteFriendsActivity.class.getName(), open(me, R.id.my_invite_friends_layout));
        assertEquals(FeedBackActivity.class.getName(), open(me, R.id.my_feedback_layout));
        assertEquals(BmiActivity.class.getName(), open(me, R.id.my_bmi_layout));
        // In the plain form, the service entry and the title's right icon both open the QQ chat
        // link built from the backend's QQ number.
        String chat = "mqqwpa://im/chat?chat_type=wpa&uin=" + backend.me.qq;
        assertEquals(chat, open(me, R.id.my_service_layout));
        assertEquals(chat, open(me, R.id.title_iv_right));
    }

    /** Opens the Me tab while the backend is down, pulls it to refresh and waits for that to end. */
    private View openMeOffline() {
        // Signs in, then stops the backend so every profile request fails.
        login("m6");
        backend.stop();
        main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_me).performClick();
        View me = me(main).getView();
        SmartRefreshLayout smart = me.findViewById(R.id.my_smart);
        advance(1000);
        // autoRefresh must start a refresh at once; the wait then proves a failed load still
        // returns the layout to None.
        smart.autoRefresh();
        assertNotEquals(RefreshState.None, smart.getState());
        waitFor("the failed load to end", () -> {
            advance(100);
            return smart.getState() == RefreshState.None;
        });
        return me;
    }

    @Test
    public void aFailedProfileLoadEndsTheRefreshAndTheEntriesThatNeedItWait() {
        View me = openMeOffline();
        // Both entries need the profile, so with none loaded neither starts a screen.
        click(me.findViewById(R.id.my_bmi_layout));
        click(me.findViewById(R.id.my_service_layout));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFailedPlainProfileLoadEndsTheRefreshWithATipAndTheBmiEntryWaits() {
        ChatApi.plainForm = true;
        View me = openMeOffline();
        // The plain form reports the failed load with a toast.
        assertNotNull(lastToast());
        click(me.findViewById(R.id.my_bmi_layout));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void closingTheProfileStopsItsAdCountdown() {
        // Sets the backend's advert time to 30 before the page first loads.
        backend.me.advertTime = 30;
        login("m7");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        main.findViewById(R.id.tab_me).performClick();
        View me = me(main).getView();
        waitFor("the profile", () -> {
            advance(100);
            return text(me, R.id.me_name_tv).startsWith("用户");
        });
        // Shuts the activity down once the profile is shown, then counts advert requests.
        controller.pause().stop().destroy();
        settle();
        int adverts = backend.callsTo("advert/getAdvertising").size();
        // 91 simulated seconds pass after destruction, and no new advert request may follow.
        advance(91 * 1000);
        settle();
        assertEquals(adverts, backend.callsTo("advert/getAdvertising").size());
    }
}
