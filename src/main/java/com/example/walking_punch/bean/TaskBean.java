package com.example.walking_punch.bean;

import java.util.List;

/**
 * The task page: the sign-in streak, the coins of the streak's seven days, the user's coins, the
 * seconds until the treasure box and the timed red envelope open, and the task list.
 */
public class TaskBean {
    private int signDay;
    private List<Integer> goldList;
    private int coin;
    private int time;
    private int redTime;
    private List<TaskListBean> taskList;

    public int getSignDay() {
        return signDay;
    }

    public List<Integer> getGoldList() {
        return goldList;
    }

    public int getCoin() {
        return coin;
    }

    public int getTime() {
        return time;
    }

    public int getRedTime() {
        return redTime;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    /**
     * One task: its icon (a path under the base URL), its type, its status (0 to do, 1 done with
     * something to take, 2 done) and its id.
     */
    public static class TaskListBean {
        private String icon;
        private int type;
        private int status;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }
    }
}
