/*
 * Tests the invitation red-packet screen: sharing to a group chat, collecting helpers through
 * invite codes, withdrawing, and the dialogs the screen opens. Setup signs in an inviter and keeps
 * that user's backend record, found by invite code. It then builds the activity with a controller
 * that is kept so reload can pause and resume the screen to fetch again. click idles the main
 * looper after each tap so that the next tap is not swallowed.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.InvitationAdapter;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.bean.InviteBean;
import com.example.walking_punch.ui.ShareActivity;
import com.example.walking_punch.ui.task.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest extends AppTest {
    /**
     * The inviter's backend record, used to count shares and as the invite code for new invitees.
     */
    private Backend.User user;
    private ActivityController<InvitationActivity> controller;
    private InvitationActivity page;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // signIn returns the app's sign-in data, and its invite code maps back to the backend's
        // own user record.
        user = backend.userByInviteCode(signIn("inviter").getInviteCode());
        controller = Robolectric.buildActivity(InvitationActivity.class).setup();
        page = controller.get();
        waitFor("the red packet", () -> page.bean != null);
    }

    private String button() {
        return page.share_btn.getText().toString();
    }

    private void reload() {
        // Clearing the bean first keeps the wait below from returning at once with the previous
        // packet. The pause and resume are what make the screen fetch again.
        page.bean = null;
        controller.pause().resume();
        waitFor("the red packet", () -> page.bean != null);
    }

    /** Clicks as a user would, letting ButterKnife's one-click-a-frame guard open again. */
    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog dialogAfterClicking(int id) {
        click(id);
        // getLatestDialog can return an older dialog if the click opened none. Asserting isShowing
        // catches that once the older one has been closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aShareThenThreeHelpersMakeThePacketWithdrawableAndWithdrawingStartsAgain() {
        // The packet starts in the share state with 2.0 in it.
        assertEquals("分享到群聊领红包", button());
        assertEquals("2.0", page.mMoney.getText().toString());
        assertEquals("分享到群聊即可领取红包", page.title.getText().toString());

        click(R.id.share_btn);
        Activity share = follow(page);
        assertEquals("friend", share.getIntent().getStringExtra("type"));
        assertEquals(page.bean.getShareUrl(), share.getIntent().getStringExtra("url"));
        // The share target list must be measured and laid out before a view holder exists to tap.
        // Position 3 is the target that counts as an invitation share on the backend.
        RecyclerView targets = share.findViewById(R.id.content_rv);
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 400);
        targets.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("the share", () -> backend.share.invitationShares(user) == 1);

        // After one share the button asks for helpers, and the record list holds two rows.
        reload();
        assertEquals("邀请好友助力", button());
        RecyclerView records = page.recyclerView;
        assertEquals(2, records.getAdapter().getItemCount());

        // Three new users sign up with the inviter's code, which is what makes the packet
        // withdrawable at 5.0.
        for (int i = 1; i <= 3; i++) {
            SignedIn.invitee("friend" + i, user.inviteCode);
        }
        reload();
        assertEquals("可提现", button());
        assertEquals("5.0", page.mMoney.getText().toString());

        click(R.id.share_btn);
        waitFor("the withdrawal", () -> "提现成功".equals(lastToast()));
        // Waiting for both the fifth packet load and status 1 ensures that the assertions read the
        // packet restarted after the withdrawal, not a stale one.
        waitFor("the reload", () -> backend.callsTo("invite/getInviteRed").size() == 5 && page.bean.getStatus() == 1);
        assertEquals("分享到群聊领红包", button());
        // The finished packet is kept as one notice showing its three helpers.
        assertEquals(1, page.bean.getNoticeList().size());
        assertEquals(3, page.bean.getNoticeList().get(0).getHelpNum());
        assertEquals(1, backend.callsTo("invite/withdraw").size());
    }

    @Test
    public void withoutTheRedPacketTheShareAndWithdrawTapsDoNothing() {
        // With the backend stopped, a freshly built screen never gets a bean. Its share and
        // withdraw taps must then start nothing and open no dialog.
        backend.stop();
        page = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        click(R.id.share_btn);
        click(R.id.withdraw_layout);
        assertNull(page.bean);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recordsLoadedAgainAsTheSameListOrAfterNoneAllStay() {
        InvitationAdapter adapter = new InvitationAdapter(page);
        // The one-row list is wrapped in an ArrayList so that it is mutable, unlike List.of.
        loadingAgainKeepsEveryRow(adapter::loadData, adapter::getItemCount, new ArrayList<>(List.of(new InviteBean.RedpacketRecordListBean())));
    }

    @Test
    public void theWithdrawQrAndRuleDialogsOpenAndClose() {
        Dialog withdraw = dialogAfterClicking(R.id.withdraw_layout);
        // The withdraw dialog repeats the packet amount. Its share button closes the dialog and
        // starts ShareActivity.
        assertEquals("2.0", ((TextView) withdraw.findViewById(R.id.dialog_money)).getText().toString());
        withdraw.findViewById(R.id.dialog_share).performClick();
        assertFalse(withdraw.isShowing());
        assertEquals(ShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        Dialog qr = dialogAfterClicking(R.id.invitation_share_code_iv);
        // The QR dialog's image must hold a generated bitmap, not an empty drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.dialog_code)).getDrawable()).getBitmap());
        qr.findViewById(R.id.close).performClick();
        assertFalse(qr.isShowing());

        Dialog rule = dialogAfterClicking(R.id.title_layout_right);
        rule.findViewById(R.id.close).performClick();
        assertFalse(rule.isShowing());
    }
}
