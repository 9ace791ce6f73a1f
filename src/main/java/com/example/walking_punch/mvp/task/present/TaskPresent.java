/*
 * The task page load reaches newDatas through a ViewObserver. The five reward calls share
 * goldObserver, which shows progress and builds a ResultObserver feeding hideProgress, onSuccess
 * and showLoadFailMsg.
 */
package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.task.view.TaskView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * Loads the task page and asks for its rewards, handing the answers to the view.
 */
public class TaskPresent {
    private final TaskView view;

    public TaskPresent(TaskView view) {
        this.view = view;
    }

    public void index(String param) {
        // No progress is shown for the page load.
        HttpData.getInstance().getTaskIndex(param, new ViewObserver<>(view));
    }

    //签到
    public void getClock(String param) {
        HttpData.getInstance().getClock(param, goldObserver());
    }

    //签到翻倍
    public void getClockDouble(String param) {
        HttpData.getInstance().getClockDouble(param, goldObserver());
    }

    //开箱子
    public void getOpenBox(String param) {
        HttpData.getInstance().getOpenBox(param, goldObserver());
    }

    //定时红包
    public void getOpenRed(String param) {
        HttpData.getInstance().getOpenRed(param, goldObserver());
    }

    //领取任务奖励
    public void getTaskGather(String param) {
        HttpData.getInstance().getTaskGather(param, goldObserver());
    }

    /**
     * Calling this has a side effect: it shows progress before returning, so each reward raises
     * progress just before its request starts. A fresh observer is built per call, and every
     * reward lands in the same onSuccess, so the callback alone does not say which reward
     * answered.
     */
    private Observer<GoldBean> goldObserver() {
        view.showProgress();
        return new ResultObserver<GoldBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg);
    }
}
