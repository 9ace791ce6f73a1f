package com.example.walking_punch.bean;

import java.util.List;

/**
 * The disciples page: per disciple (徒弟) and grand-disciple (徒孙) their number, the percent of
 * their coins credited, and the coins credited today and in all; and the latest invitees.
 */
public class PrenticeBean {
    private int discipleNum;
    private int discipleShare;
    private int discipleTodayCoin;
    private int discipleTotalCoin;
    private int disciplesNum;
    private int disciplesShare;
    private int disciplesTodayCoin;
    private int disciplesTotalCoin;
    private List<InviteListBean> inviteList;

    public int getDiscipleNum() {
        return discipleNum;
    }

    public int getDiscipleShare() {
        return discipleShare;
    }

    public int getDiscipleTodayCoin() {
        return discipleTodayCoin;
    }

    public int getDiscipleTotalCoin() {
        return discipleTotalCoin;
    }

    public int getDisciplesNum() {
        return disciplesNum;
    }

    public int getDisciplesShare() {
        return disciplesShare;
    }

    public int getDisciplesTodayCoin() {
        return disciplesTodayCoin;
    }

    public int getDisciplesTotalCoin() {
        return disciplesTotalCoin;
    }

    public List<InviteListBean> getInviteList() {
        return inviteList;
    }

    public static class InviteListBean {
        private String avatar;
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
