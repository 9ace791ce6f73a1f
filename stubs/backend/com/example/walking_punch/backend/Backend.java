/*
 * Stand-in for the app's backend server, which is not part of this project: a small HTTP server on
 * this machine that answers every call HttpData makes. It keeps its state in memory and computes
 * each answer from the request and that state. Tests start it in-process; the start command
 * starts it too. Its settings (stepSwitch, the platform of each ad place) are plain fields.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Backend {
    /** What a call answers when it goes through. */
    public static final int OK = 200;

    /** A call that the backend refuses with a code and a message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its param object in, its data out (null for none). */
    public interface Route {
        Object answer(JSONObject param);
    }

    /** A user, made at its device's first login. */
    public static class User {
        public final int userId;
        public final String deviceNumber;
        public final String inviteCode;
        public Integer inviterId;
        public JSONObject device;
        /** The user's coins, and each payment (title, coin, time in seconds), oldest first. */
        public int coin;
        public final List<Map<String, Object>> coinRecords = new ArrayList<>();
        /** Steps per day (yyyy-MM-dd) and hour of the day, and the day's total last reported. */
        public final Map<String, int[]> steps = new LinkedHashMap<>();
        final Map<String, Integer> reportedTotal = new HashMap<>();

        User(int userId, String deviceNumber, String inviteCode) {
            this.userId = userId;
            this.deviceNumber = deviceNumber;
            this.inviteCode = inviteCode;
        }
    }

    /** 1: coins, rewards and ads; 0: the points mode without them. */
    public int stepSwitch = 1;
    /** The ad platform of each ad place (0 none, 1 Pangolin, 2 QQ union); unset places answer 0. */
    public final Map<Integer, Integer> adPlatform = new HashMap<>();
    /** Added to the real time wherever the backend asks what time it is, so tests can move on. */
    public long clockOffsetMillis;
    /** Every call received, in order, as path and param. */
    public final List<Map.Entry<String, JSONObject>> calls = new ArrayList<>();

    final Map<String, Route> routes = new HashMap<>();
    /** The Task list's pages (disciples, step target, more tasks, binding), for tests to look into. */
    public final TaskPagesRoutes taskPages;
    public final ShareRoutes share;
    public final HomeRoutes home;
    public final MeRoutes me;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private HttpServer server;
    private String address;

    public Backend() {
        routes.put("user/login", this::login);
        routes.put("advert/getAdvertising", param -> {
            user(param);
            return map("adPlatform", adPlatform.getOrDefault(param.getIntValue("adPlaceId"), 0));
        });
        routes.put("step/update", this::updateSteps);
        me = new MeRoutes(this);
        new CardRoutes(this);
        new SportsRoutes(this);
        taskPages = new TaskPagesRoutes(this);
        new AnalysisRoutes(this);
        share = new ShareRoutes(this);
        new TaskRoutes(this);
        new ChallengeRoutes(this);
        new InvitationRoutes(this);
        new LuckyRoutes(this);
        new RedDrawRoutes(this);
        home = new HomeRoutes(this);
    }

    /** The backend's time in milliseconds. */
    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** The backend's day, as yyyy-MM-dd. */
    public String today() {
        return day(now());
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /**
     * Adds coins to the user and records the payment under the title; answers as a paid reward
     * does: the coins paid, the user's coins and what they are worth in yuan.
     */
    public Map<String, Object> pay(User user, int coins, String title) {
        user.coin += coins;
        user.coinRecords.add(map("title", title, "coin", coins, "time", now() / 1000));
        return map("getCoin", coins, "coin", user.coin, "coinToBalance", user.coin / (double) MeRoutes.COINS_PER_YUAN);
    }

    /** The coins paid to the user today. */
    public int todayCoin(User user) {
        int sum = 0;
        for (Map<String, Object> record : user.coinRecords) {
            if (day((Long) record.get("time") * 1000).equals(today())) {
                sum += (Integer) record.get("coin");
            }
        }
        return sum;
    }

    /** The user's steps on the day, all hours together. */
    public int stepsOn(User user, String day) {
        int sum = 0;
        for (int hourSteps : user.steps.getOrDefault(day, new int[24])) {
            sum += hourSteps;
        }
        return sum;
    }

    /**
     * The app reports the day's total from the step counter; what it adds to the last total goes
     * to the current hour.
     */
    private Object updateSteps(JSONObject param) {
        User user = user(param);
        String day = today();
        int total = param.getIntValue("steps");
        int added = Math.max(0, total - user.reportedTotal.getOrDefault(day, 0));
        user.reportedTotal.put(day, Math.max(total, user.reportedTotal.getOrDefault(day, 0)));
        int hour = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).getHour();
        user.steps.computeIfAbsent(day, d -> new int[24])[hour] += added;
        return null;
    }

    /**
     * Listens on the host and port of the given base URL (ChatApi.BASE_URL); port 0 takes a free
     * one, which url() then names.
     */
    public Backend start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        address = uri.getScheme() + "://" + uri.getHost() + ":" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The base URL it listens on. */
    public String url() {
        return address + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        // A multipart body (a file upload) reaches its route as it came: its type and its bytes.
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        JSONObject body = multipart ? null : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        JSONObject param = multipart ? new JSONObject(map("contentType", contentType, "body", raw))
                : body == null || body.getJSONObject("param") == null ? new JSONObject() : body.getJSONObject("param");
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (this) {
            calls.add(Map.entry(path, param));
            Route route = routes.get(path);
            try {
                if (route == null) {
                    throw new Failure(404, "没有这个接口：" + path);
                }
                answer.put("data", route.answer(param));
                answer.put("code", OK);
                answer.put("message", "success");
            } catch (Failure failure) {
                answer.put("code", failure.code);
                answer.put("message", failure.getMessage());
            }
        }
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The params of each call made to a path, oldest first. */
    public synchronized List<JSONObject> callsTo(String path) {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONObject> call : calls) {
            if (call.getKey().equals(path)) {
                list.add(call.getValue());
            }
        }
        return list;
    }

    /** The user that the call's userId names; an unknown one is refused. */
    public User user(JSONObject param) {
        User user = users.get(param.getIntValue("userId"));
        if (user == null) {
            throw new Failure(4001, "用户不存在");
        }
        return user;
    }

    public User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** The users the user invited, in the order they joined. */
    public List<User> invitees(User user) {
        List<User> list = new ArrayList<>();
        for (User other : users.values()) {
            if (other.inviterId != null && other.inviterId == user.userId) {
                list.add(other);
            }
        }
        return list;
    }

    private Object login(JSONObject param) {
        String device = param.getString("deviceNumber");
        if (device == null || device.isEmpty()) {
            throw new Failure(4002, "缺少设备号");
        }
        User user = usersByDevice.get(device);
        if (user == null) {
            int id = 100000 + users.size() + 1;
            user = new User(id, device, "WP" + id);
            User inviter = param.getString("inviteCode") == null ? null : userByInviteCode(param.getString("inviteCode"));
            if (inviter != null) {
                user.inviterId = inviter.userId;
            }
            users.put(id, user);
            usersByDevice.put(device, user);
        }
        user.device = param;
        return map("userId", user.userId, "stepSwitch", stepSwitch, "inviteCode", user.inviteCode,
                "shareUrl", address + "/share?inviteCode=" + user.inviteCode, "baseurl", address + "/");
    }

    /** A map of the given keys and values, in order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
