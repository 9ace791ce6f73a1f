package com.example.walking_punch.bean;

/**
 * The Home tab's data: the day's walking figures and the state of each reward on it.
 */
public class HomeBean {
    /** The day's step target. */
    private int steps;
    /** Minutes walked. */
    private int walkingTime;
    /** Kilometres walked. */
    private double mileage;
    /** Kilocalories burnt. */
    private int calorie;
    /** The step reward's text; the amount stands between "励" and "金". */
    private String stepAwardDes;
    /** 1: the step reward is reached and not yet taken. */
    private int coinGetStatus;
    private int isRandom;
    private int isLottery;
    private int lotteryCoin;
    private int isExchange;
    private int exchangeCoin;
    /** Seconds until the next red packet rain; 0 when it is ready. */
    private int lastRedPacketTime;
    /** Seconds between banner refreshes. */
    private int advertTime;
    /** 0: the account is frozen. */
    private int isFreeze;
    /** The service QQ number. */
    private String qq;
    /** 1: the invitation entry first shows the red packet prompt. */
    private int redPrompt;

    public int getSteps() {
        return steps;
    }

    public int getWalkingTime() {
        return walkingTime;
    }

    public double getMileage() {
        return mileage;
    }

    public int getCalorie() {
        return calorie;
    }

    public String getStepAwardDes() {
        return stepAwardDes;
    }

    public int getCoinGetStatus() {
        return coinGetStatus;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public int getLotteryCoin() {
        return lotteryCoin;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public int getExchangeCoin() {
        return exchangeCoin;
    }

    public int getLastRedPacketTime() {
        return lastRedPacketTime;
    }

    public int getAdvertTime() {
        return advertTime;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public String getQq() {
        return qq;
    }

    public int getRedPrompt() {
        return redPrompt;
    }
}
