/*
 * Stand-in for the backend's daily sports calls: the sports page, applying for a sport, collecting
 * its coins once its time has passed, and the user's sex, kept per user in memory.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SportsRoutes {
    /** A sport: id, title, description, minutes it lasts, coins and calories it earns. */
    static class Sport {
        final int id;
        final String title;
        final String desc;
        final int minutes;
        final int coin;
        final int calorie;

        Sport(int id, String title, String desc, int minutes, int coin, int calorie) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.minutes = minutes;
            this.coin = coin;
            this.calorie = calorie;
        }
    }

    static final Sport[] SPORTS = {
            new Sport(1, "乒乓球", "锻炼反应和协调", 30, 30, 150),
            new Sport(2, "跳绳", "燃脂塑形", 10, 20, 120),
            new Sport(3, "仰卧起坐", "锻炼腹肌", 10, 20, 60),
            new Sport(4, "俯卧撑", "锻炼胸肌和手臂", 10, 20, 60),
            new Sport(5, "慢跑", "增强心肺", 20, 30, 200),
    };
    /** Coin slots the page can show at once. */
    static final int SLOTS = 3;

    static class Apply {
        final Sport sport;
        final long start;
        boolean gathered;

        Apply(Sport sport, long start) {
            this.sport = sport;
            this.start = start;
        }

        long endMillis() {
            return start + sport.minutes * 60000L;
        }
    }

    static class State {
        int sex;
        /** Per day, the sports applied for, in order. */
        final Map<String, Map<Integer, Apply>> applies = new HashMap<>();
    }

    private final Backend backend;
    final Map<Integer, State> states = new HashMap<>();

    SportsRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("sports/index", this::index);
        backend.routes.put("sports/apply", this::apply);
        backend.routes.put("sports/gather", this::gather);
        backend.routes.put("sports/updateSex", this::updateSex);
    }

    private State state(JSONObject param) {
        return states.computeIfAbsent(backend.user(param).userId, id -> new State());
    }

    private Map<Integer, Apply> today(State state) {
        return state.applies.computeIfAbsent(backend.today(), d -> new LinkedHashMap<>());
    }

    private Object index(JSONObject param) {
        State state = state(param);
        Map<Integer, Apply> applies = today(state);
        long now = backend.now();
        List<Object> sports = new ArrayList<>();
        for (Sport sport : SPORTS) {
            Apply apply = applies.get(sport.id);
            int status = apply == null ? 0 : now < apply.endMillis() ? 2 : 1;
            sports.add(Backend.map("sportsId", sport.id, "img", "sports/" + sport.id + ".png", "title", sport.title,
                    "desc", sport.desc, "intro", sport.minutes + "分钟 · " + sport.calorie + "千卡", "status", status));
        }
        List<Object> slots = new ArrayList<>();
        int calorie = 0;
        String sportImg = "";
        int sportsId = 0;
        for (Apply apply : applies.values()) {
            boolean running = now < apply.endMillis();
            if (running) {
                sportImg = "sports/" + apply.sport.id + ".gif";
                sportsId = apply.sport.id;
            } else {
                calorie += apply.sport.calorie;
            }
            if (!apply.gathered) {
                slots.add(Backend.map("sportsId", apply.sport.id, "coin", apply.sport.coin, "status", running ? 2 : 1,
                        "time", running ? (int) ((apply.endMillis() - now + 999) / 1000) : 0));
            }
        }
        return Backend.map("sex", state.sex, "sportImg", sportImg, "sportsId", sportsId, "time", "06:00-22:00",
                "calorie", calorie, "sportsList", sports, "sportsApplyList", slots);
    }

    private Sport sport(JSONObject param) {
        for (Sport sport : SPORTS) {
            if (sport.id == param.getIntValue("sportsId")) {
                return sport;
            }
        }
        throw new Backend.Failure(4060, "没有这项运动");
    }

    /** Once a day per sport, and while a free coin slot is left. */
    private Object apply(JSONObject param) {
        State state = state(param);
        Sport sport = sport(param);
        Map<Integer, Apply> applies = today(state);
        if (applies.containsKey(sport.id)) {
            throw new Backend.Failure(4061, "今天已参加过这项运动");
        }
        int open = 0;
        for (Apply apply : applies.values()) {
            open += apply.gathered ? 0 : 1;
        }
        if (open >= SLOTS) {
            throw new Backend.Failure(4062, "请先领取已完成运动的金币");
        }
        applies.put(sport.id, new Apply(sport, backend.now()));
        return null;
    }

    /** Pays the sport's coins once its time has passed, once. */
    private Object gather(JSONObject param) {
        Backend.User user = backend.user(param);
        Apply apply = today(state(param)).get(sport(param).id);
        if (apply == null) {
            throw new Backend.Failure(4063, "还没有参加这项运动");
        }
        if (apply.gathered) {
            throw new Backend.Failure(4064, "金币已领取");
        }
        if (backend.now() < apply.endMillis()) {
            throw new Backend.Failure(4065, "运动还没有完成");
        }
        apply.gathered = true;
        return backend.pay(user, apply.sport.coin, "每日运动");
    }

    private Object updateSex(JSONObject param) {
        int sex = param.getIntValue("sex");
        if (sex != 1 && sex != 2) {
            throw new Backend.Failure(4066, "性别不对");
        }
        state(param).sex = sex;
        return null;
    }
}
