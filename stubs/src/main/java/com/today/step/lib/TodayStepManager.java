/*
 * Stand-in for TodayStepCounter's TodayStepManager, which no registry serves: starts the step
 * service that counts today's steps.
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {
    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
