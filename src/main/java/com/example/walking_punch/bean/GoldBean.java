package com.example.walking_punch.bean;

/**
 * A reward paid: what was got, the user's coins after it, and what those coins are worth in yuan.
 */
public class GoldBean {
    private int getCoin;
    private int coin;
    private double coinToBalance;

    public int getGetCoin() {
        return getCoin;
    }

    public int getCoin() {
        return coin;
    }

    public double getCoinToBalance() {
        return coinToBalance;
    }
}
