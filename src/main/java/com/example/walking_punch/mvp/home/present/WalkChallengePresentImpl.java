package com.example.walking_punch.mvp.home.present;

import android.content.Context;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.WalkChallengeView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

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
        view.showProgress();
        HttpData.getInstance().getApply(param, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.hideProgress();
                view.onSuccess(baseBean);
            }
        });
    }
}
