/*
 * Stand-in for TodayStepCounter's TodayStepService, which no registry serves: listens to the
 * device's step-counter sensor (steps since the phone started) and counts today's steps as what
 * the sensor has added since the day's first event; a new day starts again from 0. Its binder
 * answers today's steps.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private String day;
    /** The sensor's count when today began (its first event today). */
    private float dayStart;
    private int todaySteps;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        float count = event.values[0];
        // A new day, or a phone restarted (the count fell), starts from this event.
        if (!today.equals(day) || count < dayStart + todaySteps) {
            if (today.equals(day)) {
                dayStart = count - todaySteps;
            } else {
                day = today;
                dayStart = count;
            }
        }
        todaySteps = (int) (count - dayStart);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }
}
