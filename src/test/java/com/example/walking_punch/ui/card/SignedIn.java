package com.example.walking_punch.ui.card;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.utils.Utils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/** Base of the Card tab's tests: a device signed in with the backend, as the splash screen does. */
public abstract class SignedIn extends AppTest {
    protected Backend.User user;

    @Before
    public void signInCardUser() {
        user = backend.userByInviteCode(signIn("card-test").getInviteCode());
    }

    /**
     * Utils.isFastClick keeps its last tap time in a static, while the clock starts over with the
     * next test: a time from a clock moved on would lie in that test's future and swallow its taps.
     */
    @After
    public void forgetLastTap() throws ReflectiveOperationException {
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
    }
}
