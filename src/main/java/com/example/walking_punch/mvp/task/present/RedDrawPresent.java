/*
 * Red envelope draws: the list and one draw's detail each show progress and pass hideProgress with
 * newDatas or onRedDetail to a ResultObserver, while joining a draw passes only onSuccess and
 * showLoadFailMsg and shows no progress. All three post the caller's JSON unchanged.
 */
package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;
import com.example.walking_punch.mvp.task.view.RedDrawView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Loads the red-envelope draws and one draw's detail, and joins a draw.
 */
public class RedDrawPresent {
    private final RedDrawView view;

    public RedDrawPresent(RedDrawView view) {
        this.view = view;
    }

    public void getRedDraw(String param) {
        view.showProgress();
        // The list's RedDrawBean goes to newDatas.
        HttpData.getInstance().getRedDraw(param, new ResultObserver<RedDrawBean>(view::hideProgress, view::newDatas, view::showLoadFailMsg));
    }

    public void getRedDetail(String param) {
        view.showProgress();
        // The detail's RedDrawDetailBean goes to onRedDetail rather than newDatas, so the two
        // answers reach the view through separate methods.
        HttpData.getInstance().getRedDetail(param, new ResultObserver<RedDrawDetailBean>(view::hideProgress, view::onRedDetail, view::showLoadFailMsg));
    }

    public void getRedDrawJoin(String param) {
        // Joining shows no progress, and its BaseBean answer goes to onSuccess.
        HttpData.getInstance().getRedDrawJoin(param, new ResultObserver<BaseBean>(view::onSuccess, view::showLoadFailMsg));
    }
}
