package com.example.walking_punch.bean;

import java.util.List;

/**
 * The weight history, newest first: each entry's date, weight and change from the entry before.
 */
public class HistoryBean {
    private List<WeightHisListBean> weightHisList;

    public List<WeightHisListBean> getWeightHisList() {
        return weightHisList;
    }

    public static class WeightHisListBean {
        private String date;
        private double weight;
        private double weightChange;

        public String getDate() {
            return date;
        }

        public double getWeight() {
            return weight;
        }

        public double getWeightChange() {
            return weightChange;
        }
    }
}
