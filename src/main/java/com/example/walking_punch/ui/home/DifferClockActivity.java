/*
 * Screen for the early-rise or early-sleep clock-in. initData creates the presenter and calls
 * index to request the day's data. The presenter answers through the DifferClockView callbacks,
 * and newDatas stores the bean that the click handlers read afterwards. A clock-in tap sends a
 * punch request, and onDifferDone then reloads. The title's right button requests share data,
 * which onSuccess hands to the share screen as JSON.
 */
package com.example.walking_punch.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferClockBean;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.present.DifferClockPresentImpl;
import com.example.walking_punch.mvp.home.view.DifferClockView;
import com.example.walking_punch.utils.GlideRoundTransform;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.view.CountdownTextView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The early-rise (type 1) / early-sleep (type 2) clock-in that the backend's clock picks: its
 * picture, date, days clocked in and the button (clock in, make up, done, or the countdown to the
 * window). It opens the background change and the share card.
 */
public class DifferClockActivity extends BaseActivity implements DifferClockView {
    @BindView(R.id.differ_bg_layout)
    LinearLayout mBgLayout;
    @BindView(R.id.title_iv_right)
    ImageView mRightIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.differ_iv)
    ImageView mDifferIv;
    @BindView(R.id.differ_name)
    TextView mName;
    @BindView(R.id.differ_tip)
    TextView mNameBottom;
    @BindView(R.id.differ_bottom_tip)
    TextView differ_bottom_tip;
    @BindView(R.id.differ_good_iv)
    ImageView mDifferGoodIv;
    @BindView(R.id.differ_year_tv)
    TextView mYearDay;
    @BindView(R.id.differ_day)
    TextView mDay;
    @BindView(R.id.differ_clock)
    CountdownTextView countdownTextView;
    @BindView(R.id.clock_tip)
    TextView mTip;
    @BindView(R.id.differ_hour)
    TextView differ_hour;
    @BindView(R.id.differ_title)
    TextView differ_title;
    @BindView(R.id.differ_day_tv)
    TextView mDayNumber;
    @BindView(R.id.differ_data_layout)
    RelativeLayout mDataLayout;
    @BindView(R.id.differ_replace)
    TextView mReplace;

    /**
     * Created once in initData. index and the click handlers all go through it, and it reports
     * back to this activity as its view.
     */
    DifferClockPresentImpl differClockPresent;
    /**
     * The latest bean from newDatas. Its type and status drive the button and are passed on with
     * the punch, share and background requests.
     */
    DifferClockBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_clock;
    }

    @Override
    protected void initData() {
        differClockPresent = new DifferClockPresentImpl(this);
        index();
    }

    /** Back from the background change, the picture may be another one. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs each time the stopped activity returns to the front, including coming
        // back from the share card, so the data is fetched again every time.
        index();
    }

    private void index() {
        Map<String, Object> map = new HashMap<>();
        // The user id comes from shared preferences, and ParamUtil.getParam turns the map into the
        // parameter form the presenter takes.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        differClockPresent.index(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(DifferClockBean bean) {
        this.bean = bean;
        mTitle.setText(bean.getName());
        mName.setText(bean.getName());
        mNameBottom.setText(bean.getTips());
        mTip.setText(bean.getDesc());
        differ_bottom_tip.setText(bean.getJoinNum() + "人今日已打卡");
        mYearDay.setText(bean.getYear());
        mDay.setText(bean.getDay());
        differ_hour.setText(bean.getGetUpTime());
        // totalNum is concatenated with "" so that setText gets text; a bare int would be taken as
        // a string resource id.
        mDayNumber.setText(bean.getTotalNum() + "");
        // The bean's image path is appended to the user bean's base URL. The placeholder shows
        // until the image loads, and GlideRoundTransform(10) rounds the corners.
        Glide.with(mContext)
                .load(MyApplication.userBean.getBaseurl() + bean.getImg())
                .transform(new GlideRoundTransform(10))
                .placeholder(R.mipmap.differ_default_icon)
                .into(mDifferIv);
        // Type is compared as a string, so only "2" means early sleep; anything else, including
        // null, gets the morning picture and wording.
        boolean night = "2".equals(bean.getType());
        mDifferGoodIv.setImageResource(night ? R.mipmap.differ_good_night : R.mipmap.differ_good_morning);
        differ_title.setText(night ? "今日早睡" : "今日早起");
        // Status 4 starts a countdown toward bean.getTime() at 15sp. Every other status shows
        // fixed text at 19sp: 1 means clock in, 2 means make up (blue at night, yellow in the
        // morning), and any other value means done, with the shape_home_no_bule background.
        if (bean.getStatus() == 4) {
            countdownTextView.start(night ? "距离早睡打卡" : "距离早起打卡", bean.getTime());
            countdownTextView.setTextSize(15);
            countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
        } else {
            countdownTextView.setTextSize(19);
            if (bean.getStatus() == 1) {
                countdownTextView.setText("立即打卡");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus() == 2) {
                countdownTextView.setText("立即补签");
                countdownTextView.setBackgroundResource(night ? R.drawable.shape_home_bule : R.drawable.shape_differ_clock_yellow_yes);
            } else {
                countdownTextView.setText("打卡成功");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_no_bule);
            }
        }
    }

    @OnClick({R.id.differ_clock, R.id.differ_replace, R.id.title_layout_right, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.differ_clock:
                // Clocks in, or makes up a missed window; before the window the backend refuses.
                if (bean.getStatus() == 3) {
                    ToastUtil.showTip("今日已打卡");
                } else {
                    // Statuses 1, 2 and 4 all reach this request, and the type tells it which of
                    // the two clock-ins is meant.
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", SharedPreferenceHelper.getUerID(this));
                    map.put("type", bean.getType());
                    differClockPresent.getDifferPunch(ParamUtil.getParam(map));
                }
                break;
            case R.id.differ_replace:
                changeBg();
                break;
            case R.id.title_layout_right:
                // Requests the share data for the same user and type; the result arrives in
                // onSuccess.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("type", bean.getType());
                differClockPresent.getDifferSooner(ParamUtil.getParam(map));
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    /** A long press on the picture changes it too. */
    boolean OnLongClick() {
        changeBg();
        return true;
    }

    private void changeBg() {
        // The background screen receives the bean's type, status, countdown time, description and
        // share URL as extras.
        Intent intent = new Intent(this, DifferChangeBgActivity.class);
        intent.putExtra("type", bean.getType());
        intent.putExtra("status", bean.getStatus());
        intent.putExtra("time", bean.getTime());
        intent.putExtra("desc", bean.getDesc());
        intent.putExtra("ShareUrl", bean.getShareUrl());
        startActivity(intent);
    }

    @Override
    public void onDifferDone(BaseBean baseBean) {
        ToastUtil.showTip("打卡成功");
        // Reloads so the button and the counts are redrawn from fresh data.
        index();
    }

    @Override
    public void onSuccess(DifferSoonerBean soonerBean) {
        Intent intent = new Intent(this, DifferShareActivity.class);
        // The share data travels as a Gson JSON string in the "share" extra and has to be read
        // back from JSON on the other side.
        intent.putExtra("share", new Gson().toJson(soonerBean));
        startActivity(intent);
    }

    @Override
    public void onDifferReplace(DifferChangeBean changeBean) {
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Failures are only logged, so the screen keeps whatever it showed last.
        LogUtil.d("==--", e.getMessage());
    }
}
