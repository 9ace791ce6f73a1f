package com.example.walking_punch.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import rx.Observer;

/** Test help for the Me screens: a signed-in user, taps and calls. */
public abstract class MeLogin extends AppTest {
    /** Signs the device in and returns the backend's user. */
    protected Backend.User login(String device) {
        return backend.user(new JSONObject(Backend.map("userId", signIn(device).getUserId())));
    }

    /** Taps the view half a second after the last tap (Utils.isClickAllowed drops quicker ones). */
    protected static void click(View view) {
        advance(500);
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
