/*
 * Stand-in for the backend's lucky draw, which is not part of this project: the dial's prizes, the
 * draws each user has left today, a draw that picks a prize by weight (paying its coins), the extra
 * rewards at 5, 30, 60 and 100 draws, the winners' notices and the invite progress.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Registers three routes on the backend and keeps a day record per user that is replaced once
 * backend.today() changes, so the draws and claimed extras count per day. The static ALL map ties
 * each backend to its instance, so of() reaches the dial, whose weights may be changed between
 * draws. A draw sums the weights, picks a random number below the total and walks the dial,
 * subtracting each weight until the number falls inside one; with the default weights (total 100),
 * a pick of 25 passes the first prize's 20 and lands on the second. An extra reward needs the
 * day's draws to reach its threshold and can be claimed once a day.
 */
public class LuckyRoutes {
    /** A prize on the dial: type 1 coins, 3 coins after a video, 2 a cash prize that needs invites. */
    public static class Prize {
        public final String title;
        public final int type;
        public final int coin;
        /** Its share of the draws, against the other prizes' weights. */
        public int weight;

        Prize(String title, int type, int coin, int weight) {
            this.title = title;
            this.type = type;
            this.coin = coin;
            this.weight = weight;
        }
    }

    /** What one user has done on one day. */
    static class Day {
        final String day;
        int draws;
        final Set<Integer> claimed = new HashSet<>();

        Day(String day) {
            this.day = day;
        }
    }

    public static final int DAILY_TIMES = 100;
    public static final int[] EXTRA_DRAWS = {5, 30, 60, 100};
    public static final int[] EXTRA_COINS = {20, 50, 80, 100};
    /** Invites that win the cash prize. */
    public static final int INVITE_TARGET = 9;

    private static final Map<Backend, LuckyRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    public final List<Prize> dial = new ArrayList<>(List.of(
            new Prize("10金币", 1, 10, 20), new Prize("1元现金", 2, 0, 10),
            new Prize("50金币", 3, 50, 15), new Prize("20金币", 1, 20, 20),
            new Prize("智能手机", 2, 0, 5), new Prize("100金币", 3, 100, 10),
            new Prize("5金币", 1, 5, 15), new Prize("2元现金", 2, 0, 5)));
    private final Backend backend;
    private final Random random = new Random();
    private final Map<Integer, Day> days = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();

    public LuckyRoutes(Backend backend) {
        this.backend = backend;
        ALL.put(backend, this);
        backend.routes.put("lucky/getLucky", this::lucky);
        backend.routes.put("lucky/draw", this::draw);
        backend.routes.put("lucky/extra", this::extra);
    }

    /** The lucky draw of the backend (tests set the prizes' weights through it). */
    public static LuckyRoutes of(Backend backend) {
        return ALL.get(backend);
    }

    private Day today(Backend.User user) {
        Day day = days.get(user.userId);
        if (day == null || !day.day.equals(backend.today())) {
            day = new Day(backend.today());
            days.put(user.userId, day);
        }
        return day;
    }

    /** The draws the user has left today: the daily ones and those shares added, less those made. */
    private int timesLeft(Backend.User user) {
        return DAILY_TIMES + backend.share.extraDraws(user) - today(user).draws;
    }

    private Object lucky(JSONObject param) {
        Backend.User user = user(param);
        List<Map<String, Object>> dialList = new ArrayList<>();
        for (int i = 0; i < dial.size(); i++) {
            dialList.add(Backend.map("title", dial.get(i).title, "img", "img/lucky" + (i + 1) + ".png"));
        }
        List<Map<String, Object>> extraList = new ArrayList<>();
        for (int i = 0; i < EXTRA_DRAWS.length; i++) {
            int status = today(user).claimed.contains(EXTRA_DRAWS[i]) ? -1 : today(user).draws >= EXTRA_DRAWS[i] ? 1 : 0;
            extraList.add(Backend.map("times", EXTRA_DRAWS[i], "coin", EXTRA_COINS[i], "status", status));
        }
        List<Backend.User> invitees = backend.invitees(user);
        List<Map<String, Object>> inviteList = new ArrayList<>();
        for (Backend.User invitee : invitees.subList(0, Math.min(INVITE_TARGET, invitees.size()))) {
            inviteList.add(Backend.map("avatar", "", "nickName", "用户" + invitee.userId));
        }
        Map<String, Object> dialInvite = Backend.map("title", "邀请" + INVITE_TARGET + "位好友，领1元现金",
                "inviteNum", Math.min(INVITE_TARGET, invitees.size()),
                "totalInvite", Math.max(0, INVITE_TARGET - invitees.size()), "inviteList", inviteList);
        int from = Math.max(0, notices.size() - 10);
        return Backend.map("dialList", dialList, "noticeList", new ArrayList<>(notices.subList(from, notices.size())),
                "times", timesLeft(user), "extraList", extraList, "dialInvite", dialInvite,
                "shareTitle", "天天免费抽奖，现金手机拿不停", "shareDesc", "我在玩免费抽奖，快来一起抽",
                "shareUrl", backend.url() + "share?inviteCode=" + user.inviteCode);
    }

    private Object draw(JSONObject param) {
        Backend.User user = user(param);
        if (timesLeft(user) <= 0) {
            throw new Backend.Failure(5001, "今日抽奖次数已用完");
        }
        int total = 0;
        for (Prize prize : dial) {
            total += prize.weight;
        }
        int pick = random.nextInt(total);
        int index = 0;
        while (pick >= dial.get(index).weight) {
            pick -= dial.get(index).weight;
            index++;
        }
        Prize prize = dial.get(index);
        today(user).draws++;
        if (prize.coin > 0) {
            backend.pay(user, prize.coin, "幸运抽奖");
        }
        notices.add(Backend.map("title", "用户" + user.userId, "desc", prize.title));
        return Backend.map("dialId", index + 1, "type", prize.type, "getCoin", prize.coin, "times", timesLeft(user));
    }

    private Object extra(JSONObject param) {
        Backend.User user = user(param);
        int times = param.getIntValue("times");
        int index = -1;
        for (int i = 0; i < EXTRA_DRAWS.length; i++) {
            if (EXTRA_DRAWS[i] == times) {
                index = i;
            }
        }
        if (index < 0) {
            throw new Backend.Failure(5002, "没有这个奖励");
        }
        Day day = today(user);
        if (day.draws < times) {
            throw new Backend.Failure(5003, "抽奖次数还不够");
        }
        if (!day.claimed.add(times)) {
            throw new Backend.Failure(5004, "奖励已领取");
        }
        return backend.pay(user, EXTRA_COINS[index], "抽奖额外奖励");
    }

    private Backend.User user(JSONObject param) {
        return backend.user(param);
    }
}
