/*
 * Fetches the user's draw list with the caller's JSON and hands the MyDrawBean answer to a
 * ViewObserver built on the view.
 */
package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.MyDrawBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Loads a page of the user's draws.
 */
public class MyDrawPresent {
    private final SplashView<MyDrawBean> view;

    public MyDrawPresent(SplashView<MyDrawBean> view) {
        this.view = view;
    }

    /**
     * param is posted to red/myDraw as the body unchanged, so it must already be JSON; no progress
     * is shown first.
     */
    public void getMyDraw(String param) {
        HttpData.getInstance().getMyDraw(param, new ViewObserver<>(view));
    }
}
