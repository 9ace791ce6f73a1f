/*
 * Stand-in for the backend's side of the pages the Task list opens: disciples (users a user
 * invited) and grand-disciples (users they invited) with the share of their coins, friends by type,
 * the wake-up of resting friends, the daily step target, the more-task catalog (start, screenshot
 * upload, proof), and the phone and WeChat binding. It keeps what each user did here and computes
 * each answer from that and from the backend's users, steps and coins.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskPagesRoutes {
    /** Friends and disciples per page. */
    public static final int PAGE_SIZE = 10;

    /** What one user did on these pages. */
    public static class State {
        public String phone;
        public String weChat;
        public int targetSteps;
        /** The more task started and not yet proved, or null. */
        public Integer underway;
        /** Proofs sent: taskMoreId, fromId, imgs, time (seconds). */
        public final List<Map<String, Object>> proofs = new ArrayList<>();
        /** Wake-ups sent: friend's userId and time (seconds). */
        public final List<Map<String, Object>> wakeups = new ArrayList<>();
    }

    private final Backend backend;
    /** Percent of a disciple's coins, and of a grand-disciple's, that the inviter is credited. */
    public int discipleShare = 20;
    public int disciplesShare = 10;
    /** The more-task catalog: id, icon, title, coin, desc, minutes, flow, imgs. */
    public final List<Map<String, Object>> moreTasks = new ArrayList<>();
    public final Map<Integer, State> states = new HashMap<>();
    /** Uploaded files by the path the upload answered. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public TaskPagesRoutes(Backend backend) {
        this.backend = backend;
        moreTasks.add(Backend.map("id", 1, "icon", "more/1.png", "title", "下载注册资讯App", "coin", 3000,
                "desc", "注册后截图上传", "minutes", 30, "flow", "1.下载App\n2.用手机号注册\n3.截图个人页上传",
                "imgs", Arrays.asList("more/1a.png", "more/1b.png")));
        moreTasks.add(Backend.map("id", 2, "icon", "more/2.png", "title", "关注公众号", "coin", 1000,
                "desc", "关注后截图上传", "minutes", 10, "flow", "1.搜索公众号\n2.点击关注\n3.截图上传",
                "imgs", Arrays.asList("more/2a.png")));
        moreTasks.add(Backend.map("id", 3, "icon", "more/3.png", "title", "试玩小游戏", "coin", 2000,
                "desc", "玩到第三关截图上传", "minutes", 60, "flow", "1.下载游戏\n2.玩到第三关\n3.截图上传",
                "imgs", Arrays.asList("more/3a.png", "more/3b.png", "more/3c.png")));
        backend.routes.put("invite/prenticeHome", this::prenticeHome);
        backend.routes.put("invite/myFriend", this::myFriend);
        backend.routes.put("invite/wakeup", this::wakeup);
        backend.routes.put("task/getTargetSteps", this::getTargetSteps);
        backend.routes.put("task/setTargetSteps", this::setTargetSteps);
        backend.routes.put("task/moreTask", this::moreTask);
        backend.routes.put("task/moreTaskDetail", this::moreTaskDetail);
        backend.routes.put("task/startMoreTask", this::startMoreTask);
        backend.routes.put("upload/multifile", this::upload);
        backend.routes.put("task/upLoadText", this::upLoadText);
        backend.routes.put("task/bindPhone", this::bindPhone);
        backend.routes.put("task/bindWeChat", this::bindWeChat);
    }

    public State state(Backend.User user) {
        return states.computeIfAbsent(user.userId, id -> new State());
    }

    /**
     * The status of the user's task of the type as the task list shows it: phone (6) and WeChat
     * (11) binding are 0 until bound, then 1 (reward to claim); the step target (8) is 0 until
     * set, 1 while today's steps are short of it, 2 once they reach it.
     */
    public int status(Backend.User user, int type) {
        State state = state(user);
        switch (type) {
            case 6:
                return state.phone == null ? 0 : 1;
            case 11:
                return state.weChat == null ? 0 : 1;
            case 8:
                return state.targetSteps == 0 ? 0 : backend.stepsOn(user, backend.today()) < state.targetSteps ? 1 : 2;
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    /** The users the user invited, newest first. */
    private List<Backend.User> disciples(Backend.User user) {
        List<Backend.User> list = backend.invitees(user);
        Collections.reverse(list);
        return list;
    }

    private List<Backend.User> grandDisciples(Backend.User user) {
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User disciple : disciples(user)) {
            list.addAll(disciples(disciple));
        }
        return list;
    }

    private static int earned(Backend.User user) {
        int sum = 0;
        for (Map<String, Object> record : user.coinRecords) {
            sum += Math.max(0, (Integer) record.get("coin"));
        }
        return sum;
    }

    private Map<String, Object> friend(Backend.User user) {
        return Backend.map("userId", user.userId, "nickName", "用户" + user.userId, "avatar", "",
                "steps", backend.stepsOn(user, backend.today()));
    }

    private Object prenticeHome(JSONObject param) {
        Backend.User user = backend.user(param);
        Map<String, Object> answer = new LinkedHashMap<>();
        String[] keys = {"disciple", "disciples"};
        List<List<Backend.User>> groups = Arrays.asList(disciples(user), grandDisciples(user));
        int[] shares = {discipleShare, disciplesShare};
        for (int i = 0; i < 2; i++) {
            int today = 0;
            int total = 0;
            for (Backend.User other : groups.get(i)) {
                today += backend.todayCoin(other) * shares[i] / 100;
                total += earned(other) * shares[i] / 100;
            }
            answer.put(keys[i] + "Num", groups.get(i).size());
            answer.put(keys[i] + "Share", shares[i]);
            answer.put(keys[i] + "TodayCoin", today);
            answer.put(keys[i] + "TotalCoin", total);
        }
        List<Map<String, Object>> invites = new ArrayList<>();
        for (Backend.User disciple : disciples(user)) {
            if (invites.size() < 8) {
                invites.add(friend(disciple));
            }
        }
        answer.put("inviteList", invites);
        return answer;
    }

    /** Type 1: disciples who walked today, 2: those who did not, 3: disciples, 4: grand-disciples. */
    private List<Backend.User> friends(Backend.User user, int type) {
        if (type == 4) {
            return grandDisciples(user);
        }
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User disciple : disciples(user)) {
            boolean walked = backend.stepsOn(disciple, backend.today()) > 0;
            if (type == 3 || (type == 1) == walked) {
                list.add(disciple);
            }
        }
        return list;
    }

    private Object myFriend(JSONObject param) {
        Backend.User user = backend.user(param);
        int type = param.getIntValue("type");
        if (type < 1 || type > 4) {
            throw new Backend.Failure(4101, "好友类型不正确");
        }
        List<Backend.User> all = friends(user, type);
        int pageNo = Math.max(1, param.getIntValue("pageNo"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            page.add(friend(all.get(i)));
        }
        return Backend.map("inviteFriendsList", page, "isNextPage", pageNo * PAGE_SIZE < all.size() ? 1 : 0);
    }

    private Object wakeup(JSONObject param) {
        Backend.User user = backend.user(param);
        List<Backend.User> resting = friends(user, 2);
        if (resting.isEmpty()) {
            throw new Backend.Failure(4102, "没有休息中的好友");
        }
        for (Backend.User friend : resting) {
            state(user).wakeups.add(Backend.map("userId", friend.userId, "time", backend.now() / 1000));
        }
        return null;
    }

    private Object getTargetSteps(JSONObject param) {
        return Backend.map("targetSteps", state(backend.user(param)).targetSteps);
    }

    private Object setTargetSteps(JSONObject param) {
        Backend.User user = backend.user(param);
        int steps = param.getIntValue("steps");
        if (steps <= 0) {
            throw new Backend.Failure(4103, "步数目标不正确");
        }
        state(user).targetSteps = steps;
        return Backend.map("targetSteps", steps);
    }

    private Map<String, Object> task(int id) {
        for (Map<String, Object> task : moreTasks) {
            if ((Integer) task.get("id") == id) {
                return task;
            }
        }
        throw new Backend.Failure(4104, "任务不存在");
    }

    private boolean proved(State state, int id) {
        for (Map<String, Object> proof : state.proofs) {
            if ((Integer) proof.get("taskMoreId") == id) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> row(Map<String, Object> task) {
        return Backend.map("id", task.get("id"), "icon", task.get("icon"), "title", task.get("title"),
                "coin", task.get("coin"), "desc", task.get("desc"));
    }

    /** The tasks not started nor proved, the one under way, and the latest proofs of all users. */
    private Object moreTask(JSONObject param) {
        State state = state(backend.user(param));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> task : moreTasks) {
            int id = (Integer) task.get("id");
            if (!proved(state, id) && (state.underway == null || state.underway != id)) {
                list.add(row(task));
            }
        }
        List<Map<String, Object>> proofs = new ArrayList<>();
        for (Map.Entry<Integer, State> entry : states.entrySet()) {
            for (Map<String, Object> proof : entry.getValue().proofs) {
                proofs.add(Backend.map("userId", entry.getKey(), "title", task((Integer) proof.get("taskMoreId")).get("title"),
                        "time", proof.get("time")));
            }
        }
        proofs.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        List<String> notices = new ArrayList<>();
        for (Map<String, Object> proof : proofs.subList(0, Math.min(5, proofs.size()))) {
            notices.add("用户" + proof.get("userId") + " 完成了「" + proof.get("title") + "」");
        }
        return Backend.map("underway", state.underway == null ? null : row(task(state.underway)),
                "moreTaskList", list, "noticeList", notices);
    }

    /** The task with its status for the user: 0 not started, 1 under way, 2 proof sent. */
    private Object moreTaskDetail(JSONObject param) {
        State state = state(backend.user(param));
        int id = param.getIntValue("taskMoreId");
        Map<String, Object> answer = new LinkedHashMap<>(task(id));
        answer.put("status", proved(state, id) ? 2 : state.underway != null && state.underway == id ? 1 : 0);
        return answer;
    }

    private Object startMoreTask(JSONObject param) {
        State state = state(backend.user(param));
        int id = param.getIntValue("taskMoreId");
        task(id);
        if (proved(state, id)) {
            throw new Backend.Failure(4105, "任务已提交");
        }
        state.underway = id;
        return null;
    }

    /** Stores each file part of the multipart body; answers their paths, comma separated. */
    private Object upload(JSONObject param) {
        String type = param.getString("contentType");
        if (type == null || !type.contains("boundary=")) {
            throw new Backend.Failure(4106, "没有上传文件");
        }
        byte[] body = param.getBytes("body");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        List<String> paths = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                String path = "upload/" + (files.size() + 1) + "_" + fileName;
                files.put(path, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                paths.add(path);
            }
            start = next;
        }
        if (paths.isEmpty()) {
            throw new Backend.Failure(4106, "没有上传文件");
        }
        return Backend.map("filePath", String.join(",", paths));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Records the proof of the task under way: the id in the other app and the uploaded images. */
    private Object upLoadText(JSONObject param) {
        State state = state(backend.user(param));
        int id = param.getIntValue("taskMoreId");
        if (state.underway == null || state.underway != id) {
            throw new Backend.Failure(4107, "请先开始任务");
        }
        String fromId = param.getString("fromId");
        String imgs = param.getString("imgs");
        if (fromId == null || fromId.isEmpty() || imgs == null || imgs.isEmpty()) {
            throw new Backend.Failure(4108, "请填写应用ID并上传截图");
        }
        for (String img : imgs.split(",")) {
            if (!files.containsKey(img)) {
                throw new Backend.Failure(4109, "截图不存在");
            }
        }
        state.proofs.add(Backend.map("taskMoreId", id, "fromId", fromId, "imgs", imgs, "time", backend.now() / 1000));
        state.underway = null;
        return null;
    }

    private Object bindPhone(JSONObject param) {
        Backend.User user = backend.user(param);
        String phone = param.getString("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Backend.Failure(4110, "手机号格式不正确");
        }
        for (Map.Entry<Integer, State> entry : states.entrySet()) {
            if (phone.equals(entry.getValue().phone) && entry.getKey() != user.userId) {
                throw new Backend.Failure(4111, "该手机号已被绑定");
            }
        }
        state(user).phone = phone;
        return null;
    }

    private Object bindWeChat(JSONObject param) {
        Backend.User user = backend.user(param);
        String account = param.getString("account");
        if (account == null || account.trim().isEmpty()) {
            throw new Backend.Failure(4112, "请输入微信账号");
        }
        state(user).weChat = account.trim();
        return null;
    }
}
