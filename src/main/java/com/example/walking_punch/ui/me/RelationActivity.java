/*
 * Reads two string extras into labelled text lines. It keeps the QQ number in a field so the tap
 * handler can use it.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.utils.CodeUtil;

/**
 * 联系我们: the service's QQ (extra qq) and business contact (extra business); the QQ entry opens
 * a QQ chat.
 */
public class RelationActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.business_tv)
    TextView business_tv;
    /**
     * Kept so the tap on clear_cache_tv passes the same number that is shown to CodeUtil.jumpToQQ.
     */
    private String qq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initData() {
        mTitle.setText("联系我们");
        qq = getIntent().getStringExtra("qq");
        // A missing extra is null, and string concatenation prints it as "null" after the label;
        // the business line behaves the same.
        one_tv.setText("客服QQ：" + qq);
        business_tv.setText("商务合作：" + getIntent().getStringExtra("business"));
    }

    @OnClick({R.id.title_layout_back, R.id.clear_cache_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.clear_cache_tv:
                CodeUtil.jumpToQQ(this, qq);
                break;
        }
    }
}
