/*
 * Keeps one self-reposting loop per task in a map, so endPolling can find and remove the exact
 * callback that was posted. Starting a task that is already polling ends the old loop first, so
 * the task never runs on two loops at once.
 */
package com.example.walking_punch.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task again and again at an interval on the handler's thread until endPolling.
 */
public class PollingUtil {
    private final Handler handler;
    private final Map<Runnable, Runnable> loops = new HashMap<>();

    public PollingUtil(Handler handler) {
        this.handler = handler;
    }

    public void startPolling(final Runnable task, final long interval, boolean runNow) {
        endPolling(task);
        Runnable loop = new Runnable() {
            @Override
            public void run() {
                task.run();
                // Reposts after the task finishes, so the interval counts from the end of one run
                // to the start of the next.
                handler.postDelayed(this, interval);
            }
        };
        loops.put(task, loop);
        // With runNow the first run comes as soon as the handler reaches it, and otherwise after
        // one interval.
        handler.postDelayed(loop, runNow ? 0 : interval);
    }

    public void endPolling(Runnable task) {
        Runnable loop = loops.remove(task);
        if (loop != null) {
            handler.removeCallbacks(loop);
        }
    }
}
