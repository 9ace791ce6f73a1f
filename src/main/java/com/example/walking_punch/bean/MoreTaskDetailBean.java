package com.example.walking_punch.bean;

import java.util.List;

/**
 * One more task: its minutes to finish, its steps (flow), its example pictures, and the user's
 * status on it (0 not started, 1 under way, 2 proof sent).
 */
public class MoreTaskDetailBean {
    private String icon;
    private String title;
    private int coin;
    private int minutes;
    private String flow;
    private List<String> imgs;
    private int status;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getFlow() {
        return flow;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getStatus() {
        return status;
    }
}
