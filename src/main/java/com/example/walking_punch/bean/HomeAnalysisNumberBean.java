package com.example.walking_punch.bean;

import java.util.List;

/**
 * The step analysis: average and total steps, and steps by hour of the day.
 */
public class HomeAnalysisNumberBean {
    private int averageSteps;
    private int totalSteps;
    private List<HomeAnalysisBean.SportRegularListBean> sportRegularList;

    public int getAverageSteps() {
        return averageSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public List<HomeAnalysisBean.SportRegularListBean> getSportRegularList() {
        return sportRegularList;
    }
}
