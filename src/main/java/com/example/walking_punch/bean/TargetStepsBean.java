package com.example.walking_punch.bean;

/**
 * The user's daily step target; 0 when none is set.
 */
public class TargetStepsBean {
    private int targetSteps;

    public int getTargetSteps() {
        return targetSteps;
    }
}
