/*
 * Each method starts one HttpData call and routes its answer to DifferClockView. index uses
 * ViewObserver, which shows progress when it is made and later calls newDatas. The other methods
 * show progress themselves. Then ResultObserver hides it on either answer and calls the named view
 * method, or showLoadFailMsg.
 */
package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.DifferClockView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * The early clock-in calls: the state, the clock-in, the background pictures, saving the chosen
 * one and the share card data.
 */
public class DifferClockPresentImpl {
    private final DifferClockView view;

    public DifferClockPresentImpl(DifferClockView view) {
        this.view = view;
    }

    public void index(String param) {
        HttpData.getInstance().getDifferClock(param, new ViewObserver<>(view));
    }

    public void getDifferPunch(String param) {
        // Progress is shown before the call, so the hideProgress that ResultObserver runs on
        // either answer always follows it.
        view.showProgress();
        // Punch and save-image both end in onDifferDone, so that callback alone does not tell
        // which call finished.
        HttpData.getInstance().getDifferPunch(param, new ResultObserver<BaseBean>(view::hideProgress, view::onDifferDone, view::showLoadFailMsg));
    }

    public void getDifferReplace(String param) {
        view.showProgress();
        HttpData.getInstance().getDifferReplace(param, new ResultObserver<DifferChangeBean>(view::hideProgress, view::onDifferReplace, view::showLoadFailMsg));
    }

    public void getDifferSaveImage(String param) {
        view.showProgress();
        HttpData.getInstance().getDifferSaveImage(param, new ResultObserver<BaseBean>(view::hideProgress, view::onDifferDone, view::showLoadFailMsg));
    }

    public void getDifferSooner(String param) {
        view.showProgress();
        // The sooner answer goes to the view's general onSuccess.
        HttpData.getInstance().getDifferSooner(param, new ResultObserver<DifferSoonerBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg));
    }
}
