package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.task.view.SportsView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * Daily sports: the page, applying for a sport, collecting its coins and saving the user's sex.
 */
public class SportsPresent {
    private final SportsView view;

    public SportsPresent(SportsView view) {
        this.view = view;
    }

    public void getSports(String param) {
        HttpData.getInstance().getSports(param, new ViewObserver<>(view));
    }

    public void getSportsApply(String param) {
        HttpData.getInstance().getSportsApply(param, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean bean) {
                view.onSuccess1(bean);
            }
        });
    }

    public void getSportsGather(String param) {
        HttpData.getInstance().getSportsGather(param, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean bean) {
                view.onSuccess2(bean);
            }
        });
    }

    public void getUpdateSex(String param) {
        HttpData.getInstance().getUpdateSex(param, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean bean) {
                view.onSuccess(bean);
            }
        });
    }
}
