package com.example.walking_punch.bean;

/**
 * The early-rise (type 1) or early-sleep (type 2) clock-in as it stands now. status: 1 clock in,
 * 2 make up, 3 done today, 4 before the window (time: seconds until it opens).
 */
public class DifferClockBean {
    private String type;
    private String name;
    private String tips;
    private String desc;
    private String img;
    private String year;
    private String day;
    private String getUpTime;
    private int totalNum;
    private int joinNum;
    private int status;
    private int time;
    private String shareUrl;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getYear() {
        return year;
    }

    public String getDay() {
        return day;
    }

    public String getGetUpTime() {
        return getUpTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
