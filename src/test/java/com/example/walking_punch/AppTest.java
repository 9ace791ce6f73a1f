package com.example.walking_punch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.today.step.lib.TodayStepService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import rx.Observer;

/**
 * Base of the app's tests: a fresh backend stand-in for each test (on a free port, which
 * ChatApi.BASE_URL then names), and helpers that let the main
 * looper run while the app waits on the backend.
 */
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        ChatApi.channelid = "1001";
        ChatApi.plainForm = false;
        MyApplication.userBean = null;
        MyApplication.IsSkip = false;
        // Utils.isClickAllowed keeps the last tap's time in a static field, which outlives a test
        // while the clock is reset between tests.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
        backend = new Backend().start("http://127.0.0.1:0/");
        ChatApi.BASE_URL = backend.url();
    }

    /**
     * The phone's step-counter sensor, and the step service (the stand-in) that binding
     * TodayStepService reaches, as on a phone.
     */
    @Before
    public void startStepService() {
        bindStepService();
    }

    /** Puts the sensor in and lets a bind of TodayStepService reach the service (AppHost too). */
    static void bindStepService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    /** The step-counter sensor reports the steps counted since the phone started. */
    protected static void walk(int stepsSinceBoot) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{stepsSinceBoot}).build());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Lets ButterKnife re-enable clicks (its double-tap guard is static) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the main looper run for a second of real time, so the requests the app has sent reach
     * the backend and their answers come back.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /** Lets the app's clock run forward, running what falls due. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts an activity through create, start, resume and a visible window. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the activity's last startActivity named, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a device in through the app's login call and keeps the user as SplashActivity does. */
    protected ActivateBean signIn(String deviceNumber) {
        Map<String, Object> param = new HashMap<>();
        param.put("deviceNumber", deviceNumber);
        List<ActivateBean> users = new ArrayList<>();
        HttpData.getInstance().login(ParamUtil.getParam(param), new Observer<ActivateBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(ActivateBean bean) {
                users.add(bean);
            }
        });
        waitFor("login", () -> !users.isEmpty());
        MyApplication.userBean = users.get(0);
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), users.get(0).getUserId() + "");
        return users.get(0);
    }

    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * With the backend down and the first page failed (its toast shown), pulls the list to load
     * more and waits until that fails too and the footer has closed.
     */
    protected static void loadMoreFails(SmartRefreshLayout list) {
        waitFor("the first page to fail", () -> ShadowToast.shownToastCount() == 1);
        list.autoLoadMore();
        waitFor("the next page to fail", () -> {
            advance(100);
            return ShadowToast.shownToastCount() == 2;
        });
        advance(1000);
        assertEquals(RefreshState.None, list.getState());
    }

    /**
     * Loads the list into an adapter twice, then again after a null, as a screen may: every row
     * shows each time and the list keeps its entries.
     */
    protected static <T> void loadingAgainKeepsEveryRow(Consumer<List<T>> load, IntSupplier rows, List<T> list) {
        int size = list.size();
        load.accept(list);
        load.accept(list);
        assertEquals(size, list.size());
        assertEquals(size, rows.getAsInt());
        load.accept(null);
        load.accept(list);
        assertEquals(size, rows.getAsInt());
    }
}
