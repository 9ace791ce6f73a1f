/*
 * Shows the drink-reminder settings screen. The on/off state and the starting timing and interval
 * values arrive as intent extras. A two-page slider holds one RemindTimingFragment for fixed
 * timing and one for interval, and a header row switches between the two pages. Tapping the switch
 * sends the new on/off value through RemindSettingPresent, which reports back through the
 * SplashView callbacks.
 */
package com.example.walking_punch.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.fragment.RemindTimingFragment;
import com.example.walking_punch.mvp.card.present.RemindSettingPresent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemindSettingActivity extends BaseActivity implements SplashView<BaseBean> {
    @BindView(R.id.remind_viewapger)
    ViewPagerSlide viewPagerSlide;
    @BindView(R.id.remind_switch)
    ImageView remind_switch;
    @BindView(R.id.remind_type_layout)
    LinearLayout mTypeLayout;
    @BindView(R.id.remind_timing)
    TextView remind_timing;
    @BindView(R.id.remind_interval)
    TextView remind_interval;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    /**
     * Holds exactly two pages once initData runs: index 0 for timing and index 1 for interval.
     * MyAdapter reads from this list, so it must be filled before the adapter is set.
     */
    List<Fragment> mFragments;
    RemindSettingPresent present;
    /**
     * Starting state copied from the launching intent. Toggling never updates it, because
     * getRemindSetting takes its own parameter.
     */
    private int drinkRemind;
    private String drinkTime;
    private int drinkTimeInterval;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_setting;
    }

    @Override
    protected void initData() {
        // Created first, so a later click that reaches getRemindSetting always has a presenter.
        present = new RemindSettingPresent(this);
        // Missing extras fall back to 0 (off) for the reminder and 30 for the interval. drinkTime
        // has no fallback and stays null when absent.
        drinkRemind = getIntent().getIntExtra("drinkRemind", 0);
        drinkTime = getIntent().getStringExtra("drinkTime");
        drinkTimeInterval = getIntent().getIntExtra("drinkTimeInterval", 30);

        title_tv_title.setText("提醒设置");
        if (drinkRemind == 0) {
            remind_switch.setSelected(false);
        } else {
            remind_switch.setSelected(true);
        }
        // A selected type row means page 0 (timing) is showing. OnClick keeps this flag, the two
        // labels and the current page in step.
        mTypeLayout.setSelected(true);
        remind_timing.setSelected(true);
        remind_interval.setSelected(false);
        mFragments = new ArrayList<>();
        mFragments.add(new RemindTimingFragment().newInstance(1, drinkTime));
        // The interval is passed as text, so 30 becomes "30", since both pages take a string
        // argument.
        mFragments.add(new RemindTimingFragment().newInstance(2, drinkTimeInterval + ""));
        viewPagerSlide.setAdapter(new MyAdapter(getSupportFragmentManager()));
        viewPagerSlide.setCurrentItem(0);
    }

    /**
     * One handler serves three views, told apart by id below.
     */
    @OnClick({R.id.title_layout_back, R.id.remind_switch, R.id.remind_type_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.remind_switch:
                // Selected means on, so a tap turns it off and sends 0. Otherwise the tap sends 1
                // and marks the switch selected.
                if (remind_switch.isSelected()) {
                    remind_switch.setSelected(false);
                    getRemindSetting(0);
                } else {
                    getRemindSetting(1);
                    remind_switch.setSelected(true);
                }
                break;
            case R.id.remind_type_layout:
                // Flips pages: from timing (selected) to interval at index 1, or back to index 0
                // with the labels swapped accordingly.
                if (mTypeLayout.isSelected()) {
                    viewPagerSlide.setCurrentItem(1);
                    mTypeLayout.setSelected(false);
                    remind_timing.setSelected(false);
                    remind_interval.setSelected(true);
                } else {
                    viewPagerSlide.setCurrentItem(0);
                    mTypeLayout.setSelected(true);
                    remind_timing.setSelected(true);
                    remind_interval.setSelected(false);
                }
                break;
        }
    }

    /**
     * Builds the request from the stored user id and the given on/off value, then passes the map
     * through ParamUtil before the presenter sends it.
     */
    void getRemindSetting(int drinkRemind) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("drinkRemind", drinkRemind);
        present.getRemindSetting(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean bean) {

    }

    /**
     * Serves the prebuilt fragments by position, so getCount is 2 after initData.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
