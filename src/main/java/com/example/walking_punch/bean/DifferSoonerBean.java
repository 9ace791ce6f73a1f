/*
 * Carries the share card's fields without setters: the clock-in type, picture, link and text, the
 * rise time, how many joined out of the total, and the date split into year, day and week strings.
 */
package com.example.walking_punch.bean;

/**
 * What the clock-in share card shows; passed on to the card screen as JSON.
 */
public class DifferSoonerBean {
    /**
     * A plain int here, while DifferClockBean holds its type as a String, so compare them with
     * care.
     */
    private int type;
    private String img;
    private String shareUrl;
    private String desc;
    private String getUpTime;
    private int joinNum;
    private int totalNum;
    private String year;
    private String day;
    private String week;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getGetUpTime() {
        return getUpTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getYear() {
        return year;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }
}
