package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.FriendBean;
import com.example.walking_punch.mvp.home.view.SplashView;

/**
 * Friends pages: a page of friends arrives in newDatas, a sent wake-up in onSuccess.
 */
public interface FriendView extends SplashView<FriendBean> {
    void onSuccess(BaseBean data);
}
