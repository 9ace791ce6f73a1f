package com.example.walking_punch.bean;

/**
 * The withdraw page: the withdrawable balance in yuan and the bound Alipay account (null if none).
 */
public class WithDrawBean {
    private double withdrawBalance;
    private String alipayAccount;

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
