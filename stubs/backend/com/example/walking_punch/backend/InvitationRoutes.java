/*
 * Stand-in for the backend's invitation red packet, which is not part of this project. A round
 * starts at status 1 (share to a group chat); a share moves it to 2 (have friends help); three
 * friends who sign up with the user's invite code make it 3 (may be withdrawn). A withdrawal is
 * recorded, told to everyone in the notices, and starts a new round.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InvitationRoutes {
    /** Friends whose help makes the red packet withdrawable. */
    public static final int HELPERS_NEEDED = 3;

    /** Where the user's present round started: shares and invitees counted before it. */
    static class Round {
        int sharesBefore;
        int inviteesBefore;
    }

    private final Backend backend;
    private final Map<Integer, Round> rounds = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();

    public InvitationRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("invite/getInviteRed", this::inviteRed);
        backend.routes.put("invite/withdraw", this::withdraw);
    }

    private int shares(Backend.User user) {
        return backend.share.invitationShares(user);
    }

    private Round round(Backend.User user) {
        return rounds.computeIfAbsent(user.userId, id -> new Round());
    }

    /** The friends who signed up in this round. */
    private List<Backend.User> helpers(Backend.User user) {
        List<Backend.User> invitees = backend.invitees(user);
        return invitees.subList(Math.min(round(user).inviteesBefore, invitees.size()), invitees.size());
    }

    private int status(Backend.User user) {
        if (helpers(user).size() >= HELPERS_NEEDED) {
            return 3;
        }
        return shares(user) > round(user).sharesBefore ? 2 : 1;
    }

    private double money(Backend.User user) {
        return 2.0 + Math.min(helpers(user).size(), HELPERS_NEEDED);
    }

    private Object inviteRed(JSONObject param) {
        Backend.User user = backend.user(param);
        int status = status(user);
        List<Backend.User> helpers = helpers(user);
        String title = status == 1 ? "分享到群聊即可领取红包"
                : status == 2 ? "再邀请" + (HELPERS_NEEDED - helpers.size()) + "位好友助力即可提现" : "红包可以提现了";
        List<Map<String, Object>> records = new ArrayList<>();
        if (status != 1) {
            records.add(record(1, "分享到群聊", "", "领取红包2.0元", "已完成", null));
        }
        for (Backend.User helper : helpers) {
            records.add(record(2, "好友助力", "", "用户" + helper.userId + "为你助力1.0元", "+1.0元", null));
        }
        if (status == 2) {
            records.add(record(4, "邀请好友助力", "", "还差" + (HELPERS_NEEDED - helpers.size()) + "位好友助力",
                    "", "我在领现金红包，帮我点一下就能提现："));
        }
        for (Map<String, Object> withdrawal : withdrawals.getOrDefault(user.userId, new ArrayList<>())) {
            records.add(record(3, "红包提现", (String) withdrawal.get("time"), "已提现" + withdrawal.get("money") + "元", "已到账", null));
        }
        return Backend.map("status", status, "title", title, "money", money(user),
                "shareTitle", "我在领现金红包，快来帮我助力", "shareDesc", "点开链接为我助力，你也能领红包",
                "shareUrl", backend.url() + "share?inviteCode=" + user.inviteCode,
                "noticeList", notices, "redpacketRecordList", records);
    }

    private Map<String, Object> record(int type, String title, String time, String desc, String oper, String copy) {
        return Backend.map("type", type, "icon", "img/invite" + type + ".png", "title", title, "time", time,
                "desc", desc, "oper", oper, "copy", copy);
    }

    private Object withdraw(JSONObject param) {
        Backend.User user = backend.user(param);
        if (status(user) != 3) {
            throw new Backend.Failure(4101, "还未满足提现条件");
        }
        double money = money(user);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(backend.now()));
        withdrawals.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(Backend.map("money", money, "time", time));
        notices.add(Backend.map("nickName", "用户" + user.userId, "helpNum", helpers(user).size(), "money", money));
        Round round = round(user);
        round.sharesBefore = shares(user);
        round.inviteesBefore = backend.invitees(user).size();
        return null;
    }
}
