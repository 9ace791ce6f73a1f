package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;
import com.example.walking_punch.mvp.task.view.RedDrawView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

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
        HttpData.getInstance().getRedDraw(param, new Observer<RedDrawBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawBean bean) {
                view.hideProgress();
                view.newDatas(bean);
            }
        });
    }

    public void getRedDetail(String param) {
        view.showProgress();
        HttpData.getInstance().getRedDetail(param, new Observer<RedDrawDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawDetailBean bean) {
                view.hideProgress();
                view.onSuccess1(bean);
            }
        });
    }

    public void getRedDrawJoin(String param) {
        HttpData.getInstance().getRedDrawJoin(param, new ResultObserver<BaseBean>(view::onSuccess, view::showLoadFailMsg));
    }
}
