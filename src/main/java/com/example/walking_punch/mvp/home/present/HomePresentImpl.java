package com.example.walking_punch.mvp.home.present;

import android.app.Activity;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.HomeView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * The Home tab's calls: the home data, the step update and the rewards.
 */
public class HomePresentImpl {
    private final HomeView view;

    public HomePresentImpl(HomeView view, Activity activity) {
        this.view = view;
    }

    public void index(String param) {
        HttpData.getInstance().getHomeIndex(param, new ViewObserver<>(view));
    }

    public void getStepsUpdate(String param) {
        HttpData.getInstance().getStepsUpdate(param, new Result<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                view.hideProgress();
                view.onSuccess4(baseBean);
            }
        });
    }

    public void getRandom(String param) {
        HttpData.getInstance().getRandomGold(param, new Result<GoldBean>() {
            @Override
            public void onNext(GoldBean goldBean) {
                view.hideProgress();
                view.onSuccess1(goldBean);
            }
        });
    }

    public void getExchange(String param) {
        HttpData.getInstance().getExchange(param, new Result<GoldBean>() {
            @Override
            public void onNext(GoldBean goldBean) {
                view.hideProgress();
                view.onSuccess2(goldBean);
            }
        });
    }

    public void getHomeLottery(String param) {
        HttpData.getInstance().getHomeLottery(param, new Result<GoldBean>() {
            @Override
            public void onNext(GoldBean goldBean) {
                view.hideProgress();
                view.onSuccess(goldBean);
            }
        });
    }

    public void getAward(String param) {
        HttpData.getInstance().getStepAward(param, new Result<GoldBean>() {
            @Override
            public void onNext(GoldBean goldBean) {
                view.hideProgress();
                view.onSuccess3(goldBean);
            }
        });
    }

    /** Shows the progress while the call runs and hands a failure to the view. */
    private abstract class Result<T> implements Observer<T> {
        Result() {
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
    }
}
