/*
 * Models the more-task page. It reuses the single nested MoreTask type both for the task under way
 * and for each task on offer, so both carry the same id, icon, title, coin and text.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * The more-task page: the task under way (null if none), the tasks to take, and the banner lines.
 */
public class MoreTaskBean {
    /**
     * Test for null before use: reading a field here throws when no task is running.
     */
    private MoreTask underway;
    private List<MoreTask> moreTaskList;
    private List<String> noticeList;

    public MoreTask getUnderway() {
        return underway;
    }

    public List<MoreTask> getMoreTaskList() {
        return moreTaskList;
    }

    public List<String> getNoticeList() {
        return noticeList;
    }

    public static class MoreTask {
        private int id;
        private String icon;
        private String title;
        private int coin;
        private String desc;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public String getDesc() {
            return desc;
        }
    }
}
