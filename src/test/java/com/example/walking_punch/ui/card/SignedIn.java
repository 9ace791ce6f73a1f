package com.example.walking_punch.ui.card;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.utils.Utils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Base of the Card tab's tests: a device signed in with the backend, as the splash screen does. */
public abstract class SignedIn extends AppTest {
    protected Backend.User user;

    @Before
    public void signInCardUser() throws ReflectiveOperationException {
        releaseTapLocks();
        user = backend.userByInviteCode(signIn("card-test").getInviteCode());
    }

    /**
     * The tap locks are static and outlive a test, while the main looper and the clock start over:
     * a debouncing unlock left queued is dropped, and a fast-click time from a clock moved on lies
     * in the next test's future. Either would swallow the next test's taps.
     */
    @After
    public void releaseTapLocks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
    }
}
