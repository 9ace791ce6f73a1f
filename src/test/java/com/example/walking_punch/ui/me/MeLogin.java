package com.example.walking_punch.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import rx.Observer;

/** Test help for the Me screens: logs a device in the way the splash screen does. */
public abstract class MeLogin extends AppTest {
    /** Logs the device in, keeps the user as the app does and returns the backend's user. */
    protected Backend.User login(String device) {
        HttpData.getInstance().login(ParamUtil.getParam(Collections.singletonMap("deviceNumber", device)), new Observer<ActivateBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(ActivateBean bean) {
                MyApplication.userBean = bean;
                SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), bean.getUserId() + "");
            }
        });
        waitFor("login", () -> MyApplication.userBean != null);
        return backend.user(new JSONObject(Backend.map("userId", MyApplication.userBean.getUserId())));
    }

    /**
     * Taps the view and lets the main looper run. Utils.isFastClick lets one tap through per half
     * second by a static time that outlives a test (whose clock starts over), so it is set back.
     */
    protected static void click(View view) {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the call for the logged-in user with the keys and values and waits for its answer. */
    protected static <T> void call(BiConsumer<String, Observer<T>> method, Object... keysAndValues) {
        JSONObject param = new JSONObject(Backend.map(keysAndValues));
        param.put("userId", MyApplication.userBean.getUserId());
        AtomicBoolean done = new AtomicBoolean();
        method.accept(ParamUtil.getParam(param), new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                done.set(true);
            }

            @Override
            public void onNext(T data) {
                done.set(true);
            }
        });
        waitFor("the call", done::get);
    }
}
