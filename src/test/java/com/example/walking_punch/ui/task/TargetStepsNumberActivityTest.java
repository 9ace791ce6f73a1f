/*
 * Robolectric test of the target-steps screen. It starts with no target, shown as 未设置, and task 8
 * at status 0. Picking wheel index 7 and saving gives 8000 steps and status 1, and recording 8000
 * steps today gives status 2. Reopening shows the saved target at index 7, and the title's right
 * button also saves: index 2 gives 3000.
 */
package com.example.walking_punch.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.walking_punch.R;
import com.example.walking_punch.bean.ActivateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TargetStepsNumberActivityTest extends TaskPagesTest {

    @Test
    public void aPickedTargetIsSavedShownAndCountedByTheTask() {
        ActivateBean me = signIn("me");
        TargetStepsNumberActivity target = launch(TargetStepsNumberActivity.class, new Intent());
        waitFor("no target", () -> target.steps.getText().toString().equals("未设置"));
        assertEquals(0, backend.taskPages.status(user(me), 8));

        target.wheelView.setCurrentItem(7);
        // bing_phone is the save button here; the toast and the stored target both confirm the
        // save.
        click(target, R.id.bing_phone);
        waitFor("saved", () -> target.steps.getText().toString().equals("8000步"));
        assertEquals("设置成功", lastToast());
        assertEquals(8000, state(me).targetSteps);
        assertEquals(1, backend.taskPages.status(user(me), 8));
        // 8000 steps at hour 8 of today's 24-hour array meet the target, which moves task 8 to
        // status 2.
        user(me).steps.put(backend.today(), new int[24]);
        user(me).steps.get(backend.today())[8] = 8000;
        assertEquals(2, backend.taskPages.status(user(me), 8));

        TargetStepsNumberActivity again = launch(TargetStepsNumberActivity.class, new Intent());
        waitFor("shown", () -> again.steps.getText().toString().equals("8000步"));
        assertEquals(7, again.wheelView.getCurrentItem());
        again.wheelView.setCurrentItem(2);
        // The title's right button saves the same way as the main button.
        click(again, R.id.title_tv_right);
        waitFor("saved", () -> state(me).targetSteps == 3000);
    }
}
