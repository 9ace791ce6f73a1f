/*
 * Tests the plain home page of MainActivity, used when ChatApi.plainForm is set. It covers the
 * step count and the mileage, time and calorie figures derived from it, the user's step target,
 * the challenge link, and the step poll that reads the step service and sends step/update. The
 * first and third tests feed step readings with walk before launch; the second binds a stub step
 * service whose reads start failing. The third checks that no more updates are sent once the
 * activity is destroyed.
 */
package com.example.walking_punch.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.widget.TextView;

import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test extends AppTest {

    @Test
    public void thePlainHomeShowsTheStepsTheirFiguresAndTheTargetAndOpensTheChallenge() {
        ChatApi.plainForm = true;
        // Sets an 8000-step target in the backend state of this device's user.
        backend.taskPages.state(backend.userByInviteCode(signIn("plain-device").getInviteCode())).targetSteps = 8000;
        walk(40);
        // Two readings 7500 apart; the test expects the shown count to be that difference, 7500.
        walk(40 + 7500);
        MainActivity main = launch(MainActivity.class, new Intent());
        // For 7500 steps the expected figures work out to 4.5 mileage (0.0006 per step), 1 hour 15
        // minutes (100 steps a minute) and 300 calories (0.04 per step).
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

    @Test
    public void aFailedStepReadKeepsTheCountShownAndSent() {
        ChatApi.plainForm = true;
        signIn("plain-device");
        // The step service's process dies after its first answer, so later reads fail.
        AtomicBoolean dead = new AtomicBoolean();
        Application app = RuntimeEnvironment.getApplication();
        // Binding TodayStepService now returns this stub, which answers 7500 until dead is set and
        // then throws DeadObjectException.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), new ISportStepInterface.Stub() {
            @Override
            public int getCurrentTimeSportStep() throws RemoteException {
                if (dead.get()) {
                    throw new DeadObjectException();
                }
                return 7500;
            }
        });
        MainActivity main = launch(MainActivity.class, new Intent());
        TextView steps = main.findViewById(R.id.stepTextView);
        waitFor("the steps", () -> "7500".equals(steps.getText().toString()));
        dead.set(true);
        advance(3000);
        settle();
        // After reads fail, the last good count stays on screen, and every step/update sent
        // carried 7500.
        assertEquals("7500", steps.getText().toString());
        assertTrue(backend.callsTo("step/update").stream().allMatch(p -> p.getIntValue("steps") == 7500));
    }

    @Test
    public void closingThePlainHomeStopsItsStepPoll() {
        ChatApi.plainForm = true;
        signIn("plain-device");
        walk(40);
        walk(40 + 2000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        waitFor("the steps", () -> "2000".equals(((TextView) controller.get().findViewById(R.id.stepTextView)).getText().toString()));
        // Destroys the activity; a poll still scheduled after this would send another step/update
        // for the new reading.
        controller.pause().stop().destroy();
        settle();
        int updates = backend.callsTo("step/update").size();
        walk(40 + 3000);
        advance(3000);
        settle();
        // The number of step/update calls must not grow after the destroy.
        assertEquals(updates, backend.callsTo("step/update").size());
    }
}
