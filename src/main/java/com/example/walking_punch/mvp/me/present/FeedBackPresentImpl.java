/*
 * Posts the user's feedback JSON to me/feedback and hands the BaseBean answer to a ViewObserver
 * built on the view.
 */
package com.example.walking_punch.mvp.me.present;

import android.content.Context;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Sends the user's feedback.
 */
public class FeedBackPresentImpl {
    private final SplashView<BaseBean> view;

    public FeedBackPresentImpl(SplashView<BaseBean> view, Context context) {
        this.view = view;
    }

    /**
     * param is sent as the body unchanged, and no progress is shown before the request.
     */
    public void index(String param) {
        HttpData.getInstance().getFeedBack(param, new ViewObserver<>(view));
    }
}
