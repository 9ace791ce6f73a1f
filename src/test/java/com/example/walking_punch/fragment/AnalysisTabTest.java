/*
 * Tests the Analysis tab's summary, step and weight pages against the backend. Each test logs a
 * device in, then seeds data through the app's own HttpData calls. report shifts the backend clock
 * so a step total lands on a chosen day and hour; weigh sends a weight dated in seconds. page then
 * opens MainActivity on the Analysis tab and returns the child fragment of the wanted type. The
 * asserts read texts, chart points, dialogs and the calls the backend recorded.
 */
package com.example.walking_punch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.ui.fragment.AnalysisFragment;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import rx.Observer;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTabTest extends AppTest {
    private String userId;

    /**
     * Blocks until the request answers, so seeding finishes before the screen loads.
     */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<Observer<T>> request) {
        // result[0] holds the value and result[1] a non-null end marker. The marker is "done" or
        // the error, so waitFor stops on either outcome. After an error the method returns null.
        Object[] result = new Object[2];
        request.accept(new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }

            @Override
            public void onNext(T t) {
                result[0] = t;
                result[1] = "done";
            }
        });
        waitFor("the call", () -> result[1] != null);
        return (T) result[0];
    }

    /**
     * userId is always put in. The rest are key, value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private String param(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return ParamUtil.getParam(map);
    }

    @Before
    public void logIn() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceNumber", "analysis-device");
        // Keeps the user in MyApplication and the preferences, as the app's screens read them from
        // there.
        ActivateBean user = call(o -> HttpData.getInstance().login(ParamUtil.getParam(map), o));
        userId = user.getUserId() + "";
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), userId);
        MyApplication.userBean = user;
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /**
     * For example, at(2, 9) is 09:30 local time two days ago, in epoch milliseconds.
     */
    private static long at(int daysAgo, int hour) {
        return LocalDate.now().minusDays(daysAgo).atTime(hour, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Reports the day's total steps so far, at half past the hour. */
    private void report(int daysAgo, int hour, int total) {
        // The offset makes the backend's now equal that instant, so the total is filed under it.
        // Resetting to 0 afterwards keeps later calls on real time.
        backend.clockOffsetMillis = at(daysAgo, hour) - System.currentTimeMillis();
        call((Observer<BaseBean> o) -> HttpData.getInstance().getStepsUpdate(param("steps", total), o));
        backend.clockOffsetMillis = 0;
    }

    private void weigh(int daysAgo, double kg) {
        // The date is sent in seconds, at 08:30 of the day.
        call((Observer<BaseBean> o) -> HttpData.getInstance().getSettingWeight(param("weight", kg, "date", at(daysAgo, 8) / 1000), o));
    }

    /** Opens the Analysis tab of the main screen and its page at the index. */
    private <F extends Fragment> F page(int index, Class<F> type) {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tab_analysis));
        // Keeps the last AnalysisFragment in the list; if there is none, analysis is null and the
        // wait below throws.
        AnalysisFragment found = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            found = tab instanceof AnalysisFragment ? (AnalysisFragment) tab : found;
        }
        AnalysisFragment analysis = found;
        ((TabLayout) main.findViewById(R.id.card_table)).getTabAt(index).select();
        // The tab's page is a child fragment and attaches only after the looper runs.
        waitFor("the page", () -> !analysis.getChildFragmentManager().getFragments().isEmpty());
        for (Fragment fragment : analysis.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks, then lets the click debouncing of the bindings open again. */
    private static void click(View view) {
        view.performClick();
        // Runs what is due now without moving the clock, which releases the debounce.
        advance(0);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Each point of the chart's first data set as its x label and y value. */
    private static List<String> points(Fragment page, int id) {
        BarLineChartBase<?> chart = page.getView().findViewById(id);
        // Only the first data set is read; x becomes text through the axis formatter.
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        List<String> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = set.getEntryForIndex(i).getX();
            points.add(chart.getXAxis().getFormattedLabel(x) + "=" + set.getEntryForIndex(i).getY());
        }
        return points;
    }

    @Test
    public void theSummaryShowsWhatTheUserReported() {
        report(2, 9, 2000);
        report(2, 14, 3000);
        report(1, 9, 2500);
        report(0, 20, 3500);
        weigh(2, 73);
        weigh(0, 71.5);

        Analysis2Fragment page = page(0, Analysis2Fragment.class);
        waitFor("the analysis", () -> !text(page, R.id.stepTextView).isEmpty());
        advance(1000);
        // Three days, counted from the earliest report, day(2).
        assertEquals("共3天自,", text(page, R.id.textView2));
        assertEquals(day(2), text(page, R.id.textView3));
        // Sums each day's last total: 3000 + 2500 + 3500 = 9000. The average in the tip is 9000 /
        // 3 = 3000.
        assertEquals("9000", text(page, R.id.stepTextView));
        assertEquals("5.4", text(page, R.id.home_mileage));
        // 90 minutes: 1 h 30 min
        assertEquals("1", text(page, R.id.home_hour));
        assertEquals("30", text(page, R.id.home_minute));
        assertEquals("360", text(page, R.id.home_kilocalorie));
        assertTrue(text(page, R.id.chart_one_tip).startsWith("你平均每天走3000步"));
        assertEquals("71.5", text(page, R.id.chart_two_kg));
        assertEquals("24.7", text(page, R.id.ibmi));
        // Bars add up each hour's increase over all days. At 9: 2000 (day 2) + 2500 (day 1) =
        // 4500. At 14: 3000 − 2000 = 1000. At 20: 3500.
        assertEquals(List.of("9时=4500.0", "14时=1000.0", "20时=3500.0"), points(page, R.id.chart_one));
        // Weight x labels count days from the first entry: day 2 is 1天 and today is 3天.
        assertEquals(List.of("1天=73.0", "3天=71.5"), points(page, R.id.chart_two));
        // The three best days, highest first: 3500, 3000, 2500.
        assertEquals("3500 " + day(0), text(page, R.id.textView_step) + " " + text(page, R.id.textView13));
        assertEquals("3000 " + day(2), text(page, R.id.textView_step1) + " " + text(page, R.id.textView_time_2));
        assertEquals("2500 " + day(1), text(page, R.id.textView_step2) + " " + text(page, R.id.textView_time_3));
    }

    @Test
    public void theStepPageShowsAverageTotalAndHourlyBars() {
        report(1, 7, 1200);
        report(0, 7, 800);
        report(0, 18, 3000);

        StepNumberFragment page = page(1, StepNumberFragment.class);
        waitFor("the step analysis", () -> !text(page, R.id.average_tv).isEmpty());
        // Total 1200 + 3000 = 4200 over two days gives an average of 2100. The 7时 bar is 1200 +
        // 800 = 2000, and the 18时 bar is 3000 − 800 = 2200.
        assertEquals("2100", text(page, R.id.average_tv));
        assertEquals("4200", text(page, R.id.aggregate_tv));
        assertEquals(List.of("7时=2000.0", "18时=2200.0"), points(page, R.id.chart_one));

        click(page.getView().findViewById(R.id.step_sc));
        assertTrue(page.getView().findViewById(R.id.step_sc).isSelected());
        assertFalse(page.getView().findViewById(R.id.step_sa).isSelected());
    }

    @Test
    public void aNewUserSeesDefaultBarsAndAnEnteredWeightReplacesTheDefaultLine() {
        StepNumberFragment steps = page(1, StepNumberFragment.class);
        waitFor("the step analysis", () -> !text(steps, R.id.average_tv).isEmpty());
        // With no reports the chart still has six zero bars at fixed hours.
        assertEquals(List.of("9时=0.0", "12时=0.0", "13时=0.0", "16时=0.0", "19时=0.0", "22时=0.0"), points(steps, R.id.chart_one));

        WeightFragment page = page(2, WeightFragment.class);
        waitFor("the weight", () -> !text(page, R.id.average_tv).isEmpty());
        assertEquals("0.0", text(page, R.id.average_tv));
        assertEquals(6, points(page, R.id.chart_two).size());
        assertEquals("7天=0.0", points(page, R.id.chart_two).get(0));

        click(page.getView().findViewById(R.id.target_weight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0.0", text(dialog.getWindow().getDecorView(), R.id.item_1));
        click(dialog.findViewById(R.id.tv_ok));
        // An empty entry only toasts; the dialog stays open.
        assertEquals("请输入体重值", lastToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.item_et)).setText("70.5");
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        waitFor("the reload", () -> text(page, R.id.average_tv).equals("70.5"));
        assertEquals("录入成功", lastToast());
        JSONObject saved = backend.callsTo("weight/setWeight").get(0);
        // The entry is dated now, in seconds, within 10 s.
        assertEquals(System.currentTimeMillis() / 1000, saved.getLongValue("date"), 10);
        assertEquals(List.of("1天=70.5"), points(page, R.id.chart_two));
        assertEquals("IBMI指数\r\r24.4", text(page, R.id.weight_ibmi));
    }

    @Test
    public void aWeightPickedForADateIsSavedForThatDateAndShowsItsChange() {
        weigh(0, 70);
        WeightFragment page = page(2, WeightFragment.class);
        waitFor("the weight", () -> text(page, R.id.average_tv).equals("70.0"));

        // The date picker rejects an empty weight as well, so the backend still holds only the
        // call from weigh.
        click(page.getView().findViewById(R.id.target_weight2));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.tv_ok));
        assertEquals("请输入体重值", lastToast());
        assertEquals(1, backend.callsTo("weight/setWeight").size());

        click(page.getView().findViewById(R.id.target_weight2));
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // a tap on the year above the middle one turns the wheel to it
        WheelView year = picker.findViewById(R.id.year);
        // y sits a seventh of the wheel's height above its centre; a down and up pair there is a
        // tap.
        float above = year.getHeight() / 2f - year.getHeight() / 7f;
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, above, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, above, 0));
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(4);
        ((EditText) picker.findViewById(R.id.item_et)).setText("72.5");
        click(picker.findViewById(R.id.tv_ok));
        assertFalse(picker.isShowing());
        // The change is the latest weight minus the picked entry: 70 − 72.5 = −2.5. The average
        // field keeps showing the latest weight, 70.0.
        waitFor("the reload", () -> text(page, R.id.aggregate_tv).equals("-2.5"));
        // Month item 2 and day item 4 give March 5. The date comes back in seconds and is turned
        // into milliseconds for Backend.day.
        assertEquals(lastYear + "-03-05", Backend.day(backend.callsTo("weight/setWeight").get(1).getLongValue("date") * 1000));
        assertEquals(72.5, backend.callsTo("weight/setWeight").get(1).getDoubleValue("weight"), 0);
        assertEquals("70.0", text(page, R.id.average_tv));
    }

    @Test
    public void aWeightThatIsNoNumberIsAskedForAgainInBothDialogs() {
        WeightFragment page = page(2, WeightFragment.class);
        waitFor("the weight", () -> !text(page, R.id.average_tv).isEmpty());
        click(page.getView().findViewById(R.id.target_weight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.item_et)).setText(".");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请输入体重值", lastToast());
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_finish));

        // Clears the first dialog's toast so lastToast can only show the picker's.
        ShadowToast.reset();
        click(page.getView().findViewById(R.id.target_weight2));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.item_et)).setText(".");
        click(picker.findViewById(R.id.tv_ok));
        assertEquals("请输入体重值", lastToast());
        // Neither dialog sent anything.
        assertEquals(0, backend.callsTo("weight/setWeight").size());
    }

    @Test
    public void theHistoryListsEachEntryWithItsSignedChange() {
        weigh(3, 72);
        weigh(1, 70.5);
        weigh(0, 71);
        WeightFragment page = page(2, WeightFragment.class);
        click(page.getView().findViewById(R.id.his_tv));
        Activity history = follow(page.getActivity());
        assertEquals("历史数据", text(history.getWindow().getDecorView(), R.id.title_tv_title));
        RecyclerView list = history.findViewById(R.id.with_draw_record_recycler);
        waitFor("the history", () -> list.getChildCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.item_time) + " " + text(row, R.id.time_state) + " " + text(row, R.id.item_type));
        }
        // Rows run newest first, each signed against the older entry below it. So 71 − 70.5 = +0.5
        // and 70.5 − 72 = −1.5, and the oldest shows 0.0.
        assertEquals(List.of(day(0) + " 71.0 +0.5kg", day(1) + " 70.5 -1.5kg", day(3) + " 72.0 0.0kg"), rows);

        click(history.findViewById(R.id.title_layout_back));
        assertTrue(history.isFinishing());
    }
}
