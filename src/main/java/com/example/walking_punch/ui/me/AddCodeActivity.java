/*
 * Takes an invite code and submits it for binding. Back finishes. Submit trims the CodeEditText's
 * text and stops with a toast when it is empty. Otherwise it sends the code under inviteCode, with
 * the HttpData bind call and the success text, through the base class's submitForm.
 */
package com.example.walking_punch.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.view.CodeEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码: binds the inviter whose code is entered; a wrong code is toasted by ApiException.
 */
public class AddCodeActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.add_code)
    CodeEditText codeEditText;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.add_submit)
    TextView mSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_code;
    }

    @Override
    protected void initData() {
        mTitle.setText("填写邀请码");
    }

    @OnClick({R.id.add_submit, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.add_submit:
                // The code input is read like any EditText, so an entry of only spaces trims to
                // empty and is rejected.
                String code = codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTip("请输入邀请码");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Only emptiness is checked here, so a partly typed code is still sent and judged
                // by the request itself.
                map.put("inviteCode", code);
                submitForm(map, HttpData.getInstance()::getBindInviteCode, "填写成功");
                break;
        }
    }
}
