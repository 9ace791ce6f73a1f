/*
 * Lets the user send feedback text with a contact phone number, and opens FeedBackMsgActivity from
 * the title bar's right icon. initData sets up the title bar, a 60-character input limit with a
 * live counter, and the submit button color. OnClick validates the input and hands userId, phone
 * and text to the presenter, which has this activity as its SplashView. Success arrives in
 * newDatas, which toasts and closes the screen after a second; failure arrives in showLoadFailMsg,
 * which only toasts the error.
 */
package com.example.walking_punch.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.mvp.me.present.FeedBackPresentImpl;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.SoftKeyboardUtils;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements SplashView<BaseBean> {
    @BindView(R.id.re_title)
    RelativeLayout mTitleBar;

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @BindView(R.id.title_iv_right)
    ImageView mRightIv;


    @BindView(R.id.title_layout_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.input_et2)
    EditText mInputEt;
    @BindView(R.id.count_tv2)
    TextView mCountTv;
    /**
     * Used both by the length filter and by the counter text, so the two stay in step.
     */
    private int maxLength = 60;
    @BindView(R.id.mobile_et)
    TextView mPhone;
    FeedBackPresentImpl feedBackPresent;

    @BindView(R.id.submit_feed)
    TextView submit_feed;
    /**
     * Holds the isRead intent extra, default 0. Only 1 selects feedback_msg_icon; any other value
     * selects feedback_msg_icon_no.
     */
    private int isRead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        mTitleBar.setBackgroundResource(R.color.white);
        mTitle.setText("意见反馈");
        mTitleRight.setVisibility(View.VISIBLE);
        mRightIv.setVisibility(View.VISIBLE);
        isRead = getIntent().getIntExtra("isRead", 0);
        if (isRead == 1) {
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon);

        } else {
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon_no);
        }
        feedBackPresent = new FeedBackPresentImpl(this, this);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after 12 characters are typed the counter shows "12/60". It is set only
                // after a change, so before the first edit the counter shows whatever the layout
                // holds.
                mCountTv.setText(s.length() + "/" + maxLength);
            }
        });
        // The filter cuts any input beyond 60 characters, pasted text included, so the counter
        // never goes past 60/60.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The cast needs submit_feed's background to be a GradientDrawable, or it throws
        // ClassCastException. The fill and the 1-pixel stroke get the same color.
        GradientDrawable drawable = (GradientDrawable) submit_feed.getBackground();
        drawable.setColor(Color.parseColor("#0088FF"));
        drawable.setStroke(1, Color.parseColor("#0088FF"));
    }

    @OnClick({R.id.title_layout_back, R.id.submit_feed, R.id.title_iv_right})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // Waits 500 ms before leaving. If hiding the keyboard throws, the catch still
                // finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                            finish();
                        } catch (Exception e) {
                            finish();
                        }


                    }
                }, 500);

                break;
            case R.id.submit_feed:
                // Checks run in order, and the first failure shows its toast and stops: empty
                // text, then empty phone, then phone format.
                String content = mInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showTip("请输入反馈内容");
                    return;
                }
                String phone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(phone)) {
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("contact", phone);
                map.put("content", content);
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                feedBackPresent.index(ParamUtil.getParam(map));


                break;
            case R.id.title_iv_right:
                Intent intent = new Intent(this, FeedBackMsgActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * No loading dialog is shown while feedback is sent.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean baseBean) {
        ToastUtil.showTip("提交成功，等待反馈");
        // Gives the success toast one second on screen before the keyboard is hidden and the
        // activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                    finish();
                } catch (Exception e) {
                    finish();
                }


            }
        }, 1000);

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // On failure the screen stays open with the entered text, so the user can submit again.
        ToastUtil.showTip(e.getMessage());
    }
}
