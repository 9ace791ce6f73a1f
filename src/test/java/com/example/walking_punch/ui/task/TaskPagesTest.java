package com.example.walking_punch.ui.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.backend.TaskPagesRoutes;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Base of the tests of the pages the Task list opens: users log in through the app's own call.
 */
public abstract class TaskPagesTest extends AppTest {
    /** Logs a device in (invited by the code if not null), as the splash screen does. */
    protected ActivateBean login(String device, String inviteCode) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceNumber", device);
        map.put("inviteCode", inviteCode);
        final ActivateBean[] bean = new ActivateBean[1];
        HttpData.getInstance().login(ParamUtil.getParam(map), new Observer<ActivateBean>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            public void onNext(ActivateBean b) {
                bean[0] = b;
            }
        });
        waitFor("login of " + device, () -> bean[0] != null);
        return bean[0];
    }

    /** Logs the device in and makes it the app's user. */
    protected ActivateBean signIn(String device) {
        ActivateBean bean = login(device, null);
        MyApplication.userBean = bean;
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), bean.getUserId() + "");
        return bean;
    }

    protected Backend.User user(ActivateBean bean) {
        return backend.user(new JSONObject(Backend.map("userId", bean.getUserId())));
    }

    protected TaskPagesRoutes.State state(ActivateBean bean) {
        return backend.taskPages.state(user(bean));
    }

    /** Clicks the view, letting the click debouncer rest afterwards. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
