package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.SportsBean;
import com.example.walking_punch.mvp.home.view.SplashView;

/**
 * The daily sports screen: newDatas gets the page, onSuccess the sex saved, onSportsApply the
 * apply, onSportsGather the coins collected.
 */
public interface SportsView extends SplashView<SportsBean> {
    void onSuccess(BaseBean bean);

    void onSportsApply(BaseBean bean);

    void onSportsGather(GoldBean bean);
}
