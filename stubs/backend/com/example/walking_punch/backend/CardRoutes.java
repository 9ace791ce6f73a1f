/*
 * Stand-in for the backend's card calls (the Card tab): the card page, the target clock-ins, the
 * drink-water clock-ins and the drink reminder settings, kept per user in memory.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class CardRoutes {
    /** The cards by type: 1 drink water, 2 to 8 the targets. */
    static final String[] TITLES = {"", "喝水打卡", "早起打卡", "早睡打卡", "晨跑打卡", "瑜伽练习", "每日学习", "午休打卡", "深蹲练习"};
    /** Glasses a day after which the water card counts as done. */
    static final int GLASSES = 8;

    static class State {
        final Map<Integer, Set<String>> clockDays = new HashMap<>();
        final Map<String, List<String>> glasses = new HashMap<>();
        int drinkRemind;
        String drinkTime = "";
        int drinkTimeInterval = 30;
    }

    private final Backend backend;
    final Map<Integer, State> states = new HashMap<>();

    CardRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("card/index", this::index);
        backend.routes.put("card/target", this::target);
        backend.routes.put("card/targetClock", this::targetClock);
        backend.routes.put("card/water", this::water);
        backend.routes.put("card/waterClock", this::waterClock);
        backend.routes.put("card/remindSetting", this::remindSetting);
    }

    private State state(JSONObject param) {
        return states.computeIfAbsent(backend.user(param).userId, id -> new State());
    }

    private boolean doneToday(State state, int type) {
        if (type == 1) {
            return state.glasses.getOrDefault(backend.today(), new ArrayList<>()).size() >= GLASSES;
        }
        return state.clockDays.getOrDefault(type, new HashSet<>()).contains(backend.today());
    }

    /** All cards in the grid; the banner shows up to three cards not yet done today. */
    private Object index(JSONObject param) {
        State state = state(param);
        List<Object> banners = new ArrayList<>();
        List<Object> targets = new ArrayList<>();
        for (int type = 1; type < TITLES.length; type++) {
            String icon = "card/icon" + type + ".png";
            targets.add(Backend.map("icon", icon, "title", TITLES[type], "type", type));
            if (banners.size() < 3 && !doneToday(state, type)) {
                banners.add(Backend.map("icon", "card/banner" + type + ".png", "type", type));
            }
        }
        return Backend.map("bannerList", banners, "targetList", targets);
    }

    private int targetType(JSONObject param) {
        int type = param.getIntValue("type");
        if (type < 2 || type >= TITLES.length) {
            throw new Backend.Failure(4054, "没有这个打卡");
        }
        return type;
    }

    private Object target(JSONObject param) {
        State state = state(param);
        return Backend.map("status", doneToday(state, targetType(param)) ? 1 : 0);
    }

    /** Once a day per type. */
    private Object targetClock(JSONObject param) {
        State state = state(param);
        int type = targetType(param);
        if (!state.clockDays.computeIfAbsent(type, t -> new HashSet<>()).add(backend.today())) {
            throw new Backend.Failure(4051, "今日已打卡");
        }
        return Backend.map("status", 1);
    }

    private Object water(JSONObject param) {
        State state = state(param);
        return Backend.map("list", state.glasses.getOrDefault(backend.today(), new ArrayList<>()),
                "drinkRemind", state.drinkRemind, "drinkTime", state.drinkTime,
                "drinkTimeInterval", state.drinkTimeInterval);
    }

    /** Records a glass at the backend's time (HH:mm). */
    private Object waterClock(JSONObject param) {
        State state = state(param);
        state.glasses.computeIfAbsent(backend.today(), d -> new ArrayList<>())
                .add(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(backend.now())));
        return water(param);
    }

    /** The switch (drinkRemind), or drinkType 1 with the clock times, or 2 with the interval. */
    private Object remindSetting(JSONObject param) {
        State state = state(param);
        if (param.containsKey("drinkRemind")) {
            state.drinkRemind = param.getIntValue("drinkRemind");
        } else if (param.getIntValue("drinkType") == 1) {
            state.drinkTime = param.getString("drinkTime");
        } else if (param.getIntValue("drinkType") == 2) {
            if (param.getIntValue("drinkTimeInterval") <= 0) {
                throw new Backend.Failure(4052, "提醒间隔不对");
            }
            state.drinkTimeInterval = param.getIntValue("drinkTimeInterval");
        } else {
            throw new Backend.Failure(4053, "缺少提醒设置");
        }
        return null;
    }
}
