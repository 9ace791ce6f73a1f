/*
 * Holds one page of withdrawal records plus a flag for whether another page follows.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * One page of withdrawals, newest first, with the total ever withdrawn (money, yuan).
 */
public class WithDrawRecordBean {
    private List<WithdRawRecordListBean> withdrawRecordList;
    /**
     * An int flag, not a boolean; the code here does not fix which value means more pages.
     */
    private int isNextPage;
    /**
     * The total is a float, while each record's amount is a double.
     */
    private float money;

    public List<WithdRawRecordListBean> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public float getMoney() {
        return money;
    }

    public static class WithdRawRecordListBean {
        private double money;
        private String time;
        /**
         * The record's state comes as text, not as a code.
         */
        private String state;

        public double getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }
    }
}
