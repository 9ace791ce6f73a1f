/*
 * Collects an Alipay account and a real name for binding. A submit tap trims both fields and stops
 * with a toast at the first empty one, checking the account before the name. Otherwise it passes
 * the two values, the HttpData bind call and the success text to the base class's submitForm. The
 * back tap just finishes.
 */
package com.example.walking_punch.ui.home;

import android.text.TextUtils;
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
 * 绑定支付宝: the account and the real name, both required, saved by submit.
 */
public class AlipayAccountActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.alipay_account_et)
    EditText mAlipayAccountEt;
    @BindView(R.id.real_name_et)
    EditText mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @Override
    protected void initData() {
        mTitle.setText("绑定支付宝");
    }

    @OnClick({R.id.title_layout_back, R.id.submit_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                // Both fields are trimmed first, so an entry of only spaces counts as empty: "   "
                // fails the check below just as "" does.
                String account = mAlipayAccountEt.getText().toString().trim();
                String name = mName.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showTip("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTip("请输入真实姓名");
                    return;
                }
                // The keys alipayAccount and realName are the request's field names, so renaming
                // either one changes what is sent.
                Map<String, Object> map = new HashMap<>();
                map.put("alipayAccount", account);
                map.put("realName", name);
                submitForm(map, HttpData.getInstance()::getBindAlipay, "绑定成功");
                break;
        }
    }
}
