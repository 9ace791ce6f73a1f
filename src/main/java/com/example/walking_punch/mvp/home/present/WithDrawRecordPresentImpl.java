/*
 * Fetches a page of the user's withdrawal records from me/withdrawRecord and hands the
 * WithDrawRecordBean answer to a ViewObserver built on the view.
 */
package com.example.walking_punch.mvp.home.present;

import android.content.Context;

import com.example.walking_punch.bean.WithDrawRecordBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Loads a page of the user's withdrawals.
 */
public class WithDrawRecordPresentImpl {
    private final SplashView<WithDrawRecordBean> view;

    public WithDrawRecordPresentImpl(SplashView<WithDrawRecordBean> view, Context context) {
        this.view = view;
    }

    /**
     * The page requested is set by param alone, which goes out unchanged; nothing is kept between
     * pages.
     */
    public void getWithDrawRecord(String param) {
        HttpData.getInstance().getWithDrawRecord(param, new ViewObserver<>(view));
    }
}
