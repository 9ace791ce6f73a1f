/*
 * Stand-in for the backend's task page (part of the backend stand-in, see Backend): the daily
 * sign-in with its seven-day streak and one double a day, the treasure box and the timed red
 * envelope with their waits, the task list with each task's status computed from the user's state,
 * and the reward of a finished task, paid once.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskRoutes {
    /** The coins of the streak's days 1 to 7 (day 8 starts again at day 1). */
    public static final int[] WEEK = {10, 20, 30, 40, 50, 60, 100};
    public static final int BOX_COIN = 50;
    public static final int BOX_SECONDS = 2 * 3600;
    public static final int RED_COIN = 30;
    public static final int RED_SECONDS = 600;
    /** The reward of a finished binding task (phone, WeChat). */
    public static final int BIND_COIN = 100;
    /** The task list: taskId and type (13 sign-in, 4 box, 1 invite, 2 lucky draw, 3 challenge,
     * 6 bind phone, 8 step target, 11 bind WeChat, 12 more tasks). */
    static final int[][] TASKS = {{1, 13}, {2, 4}, {3, 1}, {4, 2}, {5, 3}, {6, 6}, {7, 8}, {8, 11}, {9, 12}};

    /** What one user did here. */
    static class State {
        String signDay;
        int streak;
        String doubleDay;
        long boxAt;
        Long redAt;
        final Set<Integer> gathered = new HashSet<>();
    }

    private final Backend backend;
    private final Map<Integer, State> states = new HashMap<>();

    TaskRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("task/index", this::index);
        backend.routes.put("task/clock", this::clock);
        backend.routes.put("task/clockDouble", this::clockDouble);
        backend.routes.put("task/openBox", this::openBox);
        backend.routes.put("task/openRed", this::openRed);
        backend.routes.put("task/gather", this::gather);
    }

    private State state(Backend.User user) {
        State state = states.computeIfAbsent(user.userId, id -> new State());
        if (state.redAt == null) {
            state.redAt = backend.now() + RED_SECONDS * 1000L;
        }
        return state;
    }

    /** The streak as it stands: it lasts while the last sign-in was today or yesterday. */
    private int streak(State state) {
        String yesterday = Backend.day(backend.now() - 24 * 3600 * 1000L);
        return backend.today().equals(state.signDay) || yesterday.equals(state.signDay) ? state.streak : 0;
    }

    private int secondsTo(long at) {
        return (int) Math.max(0, (at - backend.now() + 999) / 1000);
    }

    private int type(int taskId) {
        for (int[] task : TASKS) {
            if (task[0] == taskId) {
                return task[1];
            }
        }
        throw new Backend.Failure(4045, "任务不存在");
    }

    /** The task's status as the list shows it: 0 to do, 1 done with something to take, 2 done. */
    int status(Backend.User user, State state, int[] task) {
        switch (task[1]) {
            case 13:
                return !backend.today().equals(state.signDay) ? 0 : backend.today().equals(state.doubleDay) ? 2 : 1;
            case 4:
                return secondsTo(state.boxAt) == 0 ? 1 : 0;
            case 1:
                return backend.invitees(user).isEmpty() ? 0 : 2;
            case 2: // lucky draw: done once today's draws are used up
                return (Integer) answer("lucky/getLucky", user).get("times") > 0 ? 0 : 2;
            case 3: // signed up for an open step challenge
                for (Object dare : (List<?>) answer("stepDare/index", user).get("stepDareList")) {
                    if ((Integer) ((Map<?, ?>) dare).get("status") == 0) {
                        return 2;
                    }
                }
                return 0;
            case 6: // bind phone
            case 11: // bind WeChat
                return state.gathered.contains(task[0]) ? 2 : backend.taskPages.status(user, task[1]);
            case 8: // step target
                return backend.taskPages.status(user, 8);
            default:
                return 0;
        }
    }

    /** Another area's answer for the user, as the server computes it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(String path, Backend.User user) {
        return (Map<String, Object>) backend.routes.get(path).answer(new JSONObject(Backend.map("userId", user.userId)));
    }

    private Object index(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] task : TASKS) {
            list.add(Backend.map("taskId", task[0], "type", task[1], "icon", "task/" + task[1] + ".png",
                    "status", status(user, state, task)));
        }
        List<Integer> week = new ArrayList<>();
        for (int coin : WEEK) {
            week.add(coin);
        }
        return Backend.map("signDay", streak(state), "goldList", week, "coin", user.coin,
                "time", secondsTo(state.boxAt), "redTime", secondsTo(state.redAt), "taskList", list);
    }

    private Object clock(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        if (backend.today().equals(state.signDay)) {
            throw new Backend.Failure(4037, "当天已签到");
        }
        state.streak = streak(state) + 1;
        state.signDay = backend.today();
        return backend.pay(user, WEEK[(state.streak - 1) % 7], "签到");
    }

    private Object clockDouble(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        if (!backend.today().equals(state.signDay)) {
            throw new Backend.Failure(4038, "今天还未签到");
        }
        if (backend.today().equals(state.doubleDay)) {
            throw new Backend.Failure(4039, "今天已翻倍");
        }
        state.doubleDay = backend.today();
        return backend.pay(user, WEEK[(state.streak - 1) % 7], "签到翻倍");
    }

    private Object openBox(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        if (type(param.getIntValue("taskId")) != 4) {
            throw new Backend.Failure(4045, "任务不存在");
        }
        if (secondsTo(state.boxAt) > 0) {
            throw new Backend.Failure(4040, "开箱子时间还未到");
        }
        state.boxAt = backend.now() + BOX_SECONDS * 1000L;
        return backend.pay(user, BOX_COIN, "开宝箱");
    }

    private Object openRed(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        if (secondsTo(state.redAt) > 0) {
            throw new Backend.Failure(4041, "红包时间还未到");
        }
        state.redAt = backend.now() + RED_SECONDS * 1000L;
        return backend.pay(user, RED_COIN, "定时红包");
    }

    private Object gather(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        int taskId = param.getIntValue("taskId");
        int type = type(taskId);
        if (state.gathered.contains(taskId)) {
            throw new Backend.Failure(4042, "奖励已领取");
        }
        if ((type != 6 && type != 11) || status(user, state, new int[]{taskId, type}) != 1) {
            throw new Backend.Failure(4043, "任务未完成");
        }
        state.gathered.add(taskId);
        return backend.pay(user, BIND_COIN, type == 6 ? "绑定手机号奖励" : "绑定微信奖励");
    }
}
