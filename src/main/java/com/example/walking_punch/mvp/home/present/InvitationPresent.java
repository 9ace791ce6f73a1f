package com.example.walking_punch.mvp.home.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.InviteBean;
import com.example.walking_punch.mvp.home.view.InvitationView;
import com.example.walking_punch.netdata.httpdata.HttpData;

import rx.Observer;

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
        HttpData.getInstance().getInviteRed(param, new Observer<InviteBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(InviteBean bean) {
                view.hideProgress();
                view.newDatas(bean);
            }
        });
    }

    public void getInvitationWithdraw(String param) {
        view.showProgress();
        HttpData.getInstance().getInvitationWithdraw(param, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean bean) {
                view.hideProgress();
                view.onSuccess(bean);
            }
        });
    }
}
