/*
 * Holds one draw's answer as read-only values: there are no setters or constructor, so the fields
 * are only ever filled from outside by their names, and the getters hand back what is held.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * One red-envelope draw as the user sees it: its prize, the user's status and coupons, and the
 * seconds left until the draw (time).
 */
public class RedDrawDetailBean {
    private int joinNum;
    private String prize;
    private int number;
    /**
     * endTime is kept as text, while time is a long count; neither is worked out from the other
     * here.
     */
    private String endTime;
    private int status;
    private long time;
    /**
     * Title, description and link used when the user shares this draw.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private List<CouponsListBean> couponsList;

    public int getJoinNum() {
        return joinNum;
    }

    public String getPrize() {
        return prize;
    }

    public int getNumber() {
        return number;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    /**
     * One coupon the user holds for this draw: a numeric code, its title and its time as text.
     */
    public static class CouponsListBean {
        private int code;
        private String title;
        private String time;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
