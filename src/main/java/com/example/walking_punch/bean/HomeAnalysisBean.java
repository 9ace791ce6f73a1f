package com.example.walking_punch.bean;

import java.util.List;

/**
 * The analysis summary: since when (startDate, days) the user walks, the totals, the averages,
 * the latest weight and BMI, steps by hour of the day, weight by day and the three best days.
 */
public class HomeAnalysisBean {
    private int days;
    private String startDate;
    private int totalSteps;
    private double mileage;
    /** minutes */
    private int walkingTime;
    private int calorie;
    private int averageSteps;
    private double weight;
    private double ibmi;
    private List<SportRegularListBean> sportRegularList;
    private List<WeightListBean> weightList;
    private List<BestStepsListBean> bestStepsList;

    public int getDays() {
        return days;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public double getMileage() {
        return mileage;
    }

    public int getWalkingTime() {
        return walkingTime;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getAverageSteps() {
        return averageSteps;
    }

    public double getWeight() {
        return weight;
    }

    public double getIbmi() {
        return ibmi;
    }

    public List<SportRegularListBean> getSportRegularList() {
        return sportRegularList;
    }

    public List<WeightListBean> getWeightList() {
        return weightList;
    }

    public List<BestStepsListBean> getBestStepsList() {
        return bestStepsList;
    }

    /** The steps walked in one hour of the day (time: 0-23). */
    public static class SportRegularListBean {
        private int time;
        private int steps;

        public int getTime() {
            return time;
        }

        public int getSteps() {
            return steps;
        }
    }

    /** A weight entry, on the days-th day since the start. */
    public static class WeightListBean {
        private int days;
        private float weight;

        public int getDays() {
            return days;
        }

        public float getWeight() {
            return weight;
        }
    }

    public static class BestStepsListBean {
        private int steps;
        private String date;

        public int getSteps() {
            return steps;
        }

        public String getDate() {
            return date;
        }
    }
}
