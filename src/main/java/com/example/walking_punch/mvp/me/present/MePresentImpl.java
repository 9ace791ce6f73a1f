/*
 * Fetches the Me tab's data from me/index and hands the MeBean answer to a ViewObserver built on
 * the view.
 */
package com.example.walking_punch.mvp.me.present;

import android.content.Context;

import com.example.walking_punch.bean.MeBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Loads the profile page for the Me tab.
 */
public class MePresentImpl {
    private final SplashView<MeBean> view;

    public MePresentImpl(SplashView<MeBean> view, Context context) {
        this.view = view;
    }

    /**
     * param is sent as the body unchanged, with no progress shown first.
     */
    public void index(String param) {
        HttpData.getInstance().getMeIndex(param, new ViewObserver<>(view));
    }
}
