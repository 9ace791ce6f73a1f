package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.SportsBean;
import com.example.walking_punch.mvp.home.view.SplashView;

/**
 * The daily sports screen: newDatas gets the page, onSuccess the sex saved, onSuccess1 the apply,
 * onSuccess2 the coins collected.
 */
public interface SportsView extends SplashView<SportsBean> {
    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);

    void onSuccess2(GoldBean bean);
}
