/*
 * BMI screen that keeps sex, age, height and weight in four int fields. initData shows the step
 * target from the intent and loads the four values, and show redraws every row and the BMI from
 * those fields. A row tap opens a list dialog, and set writes the chosen value to its field,
 * redraws, and saves all four values together. Each save therefore carries the current state of
 * every row.
 */
package com.example.walking_punch.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.BmiBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.task.TargetStepsNumberActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observer;

/**
 * BMI: sex, age, height and weight, each picked from its row and saved with the backend; the BMI
 * is weight (kg) over height (m) squared, with its state. Shows the step target (extra getSteps),
 * which its row sets in TargetStepsNumberActivity.
 */
public class BmiActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.cache_number_tv)
    TextView mSex;
    @BindView(R.id.age_number_tv)
    TextView mAge;
    @BindView(R.id.height_number_tv)
    TextView mHeight;
    @BindView(R.id.weight_number_tv)
    TextView mWeight;
    @BindView(R.id.bmi_number_tv)
    TextView mBmi;
    @BindView(R.id.bmi_state_tv)
    TextView bmi_state_tv;
    @BindView(R.id.step_number_number_tv)
    TextView step_number_number_tv;
    /** 1 male, 2 female; age in years, height in cm, weight in kg; 0 where unset. */
    private int sex, age, height, weight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected void initData() {
        mTitle.setText("BMI");
        // The target is read from the getSteps extra, 0 when absent, and this class does not
        // refresh it after returning from TargetStepsNumberActivity.
        step_number_number_tv.setText(getIntent().getIntExtra("getSteps", 0) + "步");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // On error nothing is drawn and the fields stay 0 until a row is picked.
        HttpData.getInstance().getBmi(ParamUtil.getParam(map), new Observer<BmiBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BmiBean bmiBean) {
                sex = bmiBean.getSex();
                age = bmiBean.getAge();
                height = bmiBean.getHeight();
                weight = bmiBean.getWeight();
                show();
            }
        });
    }

    private void show() {
        mSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "未设置");
        mAge.setText(age > 0 ? age + "岁" : "未设置");
        mHeight.setText(height > 0 ? height + "cm" : "未设置");
        mWeight.setText(weight > 0 ? weight + "kg" : "未设置");
        // BMI needs both height and weight, so with either one unset it shows -- and an empty
        // state instead of dividing by zero.
        if (height <= 0 || weight <= 0) {
            mBmi.setText("--");
            bmi_state_tv.setText("");
            return;
        }
        // The expression runs left to right as (h/100)·h/100, which is height in metres squared.
        // For example, 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.857.
        double bmi = weight / (height / 100.0 * height / 100.0);
        // Locale.US keeps a dot as the decimal point on any device language, so 22.857 shows as
        // 22.9.
        mBmi.setText(String.format(Locale.US, "%.1f", bmi));
        // Below 18.5 is 偏瘦, below 24 is 正常, below 28 is 偏胖, and anything else is 肥胖. So 22.9 is
        // 正常, while exactly 24.0 is already 偏胖.
        bmi_state_tv.setText(bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖");
    }

    /** A list of the values from..to, with the unit, whose pick sets the row's value. */
    private void pick(final int row, String title, final int from, int to, String unit) {
        // The range is inclusive: 100 to 220 gives 121 entries. A tapped index maps back as from +
        // which, so index 75 gives 175 cm.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + unit;
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                set(row, from + which);
            }
        }).show();
    }

    private void set(int row, int value) {
        switch (row) {
            case R.id.sex_layout:
                sex = value;
                break;
            case R.id.age_layout:
                age = value;
                break;
            case R.id.height_layout:
                height = value;
                break;
            case R.id.weight_layout:
                weight = value;
                break;
        }
        show();
        // Every pick saves all four fields, so rows still unset go out as 0. The response and any
        // error are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        HttpData.getInstance().getSetBmi(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }

    @OnClick({R.id.step_number_number_tv, R.id.title_layout_back, R.id.sex_layout, R.id.age_layout,
            R.id.weight_layout, R.id.height_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.sex_layout:
                // Sex is stored as the tapped index plus one, so 男 becomes 1 and 女 becomes 2,
                // matching how show decodes it.
                new AlertDialog.Builder(this).setTitle("性别").setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        set(R.id.sex_layout, which + 1);
                    }
                }).show();
                break;
            case R.id.age_layout:
                pick(R.id.age_layout, "年龄", 6, 100, "岁");
                break;
            case R.id.height_layout:
                pick(R.id.height_layout, "身高", 100, 220, "cm");
                break;
            case R.id.weight_layout:
                pick(R.id.weight_layout, "体重", 30, 150, "kg");
                break;
            case R.id.step_number_number_tv:
                startActivity(new Intent(this, TargetStepsNumberActivity.class));
                break;
        }
    }
}
