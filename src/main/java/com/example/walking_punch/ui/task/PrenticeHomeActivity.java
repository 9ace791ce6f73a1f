/*
 * Shows the user's invitation stats. getPrenticeHome fetches one PrenticeBean and fills two rows,
 * one for disciples and one for grand-disciples, each with a count, a share percentage, today's
 * coins and total coins. It also fills a sideways list of recent invitees. OnClick handles the
 * back area, a wake-up request sent to the server, the invite-friends screen, a full-screen rules
 * dialog, and two "more" links that open MyFriendActivity with a prentice_type extra.
 */
package com.example.walking_punch.ui.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.PrenticeAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.PrenticeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 邀请好友: disciples (徒弟) and grand-disciples (徒孙), their share and coins, and the latest
 * invitees.
 */
public class PrenticeHomeActivity extends BaseActivity {
    @BindView(R.id.discipleNum)
    TextView discipleNum;
    @BindView(R.id.discipleShare)
    TextView discipleShare;
    @BindView(R.id.discipleTodayCoin)
    TextView discipleTodayCoin;
    @BindView(R.id.discipleTotalCoin)
    TextView discipleTotalCoin;
    @BindView(R.id.disciplesNum)
    TextView disciplesNum;
    @BindView(R.id.disciplesShare)
    TextView disciplesShare;
    @BindView(R.id.disciplesTodayCoin)
    TextView disciplesTodayCoin;
    @BindView(R.id.disciplesTotalCoin)
    TextView disciplesTotalCoin;
    @BindView(R.id.rouse)
    TextView rouse;
    @BindView(R.id.prentice_recycler)
    RecyclerView recyclerView;
    PrenticeAdapter prenticeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prentice_home;
    }

    @Override
    protected void initData() {
        prenticeAdapter = new PrenticeAdapter(this);
        // Horizontal, so the recent invitees sit in one sideways row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(prenticeAdapter);
        getPrenticeHome();
    }

    private void getPrenticeHome() {
        Map<String, String> map = new HashMap<>();
        // The only parameter is the stored user id, which ParamUtil.getParam wraps.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getPrenticeHome(ParamUtil.getParam(map), new Observer<PrenticeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(PrenticeBean bean) {
                // Each number gets "" appended so setText receives text. The two share values get
                // "%" instead, e.g. 10 becomes "10%".
                discipleNum.setText(bean.getDiscipleNum() + "");
                discipleShare.setText(bean.getDiscipleShare() + "%");
                discipleTodayCoin.setText(bean.getDiscipleTodayCoin() + "");
                discipleTotalCoin.setText(bean.getDiscipleTotalCoin() + "");
                disciplesNum.setText(bean.getDisciplesNum() + "");
                disciplesShare.setText(bean.getDisciplesShare() + "%");
                disciplesTodayCoin.setText(bean.getDisciplesTodayCoin() + "");
                disciplesTotalCoin.setText(bean.getDisciplesTotalCoin() + "");
                // The invitee list from the same response goes to the adapter.
                prenticeAdapter.loadData(bean.getInviteList());
            }
        });
    }

    /**
     * Friends (prentice_type 1) from the invitees, disciples and grand-disciples (2) from the
     * counts.
     */
    @OnClick({R.id.rouse, R.id.title_layout_back, R.id.share_tv, R.id.explain, R.id.disciple_more, R.id.prentice_more})
    void OnClick(View v) {
        // Built before the switch but used only by the two "more" cases; the other cases ignore
        // it.
        Intent intent = new Intent(this, MyFriendActivity.class);
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.rouse:
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                // Sends the wake-up request with the user id. A response shows "发送成功" ("sent
                // successfully"); onError and onCompleted do nothing.
                HttpData.getInstance().getInviteWakeup(ParamUtil.getParam(map), new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.showTip("发送成功");
                    }
                });
                break;
            case R.id.share_tv:
                // Opens InviteFriendsActivity with no extras.
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            case R.id.explain:
                showRule();
                break;
            case R.id.disciple_more:
                intent.putExtra("prentice_type", 2);
                startActivity(intent);
                break;
            case R.id.prentice_more:
                intent.putExtra("prentice_type", 1);
                startActivity(intent);
                break;
        }
    }

    private void showRule() {
        // A new dialog is built on each tap; its close view dismisses it.
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_prentice_rule_layout, null));
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both sizes are set on the dialog's window after setContentView, so the dialog fills the
        // screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // A transparent window background means only the inflated layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
