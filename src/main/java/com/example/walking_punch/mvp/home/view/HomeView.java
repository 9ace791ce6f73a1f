package com.example.walking_punch.mvp.home.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.HomeBean;

/**
 * What the Home presenter reports: the home data (newDatas) and each reward's result.
 */
public interface HomeView extends SplashView<HomeBean> {
    /** The lottery's win. */
    void onSuccess(GoldBean goldBean);

    /** The random coin. */
    void onRandomGold(GoldBean goldBean);

    /** Steps exchanged for coins. */
    void onExchange(GoldBean goldBean);

    /** The step reward. */
    void onStepAward(GoldBean goldBean);

    /** The steps were sent. */
    void onStepsUpdate(BaseBean baseBean);
}
