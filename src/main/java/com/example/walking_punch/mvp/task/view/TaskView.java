package com.example.walking_punch.mvp.task.view;

import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.TaskBean;
import com.example.walking_punch.mvp.home.view.SplashView;

/**
 * The task page (newDatas) and a reward paid there (sign-in, its double, the box, the red
 * envelope, a task's reward).
 */
public interface TaskView extends SplashView<TaskBean> {
    void onSuccess(GoldBean bean);
}
