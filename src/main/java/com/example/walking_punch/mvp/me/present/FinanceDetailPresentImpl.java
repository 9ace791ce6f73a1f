/*
 * Fetches a page of the user's finance details from me/financeDetail and hands the
 * FinanceDetailBean answer to a ViewObserver built on the view.
 */
package com.example.walking_punch.mvp.me.present;

import android.content.Context;

import com.example.walking_punch.bean.FinanceDetailBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Loads a page of the user's finance details.
 */
public class FinanceDetailPresentImpl {
    private final SplashView<FinanceDetailBean> view;

    public FinanceDetailPresentImpl(SplashView<FinanceDetailBean> view, Context context) {
        this.view = view;
    }

    /**
     * The page requested comes only from param, which is sent unchanged; no progress is shown
     * here.
     */
    public void index(String param) {
        HttpData.getInstance().getFinanceDetail(param, new ViewObserver<>(view));
    }
}
