/*
 * Quiz screen: it sets its title to 趣味答题 ("fun quiz") and closes when the title bar's back area is
 * tapped; it loads no data.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;

/**
 * The quiz (趣味答题), opened from Home: its title bar and title.
 */
public class InterestingAnswerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_interesting_answer;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("趣味答题");
        // The listener is set directly, since this class has no bound fields or OnClick method.
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
