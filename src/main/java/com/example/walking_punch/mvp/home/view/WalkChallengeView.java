package com.example.walking_punch.mvp.home.view;

import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.WalkChallengeBean;

/**
 * The step challenge screen: the open challenges, and a sign-up that went through.
 */
public interface WalkChallengeView extends SplashView<WalkChallengeBean> {
    void onSuccess(BaseBean baseBean);
}
