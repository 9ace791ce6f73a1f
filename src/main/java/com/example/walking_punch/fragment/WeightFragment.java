/*
 * Shows the user's weight summary and a line chart of weight points, and lets the user record a
 * new weight stamped either with the current time or with a date picked on a wheel picker.
 * initData selects the first step view, starts getWeight and builds the picker. getWeight's
 * response fills the summary views, refills the shared strings and values2 lists and hands them to
 * showLineChart. Both ways of recording a weight end in getSettingWeight, whose success calls
 * getWeight again so the summary and chart reload. bean holds the latest response, which
 * showWeightDialog reads to show the current weight.
 */
package com.example.walking_punch.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.WeightBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.YearAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class WeightFragment extends Base2Fragment {
    @BindView(R.id.chart_two)
    LineChart lineChart;
    @BindView(R.id.step_sa)
    TextView step_sa;
    @BindView(R.id.step_sb)
    TextView step_sb;
    @BindView(R.id.step_sc)
    TextView step_sc;
    @BindView(R.id.step_sd)
    TextView step_sd;
    @BindView(R.id.average_tv)
    TextView average_tv;
    @BindView(R.id.aggregate_tv)
    TextView aggregate_tv;
    @BindView(R.id.weight_ibmi)
    TextView weight_ibmi;

    /**
     * X-axis labels, where entry i labels point i in values2. showLineChart hands this same list
     * to the formatter, so getWeight can clear and refill it in place.
     */
    List<String> strings;
    /**
     * Chart points, with the list index as x and the weight as y. After the first draw the chart's
     * dataset holds this list.
     */
    ArrayList<Entry> values2 = new ArrayList<>();
    /**
     * Null until the first showLineChart call, then the chart's only dataset, reused on every
     * reload.
     */
    LineDataSet lineDataSet;
    /**
     * Null until the first getWeight success, so showWeightDialog must handle a missing value.
     */
    WeightBean bean;
    /**
     * Handles clicks from the seven views wired in WeightFragment_ViewBinding. The four step views
     * only move the selection through setCheck and do not reload data.
     */
    @OnClick({R.id.step_sa,
            R.id.step_sb,
            R.id.step_sc,
            R.id.step_sd,
            R.id.target_weight,
            R.id.target_weight2,
            R.id.his_tv
    })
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
            case R.id.target_weight:
                showWeightDialog();
                break;
            case R.id.target_weight2:
                // Opens the picker built in initTimePicker; the weight is saved from its
                // onTimeSelect callback.
                pvCustomTime.show();
                break;
            case R.id.his_tv:
                Intent intent = new Intent(getActivity(), HistoryDataActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Records a weight stamped with the current time in a full-screen dialog. Back presses and
     * outside touches are turned off below, so only the finish button or an accepted value closes
     * it.
     */
    private void showWeightDialog() {
        final Dialog weightDialog = new Dialog(getActivity(), R.style.HelpDialog);
        View layout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_target_weight_layout, null);
        // the weight data may not have loaded yet
        ((TextView) layout.findViewById(R.id.item_1)).setText(bean == null ? "" : bean.getWeight()+"");
        // This local hides the fragment's item_et field, so the ok handler reads this dialog's own
        // input and not the picker's.
        final   EditText item_et=   layout.findViewById(R.id.item_et);
        layout.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the dialog open and only shows a prompt toast.
                if(TextUtils.isEmpty(item_et.getText().toString())){
                    ToastUtil.showTip("请输入体重值");
                }else{
                    ToastUtil.showTip("" + item_et.getText().toString());
                    // The date is sent in seconds since the epoch, for example 1,700,000,000,123
                    // ms becomes 1,700,000,000. The int cast holds values only up to 2,147,483,647
                    // seconds. Text that is no number (a lone ".") is asked for again.
                    try {
                        getSettingWeight(Double.parseDouble(item_et.getText().toString()), (int) (System.currentTimeMillis()/1000));
                    } catch (NumberFormatException e) {
                        ToastUtil.showTip("请输入体重值");
                        return;
                    }
                    // The dialog closes once the request is sent; the result comes later through
                    // getSettingWeight's observer.
                    weightDialog.dismiss();
                }
            }
        });

        weightDialog.setContentView(layout);
        Window dialogWindow = weightDialog.getWindow();
        // The window attributes are set after setContentView so the dialog fills the whole screen;
        // the transparent background lets only the inflated layout show.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        weightDialog.setCancelable(false);
        weightDialog.setCanceledOnTouchOutside(false);
        weightDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis_step_number2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {

    }

    /**
     * strings must exist before getWeight's response clears and fills it. Calling setCheck first
     * makes step_sa the selected view at start.
     */
    @Override
    protected void initData() {
        strings = new ArrayList<>();
        setCheck(step_sa);
        getWeight();
        initTimePicker();
    }


    /**
     * Sends the user id, the weight and a date in seconds. On success it shows a toast and calls
     * getWeight so the new entry appears. On error it shows the error message only, and nothing is
     * retried.
     */
    private void getSettingWeight(double  weight, int time) {
        Map<String, Object> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("weight", weight);
        map.put("date", time);
        HttpData.getInstance().getSettingWeight(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("录入成功");
                getWeight();
            }
        });

    }

    /**
     * Loads the weight summary and the list of weight points. On error it logs and shows the
     * message, and the chart and text views keep their previous contents.
     */
    private void getWeight() {
        Map<String, Object> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getWeight(ParamUtil.getParam(map), new Observer<WeightBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(e.getMessage());
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(WeightBean bean) {
                // The parameter hides the field, so the field is set through WeightFragment.this.
                WeightFragment.this.bean = bean;
                average_tv.setText(bean.getWeight()+"");
                aggregate_tv.setText(bean.getWeightChange()+"");
                weight_ibmi.setText("IBMI指数\r\r"+bean.getIbmi());
                // reloads replace the previous chart points
                strings.clear();
                values2.clear();
                if (bean.getWeightList().size() > 0) {
                    for (int i = 0; i < bean.getWeightList().size(); i++) {
                        // Label and point come from the same list item, so they stay aligned. For
                        // example, a first item with days 7 and weight 60.5 gives the label "7天"
                        // and the point (0, 60.5). BarEntry is a subclass of Entry, so the line
                        // dataset accepts it.
                        strings.add(bean.getWeightList().get(i).getDays() + "天");
                        values2.add(new BarEntry(i, bean.getWeightList().get(i).getWeight()));
                    }
                } else {
                    // With no history, six placeholder labels are shown with every point at weight
                    // 0, so the chart still draws a flat line across six positions.
                    strings.add("7天");
                    strings.add("15天");
                    strings.add("30天");
                    strings.add("45天");
                    strings.add("60天");
                    strings.add("80天");
                    values2.add(new BarEntry(0,  0));
                    values2.add(new BarEntry(1,  0));
                    values2.add(new BarEntry(2,  0));
                    values2.add(new BarEntry(3,  0));
                    values2.add(new BarEntry(4,  0));
                    values2.add(new BarEntry(5,  0));
                }
                showLineChart();
            }
        });
    }

    /**
     * Restyles the chart on each call, then either puts values2 into the existing dataset or
     * creates the dataset the first time. Because animateXY runs on every call, each reload
     * replays a two-second animation.
     */
    private void showLineChart() {
        lineChart.getAxisRight().setDrawLabels(false);
        lineChart.animateXY(2000, 2000);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setOnChartValueSelectedListener(null);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // The formatter gets the very list that getWeight refills, so later reloads need no new
        // formatter for new labels.
        YearAxisValueFormatter formatter = new YearAxisValueFormatter(strings, "天");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole-number x values, where the points sit.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextColor(Color.parseColor("#009BFE"));
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.parseColor("#009BFE"));
        // The y axis starts at 0, so weights are drawn from zero and not from the lowest value.
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis2 = lineChart.getAxisRight();
        rightAxis2.setGridColor(lineChart.getResources().getColor(R.color.white));
        rightAxis2.setAxisLineColor(lineChart.getResources().getColor(R.color.transparency));

        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        // On reload the existing dataset gets values2, and the three notify calls make the
        // dataset, the data and the chart recompute their bounds. Without them the chart would
        // keep the old range.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values2);
            lineDataSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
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
            dataSets.add(lineDataSet); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            data.setValueTextSize(10f);
            data.setValueTextColor(lineChart.getResources().getColor(R.color.white));
            // Value labels and highlighting are turned off, so the value text size and colour set
            // above do not show.
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            lineChart.setData(data);
        }
    }

    /**
     * Keeps exactly one of the four step views selected. For example, setCheck(step_sc) clears
     * step_sa, step_sb and step_sd and selects step_sc.
     */
    private void setCheck(View view) {
        step_sa.setSelected(false);
        step_sb.setSelected(false);
        step_sc.setSelected(false);
        step_sd.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Built once in initTimePicker and reused on each target_weight2 click.
     */
    private TimePickerView pvCustomTime;
    /**
     * The weight input inside the picker's custom layout. customLayout sets it and onTimeSelect
     * reads it.
     */
    EditText item_et;

    /**
     * Builds a wheel picker for year, month and day whose custom layout adds a weight field. Its
     * ok button calls returnData, which sends the chosen date to onTimeSelect, and then closes the
     * picker. Cancel only closes it.
     */
    private void initTimePicker() {
        // The current time sets the starting wheel position and is also the upper end of the
        // range.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The range ends at the current time, so future dates cannot be chosen.
        startDate.set(2013, Calendar.JANUARY, 23);
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtil.i(getTime(date));
                // This runs only through returnData below. The weight is read from the picker's
                // own item_et field, not from showWeightDialog's, and the chosen date is sent
                // in seconds. Text that is no number (a lone ".") is not saved.
                try {
                    getSettingWeight(Double.parseDouble(item_et.getText().toString()), (int) (date.getTime()/1000));
                } catch (NumberFormatException e) {
                    ToastUtil.showTip("请输入体重值");
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setLayoutRes(R.layout.dialog_target_weight2_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.tv_finish);
                        TextView tvSubmit =  v.findViewById(R.id.tv_ok);
                        item_et =   v.findViewById(R.id.item_et);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Empty input skips returnData, so nothing is saved, but the
                                // picker is still closed below.
                                if(TextUtils.isEmpty(item_et.getText().toString())){
                                    ToastUtil.showTip("请输入体重值");
                                }else{
                                    pvCustomTime.returnData();
                                }
                                pvCustomTime.dismiss();

                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Formats the date for the log line in onTimeSelect as year-month-day hours:minutes:seconds,
     * in the device's default time zone.
     */
    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
