/*
 * Sets up a list whose rows are plain TextViews built in code, each showing one drink time from
 * the times list. Every onResume asks the backend for today's record. newDatas then replaces
 * times, refreshes the list and the count, and keeps the bean whose reminder values the settings
 * button passes to RemindSettingActivity. Both clock-in views send the same request through the
 * same SplashView observer.
 */
package com.example.walking_punch.ui.card;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.WaterClockBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drink-water card (card type 1): today's glasses, a button that records one, and the reminder
 * settings behind the title's right side. The page is loaded again on each return, so the
 * settings handed on are the saved ones.
 */
public class WaterClockActivity extends BaseActivity implements SplashView<WaterClockBean> {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.water_clock_recycler)
    RecyclerView mWaterClockRecycler;
    @BindView(R.id.water_clock_btn)
    TextView mWaterClock;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_iv_right)
    ImageView mTitleIv;
    @BindView(R.id.water_titles)
    TextView titles;
    /**
     * Backs the adapter; the list is final and changed in place by newDatas, so the adapter always
     * reads the current entries.
     */
    private final List<String> times = new ArrayList<>();
    /**
     * Last loaded record; null until the first response, which makes the settings button do
     * nothing.
     */
    private WaterClockBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_clock;
    }

    @Override
    protected void initData() {
        mTitle.setText("喝水打卡");
        mWaterClockRecycler.setLayoutManager(new LinearLayoutManager(this));
        mWaterClockRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(WaterClockActivity.this);
                // 16dp left padding and 12dp top and bottom, converted with dip2px; right padding
                // is 0.
                textView.setPadding(dip2px(WaterClockActivity.this, 16), dip2px(WaterClockActivity.this, 12), 0, dip2px(WaterClockActivity.this, 12));
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(times.get(position) + "  喝了一杯水");
            }

            @Override
            public int getItemCount() {
                return times.size();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpData.getInstance().getWaterClock(getParam(), new ViewObserver<>(this));
    }

    @OnClick({R.id.water_clock_btn, R.id.android_water_clock, R.id.title_layout_right, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.water_clock_btn:
            case R.id.android_water_clock:
                HttpData.getInstance().getWaterClockIn(getParam(), new ViewObserver<>(this));
                break;
            case R.id.title_layout_right:
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(this, RemindSettingActivity.class);
                // The three reminder values are copied from the last loaded record as extras.
                intent.putExtra("drinkRemind", bean.getDrinkRemind());
                intent.putExtra("drinkTime", bean.getDrinkTime());
                intent.putExtra("drinkTimeInterval", bean.getDrinkTimeInterval());
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    private String getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        return ParamUtil.getParam(map);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(WaterClockBean data) {
        bean = data;
        // Cleared before adding so a reload replaces rather than appends the day's entries.
        times.clear();
        times.addAll(data.getList());
        // Requires the adapter set in initData; a full refresh is used because the whole list is
        // replaced. For example, three times in the response give three rows and a count of 3 in
        // the title.
        mWaterClockRecycler.getAdapter().notifyDataSetChanged();
        titles.setText("今天已喝" + times.size() + "杯水");
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
