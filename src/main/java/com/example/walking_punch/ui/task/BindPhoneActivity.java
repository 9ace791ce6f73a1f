/*
 * Lets the user type a mobile number and checks it with VerifyUtils.isPhoneNum. A valid number
 * goes to submitForm together with HttpData's bind-phone call and a success message.
 * BindPhoneActivity_ViewBinding fills mTitle and mPhoneEt and routes both clicks to OnClick.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号: binds a mobile number to the user; the task's reward can then be claimed.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        mTitle.setText("绑定手机号");
    }

    @OnClick({R.id.title_layout_back, R.id.submit_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                // The text is trimmed before the check, so spaces typed around the number do not
                // make it fail validation.
                String phone = mPhoneEt.getText().toString().trim();
                if (!VerifyUtils.isPhoneNum(phone)) {
                    ToastUtil.showTip("请输入正确的手机号");
                    // An invalid number shows a tip and returns; no request is made.
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                // The request map holds only "phone". submitForm receives
                // HttpData.getInstance()::getBindPhone as the call to make and "绑定成功" ("bound
                // successfully") as the message.
                submitForm(map, HttpData.getInstance()::getBindPhone, "绑定成功");
                break;
        }
    }
}
