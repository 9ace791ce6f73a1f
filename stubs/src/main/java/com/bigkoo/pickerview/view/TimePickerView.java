/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * a date picker shown at the bottom of the screen in the caller's layout. It fills the wheels of
 * that layout (ids year, month, day, hour, min, second; those not in the type are hidden) with
 * what lies within the date range, narrows months and days as the year and month turn, and
 * returnData gives the date on the wheels to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        View content = LayoutInflater.from(context).inflate(options.layoutRes, null);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        start = options.startDate != null ? options.startDate : at(1900, 1, 1);
        end = options.endDate != null ? options.endDate : at(2100, 12, 31);
        OnItemSelectedListener narrow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                show(values());
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = content.findViewById(context.getResources().getIdentifier(IDS[i], "id", context.getPackageName()));
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setCyclic(false);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].isCenterLabel(options.centerLabel);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setTextXOffset(options.xOffsets[i]);
        }
        wheels[0].setOnItemSelectedListener(narrow);
        wheels[1].setOnItemSelectedListener(narrow);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        show(new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)});

        dialog = new Dialog(context);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /** Year, month (from 1), day, hour, minute and second on the wheels. */
    private int[] values() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
        }
        return values;
    }

    /** Ranges each wheel to what the date range allows around the values, and turns it to its value. */
    private void show(int[] values) {
        int y1 = start.get(Calendar.YEAR), m1 = start.get(Calendar.MONTH) + 1, d1 = start.get(Calendar.DAY_OF_MONTH);
        int y2 = end.get(Calendar.YEAR), m2 = end.get(Calendar.MONTH) + 1, d2 = end.get(Calendar.DAY_OF_MONTH);
        int year = Math.max(y1, Math.min(y2, values[0]));
        int firstMonth = year == y1 ? m1 : 1;
        int lastMonth = year == y2 ? m2 : 12;
        int month = Math.max(firstMonth, Math.min(lastMonth, values[1]));
        int firstDay = year == y1 && month == m1 ? d1 : 1;
        int lastDay = year == y2 && month == m2 ? d2 : at(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int[][] ranges = {{y1, y2}, {firstMonth, lastMonth}, {firstDay, lastDay}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i].setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            wheels[i].setCurrentItem(Math.max(ranges[i][0], Math.min(ranges[i][1], values[i])) - ranges[i][0]);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Gives the listener the date on the wheels. */
    public void returnData() {
        int[] v = values();
        Calendar picked = Calendar.getInstance();
        picked.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        picked.set(Calendar.MILLISECOND, 0);
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
