/*
 * Holds the list of open step challenges; each entry is read-only except its status, which can be
 * changed in place.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * The open step challenges: the 3000 one first, then the 8000 one.
 */
public class WalkChallengeBean {
    private List<StepDareListBean> stepDareList;

    public List<StepDareListBean> getStepDareList() {
        return stepDareList;
    }

    public static class StepDareListBean {
        private int stepDareId;
        private String title;
        /**
         * The prize pool as an int; joinNum is how many have joined.
         */
        private int bonusPool;
        private int joinNum;
        /** 0 signed up, 2 open for sign-up. */
        private int status;
        /** When sign-up closes, in seconds. */
        private long endTime;

        public int getStepDareId() {
            return stepDareId;
        }

        public String getTitle() {
            return title;
        }

        public int getBonusPool() {
            return bonusPool;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter: it changes just this held entry, so the new status shows until the list
         * is loaded again and the answer replaces it.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
