/*
 * Loads the current user's step analysis once when the fragment initialises and shows it as text,
 * an hourly steps bar chart, a weight line chart and up to three best-day rows. initData creates
 * the label lists, then getAnalysis sends the user id through HttpData. Its onNext fills the text
 * views, appends labels and entries to the shared list fields, and only then calls showBarChart
 * and showLineChart, which read those fields. Each chart's label list and entry list are kept in
 * step by index, so label i names the point at x = i.
 */
package com.example.walking_punch.fragment;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.bean.HomeAnalysisBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.DateUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.NumAnim;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.YearAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class Analysis2Fragment extends Base2Fragment {
    /**
     * Three date views, filled by position from the best-steps list alongside mStep, so that list
     * is expected to hold at most three items.
     */
    @BindViews({R.id.textView13, R.id.textView_time_2, R.id.textView_time_3})
    List<TextView> mTimes;
    /**
     * Step-count views for the same three best-step rows, index-matched with mTimes.
     */
    @BindViews({R.id.textView_step, R.id.textView_step1, R.id.textView_step2})
    List<TextView> mStep;
    @BindView(R.id.chart_one)
    BarChart mBarChart;
    @BindView(R.id.chart_two)
    LineChart lineChart;
    @BindView(R.id.textView2)
    TextView textView2;//开始时间，多少天
    @BindView(R.id.textView3)
    TextView mStartDay;//开始时间
    @BindView(R.id.stepTextView)
    TextView stepTextView;//总步数
    @BindView(R.id.home_mileage)
    TextView home_mileage;//总行程
    @BindView(R.id.home_hour)
    TextView mHomeHour;//运动时长小时
    @BindView(R.id.home_minute)
    TextView home_minute;//运动时长分钟
    @BindView(R.id.home_kilocalorie)
    TextView home_kilocalorie;//热量
    @BindView(R.id.chart_one_tip)
    TextView chart_one_tip;//图表下tip
    @BindView(R.id.chart_two_kg)
    TextView chart_two_kg;//体重
    @BindView(R.id.ibmi)
    TextView ibmi;//bmi指数
    private List<HomeAnalysisBean.SportRegularListBean> ringBeanList;
    /**
     * Bar chart x-axis labels; entry i in values is labelled by strings.get(i).
     */
    List<String> strings;
    /**
     * Line chart x-axis labels, index-matched with values2.
     */
    List<String> strings2;

    /**
     * Bar entries, with x set to the list position and y to the step count.
     */
    ArrayList<BarEntry> values = new ArrayList<>();
    /**
     * Weight points; onNext adds BarEntry objects here, which works because BarEntry is a subclass
     * of Entry.
     */
    ArrayList<Entry> values2 = new ArrayList<>();
    /**
     * Bar data set kept so a later showBarChart call can replace its values instead of building a
     * new set.
     */
    BarDataSet set1;

    /**
     * Line data set, reused the same way by showLineChart.
     */
    LineDataSet lineDataSet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_analysis2;
    }


    /**
     * The lists must exist before the request is sent, since onNext appends to them without
     * creating them.
     */
    @Override
    protected void initData() {
        strings = new ArrayList<>();
        strings2 = new ArrayList<>();
        getAnalysis();
    }

    /**
     * Sends one request for the logged-in user and renders the response. Nothing here clears
     * earlier data, so each onNext call appends to whatever the lists already hold.
     */
    private void getAnalysis() {
        Map map = new HashMap<>();
        // The user id read from shared preferences becomes the "param" object of the envelope
        // built by ParamUtil.getParam.
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAnalysis(ParamUtil.getParam(map), new Observer<HomeAnalysisBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error message is logged and shown as a toast, and the views keep
                // whatever they held before.
                LogUtil.i(e.getMessage());
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(HomeAnalysisBean homeAnalysisBean) {
                textView2.setText("共" + homeAnalysisBean.getDays() + "天自,");
                mStartDay.setText(homeAnalysisBean.getStartDate());
                stepTextView.setText(homeAnalysisBean.getTotalSteps() + "");
                home_mileage.setText(homeAnalysisBean.getMileage() + "");
                // walkingTime is in minutes. From 60 up, the quotient string is split at its
                // point. For example, if the string is "2.25", hour1 is "2" and minute1 is 25 * 60
                // / 100 = 15. A single digit is tenths, so "1.5" is padded to 50 hundredths.
                if (homeAnalysisBean.getWalkingTime() >= 60) {
                    //分钟换算为小时，小数部分再换算为分钟
                    String hour = String.valueOf(DateUtil.div(homeAnalysisBean.getWalkingTime(), 60, 2));
                    // Relies on the quotient string containing a point; the digits before it
                    // become the hour count.
                    String hour1 = hour.substring(0, hour.indexOf("."));
                    String minute = hour.substring(hour.indexOf(".") + 1);
                    if (minute.length() == 1) {
                        minute += "0";
                    }
                    // Integer division truncates, so 33 hundredths give 33 * 60 / 100 = 19
                    // minutes.
                    String minute1 = Integer.parseInt(minute) * 60 / 100 + "";
                    NumAnim.startAnim(mHomeHour, Float.parseFloat(hour1), 1000, 0);
                    NumAnim.startAnim(home_minute, Float.parseFloat(minute1), 1000, 0);
                } else {
                    // Under an hour, the hour view shows "00" and the raw minute count goes
                    // straight to the minute view without animation.
                    mHomeHour.setText("00");
                    home_minute.setText(homeAnalysisBean.getWalkingTime() + "");
                }

                home_kilocalorie.setText(homeAnalysisBean.getCalorie() + "");
                // The most active period is the hour with the most steps (9 when there are none).
                int activeHour = 9;
                int activeSteps = 0;
                // The strict comparison keeps the earlier hour on ties, and a list whose steps are
                // all zero leaves the default hour.
                for (HomeAnalysisBean.SportRegularListBean item : homeAnalysisBean.getSportRegularList()) {
                    if (item.getSteps() > activeSteps) {
                        activeSteps = item.getSteps();
                        activeHour = item.getTime();
                    }
                }
                // The tip spans one hour, so an activeHour of 18 reads "18点~19点".
                chart_one_tip.setText("你平均每天走" + homeAnalysisBean.getAverageSteps() + "步，运动大数据分析，\n发现你最活跃的时段通常在" + activeHour + "点~" + (activeHour + 1) + "点");
                chart_two_kg.setText(homeAnalysisBean.getWeight() + "");
                ibmi.setText(homeAnalysisBean.getIbmi() + "");
                // Bars are placed at x = 0, 1, 2 ... by list position, so the hour each bar
                // belongs to appears only through the matching label in strings.
                if (homeAnalysisBean.getSportRegularList().size() > 0) {
                    for (int i = 0; i < homeAnalysisBean.getSportRegularList().size(); i++) {
                        strings.add(homeAnalysisBean.getSportRegularList().get(i).getTime() + "时");
                        values.add(new BarEntry(i, homeAnalysisBean.getSportRegularList().get(i).getSteps()));
                    }
                } else {
                    //无数据时显示默认刻度
                    strings.add("9");
                    strings.add("12");
                    strings.add("13");
                    strings.add("16");
                    strings.add("19");
                    strings.add("22");
                    // Six zero-height bars match the six fallback labels, so the axis keeps its
                    // ticks while there is no data.
                    values.add(new BarEntry(0, 0));
                    values.add(new BarEntry(1, 0));
                    values.add(new BarEntry(2, 0));
                    values.add(new BarEntry(3, 0));
                    values.add(new BarEntry(4, 0));
                    values.add(new BarEntry(5, 0));
                }

                // Each weight point is labelled with its day count plus "天"; the fallback below
                // mirrors the bar chart with six labels and six zero points.
                if (homeAnalysisBean.getWeightList().size() > 0) {
                    for (int i = 0; i < homeAnalysisBean.getWeightList().size(); i++) {
                        strings2.add(homeAnalysisBean.getWeightList().get(i).getDays() + "天");
                        values2.add(new BarEntry(i, homeAnalysisBean.getWeightList().get(i).getWeight()));
                    }
                } else {
                    //无数据时显示默认刻度
                    strings2.add("7天");
                    strings2.add("15天");
                    strings2.add("30天");
                    strings2.add("45天");
                    strings2.add("60天");
                    strings2.add("80天");
                    values2.add(new BarEntry(0, 0));
                    values2.add(new BarEntry(1, 0));
                    values2.add(new BarEntry(2, 0));
                    values2.add(new BarEntry(3, 0));
                    values2.add(new BarEntry(4, 0));
                    values2.add(new BarEntry(5, 0));
                }

                // Both charts are drawn only after the lists are filled, since the show methods
                // read the fields rather than taking arguments.
                showBarChart();
                showLineChart();

                // Item i of the best-steps list writes to row i, so the item count is bounded by
                // the three bound views.
                for (int i = 0; i < homeAnalysisBean.getBestStepsList().size(); i++) {
                    mStep.get(i).setText(homeAnalysisBean.getBestStepsList().get(i).getSteps() + "");
                    mTimes.get(i).setText(homeAnalysisBean.getBestStepsList().get(i).getDate());
                }
            }
        });

    }

    /**
     * Styles the weight chart and loads values2 with strings2 as axis labels. If the chart already
     * holds a data set, its values are swapped in place, and the set, the data and the chart are
     * notified in that order so the chart recomputes its range. Otherwise a new styled set is
     * built and attached.
     */
    private void showLineChart() {
        //设置右边没有
        lineChart.getAxisRight().setDrawLabels(false);
        //动画
        lineChart.animateXY(2000, 2000);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setOnChartValueSelectedListener(null);
        //设置是否可以缩放
        lineChart.setScaleEnabled(false);
        //如果禁用,扩展可以在x轴和y轴分别完成
        lineChart.setPinchZoom(false);

        // The formatter receives the label list and a "天" suffix and supplies the x-axis text for
        // each index.
        YearAxisValueFormatter xAxisFormatter = new YearAxisValueFormatter(strings2, "天");
        XAxis xAxis = lineChart.getXAxis();
        //设置轴显示在底部，默认是显示在顶部。
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setLabelCount(7);
        xAxis.setTextColor(Color.parseColor("#009BFE"));
        xAxis.setValueFormatter(xAxisFormatter);

        //y轴文字
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        // 标签显示在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.parseColor("#009BFE"));
        // Pinning the minimum keeps the y-axis starting at zero whatever range the weights cover.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setGridColor(lineChart.getResources().getColor(R.color.white));
        rightAxis.setAxisLineColor(lineChart.getResources().getColor(R.color.transparency));
        lineChart.getLegend().setEnabled(false);

        // Taken when an earlier call already attached data to this chart.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values2);
            lineDataSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            lineDataSet = new LineDataSet(values2, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.setColor(Color.parseColor("#009BFE"));
            lineDataSet.setCircleColor(Color.parseColor("#009BFE"));
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setValueTextColor(lineChart.getResources().getColor(R.color.white));
            lineDataSet.setHighlightLineWidth(0f);
            lineDataSet.setDrawCircleHole(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTextColor(lineChart.getResources().getColor(R.color.white));
            // Point values are not drawn and highlighting is off, so tapping the chart marks
            // nothing, in line with the null selection listener set above.
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            lineChart.setData(data);
        }
    }

    /**
     * Configures the hourly steps chart the same way as the weight chart, using values and strings
     * with a "时" suffix. Its reuse branch swaps the values and notifies the data and the chart.
     */
    private void showBarChart() {
        //设置右边没有
        mBarChart.getAxisRight().setDrawLabels(false);
        //动画
        mBarChart.animateXY(2000, 2000);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setOnChartValueSelectedListener(null);
        //设置是否可以缩放
        mBarChart.setScaleEnabled(false);
        //如果禁用,扩展可以在x轴和y轴分别完成
        mBarChart.setPinchZoom(false);

        YearAxisValueFormatter xAxisFormatter = new YearAxisValueFormatter(strings, "时");
        XAxis xAxis = mBarChart.getXAxis();
        //设置轴显示在底部，默认是显示在顶部。
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setLabelCount(7);
        xAxis.setTextColor(Color.parseColor("#009BFE"));
        xAxis.setValueFormatter(xAxisFormatter);

        //y轴文字
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        // 标签显示在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.parseColor("#009BFE"));
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setGridColor(mBarChart.getResources().getColor(R.color.white));
        rightAxis.setAxisLineColor(mBarChart.getResources().getColor(R.color.transparency));
        mBarChart.getLegend().setEnabled(false);

        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#009BFE"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bar width is in x-axis units and entries sit one unit apart, so 0.9 leaves a gap of
            // 0.1 between neighbouring bars.
            data.setBarWidth(0.9f);
            mBarChart.setData(data);
        }
    }

    /**
     * EventBus delivers NetworkEvent on the main thread; the handler body is empty, so receiving
     * one changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
    }
}
