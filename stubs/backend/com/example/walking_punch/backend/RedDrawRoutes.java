/*
 * Stand-in for the backend's red-envelope draws, which are not part of this project. Each draw
 * runs in rounds that end at a set hour of the day; a user signs up (once a day free, else after a
 * video) and adds coupons by video or share (a share may also sign up), up to MAX_COUPONS. When a round's end has passed it
 * is drawn: as many coupons as it has prizes win, at random, and the next round starts. "My
 * draws" lists the user's coupons, under way (type 1) or drawn (type 2), a page at a time.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public class RedDrawRoutes {
    public static final int MAX_COUPONS = 3;
    public static final int FREE_JOINS_A_DAY = 1;

    static class Coupon {
        final int code;
        final int userId;
        final int type;
        final String title;
        final long time;

        Coupon(int code, int userId, int type, String title, long time) {
            this.code = code;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.time = time;
        }
    }

    /** One round of a draw. */
    static class Draw {
        final int id;
        final String prize;
        final int number;
        final int hour;
        final long end;
        final List<Coupon> coupons = new ArrayList<>();
        final Set<Integer> winners = new HashSet<>();

        Draw(int id, String prize, int number, int hour, long end) {
            this.id = id;
            this.prize = prize;
            this.number = number;
            this.hour = hour;
            this.end = end;
        }
    }

    private static final Map<Backend, RedDrawRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Rows in a page of "my draws". */
    public int pageSize = 10;
    private final Backend backend;
    private final Random random = new Random();
    private final List<Draw> current = new ArrayList<>();
    private final List<Draw> drawn = new ArrayList<>();
    private int nextId = 1;
    private int nextCode = 100001;

    public RedDrawRoutes(Backend backend) {
        this.backend = backend;
        ALL.put(backend, this);
        current.add(new Draw(nextId++, "10元现金红包", 5, 12, nextEnd(backend.now(), 12)));
        current.add(new Draw(nextId++, "50元现金红包", 2, 20, nextEnd(backend.now(), 20)));
        current.add(new Draw(nextId++, "100元现金红包", 1, 22, nextEnd(backend.now(), 22)));
        backend.routes.put("red/list", this::list);
        backend.routes.put("red/detail", this::detail);
        backend.routes.put("red/join", this::join);
        backend.routes.put("red/myDraw", this::myDraw);
    }

    /** The draws of the backend (tests set the page size through it). */
    public static RedDrawRoutes of(Backend backend) {
        return ALL.get(backend);
    }

    /** The first time after the given one that the clock shows the hour. */
    private static long nextEnd(long after, int hour) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(after).atZone(zone).toLocalDate();
        long end = day.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli();
        return end > after ? end : day.plusDays(1).atTime(hour, 0).atZone(zone).toInstant().toEpochMilli();
    }

    /** Draws every round whose end has passed and starts its next round. */
    private void settle() {
        for (int i = 0; i < current.size(); i++) {
            Draw draw = current.get(i);
            while (draw.end <= backend.now()) {
                List<Coupon> pool = new ArrayList<>(draw.coupons);
                Collections.shuffle(pool, random);
                for (Coupon coupon : pool.subList(0, Math.min(draw.number, pool.size()))) {
                    draw.winners.add(coupon.code);
                }
                drawn.add(draw);
                draw = new Draw(nextId++, draw.prize, draw.number, draw.hour, nextEnd(draw.end, draw.hour));
                current.set(i, draw);
            }
        }
    }

    private Draw draw(JSONObject param) {
        settle();
        for (Draw draw : current) {
            if (draw.id == param.getIntValue("redEnvelopeId")) {
                return draw;
            }
        }
        throw new Backend.Failure(4201, "活动已开奖或不存在");
    }

    private static List<Coupon> couponsOf(Draw draw, Backend.User user) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon coupon : draw.coupons) {
            if (coupon.userId == user.userId) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** 0 not signed up, 1 signed up, 2 coupons full (waiting for the draw). */
    private static int status(Draw draw, Backend.User user) {
        int coupons = couponsOf(draw, user).size();
        return coupons == 0 ? 0 : coupons < MAX_COUPONS ? 1 : 2;
    }

    private static int joinNum(Draw draw) {
        Set<Integer> users = new HashSet<>();
        for (Coupon coupon : draw.coupons) {
            users.add(coupon.userId);
        }
        return users.size();
    }

    /** The free sign-ups the user has left today. */
    private int drawTime(Backend.User user) {
        int used = 0;
        for (List<Draw> draws : List.of(current, drawn)) {
            for (Draw draw : draws) {
                for (Coupon coupon : couponsOf(draw, user)) {
                    if (coupon.type == 1 && Backend.day(coupon.time).equals(backend.today())) {
                        used++;
                    }
                }
            }
        }
        return Math.max(0, FREE_JOINS_A_DAY - used);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * The user of the call, with the coupons that shares earned (kept by ShareRoutes) added to the
     * draws under way, as far as there is room.
     */
    private Backend.User user(JSONObject param) {
        Backend.User user = backend.user(param);
        settle();
        for (Draw draw : current) {
            int shared = backend.share.coupons(user, draw.id + "");
            int added = 0;
            for (Coupon coupon : couponsOf(draw, user)) {
                added += coupon.type == 4 ? 1 : 0;
            }
            for (; added < shared && couponsOf(draw, user).size() < MAX_COUPONS; added++) {
                draw.coupons.add(new Coupon(nextCode++, user.userId, 4, "分享获得", backend.now()));
            }
        }
        return user;
    }

    private Object list(JSONObject param) {
        Backend.User user = user(param);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Draw draw : current) {
            list.add(Backend.map("redEnvelopeId", draw.id, "title", draw.prize, "number", draw.number,
                    "joinNum", joinNum(draw), "status", status(draw, user), "time", (draw.end - backend.now()) / 1000));
        }
        return Backend.map("drawTime", drawTime(user), "redEnvelopeList", list);
    }

    private Object detail(JSONObject param) {
        Backend.User user = user(param);
        Draw draw = draw(param);
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Coupon coupon : couponsOf(draw, user)) {
            coupons.add(Backend.map("code", coupon.code, "title", coupon.title, "time", format("MM-dd HH:mm", coupon.time)));
        }
        return Backend.map("joinNum", joinNum(draw), "prize", draw.prize, "number", draw.number,
                "endTime", format("yyyy-MM-dd HH:mm", draw.end), "status", status(draw, user),
                "time", (draw.end - backend.now()) / 1000,
                "shareTitle", "免费抽" + draw.prize, "shareDesc", "报名就有机会抽中" + draw.prize,
                "shareUrl", backend.url() + "share?inviteCode=" + user.inviteCode, "couponsList", coupons);
    }

    /** Type 1 signs up free, 2 signs up after a video, 3 adds a coupon after a video. */
    private Object join(JSONObject param) {
        Backend.User user = user(param);
        Draw draw = draw(param);
        int type = param.getIntValue("type");
        int coupons = couponsOf(draw, user).size();
        if (type == 1 || type == 2) {
            if (coupons > 0) {
                throw new Backend.Failure(4202, "已经报过名了");
            }
            if (type == 1 && drawTime(user) == 0) {
                throw new Backend.Failure(4203, "今日免费报名次数已用完");
            }
        } else if (type == 3) {
            if (coupons == 0) {
                throw new Backend.Failure(4204, "请先报名");
            }
        } else {
            throw new Backend.Failure(4206, "未知的参与方式");
        }
        addCoupon(draw, user, type, type == 3 ? "观看视频获得" : "报名获得");
        return null;
    }

    private void addCoupon(Draw draw, Backend.User user, int type, String title) {
        if (couponsOf(draw, user).size() >= MAX_COUPONS) {
            throw new Backend.Failure(4205, "福券已满");
        }
        draw.coupons.add(new Coupon(nextCode++, user.userId, type, title, backend.now()));
    }

    private Object myDraw(JSONObject param) {
        Backend.User user = user(param);
        boolean done = param.getIntValue("type") == 2;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Draw draw : done ? drawn : current) {
            for (Coupon coupon : couponsOf(draw, user)) {
                String prize = !done ? "待开奖" : draw.winners.contains(coupon.code) ? "中奖：" + draw.prize : "未中奖";
                rows.add(Backend.map("title", draw.prize, "code", coupon.code, "prize", prize));
            }
        }
        Collections.reverse(rows);
        int from = Math.min(rows.size(), (Math.max(1, param.getIntValue("pageNo")) - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return Backend.map("isNextPage", to < rows.size() ? 1 : 0, "drawList", new ArrayList<>(rows.subList(from, to)));
    }
}
