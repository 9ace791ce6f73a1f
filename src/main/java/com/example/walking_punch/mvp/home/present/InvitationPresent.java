/*
 * Both calls show progress first; ResultObserver hides it on either answer. The loaded packet goes
 * to newDatas, the withdraw answer to onSuccess, and any failure to showLoadFailMsg.
 */
package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.InviteBean;
import com.example.walking_punch.mvp.home.view.InvitationView;
import com.example.walking_punch.mvp.ResultObserver;
import com.example.walking_punch.netdata.httpdata.HttpData;


/**
 * Loads the invitation red packet and withdraws it.
 */
public class InvitationPresent {
    private final InvitationView view;

    public InvitationPresent(InvitationView view) {
        this.view = view;
    }

    public void getInviteRed(String param) {
        view.showProgress();
        HttpData.getInstance().getInviteRed(param, new ResultObserver<InviteBean>(view::hideProgress, view::newDatas, view::showLoadFailMsg));
    }

    public void getInvitationWithdraw(String param) {
        view.showProgress();
        HttpData.getInstance().getInvitationWithdraw(param, new ResultObserver<BaseBean>(view::hideProgress, view::onSuccess, view::showLoadFailMsg));
    }
}
