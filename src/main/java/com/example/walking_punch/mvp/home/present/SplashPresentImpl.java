/*
 * Posts the caller's login JSON to user/login and hands the ActivateBean answer to a ViewObserver
 * built on the view.
 */
package com.example.walking_punch.mvp.home.present;

import android.content.Context;

import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Logs the device in and hands the user to the splash screen.
 */
public class SplashPresentImpl {
    private final SplashView<ActivateBean> view;

    public SplashPresentImpl(Context context, SplashView<ActivateBean> view) {
        this.view = view;
    }

    /**
     * No progress is shown first, and param is sent as the body unchanged, so it must already be
     * JSON.
     */
    public void login(String param) {
        HttpData.getInstance().login(param, new ViewObserver<>(view));
    }
}
