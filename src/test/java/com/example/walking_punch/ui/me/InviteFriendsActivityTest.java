/*
 * Checks the invite screen for a freshly signed-in user: it shows the user's invite code, writes
 * the share picture to disk, copies the code to the clipboard, shares to QQ, comes through a
 * WeChat share with no app, and refuses to copy once the code text is empty.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest extends AppTest {

    @Test
    public void showsAndCopiesTheInviteCodeAndSharesThePicture() {
        String code = signIn("invite-device").getInviteCode();
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class, new Intent());
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals(code, ((TextView) invite.findViewById(R.id.code_tv)).getText().toString());
        // The share picture is written when the screen opens, so share.png exists and has content.
        assertTrue(new File(Constant.SHARE_PATH, "share.png").length() > 0);

        invite.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());

        invite.findViewById(R.id.share_qq_layout).performClick();
        // The QQ share reports through a toast, so the check polls for it.
        waitFor("the QQ share", () -> "分享成功".equals(lastToast()));
        advance(1000);
        // No WeChat app is installed here, so the WeChat share goes nowhere and nothing breaks.
        invite.findViewById(R.id.wx_share_pyq_layout).performClick();
        advance(10);

        ((TextView) invite.findViewById(R.id.code_tv)).setText("");
        invite.findViewById(R.id.copy).performClick();
        assertEquals("暂无复制数据", lastToast());
    }
}
