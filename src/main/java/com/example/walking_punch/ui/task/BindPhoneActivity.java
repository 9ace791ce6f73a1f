package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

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
                String phone = mPhoneEt.getText().toString().trim();
                if (!VerifyUtils.isPhoneNum(phone)) {
                    ToastUtil.showTip("请输入正确的手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("phone", phone);
                HttpData.getInstance().getBindPhone(ParamUtil.getParam(map), new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.showTip("绑定成功");
                        finish();
                    }
                });
                break;
        }
    }
}
