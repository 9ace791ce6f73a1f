package com.example.walking_punch.bean;

/**
 * One draw: the prize drawn (its 1-based place in the dial list), its type (1 coins, 3 coins after
 * a video, 2 a prize that needs invites), the coins got and the draws left.
 */
public class DialBeginBean {
    private int dialId;
    private int type;
    private int getCoin;
    private int times;

    public int getDialId() {
        return dialId;
    }

    public int getType() {
        return type;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public int getTimes() {
        return times;
    }
}
