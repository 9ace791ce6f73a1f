package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferSoonerBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.DifferClockView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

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
        HttpData.getInstance().getDifferPunch(param, new Answer<BaseBean>() {
            @Override
            void done(BaseBean bean) {
                view.onSuccess2(bean);
            }
        });
    }

    public void getDifferReplace(String param) {
        HttpData.getInstance().getDifferReplace(param, new Answer<DifferChangeBean>() {
            @Override
            void done(DifferChangeBean bean) {
                view.onSuccess1(bean);
            }
        });
    }

    public void getDifferSaveImage(String param) {
        HttpData.getInstance().getDifferSaveImage(param, new Answer<BaseBean>() {
            @Override
            void done(BaseBean bean) {
                view.onSuccess2(bean);
            }
        });
    }

    public void getDifferSooner(String param) {
        HttpData.getInstance().getDifferSooner(param, new Answer<DifferSoonerBean>() {
            @Override
            void done(DifferSoonerBean bean) {
                view.onSuccess(bean);
            }
        });
    }

    /** Hands an answer to the view as ViewObserver does, to the callback named in done. */
    private abstract class Answer<T> implements Observer<T> {
        Answer() {
            view.showProgress();
        }

        abstract void done(T data);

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
            done(data);
        }
    }
}
