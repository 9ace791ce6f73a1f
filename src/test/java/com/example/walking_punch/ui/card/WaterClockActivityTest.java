package com.example.walking_punch.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WaterClockActivityTest extends SignedIn {
    private ActivityController<WaterClockActivity> water;

    private WaterClockActivity openWater() {
        water = Robolectric.buildActivity(WaterClockActivity.class).setup();
        TextView titles = water.get().findViewById(R.id.water_titles);
        waitFor("today's glasses", () -> titles.getText().length() > 0);
        return water.get();
    }

    @Test
    public void aGlassIsRecordedAndListed() {
        WaterClockActivity activity = openWater();
        TextView titles = activity.findViewById(R.id.water_titles);
        assertEquals("今天已喝0杯水", titles.getText().toString());

        activity.findViewById(R.id.water_clock_btn).performClick();
        waitFor("the glass", () -> titles.getText().toString().equals("今天已喝1杯水"));
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(backend.now()));
        RecyclerView list = activity.findViewById(R.id.water_clock_recycler);
        waitFor("the row", () -> list.getChildCount() == 1);
        assertEquals(time + "  喝了一杯水", ((TextView) list.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.android_water_clock).performClick();
        waitFor("the second glass", () -> titles.getText().toString().equals("今天已喝2杯水"));
        assertEquals(2, openWaterCount());
    }

    private int openWaterCount() {
        RecyclerView list = openWater().findViewById(R.id.water_clock_recycler);
        return list.getAdapter().getItemCount();
    }

    private RemindSettingActivity openSettings() {
        water.get().findViewById(R.id.title_layout_right).performClick();
        RemindSettingActivity settings = (RemindSettingActivity) follow(water.get());
        waitFor("the pages", () -> rows(settings, 1) != null && rows(settings, 2) != null);
        return settings;
    }

    private static RecyclerView rows(RemindSettingActivity settings, int page) {
        View view = settings.mFragments.get(page - 1).getView();
        RecyclerView rows = view == null ? null : view.findViewById(R.id.friend_recycler);
        return rows == null || rows.getChildCount() == 0 ? null : rows;
    }

    private static boolean picked(RecyclerView rows, int row) {
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_iv).isSelected();
    }

    @Test
    public void reminderSettingsAreSavedAndShownOnReopening() {
        openWater();
        RemindSettingActivity settings = openSettings();
        assertFalse(settings.remind_switch.isSelected());
        settings.remind_switch.performClick();
        waitFor("the switch saved", () -> backend.callsTo("card/remindSetting").size() == 1);
        assertEquals(1, backend.callsTo("card/remindSetting").get(0).getIntValue("drinkRemind"));

        RecyclerView times = rows(settings, 1);
        times.getChildAt(0).performClick();
        waitFor("the first time saved", () -> backend.callsTo("card/remindSetting").size() == 2);
        times.getChildAt(2).performClick();
        waitFor("the times saved", () -> backend.callsTo("card/remindSetting").size() == 3);
        assertEquals("08:00,12:00,", backend.callsTo("card/remindSetting").get(2).getString("drinkTime"));

        settings.mTypeLayout.performClick();
        assertEquals(1, settings.viewPagerSlide.getCurrentItem());
        assertTrue(settings.remind_interval.isSelected());
        rows(settings, 2).getChildAt(1).performClick();
        waitFor("the interval saved", () -> backend.callsTo("card/remindSetting").size() == 4);
        assertEquals(60, backend.callsTo("card/remindSetting").get(3).getIntValue("drinkTimeInterval"));

        settings.findViewById(R.id.title_layout_back).performClick();
        assertTrue(settings.isFinishing());
        TextView titles = water.get().findViewById(R.id.water_titles);
        titles.setText("");
        water.pause().resume();
        waitFor("the page again", () -> titles.getText().length() > 0);
        RemindSettingActivity again = openSettings();
        assertTrue(again.remind_switch.isSelected());
        assertTrue(picked(rows(again, 1), 0) && !picked(rows(again, 1), 1) && picked(rows(again, 1), 2));
        assertTrue(picked(rows(again, 2), 1) && !picked(rows(again, 2), 0));

        again.remind_switch.performClick();
        waitFor("the switch off", () -> backend.callsTo("card/remindSetting").size() == 5);
        assertEquals(0, backend.callsTo("card/remindSetting").get(4).getIntValue("drinkRemind"));
    }
}
