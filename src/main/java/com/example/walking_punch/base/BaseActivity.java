package com.example.walking_punch.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.util.Map;

import rx.Observer;
import rx.functions.Action2;

/**
 * Sets the layout from getLayoutId(), binds the views, then calls initData(). The views stay bound
 * after onDestroy, as the screens' countdowns and delayed posts still write to them then.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends a form's values with the user's id through call; once the backend takes them, toasts
     * the tip and closes the screen. A refusal is toasted by ApiException and the screen stays.
     */
    protected void submitForm(Map<String, Object> values, Action2<String, Observer<BaseBean>> call, final String tip) {
        values.put("userId", SharedPreferenceHelper.getUerID(this));
        call.call(ParamUtil.getParam(values), new ResultObserver<BaseBean>(baseBean -> {
            ToastUtil.showTip(tip);
            finish();
        }, e -> {
        }));
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
