/*
 * Collects a WeChat account for binding. Back finishes. Submit trims the field and stops with a
 * toast when it is empty. Otherwise it passes the account, under the key "account", with the
 * HttpData bind call and the success text to the base class's submitForm.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定微信: binds a WeChat account to the user as AlipayAccountActivity binds an Alipay one; the
 * task's reward can then be claimed.
 */
public class WeChatAccountActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.wechat_account_et)
    EditText mWeChatAccountEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_account;
    }

    @Override
    protected void initData() {
        mTitle.setText("绑定微信");
    }

    @OnClick({R.id.title_layout_back, R.id.submit_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                String account = mWeChatAccountEt.getText().toString().trim();
                // The test is made on the trimmed text, so an entry of only spaces is rejected as
                // well.
                if (account.isEmpty()) {
                    ToastUtil.showTip("请输入微信账号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("account", account);
                submitForm(map, HttpData.getInstance()::getBindWeChat, "绑定成功");
                break;
        }
    }
}
