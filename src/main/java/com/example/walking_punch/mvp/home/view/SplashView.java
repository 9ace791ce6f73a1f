package com.example.walking_punch.mvp.home.view;

/**
 * What a presenter reports to its screen.
 */
public interface SplashView<T> {
    void showProgress();

    void hideProgress();

    void newDatas(T data);

    void showLoadFailMsg(Throwable e);
}
