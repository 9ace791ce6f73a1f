package com.example.walking_punch.bean;

import java.util.List;

/**
 * One page of the user's step challenges of one kind, with the totals over all of them.
 */
public class MyChallengeBean {
    private List<StepsDareListBean> stepsDareList;
    private int isNextPage;
    private int totalGetCoin;
    private int num;
    private int maxCoin;
    private int maxStep;

    public List<StepsDareListBean> getStepsDareList() {
        return stepsDareList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public int getTotalGetCoin() {
        return totalGetCoin;
    }

    public int getNum() {
        return num;
    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public static class StepsDareListBean {
        private String title;
        /** -1 not started, 0 target not reached, 1 reached. */
        private int status;
        private int bonusPool;
        /** How many entrants reached the target. */
        private int targetNum;
        private int coin;

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public int getBonusPool() {
            return bonusPool;
        }

        public int getTargetNum() {
            return targetNum;
        }

        public int getCoin() {
            return coin;
        }
    }
}
