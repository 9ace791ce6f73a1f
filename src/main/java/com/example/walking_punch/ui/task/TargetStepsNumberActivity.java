/*
 * Lets the user choose a daily step target on a non-cyclic wheel of fixed values and save it.
 * initData fills the wheel, preselects 6000, then fetches the saved target; saving sends the
 * selected value. Both requests use observer, which shows the returned target and moves the wheel
 * to it. The flag passed in decides whether a success tip appears.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.TargetStepsBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 步数目标: picks a daily step target on the wheel and saves it; the saved one is shown.
 */
public class TargetStepsNumberActivity extends BaseActivity {
    @BindView(R.id.wheelview)
    WheelView wheelView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_layout_right)
    RelativeLayout title_layout_right;
    @BindView(R.id.title_tv_right)
    TextView title_tv_right;
    @BindView(R.id.steps)
    TextView steps;
    @BindView(R.id.bing_phone)
    TextView bing_phone;
    /** 1000 to 30000 steps, by 1000. */
    private final List<Integer> targets = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_steps_number;
    }

    @Override
    protected void initData() {
        mTitle.setText("步数目标");
        title_layout_right.setVisibility(View.VISIBLE);
        title_tv_right.setText("保存");
        // i runs from 1 to 30, giving 30 items where index i-1 holds i*1000; for example, index 5
        // is 6000.
        for (int i = 1; i <= 30; i++) {
            targets.add(i * 1000);
        }
        // Non-cyclic, so the wheel stops at 1000 and at 30000 instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return targets.size();
            }

            @Override
            public Integer getItem(int index) {
                return targets.get(index);
            }

            @Override
            public int indexOf(Integer o) {
                return targets.indexOf(o);
            }
        });
        // 6000 (index 5) is selected until the saved target arrives and possibly moves the wheel.
        wheelView.setCurrentItem(targets.indexOf(6000));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getTargetSteps(ParamUtil.getParam(map), observer(false));
    }

    /**
     * saved is false for the initial load and true for a save, so only a save shows "设置成功" ("set
     * successfully").
     */
    private Observer<TargetStepsBean> observer(final boolean saved) {
        return new Observer<TargetStepsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TargetStepsBean bean) {
                // A target of 0 or less counts as not set and shows "未设置" ("not set"). A positive
                // target is shown with "步" ("steps"), e.g. 8000 as "8000步".
                if (bean.getTargetSteps() > 0) {
                    steps.setText(bean.getTargetSteps() + "步");
                    // Only values on the wheel move it: 8000 selects index 7, while 7500 is shown
                    // as text but leaves the wheel where it was.
                    if (targets.contains(bean.getTargetSteps())) {
                        wheelView.setCurrentItem(targets.indexOf(bean.getTargetSteps()));
                    }
                } else {
                    steps.setText("未设置");
                }
                if (saved) {
                    ToastUtil.showTip("设置成功");
                }
            }
        };
    }

    @OnClick({R.id.title_tv_right, R.id.bing_phone, R.id.title_layout_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_tv_right:
            // The title's "保存" ("save") and the bing_phone button both run the same save.
            case R.id.bing_phone:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                // The selected index maps straight back into targets, e.g. index 9 sends 10000.
                map.put("steps", targets.get(wheelView.getCurrentItem()));
                HttpData.getInstance().setTargetSteps(ParamUtil.getParam(map), observer(true));
                break;
        }
    }
}
