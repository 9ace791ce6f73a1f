package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.DialBeginBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.LuckyBean;

/**
 * What LuckyDrawPresentImpl reports: the page (newDatas), a draw (onSuccess) and an extra reward
 * paid (onLuckyExtra).
 */
public interface LuckyDrawView {
    void showProgress();

    void hideProgress();

    void newDatas(LuckyBean luckyBean);

    void onSuccess(DialBeginBean beginBean);

    void onLuckyExtra(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);
}
