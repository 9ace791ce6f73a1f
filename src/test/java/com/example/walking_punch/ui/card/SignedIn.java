package com.example.walking_punch.ui.card;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;
import rx.observers.Observers;

/** Base of the Card tab's tests: a device signed in with the backend, as the splash screen does. */
public abstract class SignedIn extends AppTest {
    @Before
    public void signIn() throws ReflectiveOperationException {
        // A tap's debouncing lock is freed by a post to the main looper; a post that a test left
        // queued is dropped with the looper, which would keep every later tap locked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        HttpData.getInstance().login(ParamUtil.getParam(Collections.singletonMap("deviceNumber", "card-test")), Observers.create(bean -> {
            MyApplication.userBean = bean;
            SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), bean.getUserId() + "");
        }));
        waitFor("login", () -> MyApplication.userBean != null);
    }

    protected Backend.User user() {
        return backend.user(JSONObject.parseObject("{\"userId\":" + MyApplication.userBean.getUserId() + "}"));
    }
}
