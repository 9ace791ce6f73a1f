package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;

/**
 * What RedDrawPresent reports: the list of draws (newDatas), a join (onSuccess) and one draw's
 * detail (onRedDetail).
 */
public interface RedDrawView {
    void showProgress();

    void hideProgress();

    void newDatas(RedDrawBean bean);

    void onSuccess(BaseBean bean);

    void onRedDetail(RedDrawDetailBean bean);

    void showLoadFailMsg(Throwable e);
}
