/*
 * Reads the coins, title and optional code id from the intent that start() builds, shows the
 * coins, and wires both close buttons to finish. When a code id is present, it creates a Pangolin
 * reward video. Closing that video triggers goldDouble, which asks the backend to double the coins
 * and finishes the page on success.
 */
package com.example.walking_punch.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Shows a reward just won under its title. With a reward video's code id it offers to double the
 * reward after that video; without one it only shows it.
 */
public class DoubleAwardActivity extends BaseActivity {
    /**
     * Coins of the original reward, read from the intent; 0 if the extra is missing, and sent
     * unchanged as the amount to double.
     */
    private int getCoin;
    private PangolinIncentiveVideo pangolinIncentiveVideo;

    public static void start(GoldBean bean, Activity activity, String title, String codeId) {
        Intent intent = new Intent(activity, DoubleAwardActivity.class);
        intent.putExtra("getCoin", bean.getGetCoin());
        intent.putExtra("title", title);
        // A null codeId is allowed and hides the double button in initData.
        intent.putExtra("codeId", codeId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_award;
    }

    @Override
    protected void initData() {
        getCoin = getIntent().getIntExtra("getCoin", 0);
        String codeId = getIntent().getStringExtra("codeId");
        ((TextView) findViewById(R.id.title_tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.double_award_gold)).setText("+" + getCoin);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.title_layout_back).setOnClickListener(close);
        findViewById(R.id.double_award_close).setOnClickListener(close);
        View doubleTv = findViewById(R.id.double_award_double);
        // Without a code id the video is never created, so returning here keeps the double button
        // from starting a null player.
        if (codeId == null) {
            doubleTv.setVisibility(View.GONE);
            return;
        }
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, codeId, 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
            }

            // Doubling is requested on close, whether or not onVideoComplete was reported before
            // it.
            @Override
            public void onAdClose() {
                goldDouble();
            }

            @Override
            public void onVideoError() {
                ToastUtil.showTip("视频加载失败");
            }
        });
        doubleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video starts only when Utils.isClickAllowed() returns true.
                if (Utils.isClickAllowed()) {
                    pangolinIncentiveVideo.start();
                }
            }
        });
    }

    private void goldDouble() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", getCoin);
        HttpData.getInstance().getGoldDouble(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            // On a failed request nothing is shown and the page stays open, so the user can close
            // it or start the video again.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GoldBean goldBean) {
                ToastUtil.showTip("翻倍成功，再得" + goldBean.getGetCoin());
                finish();
            }
        });
    }
}
