package com.example.walking_punch.bean;

import java.util.List;

/**
 * Today's drink-water clock-ins (their times, oldest first) and the user's reminder settings.
 */
public class WaterClockBean {
    private List<String> list;
    private int drinkRemind;
    private String drinkTime;
    private int drinkTimeInterval;

    public List<String> getList() {
        return list;
    }

    public int getDrinkRemind() {
        return drinkRemind;
    }

    public String getDrinkTime() {
        return drinkTime;
    }

    public int getDrinkTimeInterval() {
        return drinkTimeInterval;
    }
}
