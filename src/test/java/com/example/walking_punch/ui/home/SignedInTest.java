package com.example.walking_punch.ui.home;

import com.alibaba.fastjson.JSONObject;
import com.example.walking_punch.AppTest;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.backend.ChallengeRoutes;
import com.example.walking_punch.base.MyApplication;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the challenge screens' tests: the backend's users, clock and steps.
 */
public abstract class SignedInTest extends AppTest {
    protected Backend.User user(int userId) {
        return backend.user(new JSONObject(Backend.map("userId", userId)));
    }

    protected Backend.User me() {
        return user(MyApplication.userBean.getUserId());
    }

    /** Another user, signed in on another device. */
    protected Backend.User other(String device) {
        Map<?, ?> login = (Map<?, ?>) ChallengeRoutes.call(backend, "user/login", "deviceNumber", device);
        return user((Integer) login.get("userId"));
    }

    /** Signs the user up for the type's open challenge at the backend's current time. */
    protected void apply(Backend.User user, int type) {
        Map<?, ?> index = (Map<?, ?>) ChallengeRoutes.call(backend, "stepDare/index", "userId", user.userId);
        Object id = ((Map<?, ?>) ((List<?>) index.get("stepDareList")).get(type - 1)).get("stepDareId");
        ChallengeRoutes.call(backend, "stepDare/apply", "userId", user.userId, "stepDareId", id);
    }

    /** Sets the backend's clock to the hour and minute of the day so many days from today. */
    protected void backendAt(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        backend.clockOffsetMillis = c.getTimeInMillis() - System.currentTimeMillis();
    }

    /** The user's steps on the day (yyyy-MM-dd), all in one hour. */
    protected static void walk(Backend.User user, String day, int steps) {
        user.steps.computeIfAbsent(day, d -> new int[24])[8] = steps;
    }
}
