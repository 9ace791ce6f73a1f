/*
 * Requests the card for the intent's type when the page starts, and sends a clock-in request when
 * the clock button is tapped. Both requests pass a ViewObserver wrapping this activity, so their
 * results reach the SplashView callbacks below, where newDatas sets the button text from the
 * status. The progress and failure callbacks are empty, so a failed request leaves the text
 * unchanged.
 */
package com.example.walking_punch.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.TargetCardBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * One target card (extras title and type 2 to 8): today's clock-in state, and the button that
 * clocks in.
 */
public class TargetCardActivity extends BaseActivity implements SplashView<TargetCardBean> {
    @BindView(R.id.target_clock_btn)
    TextView mClockTv;
    @BindView(R.id.target_all_iv)
    ImageView mAllIv;
    @BindView(R.id.target_center_iv)
    ImageView mCenterIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    /**
     * Read in initData before the first request, since getParam sends this field with every call.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_card;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 2);
        mTitle.setText(getIntent().getStringExtra("title"));
        HttpData.getInstance().getTargetCard(getParam(), new ViewObserver<>(this));
    }

    @OnClick({R.id.target_clock_btn, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.target_clock_btn:
                HttpData.getInstance().getTargetClock(getParam(), new ViewObserver<>(this));
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    private String getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", type);
        return ParamUtil.getParam(map);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(TargetCardBean bean) {
        // Status 1 shows the already-clocked-in label; any other value shows the clock-in prompt.
        mClockTv.setText(bean.getStatus() == 1 ? "今日已打卡" : "立即打卡");
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
