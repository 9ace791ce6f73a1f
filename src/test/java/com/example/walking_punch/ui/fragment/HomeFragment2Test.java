package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.home.WalkChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test extends AppTest {

    @Test
    public void thePlainHomeShowsTheStepsTheirFiguresAndTheTargetAndOpensTheChallenge() {
        ChatApi.plainForm = true;
        backend.taskPages.state(backend.userByInviteCode(signIn("plain-device").getInviteCode())).targetSteps = 8000;
        walk(40);
        walk(40 + 7500);
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("the home data after the steps", () -> "4.5".equals(((TextView) main.findViewById(R.id.home_mileage)).getText().toString()));
        advance(1000);
        assertEquals("7500", ((TextView) main.findViewById(R.id.stepTextView)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.home_hour)).getText().toString());
        assertEquals("15", ((TextView) main.findViewById(R.id.home_minute)).getText().toString());
        assertEquals("300", ((TextView) main.findViewById(R.id.home_kilocalorie)).getText().toString());
        assertEquals("8000", ((TextView) main.findViewById(R.id.target_number)).getText().toString());

        advance(600);
        main.findViewById(R.id.home_step_challenge_iv).performClick();
        assertEquals(WalkChallengeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
