/*
 * Static helpers that call the app's HttpData login, red-draw join and lucky draw with parameters
 * built by ParamUtil, then block until the call completes. Every call goes through one observer
 * factory and one await loop, which share a static done flag. The observer sets the flag on
 * completion, and await spins the main looper until it is set and then clears it. Calls must
 * therefore run one at a time.
 */
package com.example.walking_punch.ui.task;

import android.os.Looper;

import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.DialBeginBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: makes calls through the app's HttpData for a test's setup, waiting for the answer. */
public final class SignedIn {
    /** Logs a friend's device in with the inviter's code, through the app's login call. */
    public static void invitee(String device, String inviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceNumber", device);
        map.put("inviteCode", inviteCode);
        AtomicReference<ActivateBean> user = new AtomicReference<>();
        HttpData.getInstance().login(ParamUtil.getParam(map), observer(user));
        await(user);
    }

    /** Joins a red-envelope draw as the app's user. */
    public static void join(int redEnvelopeId, int type) {
        Map<String, Object> map = new HashMap<>();
        // Reads the signed-in user from MyApplication.userBean, so a user must be set before join
        // or luckyDraw is called.
        map.put("userId", MyApplication.userBean.getUserId() + "");
        map.put("redEnvelopeId", redEnvelopeId);
        map.put("type", type);
        AtomicReference<BaseBean> done = new AtomicReference<>();
        HttpData.getInstance().getRedDrawJoin(ParamUtil.getParam(map), observer(done));
        await(done);
    }

    /** Draws once in the lucky draw as the app's user. */
    public static void luckyDraw() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        AtomicReference<DialBeginBean> drawn = new AtomicReference<>();
        HttpData.getInstance().getLuckyData(ParamUtil.getParam(map), observer(drawn));
        await(drawn);
    }

    private static <T> Observer<T> observer(AtomicReference<T> result) {
        return new Observer<T>() {
            @Override
            public void onCompleted() {
                // Only completion ends the wait in await; a value from onNext alone does not.
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // A failed call fails the test instead of leaving await to time out.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }
        };
    }

    /**
     * A one-element array, so the anonymous observer can set it; it is shared by every helper.
     */
    private static final boolean[] done = new boolean[1];

    private static void await(AtomicReference<?> result) {
        // A wall-clock limit of 10 seconds before the wait gives up with "no answer".
        long end = System.currentTimeMillis() + 10000;
        while (!done[0]) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer");
            }
            // Idling the main looper lets answers posted to the main thread reach the observer,
            // and the short sleep gives background threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Clears the flag so the next call waits for its own completion.
        done[0] = false;
    }
}
