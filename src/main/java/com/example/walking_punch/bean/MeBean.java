/*
 * Carries the Me tab's data. Every field has a getter and none has a setter. Coin counts are ints,
 * and the withdrawable balance is a double.
 */
package com.example.walking_punch.bean;

/**
 * The profile page: the user's name, codes, coins and balance, the service contacts, and the
 * count of unread feedback replies.
 */
public class MeBean {
    private String nickName;
    private String inviteCode;
    private int coin;
    /**
     * A double, unlike the int coin counts around it, so display code should round it rather than
     * print the raw value.
     */
    private double withdrawBalance;
    private int todayCoin;
    private int receiveCoin;
    private String fromInviteCode;
    private String qq;
    private String avatar;
    private int advertTime;
    /**
     * Despite its name this is a count, not a flag: 0 means no unread reply, and 3 means three.
     */
    private int isRead;
    private int steps;
    private String businessContacts;

    public String getNickName() {
        return nickName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getCoin() {
        return coin;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public int getReceiveCoin() {
        return receiveCoin;
    }

    public String getFromInviteCode() {
        return fromInviteCode;
    }

    public String getQq() {
        return qq;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAdvertTime() {
        return advertTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getSteps() {
        return steps;
    }

    public String getBusinessContacts() {
        return businessContacts;
    }
}
