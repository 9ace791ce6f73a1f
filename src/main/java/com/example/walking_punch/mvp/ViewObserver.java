package com.example.walking_punch.mvp;

import com.example.walking_punch.mvp.home.view.SplashView;

import rx.Observer;

/**
 * Hands a call's answer to a presenter's view: newDatas on success, showLoadFailMsg on failure,
 * hideProgress either way.
 */
public class ViewObserver<T> implements Observer<T> {
    private final SplashView<T> view;

    public ViewObserver(SplashView<T> view) {
        this.view = view;
        view.showProgress();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        view.hideProgress();
        view.showLoadFailMsg(e);
    }

    @Override
    public void onNext(T data) {
        view.hideProgress();
        view.newDatas(data);
    }
}
