package com.example.walking_punch.bean;

import java.util.List;

/**
 * The red-envelope draws under way, with the user's status in each (0 not signed up, 1 signed up,
 * 2 coupons full), and drawTime: the free sign-ups the user has left today.
 */
public class RedDrawBean {
    private int drawTime;
    private List<RedEnvelopeListBean> redEnvelopeList;

    public int getDrawTime() {
        return drawTime;
    }

    public List<RedEnvelopeListBean> getRedEnvelopeList() {
        return redEnvelopeList;
    }

    public static class RedEnvelopeListBean {
        private int redEnvelopeId;
        private String title;
        private int number;
        private int joinNum;
        private int status;
        private long time;

        public int getRedEnvelopeId() {
            return redEnvelopeId;
        }

        public String getTitle() {
            return title;
        }

        public int getNumber() {
            return number;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public int getStatus() {
            return status;
        }

        public long getTime() {
            return time;
        }
    }
}
