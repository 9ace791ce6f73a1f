package com.example.walking_punch.bean;

import java.util.List;

/**
 * The weight page: the latest weight, its change since the first entry, the BMI and the entries.
 */
public class WeightBean {
    private double weight;
    private double weightChange;
    private double ibmi;
    private List<HomeAnalysisBean.WeightListBean> weightList;

    public double getWeight() {
        return weight;
    }

    public double getWeightChange() {
        return weightChange;
    }

    public double getIbmi() {
        return ibmi;
    }

    public List<HomeAnalysisBean.WeightListBean> getWeightList() {
        return weightList;
    }
}
