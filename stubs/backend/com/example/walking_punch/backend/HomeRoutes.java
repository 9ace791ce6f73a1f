/*
 * Part of the backend stand-in (see Backend): the Home tab. The home data is computed from the
 * day's steps (walking time at 100 steps a minute, 0.6 m and 0.04 kcal a step) and the rewards the
 * user has taken today: the step reward at the step target (the one the user set on the Task
 * pages, else STEP_TARGET), random coins, exchanging steps for
 * coins, the lottery, the red packet rain (every 30 minutes) and doubling the last lottery or rain.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class HomeRoutes {
    public static final int STEP_TARGET = 6000;
    public static final int STEP_AWARD = 50;
    public static final int RANDOM_TIMES = 5;
    public static final int STEPS_PER_COIN = 10;
    /** The stride, in metres, that both Home and Analysis turn steps into kilometres with. */
    public static final double METRES_A_STEP = 0.6;
    public static final int[] LOTTERY_COINS = {30, 50, 88};
    public static final long RAIN_INTERVAL_MILLIS = 30 * 60 * 1000;

    /** The QQ number of the service that frozen users appeal to. */
    public String serviceQQ = "800012345";
    /** Frozen users' ids. */
    public final Set<Integer> frozen = new HashSet<>();
    /** Seconds between banner refreshes. */
    public int advertTime = 60;

    /** One user's rewards of one day (the day they were counted on). */
    static class Day {
        String day;
        int randomTimes;
        int lotteryTimes;
        int exchangedSteps;
        boolean awardTaken;
    }

    private final Backend backend;
    private final Random random = new Random();
    private final Map<Integer, Day> days = new HashMap<>();
    private final Map<Integer, Long> lastRain = new HashMap<>();
    /** The last lottery win or rain that may still be doubled, by user. */
    private final Map<Integer, Integer> doubleable = new HashMap<>();

    HomeRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("home/index", this::index);
        backend.routes.put("home/random", this::random);
        backend.routes.put("home/exchange", this::exchange);
        backend.routes.put("home/lottery", this::lottery);
        backend.routes.put("home/stepAward", this::stepAward);
        backend.routes.put("home/redPacket", this::redPacket);
        backend.routes.put("gold/double", this::goldDouble);
    }

    private Day day(Backend.User user) {
        Day day = days.get(user.userId);
        if (day == null || !day.day.equals(backend.today())) {
            day = new Day();
            day.day = backend.today();
            days.put(user.userId, day);
        }
        return day;
    }

    private int steps(Backend.User user) {
        return backend.stepsOn(user, backend.today());
    }

    private int target(Backend.User user) {
        int set = backend.taskPages.state(user).targetSteps;
        return set > 0 ? set : STEP_TARGET;
    }

    private int exchangeable(Backend.User user) {
        return Math.max(0, steps(user) - day(user).exchangedSteps) / STEPS_PER_COIN;
    }

    private int rainWaitSeconds(Backend.User user) {
        Long last = lastRain.get(user.userId);
        return last == null ? 0 : (int) Math.max(0, (last + RAIN_INTERVAL_MILLIS - backend.now() + 999) / 1000);
    }

    private Object index(JSONObject param) {
        Backend.User user = backend.user(param);
        Day day = day(user);
        int steps = Math.max(steps(user), param.getIntValue("steps"));
        boolean invited = !backend.invitees(user).isEmpty();
        return Backend.map("steps", target(user), "walkingTime", steps / 100,
                "mileage", Math.round(steps * METRES_A_STEP / 10) / 100.0, "calorie", (int) (steps * 0.04),
                "stepAwardDes", "今日走满" + target(user) + "步可领取奖励" + STEP_AWARD + "金币",
                "coinGetStatus", steps >= target(user) && !day.awardTaken ? 1 : 0,
                "isRandom", backend.stepSwitch == 1 && day.randomTimes < RANDOM_TIMES ? 1 : 0,
                "isLottery", day.lotteryTimes < LOTTERY_COINS.length ? 1 : 0,
                "lotteryCoin", LOTTERY_COINS[Math.min(day.lotteryTimes, LOTTERY_COINS.length - 1)],
                "isExchange", exchangeable(user) > 0 ? 1 : 0, "exchangeCoin", exchangeable(user),
                "lastRedPacketTime", rainWaitSeconds(user), "advertTime", advertTime,
                "isFreeze", frozen.contains(user.userId) ? 0 : 1, "qq", serviceQQ,
                "redPrompt", invited ? 0 : 1);
    }

    private Object random(JSONObject param) {
        Backend.User user = backend.user(param);
        if (day(user).randomTimes >= RANDOM_TIMES) {
            throw new Backend.Failure(4101, "今日随机金币已领完");
        }
        day(user).randomTimes++;
        return backend.pay(user, 10 + random.nextInt(41), "随机金币");
    }

    private Object exchange(JSONObject param) {
        Backend.User user = backend.user(param);
        int coins = exchangeable(user);
        if (coins == 0) {
            throw new Backend.Failure(4102, "暂无可兑换的步数");
        }
        day(user).exchangedSteps += coins * STEPS_PER_COIN;
        return backend.pay(user, coins, "步数兑换");
    }

    private Object lottery(JSONObject param) {
        Backend.User user = backend.user(param);
        Day day = day(user);
        if (day.lotteryTimes >= LOTTERY_COINS.length) {
            throw new Backend.Failure(4103, "今日抽奖次数已用完");
        }
        int coins = LOTTERY_COINS[day.lotteryTimes++];
        doubleable.put(user.userId, coins);
        return backend.pay(user, coins, "抽奖金币");
    }

    private Object stepAward(JSONObject param) {
        Backend.User user = backend.user(param);
        if (steps(user) < target(user)) {
            throw new Backend.Failure(4104, "步数不达标");
        }
        if (day(user).awardTaken) {
            throw new Backend.Failure(4105, "今日步数奖励已领取");
        }
        day(user).awardTaken = true;
        return backend.pay(user, STEP_AWARD, "步数奖励");
    }

    private Object redPacket(JSONObject param) {
        Backend.User user = backend.user(param);
        if (rainWaitSeconds(user) > 0) {
            throw new Backend.Failure(4088, "红包雨还未准备好");
        }
        lastRain.put(user.userId, backend.now());
        int coins = Math.max(0, param.getIntValue("coin"));
        doubleable.put(user.userId, coins);
        return backend.pay(user, coins, "红包雨");
    }

    private Object goldDouble(JSONObject param) {
        Backend.User user = backend.user(param);
        Integer coins = doubleable.get(user.userId);
        if (coins == null || coins != param.getIntValue("coin")) {
            throw new Backend.Failure(4106, "没有可翻倍的奖励");
        }
        doubleable.remove(user.userId);
        return backend.pay(user, coins, "金币翻倍");
    }
}
