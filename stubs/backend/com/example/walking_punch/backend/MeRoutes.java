/*
 * Stand-in for the backend's "me" area (part of the app's backend server, not of this project):
 * the profile page, the balance and its withdrawals to Alipay, the finance details, the BMI data,
 * feedback with the service's replies, and binding an inviter's code. State is kept per user.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the me/ routes and keeps a State per user id, created on first use, holding the Alipay
 * binding, withdrawals, BMI and feedback. Balances are the user's coins turned into yuan by
 * yuan(), which divides by 10000 and cuts to two places, so 12345 coins show as 1.23. A withdrawal
 * needs a bound account and an amount above zero and within that figure; it then takes the amount
 * times 10000 coins off. Record lists are paged newest first through page(), ten rows a page, with
 * pageNo counted from 1. Feedback is stored as read; reply() puts a reply on the latest item and
 * marks it unread. The profile's isRead counts such replies until feedbackList is fetched.
 * heightCm reads the height that setBmi stored.
 */
public class MeRoutes {
    /** What one yuan of the balance costs in coins. */
    public static final int COINS_PER_YUAN = 10000;
    /** Rows in one page of records. */
    public static final int PAGE_SIZE = 10;

    /** The service's QQ number and business contact that the profile names (settings). */
    public String qq = "800800800";
    public String businessContacts = "bd@walking.example";
    /** Seconds before the profile's banner refreshes (a setting; 0 or less: at once). */
    public int advertTime = 0;

    private final Backend backend;
    private final Map<Integer, State> states = new HashMap<>();

    /** What the backend keeps of one user here. */
    static class State {
        String alipayAccount;
        String realName;
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        Map<String, Object> bmi;
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    public MeRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("me/index", this::index);
        backend.routes.put("me/withdrawInfo", this::withdrawInfo);
        backend.routes.put("me/withdraw", this::withdraw);
        backend.routes.put("me/withdrawRecord", this::withdrawRecord);
        backend.routes.put("me/financeDetail", this::financeDetail);
        backend.routes.put("me/bindAlipay", this::bindAlipay);
        backend.routes.put("me/getBmi", this::getBmi);
        backend.routes.put("me/setBmi", this::setBmi);
        backend.routes.put("me/feedback", this::feedback);
        backend.routes.put("me/feedbackList", this::feedbackList);
        backend.routes.put("me/bindInviteCode", this::bindInviteCode);
    }

    private State state(Backend.User user) {
        return states.computeIfAbsent(user.userId, id -> new State());
    }

    /** The coins as yuan, cut to the cent. */
    static double yuan(int coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN).doubleValue();
    }

    private static int unread(State state) {
        int count = 0;
        for (Map<String, Object> item : state.feedback) {
            if (item.get("reply") != null && !(Boolean) item.get("read")) {
                count++;
            }
        }
        return count;
    }

    /** The service answers the user's latest feedback; the reply stays unread until the list is read. */
    public synchronized void reply(int userId, String text) {
        List<Map<String, Object>> feedback = state(backend.users.get(userId)).feedback;
        Map<String, Object> item = feedback.get(feedback.size() - 1);
        item.put("reply", text);
        item.put("read", false);
    }

    /** One page (pageNo from 1) of the rows, newest first, with isNextPage 1 while more follow. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, JSONObject param, String key) {
        List<Map<String, Object>> newest = new ArrayList<>(rows);
        Collections.reverse(newest);
        int from = Math.max(0, (param.getIntValue("pageNo") - 1) * PAGE_SIZE);
        int to = Math.min(newest.size(), from + PAGE_SIZE);
        return Backend.map(key, from < to ? newest.subList(from, to) : new ArrayList<>(), "isNextPage", to < newest.size() ? 1 : 0);
    }

    private Object index(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        int received = 0;
        for (Map<String, Object> record : user.coinRecords) {
            received += Math.max(0, (Integer) record.get("coin"));
        }
        Backend.User inviter = user.inviterId == null ? null : backend.users.get(user.inviterId);
        return Backend.map("nickName", "用户" + user.userId, "inviteCode", user.inviteCode, "coin", user.coin,
                "withdrawBalance", yuan(user.coin), "todayCoin", backend.todayCoin(user), "receiveCoin", received,
                "fromInviteCode", inviter == null ? "" : inviter.inviteCode, "qq", qq,
                "avatar", "avatar/" + user.userId + ".png", "advertTime", advertTime, "isRead", unread(state),
                "steps", backend.taskPages.state(user).targetSteps, "businessContacts", businessContacts);
    }

    private Object withdrawInfo(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        return Backend.map("withdrawBalance", yuan(user.coin), "alipayAccount", state.alipayAccount, "realName", state.realName);
    }

    /** Takes the money (yuan) off the balance to the bound Alipay account and records it. */
    private Object withdraw(JSONObject param) {
        Backend.User user = backend.user(param);
        State state = state(user);
        if (state.alipayAccount == null) {
            throw new Backend.Failure(4080, "请先绑定支付宝账号");
        }
        BigDecimal money = param.getBigDecimal("money");
        if (money == null || money.signum() <= 0 || money.doubleValue() > yuan(user.coin)) {
            throw new Backend.Failure(4081, "可提现余额不足");
        }
        user.coin -= money.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
        state.withdrawals.add(Backend.map("money", money.doubleValue(), "account", state.alipayAccount,
                "time", Backend.day(backend.now()), "state", "提现成功"));
        return Backend.map("withdrawBalance", yuan(user.coin));
    }

    private Object withdrawRecord(JSONObject param) {
        State state = state(backend.user(param));
        Map<String, Object> page = page(state.withdrawals, param, "withdrawRecordList");
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> record : state.withdrawals) {
            total = total.add(BigDecimal.valueOf((Double) record.get("money")));
        }
        page.put("money", total.doubleValue());
        return page;
    }

    private Object financeDetail(JSONObject param) {
        Backend.User user = backend.user(param);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : user.coinRecords) {
            rows.add(Backend.map("title", record.get("title"), "coin", record.get("coin"),
                    "time", Backend.day((Long) record.get("time") * 1000)));
        }
        Map<String, Object> page = page(rows, param, "detailsList");
        page.put("todayBalance", yuan(backend.todayCoin(user)));
        page.put("totalBalance", yuan(user.coin));
        return page;
    }

    private Object bindAlipay(JSONObject param) {
        State state = state(backend.user(param));
        String account = param.getString("alipayAccount");
        String name = param.getString("realName");
        if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            throw new Backend.Failure(4082, "请填写支付宝账号和真实姓名");
        }
        state.alipayAccount = account.trim();
        state.realName = name.trim();
        return null;
    }

    /** The height the user gave on the BMI page, in cm; 0 if none. */
    public int heightCm(Backend.User user) {
        Map<String, Object> bmi = state(user).bmi;
        return bmi == null ? 0 : (Integer) bmi.get("height");
    }

    private Object getBmi(JSONObject param) {
        Map<String, Object> bmi = state(backend.user(param)).bmi;
        return bmi == null ? Backend.map() : bmi;
    }

    private Object setBmi(JSONObject param) {
        State state = state(backend.user(param));
        state.bmi = Backend.map("sex", param.getIntValue("sex"), "age", param.getIntValue("age"),
                "height", param.getIntValue("height"), "weight", param.getIntValue("weight"));
        return null;
    }

    private Object feedback(JSONObject param) {
        State state = state(backend.user(param));
        String content = param.getString("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.Failure(4083, "请输入反馈内容");
        }
        state.feedback.add(Backend.map("content", content, "contact", param.getString("contact"),
                "time", Backend.day(backend.now()), "reply", null, "read", true));
        return null;
    }

    /** The user's feedback, newest first, with the replies; reading it marks the replies read. */
    private Object feedbackList(JSONObject param) {
        State state = state(backend.user(param));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : state.feedback) {
            list.add(0, Backend.map("content", item.get("content"), "time", item.get("time"), "reply", item.get("reply")));
            item.put("read", true);
        }
        return list;
    }

    private Object bindInviteCode(JSONObject param) {
        Backend.User user = backend.user(param);
        if (user.inviterId != null) {
            throw new Backend.Failure(4051, "已填写过邀请码");
        }
        String code = param.getString("inviteCode");
        Backend.User inviter = code == null ? null : backend.userByInviteCode(code.trim());
        if (inviter == null || inviter == user) {
            throw new Backend.Failure(4050, "邀请码错误");
        }
        user.inviterId = inviter.userId;
        return null;
    }
}
