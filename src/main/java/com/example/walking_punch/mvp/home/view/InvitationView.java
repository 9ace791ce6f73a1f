package com.example.walking_punch.mvp.home.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.InviteBean;

/**
 * What InvitationPresent reports: the red packet (newDatas) and a done withdrawal (onSuccess).
 */
public interface InvitationView {
    void showProgress();

    void hideProgress();

    void newDatas(InviteBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable throwable);
}
