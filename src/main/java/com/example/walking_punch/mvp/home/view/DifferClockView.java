package com.example.walking_punch.mvp.home.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DifferChangeBean;
import com.example.walking_punch.bean.DifferClockBean;
import com.example.walking_punch.bean.DifferSoonerBean;

/**
 * The early clock-in screens: the state (newDatas), the background pictures (onDifferReplace),
 * a clock-in or a saved background (onDifferDone) and the share card data (onSuccess).
 */
public interface DifferClockView extends SplashView<DifferClockBean> {
    void onDifferReplace(DifferChangeBean bean);

    void onDifferDone(BaseBean bean);

    void onSuccess(DifferSoonerBean bean);
}
