/*
 * Four requests for the daily sports screen, each posting the caller's JSON unchanged: the page
 * load reaches newDatas through a ViewObserver, and the apply, coin collection and sex update each
 * pass their own success callback plus showLoadFailMsg to a ResultObserver. None of them shows or
 * hides progress.
 */
package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.task.view.SportsView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Daily sports: the page, applying for a sport, collecting its coins and saving the user's sex.
 */
public class SportsPresent {
    private final SportsView view;

    public SportsPresent(SportsView view) {
        this.view = view;
    }

    public void getSports(String param) {
        // The page goes to newDatas; no progress is shown by any of the four calls.
        HttpData.getInstance().getSports(param, new ViewObserver<>(view));
    }

    public void getSportsApply(String param) {
        // Applying answers with a BaseBean, the same type as a saved sex, so the two are told
        // apart only by the callback each one uses, here onSportsApply.
        HttpData.getInstance().getSportsApply(param, new ResultObserver<BaseBean>(view::onSportsApply, view::showLoadFailMsg));
    }

    public void getSportsGather(String param) {
        // Collecting a sport's coins answers with a GoldBean for onSportsGather.
        HttpData.getInstance().getSportsGather(param, new ResultObserver<GoldBean>(view::onSportsGather, view::showLoadFailMsg));
    }

    public void getUpdateSex(String param) {
        // Saving the sex is the call whose BaseBean reaches onSuccess.
        HttpData.getInstance().getUpdateSex(param, new ResultObserver<BaseBean>(view::onSuccess, view::showLoadFailMsg));
    }
}
