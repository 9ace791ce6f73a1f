/*
 * Friend list and wake-up for the friends screen: getMyFriend feeds the view's newDatas through a
 * ViewObserver, while getInviteWakeup first shows progress and then passes hideProgress, onSuccess
 * and showLoadFailMsg to a ResultObserver.
 */
package com.example.walking_punch.mvp.task.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.task.view.FriendView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Loads a page of friends and sends the wake-up to resting friends.
 */
public class FriendPresent {
    private final FriendView view;

    public FriendPresent(FriendView view) {
        this.view = view;
    }

    public void getMyFriend(String param) {
        // No progress is shown for the list; the page to load is set only by param.
        HttpData.getInstance().getMyFriend(param, new ViewObserver<>(view));
    }

    public void getInviteWakeup(String param) {
        // showProgress runs before the request is even built, so it is up whatever comes back.
        view.showProgress();
        HttpData.getInstance().getInviteWakeup(param, new ResultObserver<BaseBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg));
    }
}
