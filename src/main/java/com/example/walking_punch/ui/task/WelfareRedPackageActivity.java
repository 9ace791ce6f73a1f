/*
 * Screen of the red-envelope draws, acting as the RedDrawView of a RedDrawPresent. initData wires
 * the title bar and creates the presenter and the list adapter. onResume sends the stored user id,
 * passed through ParamUtil.getParam, to the presenter, and the presenter's answer arrives in
 * newDatas, which hands it to the adapter. The other view callbacks are left empty, so no progress
 * indicator, failure message, sign-up result or draw detail is handled on this screen.
 */
package com.example.walking_punch.ui.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.WelfareRedPackageAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.task.present.RedDrawPresent;
import com.example.walking_punch.mvp.task.view.RedDrawView;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The red-envelope draws: a row opens its detail, the title's right opens the user's draws. The
 * list reloads on every resume, so a sign-up made in the detail shows on return.
 */
public class WelfareRedPackageActivity extends BaseActivity implements RedDrawView {
    /**
     * Created in initData with this activity as its view, so onResume can only run after initData
     * has set it.
     */
    RedDrawPresent redDrawPresent;
    /**
     * Receives each RedDrawBean whole in newDatas and draws the rows from it.
     */
    WelfareRedPackageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_red_package;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("红包福利");
        findViewById(R.id.title_layout_right).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv_right)).setText("我的抽奖");
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelfareRedPackageActivity.this, MyDrawActivity.class));
            }
        });
        // Passing this makes the activity the target of the presenter's callbacks below.
        redDrawPresent = new RedDrawPresent(this);
        adapter = new WelfareRedPackageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.welfare_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        // Sends an empty user id when none has been saved, because getUerID falls back to "".
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        redDrawPresent.getRedDraw(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(RedDrawBean bean) {
        // Each reload from onResume passes its full result to the adapter again.
        adapter.loadData(bean);
    }

    @Override
    public void onSuccess(BaseBean bean) {
    }

    @Override
    public void onRedDetail(RedDrawDetailBean bean) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
