/*
 * Checks phone binding for the task pages: submit opens a fresh binding screen, types the number
 * and taps submit. A malformed number is refused on the screen with no backend call, a good one is
 * stored for the user and sets task 6's status to 1, and a number already bound to another user is
 * refused by the backend and changes nothing.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest extends TaskPagesTest {

    private BindPhoneActivity submit(String phone) {
        BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent());
        ((EditText) bind.findViewById(R.id.phone_et)).setText(phone);
        click(bind, R.id.submit_tv);
        return bind;
    }

    @Test
    public void aBadNumberIsRefusedAndAGoodOneIsBound() {
        ActivateBean me = signIn("me");
        // Ten digits fail the check before any request is sent.
        BindPhoneActivity bind = submit("1380013800");
        assertEquals("请输入正确的手机号", lastToast());
        assertTrue(backend.callsTo("task/bindPhone").isEmpty());
        assertFalse(bind.isFinishing());

        BindPhoneActivity good = submit("13800138000");
        waitFor("bound", good::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("13800138000", state(me).phone);
        assertEquals(1, backend.taskPages.status(user(me), 6));
    }

    @Test
    public void aNumberBoundToAnotherUserIsRefused() {
        ActivateBean other = signIn("other");
        submit("13900139000");
        // The wait is on the backend's state, since the first screen's closing is not checked.
        waitFor("bound", () -> "13900139000".equals(state(other).phone));

        // Signing in as me makes the number belong to another user.
        ActivateBean me = signIn("me");
        BindPhoneActivity bind = submit("13900139000");
        waitFor("refusal", () -> "该手机号已被绑定".equals(lastToast()));
        assertFalse(bind.isFinishing());
        assertNull(state(me).phone);
        assertEquals(0, backend.taskPages.status(user(me), 6));
    }
}
