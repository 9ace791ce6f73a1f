/*
 * Sends the reminder settings as one string and hands the answer to the view through ViewObserver,
 * which shows the view's progress as soon as the call is made.
 */
package com.example.walking_punch.mvp.card.present;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.mvp.ViewObserver;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;

/**
 * Saves the drink-water reminder settings.
 */
public class RemindSettingPresent {
    private final SplashView<BaseBean> view;

    public RemindSettingPresent(SplashView<BaseBean> view) {
        this.view = view;
    }

    public void getRemindSetting(String param) {
        HttpData.getInstance().getRemindSetting(param, new ViewObserver<>(view));
    }
}
