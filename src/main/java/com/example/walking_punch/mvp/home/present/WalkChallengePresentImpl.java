/*
 * Two requests for the step challenge screen: index fetches the open challenges for the view's
 * newDatas through a ViewObserver, while getApply signs the user up and passes the view's
 * hideProgress, onSuccess and showLoadFailMsg to a ResultObserver.
 */
package com.example.walking_punch.mvp.home.present;

import android.content.Context;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.WalkChallengeView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Loads the open step challenges and signs the user up for one.
 */
public class WalkChallengePresentImpl {
    private final WalkChallengeView view;

    public WalkChallengePresentImpl(Context context, WalkChallengeView view) {
        this.view = view;
    }

    public void index(String param) {
        HttpData.getInstance().getWalkChallenge(param, new ViewObserver<>(view));
    }

    public void getApply(String param) {
        // Only the sign-up shows progress here; index shows none, so any spinner for the list is
        // up to the caller.
        view.showProgress();
        HttpData.getInstance().getApply(param, new ResultObserver<BaseBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg));
    }
}
