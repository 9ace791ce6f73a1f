package com.example.walking_punch.ui.card;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;

import org.junit.Before;

/** Base of the Card tab's tests: a device signed in with the backend, as the splash screen does. */
public abstract class SignedIn extends AppTest {
    protected Backend.User user;

    @Before
    public void signInCardUser() {
        user = backend.userByInviteCode(signIn("card-test").getInviteCode());
    }
}
