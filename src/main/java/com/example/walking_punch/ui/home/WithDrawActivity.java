/*
 * Withdraw screen that finds its own views and handles its own clicks. onResume calls load, which
 * fetches the balance and the bound account and stores the result in bean through show. The
 * withdraw tap reads that bean, sends the whole balance, and calls load again on success. Back
 * finishes, and the title's right text opens WithDrawRecordActivity.
 */
package com.example.walking_punch.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.WithDrawBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 提现: shows the withdrawable balance and withdraws all of it to the bound Alipay account; with
 * none bound it opens AlipayAccountActivity first. The title's right text opens the records.
 */
public class WithDrawActivity extends BaseActivity implements View.OnClickListener {
    TextView mBalance;
    TextView mAccount;
    /**
     * Null until the first load answers; while it is null, the withdraw tap does nothing.
     */
    WithDrawBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("提现");
        TextView right = findViewById(R.id.title_tv_right);
        right.setText("提现记录");
        right.setVisibility(View.VISIBLE);
        // The listener is set on the right text view, not on its layout, so only a tap on the text
        // opens the records.
        findViewById(R.id.title_layout_right).setVisibility(View.VISIBLE);
        mBalance = findViewById(R.id.with_draw_balance_tv);
        mAccount = findViewById(R.id.with_draw_account_tv);
        right.setOnClickListener(this);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.with_draw_tv).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads on return from binding an account.
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // The error and completion handlers are empty, so a failed load leaves the previous values
        // and bean as they were.
        HttpData.getInstance().getWithDrawInfo(ParamUtil.getParam(map), new Observer<WithDrawBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WithDrawBean withDrawBean) {
                show(withDrawBean);
            }
        });
    }

    private void show(WithDrawBean withDrawBean) {
        bean = withDrawBean;
        mBalance.setText(bean.getWithdrawBalance() + "");
        // A null or empty account shows 未绑定支付宝. This is the same test the withdraw tap uses to
        // send the user off to bind one.
        mAccount.setText(TextUtils.isEmpty(bean.getAlipayAccount()) ? "未绑定支付宝" : "支付宝：" + bean.getAlipayAccount());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_tv_right:
                startActivity(new Intent(this, WithDrawRecordActivity.class));
                break;
            case R.id.with_draw_tv:
                if (bean == null) {
                    return;
                }
                // Without an account, no request is made: the user is sent to bind one and has to
                // tap withdraw again afterwards.
                if (TextUtils.isEmpty(bean.getAlipayAccount())) {
                    ToastUtil.showTip("请先绑定支付宝账号");
                    startActivity(new Intent(this, AlipayAccountActivity.class));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                // The amount is the whole balance from the last load rather than a user entry, so
                // it is only as current as that load.
                map.put("money", bean.getWithdrawBalance());
                HttpData.getInstance().getWithDraw(ParamUtil.getParam(map), new Observer<WithDrawBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WithDrawBean withDrawBean) {
                        ToastUtil.showTip("提现成功");
                        // Reloads so the balance and account are shown again after the withdrawal.
                        load();
                    }
                });
                break;
        }
    }
}
