/*
 * Exercises the BMI screen: each row opens a list dialog, the picked value shows at once, the BMI
 * and its band follow from height and weight, and each pick is saved to the backend, so reopening
 * shows it again. open launches the screen with a step count and waits until the saved data has
 * filled the height.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.walking_punch.R;
import com.example.walking_punch.ui.task.TargetStepsNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BmiActivityTest extends MeLogin {

    private static String text(BmiActivity bmi, int id) {
        return ((TextView) bmi.findViewById(id)).getText().toString();
    }

    /** Opens the row's list and picks the value at the position. */
    private static void pick(BmiActivity bmi, int row, int position) {
        click(bmi.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    private BmiActivity open() {
        BmiActivity bmi = launch(BmiActivity.class, new Intent().putExtra("getSteps", 8000));
        // The height text is empty until the saved data has loaded, so a non-empty height marks
        // the screen as ready.
        waitFor("the saved data", () -> !text(bmi, R.id.height_number_tv).isEmpty());
        return bmi;
    }

    @Test
    public void heightAndWeightGiveTheBmiAndItsStateAndComeBackOnReopening() {
        login("b1");
        BmiActivity bmi = open();
        assertEquals("8000步", text(bmi, R.id.step_number_number_tv));
        assertEquals("--", text(bmi, R.id.bmi_number_tv));
        click(bmi.findViewById(R.id.step_number_number_tv));
        assertEquals(TargetStepsNumberActivity.class.getName(), shadowOf(bmi).getNextStartedActivity().getComponent().getClassName());
        // List positions are offsets from each list's first value: age 24 gives 30, height 70
        // gives 170 cm and weight 35 gives 65 kg; 65 / 1.7² is 22.49, shown as 22.5.
        pick(bmi, R.id.sex_layout, 1);
        pick(bmi, R.id.age_layout, 24);
        pick(bmi, R.id.height_layout, 70);
        pick(bmi, R.id.weight_layout, 35);
        assertEquals("170cm", text(bmi, R.id.height_number_tv));
        assertEquals("65kg", text(bmi, R.id.weight_number_tv));
        assertEquals("22.5", text(bmi, R.id.bmi_number_tv));
        assertEquals("正常", text(bmi, R.id.bmi_state_tv));
        // One setBmi call per pick: sex, age, height and weight.
        waitFor("saved", () -> backend.callsTo("me/setBmi").size() == 4);

        BmiActivity again = open();
        assertEquals("女", text(again, R.id.cache_number_tv));
        assertEquals("30岁", text(again, R.id.age_number_tv));
        assertEquals("170cm", text(again, R.id.height_number_tv));
        assertEquals("22.5", text(again, R.id.bmi_number_tv));
    }

    @Test
    public void theStateBandsBreakAtEighteenPointFiveTwentyFourAndTwentyEight() {
        login("b2");
        BmiActivity bmi = open();
        pick(bmi, R.id.height_layout, 100);
        String[] states = new String[4];
        int[] weights = {73, 74, 96, 112};
        for (int i = 0; i < weights.length; i++) {
            // A height of 200 cm makes the BMI weight / 4: 73, 74, 96 and 112 kg give 18.25 (shown
            // as 18.3), 18.5, 24.0 and 28.0, so each boundary value falls into the higher band.
            pick(bmi, R.id.weight_layout, weights[i] - 30);
            states[i] = text(bmi, R.id.bmi_number_tv) + text(bmi, R.id.bmi_state_tv);
        }
        assertEquals("18.3偏瘦 18.5正常 24.0偏胖 28.0肥胖", String.join(" ", states));
    }
}
