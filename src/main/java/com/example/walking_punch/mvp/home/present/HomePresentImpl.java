/*
 * Each method sends one string parameter through HttpData and routes the answer to HomeView. index
 * goes through ViewObserver, which shows and hides progress itself. The other methods show
 * progress first. Then ResultObserver hides it and calls that call's own view method, or
 * showLoadFailMsg on failure.
 */
package com.example.walking_punch.mvp.home.present;

import android.app.Activity;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.HomeView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * The Home tab's calls: the home data, the step update and the rewards.
 */
public class HomePresentImpl {
    private final HomeView view;

    /**
     * The activity argument is accepted but not kept.
     */
    public HomePresentImpl(HomeView view, Activity activity) {
        this.view = view;
    }

    public void index(String param) {
        HttpData.getInstance().getHomeIndex(param, new ViewObserver<>(view));
    }

    public void getStepsUpdate(String param) {
        // Shown here because ResultObserver only hides progress; it pairs with the hideProgress
        // run on either answer.
        view.showProgress();
        HttpData.getInstance().getStepsUpdate(param, new ResultObserver<BaseBean>(view::hideProgress, view::onStepsUpdate, view::showLoadFailMsg));
    }

    public void getRandom(String param) {
        view.showProgress();
        HttpData.getInstance().getRandomGold(param, new ResultObserver<GoldBean>(view::hideProgress, view::onRandomGold, view::showLoadFailMsg));
    }

    public void getExchange(String param) {
        view.showProgress();
        HttpData.getInstance().getExchange(param, new ResultObserver<GoldBean>(view::hideProgress, view::onExchange, view::showLoadFailMsg));
    }

    public void getHomeLottery(String param) {
        view.showProgress();
        // The lottery result goes to the general onSuccess, while random gold, exchange and step
        // awards each have their own callback.
        HttpData.getInstance().getHomeLottery(param, new ResultObserver<GoldBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg));
    }

    public void getAward(String param) {
        view.showProgress();
        HttpData.getInstance().getStepAward(param, new ResultObserver<GoldBean>(view::hideProgress, view::onStepAward, view::showLoadFailMsg));
    }
}
