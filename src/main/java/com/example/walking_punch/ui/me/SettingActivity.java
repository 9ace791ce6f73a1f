/*
 * Settings screen that only sets its title and closes on back. It looks views up with findViewById
 * instead of using bound fields.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;

/**
 * 设置: the title bar and its title.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("设置");
        // The back area finishes this activity and does nothing else.
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
