/*
 * Shows a user's step analysis: setup marks the first of four tab views as selected and requests
 * step statistics for the stored user id. When the response arrives, onNext writes the average and
 * total into two text views and fills the label list and bar entry list together. Then
 * showBarChart styles the chart and either updates its existing dataset or builds a new one from
 * those lists. The tab views only change which one is selected; they do not start another request.
 */
package com.example.walking_punch.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.bean.HomeAnalysisNumberBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.YearAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class StepNumberFragment extends Base2Fragment {

    @BindView(R.id.step_sa)
    TextView step_sa;
    @BindView(R.id.step_sb)
    TextView step_sb;
    @BindView(R.id.step_sc)
    TextView step_sc;
    @BindView(R.id.step_sd)
    TextView step_sd;
    @BindView(R.id.average_tv) //平均运动步数次数
    TextView average_tv;
    @BindView(R.id.aggregate_tv) //累积运动步数总步数
    TextView aggregate_tv;
    @BindView(R.id.chart_one)
    BarChart mBarChart;
    /**
     * Holds the chart's single dataset; showBarChart reuses it when the chart already has data.
     */
    BarDataSet set1;

    /**
     * Bar entries whose x value is an index into strings, so each bar lines up with the label at
     * the same index.
     */
    ArrayList<BarEntry> values = new ArrayList<>();
    /**
     * X-axis labels, created in initData before the request so onNext can append to it; index i
     * labels the bar at x = i.
     */
    List<String> strings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis_step_number;
    }

    @Override
    protected void initData() {
        strings = new ArrayList<>();

        // Selects the first tab before any data has loaded.
        setCheck(step_sa);
        getAnalyNumber();
    }

    //步数分析 接口
    private void getAnalyNumber() {
        Map<String, String> param = new HashMap<>();
        // The request carries only the user id read from shared preferences, and the map passes
        // through ParamUtil.getParam before it is sent.
        param.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAnalyNumber(ParamUtil.getParam(param), new Observer<HomeAnalysisNumberBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the text views and the chart keep whatever they
                // showed before.
                LogUtil.i(e.getMessage());
            }

            @Override
            public void onNext(HomeAnalysisNumberBean bean) {
                // Concatenating with an empty string turns the number into text, so setText gets a
                // CharSequence and not an int that Android would treat as a resource id.
                average_tv.setText(bean.getAverageSteps() + "");
                aggregate_tv.setText(bean.getTotalSteps() + "");
                // Each entry adds a label made of its time plus a suffix character and a bar of
                // its steps at x = i; for example, entries with times 9 and 12 give labels at x 0
                // and 1.
                if (bean.getSportRegularList().size() > 0) {
                    for (int i = 0; i < bean.getSportRegularList().size(); i++) {
                        //运动规律
                        strings.add(bean.getSportRegularList().get(i).getTime() + "时");
                        values.add(new BarEntry(i, bean.getSportRegularList().get(i).getSteps()));
                    }
                } else {
                    // With no entries, six fixed labels and six zero-height bars at x 0 to 5 still
                    // give the chart axes and labels to draw.
                    strings.add("9");
                    strings.add("12");
                    strings.add("13");
                    strings.add("16");
                    strings.add("19");
                    strings.add("22");
                    values.add(new BarEntry(0f, 0f));
                    values.add(new BarEntry(1f, 0f));
                    values.add(new BarEntry(2f, 0f));
                    values.add(new BarEntry(3f, 0f));
                    values.add(new BarEntry(4f, 0f));
                    values.add(new BarEntry(5f, 0f));
                }
                // Called only after both lists are filled, so the chart gets as many labels as
                // bars.
                showBarChart();
            }
        });
    }

    @OnClick({R.id.step_sa, R.id.step_sb, R.id.step_sc, R.id.step_sd})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.step_sa:
                setCheck(step_sa);
                break;
            case R.id.step_sb:
                setCheck(step_sb);
                break;
            case R.id.step_sc:
                setCheck(step_sc);
                break;
            case R.id.step_sd:
                setCheck(step_sd);
                break;
        }
    }

    /**
     * Clears the selected state on all four tabs and then sets it on the given view, so exactly
     * one tab is selected afterwards.
     */
    private void setCheck(View view) {
        step_sa.setSelected(false);
        step_sb.setSelected(false);
        step_sc.setSelected(false);
        step_sd.setSelected(false);
        view.setSelected(true);
    }

    private void showBarChart() {
        mBarChart.getAxisRight().setDrawLabels(false);
        mBarChart.animateXY(2000, 2000);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setOnChartValueSelectedListener(null);
        //不能放大缩小
        mBarChart.setScaleEnabled(false);
        //设置按比例放缩柱状图
        mBarChart.setPinchZoom(false);
        // The formatter gets the same label list the bars were built from, and a suffix character.
        YearAxisValueFormatter xValueFormatter = new YearAxisValueFormatter(strings, "时");
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴不显示竖线
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, which matches the integer bar positions;
        // up to 7 labels are requested.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextColor(Color.parseColor("#009BFE"));
        xAxis.setValueFormatter(xValueFormatter);

        YAxis left = mBarChart.getAxisLeft();
        // Six left-axis labels, not forced; the axis starts at zero and leaves 15 percent space
        // above the tallest bar.
        left.setLabelCount(6, false);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setSpaceTop(15f);
        left.setTextColor(Color.parseColor("#009BFE"));
        left.setAxisMinimum(0f);

        YAxis mAxisRight = mBarChart.getAxisRight();
        int gridColor = mBarChart.getResources().getColor(R.color.white);
        int axisLineColor = mBarChart.getResources().getColor(R.color.transparency);
        mAxisRight.setGridColor(gridColor);
        mAxisRight.setAxisLineColor(axisLineColor);
        //不显示提示符
        mBarChart.getLegend().setEnabled(false);
        // If the chart already holds a dataset, only its values are swapped and the chart is told
        // to recompute. Otherwise a new dataset is built with icons and value text turned off.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#009BFE"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            //柱体宽度
            data.setBarWidth(0.90f);
            mBarChart.setData(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {

    }

}
