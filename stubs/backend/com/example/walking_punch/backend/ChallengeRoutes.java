/*
 * Stand-in for the backend's challenge calls (part of the backend stand-in, see Backend): the
 * 3000 and 8000 step challenges (sign up before a closing hour, walk the target the next day,
 * those who reach it share the pool) and the early-rise / early-sleep clock-in (a daily window per
 * type, a make-up once the window has passed, background pictures and the share card).
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ChallengeRoutes {
    /** Step challenge types 1 (3000 steps) and 2 (8000 steps): target, sign-up closing hour. */
    static final int[] TARGET = {0, 3000, 8000};
    static final int[] CLOSE_HOUR = {0, 22, 20};
    /** The 8000 challenge's entry fee in coins, in coin mode. */
    static final int FEE = 1000;
    static final int PAGE = 10;
    /** Clock-in windows per type (1 early rise, 2 early sleep): from hour, to hour. */
    static final int[] FROM = {0, 5, 20};
    static final int[] TO = {0, 9, 23};
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Backend backend;
    /** Entrants of each step challenge (by stepDareId), in sign-up order. */
    final Map<Integer, List<Integer>> entrants = new LinkedHashMap<>();
    /** Rewards already paid, as stepDareId:userId. */
    final Set<String> paid = new HashSet<>();
    /** Clock-ins per user: "type@yyyy-MM-dd" to the time (HH:mm, or 补签 for a make-up). */
    final Map<Integer, Map<String, String>> clockIns = new HashMap<>();
    /** The background picture chosen per user and type. */
    final Map<Integer, Map<Integer, Integer>> pictures = new HashMap<>();

    public ChallengeRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("stepDare/index", this::index);
        backend.routes.put("stepDare/apply", this::apply);
        backend.routes.put("stepDare/myRecord", this::myRecord);
        backend.routes.put("differ/index", this::differIndex);
        backend.routes.put("differ/clock", this::clock);
        backend.routes.put("differ/replace", this::replace);
        backend.routes.put("differ/saveImage", this::saveImage);
        backend.routes.put("differ/sooner", this::sooner);
    }

    /** Answers a call as the server would (for tests that set the backend's state up). */
    public static Object call(Backend backend, String path, Object... keysAndValues) {
        synchronized (backend) {
            return backend.routes.get(path).answer(new JSONObject(Backend.map(keysAndValues)));
        }
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(backend.now());
        return c;
    }

    /** When sign-up for the type's open challenge closes: the closing hour today, or tomorrow's. */
    private long closing(int type) {
        Calendar c = calendar();
        c.set(Calendar.HOUR_OF_DAY, CLOSE_HOUR[type]);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= backend.now()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    /** A challenge's id: the day it is walked (yyyyMMdd) and its type. */
    private int openId(int type) {
        String day = Backend.day(closing(type) + 24 * 3600 * 1000L);
        return Integer.parseInt(day.replace("-", "")) * 10 + type;
    }

    private static String dayOf(int id) {
        String d = String.valueOf(id / 10);
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    private int pool(int id) {
        int join = entrants.getOrDefault(id, new ArrayList<>()).size();
        return id % 10 == 1 ? 5000 + 100 * join : FEE * join;
    }

    private Object index(JSONObject param) {
        Backend.User user = backend.user(param);
        List<Object> list = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            int id = openId(type);
            List<Integer> ids = entrants.getOrDefault(id, new ArrayList<>());
            list.add(Backend.map("stepDareId", id, "title", TARGET[type] + "步达标赛", "bonusPool", pool(id),
                    "joinNum", ids.size(), "status", ids.contains(user.userId) ? 0 : 2, "endTime", closing(type) / 1000));
        }
        return Backend.map("stepDareList", list);
    }

    private Object apply(JSONObject param) {
        Backend.User user = backend.user(param);
        int id = param.getIntValue("stepDareId");
        int type = id % 10;
        if (type < 1 || type > 2 || id != openId(type)) {
            throw new Backend.Failure(4101, "报名已结束");
        }
        List<Integer> ids = entrants.computeIfAbsent(id, k -> new ArrayList<>());
        if (ids.contains(user.userId)) {
            throw new Backend.Failure(4102, "您已报名");
        }
        if (type == 2 && backend.stepSwitch == 1) {
            if (user.coin < FEE) {
                throw new Backend.Failure(4103, "金币不足");
            }
            backend.pay(user, -FEE, "8000步达标赛报名");
        }
        ids.add(user.userId);
        return null;
    }

    /**
     * The user's challenges of one type, latest day first, a page at a time; ended ones are settled
     * (the reward paid once) as they are listed.
     */
    private Object myRecord(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = param.getIntValue("type");
        List<Map<String, Object>> all = new ArrayList<>();
        int total = 0, maxCoin = 0, maxStep = 0;
        List<Integer> ids = new ArrayList<>(entrants.keySet());
        ids.sort(Collections.reverseOrder());
        for (int id : ids) {
            if (id % 10 != type || !entrants.get(id).contains(user.userId)) {
                continue;
            }
            String day = dayOf(id);
            int reached = 0;
            for (int userId : entrants.get(id)) {
                if (backend.stepsOn(backend.users.get(userId), day) >= TARGET[type]) {
                    reached++;
                }
            }
            int steps = backend.stepsOn(user, day);
            int status = day.compareTo(backend.today()) > 0 ? -1 : steps >= TARGET[type] ? 1 : 0;
            int coin = 0;
            if (status == 1 && day.compareTo(backend.today()) < 0) {
                coin = pool(id) / reached;
                if (paid.add(id + ":" + user.userId)) {
                    backend.pay(user, coin, TARGET[type] + "步达标赛奖励");
                }
            }
            total += coin;
            maxCoin = Math.max(maxCoin, coin);
            maxStep = Math.max(maxStep, status == -1 ? 0 : steps);
            all.add(Backend.map("title", day + " " + TARGET[type] + "步达标赛", "status", status,
                    "bonusPool", pool(id), "targetNum", reached, "coin", coin));
        }
        int pageNo = Math.max(1, param.getIntValue("pageNo"));
        int from = Math.min(all.size(), (pageNo - 1) * PAGE);
        int to = Math.min(all.size(), pageNo * PAGE);
        return Backend.map("stepsDareList", all.subList(from, to), "isNextPage", to < all.size() ? 1 : 0,
                "totalGetCoin", total, "num", all.size(), "maxCoin", maxCoin, "maxStep", maxStep);
    }

    /** The clock-in type the backend's hour belongs to: early rise until noon, then early sleep. */
    private int clockType() {
        return calendar().get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2;
    }

    private Map<String, String> clockIns(Backend.User user) {
        return clockIns.computeIfAbsent(user.userId, k -> new HashMap<>());
    }

    /** 1 in the window, 2 after it (make up), 3 clocked in today, 4 before it. */
    private int status(Backend.User user, int type) {
        if (clockIns(user).containsKey(type + "@" + backend.today())) {
            return 3;
        }
        int hour = calendar().get(Calendar.HOUR_OF_DAY);
        return hour < FROM[type] ? 4 : hour < TO[type] ? 1 : 2;
    }

    private String picture(Backend.User user, int type) {
        int imgId = pictures.computeIfAbsent(user.userId, k -> new HashMap<>()).getOrDefault(type, type * 10 + 1);
        return "differ/" + (type == 1 ? "morning" : "night") + imgId % 10 + ".png";
    }

    /** The day's count of users clocked in for the type, and the user's days clocked in. */
    private int joined(int type) {
        int n = 0;
        for (Map<String, String> times : clockIns.values()) {
            if (times.containsKey(type + "@" + backend.today())) {
                n++;
            }
        }
        return n;
    }

    private int days(Backend.User user, int type) {
        int n = 0;
        for (String key : clockIns(user).keySet()) {
            if (key.startsWith(type + "@")) {
                n++;
            }
        }
        return n;
    }

    /** The card's and the screen's common fields for the type. */
    private Map<String, Object> card(Backend.User user, int type) {
        Calendar c = calendar();
        Date now = new Date(backend.now());
        return Backend.map("type", type, "img", picture(user, type),
                "desc", type == 1 ? "早起的鸟儿有虫吃，新的一天从早起开始" : "早睡早起身体好，放下手机好好睡",
                "getUpTime", clockIns(user).getOrDefault(type + "@" + backend.today(), "--:--"),
                "joinNum", joined(type), "totalNum", days(user, type),
                "year", new SimpleDateFormat("yyyy.MM", Locale.US).format(now),
                "day", new SimpleDateFormat("dd", Locale.US).format(now),
                "week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1],
                "shareUrl", backend.url() + "share?inviteCode=" + user.inviteCode);
    }

    private Object differIndex(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = clockType();
        Map<String, Object> answer = card(user, type);
        answer.put("name", type == 1 ? "早起打卡" : "早睡打卡");
        answer.put("tips", String.format(Locale.US, "每天%02d:00-%02d:00打卡", FROM[type], TO[type]));
        int status = status(user, type);
        answer.put("status", status);
        if (status == 4) {
            Calendar c = calendar();
            int seconds = (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND);
            answer.put("time", FROM[type] * 3600 - seconds);
        }
        return answer;
    }

    private int type(JSONObject param) {
        int type = param.getIntValue("type");
        if (type != 1 && type != 2) {
            throw new Backend.Failure(4200, "打卡类型不对");
        }
        return type;
    }

    private Object clock(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = type(param);
        int status = status(user, type);
        if (status == 3) {
            throw new Backend.Failure(4201, "今日已打卡");
        }
        if (status == 4) {
            throw new Backend.Failure(4202, "还没到打卡时间");
        }
        clockIns(user).put(type + "@" + backend.today(),
                status == 1 ? new SimpleDateFormat("HH:mm", Locale.US).format(new Date(backend.now())) : "补签");
        return null;
    }

    private Object replace(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = type(param);
        String chosen = picture(user, type);
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String img = "differ/" + (type == 1 ? "morning" : "night") + i + ".png";
            list.add(Backend.map("imgId", type * 10 + i, "img", img, "isUse", img.equals(chosen) ? 1 : 0));
        }
        return Backend.map("imgList", list);
    }

    /** Keeps the chosen picture; imgId 0 (none tapped) keeps the one in use. */
    private Object saveImage(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = type(param);
        int imgId = param.getIntValue("imgId");
        if (imgId != 0) {
            if (imgId / 10 != type || imgId % 10 < 1 || imgId % 10 > 4) {
                throw new Backend.Failure(4203, "没有这张背景图");
            }
            pictures.computeIfAbsent(user.userId, k -> new HashMap<>()).put(type, imgId);
        }
        return null;
    }

    private Object sooner(JSONObject param) {
        Backend.User user = backend.user(param);
        return card(user, type(param));
    }
}
