/*
 * Carries one page of coin records, a paging flag and two yuan amounts. Each record gives its
 * title, its coin change and its time as text.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * One page of coin records, newest first, with today's earnings and the balance in yuan.
 */
public class FinanceDetailBean {
    private List<DetailsListBean> detailsList;
    private int isNextPage;
    /**
     * The amounts are doubles, so sums of yuan can pick up binary rounding; format them to two
     * places for display rather than showing the raw value.
     */
    private double todayBalance;
    private double totalBalance;

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public double getTodayBalance() {
        return todayBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public static class DetailsListBean {
        private String title;
        private int coin;
        private String time;

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public String getTime() {
            return time;
        }
    }
}
