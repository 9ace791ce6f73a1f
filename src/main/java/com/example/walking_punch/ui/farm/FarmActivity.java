/*
 * Sets the title bar text and makes its back button close the activity; the farm layout supplies
 * the rest of the page.
 */
package com.example.walking_punch.ui.farm;

import android.view.View;
import android.widget.TextView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;

/**
 * The farm, opened from Home: its title bar and title.
 */
public class FarmActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("农场");
        // Back only finishes this activity, returning to whatever opened it.
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
