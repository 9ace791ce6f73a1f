/*
 * Shows the fixed rules page for the step challenge. initData reads the current user's stepSwitch
 * from the application-wide user bean and fills the three rule lines with one of two fixed texts.
 * The only click handled is back.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;

/**
 * The step challenge rules, worded in points (stepSwitch 0) or in gold coins.
 */
public class DescriptionActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.integral_or_gold)
    TextView integral_or_gold;
    @BindView(R.id.my_int)
    TextView my_int;
    @BindView(R.id.third_step)
    TextView third_step;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initData() {
        mTitle.setText("活动规则");
        // Any stepSwitch other than 0 gets the gold-coin wording, including the 1000-coin entry
        // fee for the 8000-step race. MyApplication.userBean is dereferenced directly, so it has
        // to be set before this screen opens.
        if (MyApplication.userBean.getStepSwitch() == 0) {
            integral_or_gold.setText("1、达标赛奖池（积分）由平台和全部参赛者共同组成，报名截止后的第二天为比赛日。");
            my_int.setText("2、比赛日当天步数达到3000步或8000步即为达标，达标者平分奖池积分。");
            third_step.setText("3、两场达标赛均免费报名，奖励积分在比赛日次日计入我的挑战。");
        } else {
            integral_or_gold.setText("1、达标赛奖池（金币）由平台和全部参赛者共同组成，报名截止后的第二天为比赛日。");
            my_int.setText("2、比赛日当天步数达到3000步或8000步即为达标，达标者平分奖池金币。");
            third_step.setText("3、3000步达标赛看完视频即可报名，8000步达标赛报名需1000金币，奖励金币在比赛日次日发放。");
        }
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}
