/*
 * Tests the WeChat binding screen. An account of spaces only is refused with a toast and never
 * sent. A real account is sent through task/bindWeChat, stored on the user's backend state, and
 * sets task 11's status to 1 before the screen closes.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.ui.task.TaskPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatAccountActivityTest extends TaskPagesTest {

    @Test
    public void anEmptyAccountIsRefusedAndAnAccountIsSaved() {
        ActivateBean me = signIn("me");
        WeChatAccountActivity bind = launch(WeChatAccountActivity.class, new Intent());
        assertEquals("绑定微信", bind.mTitle.getText().toString());
        // Spaces alone count as empty, so the input is trimmed before the check, and no bindWeChat
        // request is made.
        bind.mWeChatAccountEt.setText("  ");
        click(bind, R.id.submit_tv);
        assertEquals("请输入微信账号", lastToast());
        assertTrue(backend.callsTo("task/bindWeChat").isEmpty());

        bind.mWeChatAccountEt.setText("walker_2026");
        click(bind, R.id.submit_tv);
        // The screen finishes itself only after the backend accepts the account.
        waitFor("saved", bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("walker_2026", state(me).weChat);
        assertEquals(1, backend.taskPages.status(user(me), 11));
    }
}
