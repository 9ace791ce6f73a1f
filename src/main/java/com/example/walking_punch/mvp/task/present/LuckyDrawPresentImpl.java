/*
 * Three lucky draw requests, each answered through ResultObserver callbacks on the view: the page
 * load feeds newDatas, the draw feeds onSuccess, and the extra reward feeds onLuckyExtra. Only the
 * page load shows progress and passes hideProgress; the other two pass just a success and a
 * failure callback.
 */
package com.example.walking_punch.mvp.task.present;

import android.content.Context;

import com.example.walking_punch.bean.DialBeginBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.LuckyBean;
import com.example.walking_punch.mvp.task.view.LuckyDrawView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Loads the lucky draw page, draws, and claims the extra rewards.
 */
public class LuckyDrawPresentImpl {
    private final LuckyDrawView view;

    public LuckyDrawPresentImpl(Context context, LuckyDrawView view) {
        this.view = view;
    }

    public void getLucky(String param) {
        view.showProgress();
        // hideProgress is passed as the first callback, ahead of newDatas and showLoadFailMsg.
        HttpData.getInstance().getLucky(param, new ResultObserver<LuckyBean>(view::hideProgress, view::newDatas, view::showLoadFailMsg));
    }

    public void getLuckyData(String param) {
        // A two-argument ResultObserver: with no showProgress here, no hideProgress is passed
        // either, so a draw leaves the progress state as it is.
        HttpData.getInstance().getLuckyData(param, new ResultObserver<DialBeginBean>(view::onSuccess, view::showLoadFailMsg));
    }

    public void getLuckyExtra(String param) {
        // The extra reward answers with a GoldBean for onLuckyExtra and, like the draw, shows no
        // progress.
        HttpData.getInstance().getLuckyExtra(param, new ResultObserver<GoldBean>(view::onLuckyExtra, view::showLoadFailMsg));
    }
}
