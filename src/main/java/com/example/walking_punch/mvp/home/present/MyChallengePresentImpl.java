/*
 * Passes the page request string to HttpData and the answer to the view through ViewObserver,
 * which shows progress at once and hides it on either answer.
 */
package com.example.walking_punch.mvp.home.present;

import android.content.Context;

import com.example.walking_punch.bean.MyChallengeBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Loads a page of the user's step challenge records.
 */
public class MyChallengePresentImpl {
    private final SplashView<MyChallengeBean> view;

    /**
     * The context argument is not kept.
     */
    public MyChallengePresentImpl(Context context, SplashView<MyChallengeBean> view) {
        this.view = view;
    }

    public void index(String param) {
        HttpData.getInstance().getMyChallenge(param, new ViewObserver<>(view));
    }
}
