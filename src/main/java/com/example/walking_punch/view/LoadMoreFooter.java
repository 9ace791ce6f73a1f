package com.example.walking_punch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The footer of a paged list's SmartRefreshLayout: "正在加载…" while a page loads, "没有更多了" once
 * the last page has come (finishLoadMoreWithNoMoreData needs a footer that shows that).
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {
    private final TextView mText;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("正在加载…");
        addView(mText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mText.setText(noMoreData ? "没有更多了" : "正在加载…");
        return true;
    }
}
