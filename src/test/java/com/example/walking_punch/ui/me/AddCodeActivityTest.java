/*
 * Checks invite-code entry: the invitee's own code is refused and leaves the screen open, while
 * the inviter's code links the invitee to the inviter and closes the screen.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.view.CodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCodeActivityTest extends MeLogin {

    @Test
    public void aWrongCodeToastsAndARightOneBindsTheInviter() {
        Backend.User inviter = login("inviter");
        // userBean is cleared between the two logins so the second one starts with no signed-in
        // user.
        com.example.walking_punch.base.MyApplication.userBean = null;
        Backend.User user = login("invitee");
        AddCodeActivity addCode = launch(AddCodeActivity.class, new Intent());
        CodeEditText code = addCode.findViewById(R.id.add_code);
        code.setText(user.inviteCode);
        click(addCode.findViewById(R.id.add_submit));
        waitFor("refused", () -> "邀请码错误".equals(lastToast()));
        assertNull(user.inviterId);
        assertFalse(addCode.isFinishing());

        // Two extra characters are typed, but the field keeps only the code's length, so its text
        // equals the inviter's code exactly.
        code.setText(inviter.inviteCode + "99");
        assertEquals(inviter.inviteCode, code.getText().toString());
        click(addCode.findViewById(R.id.add_submit));
        waitFor("bound", addCode::isFinishing);
        assertEquals("填写成功", lastToast());
        assertEquals((Integer) inviter.userId, user.inviterId);
    }
}
