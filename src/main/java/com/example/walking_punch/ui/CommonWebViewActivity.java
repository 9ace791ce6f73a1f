/*
 * Reads the "url" extra in initData and loads it into the layout's web view, with no further
 * WebView settings applied here.
 */
package com.example.walking_punch.ui;

import android.webkit.WebView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;

/**
 * Shows the page named in the extra "url".
 */
public class CommonWebViewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
