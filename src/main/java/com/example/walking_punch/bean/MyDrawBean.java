/*
 * Carries one page of draw coupons. Each entry has a title, a numeric code and the prize as text.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * One page of the user's draw coupons; isNextPage 0 marks the last page.
 */
public class MyDrawBean {
    /**
     * Paging goes on while this is not 0. The page that answers 0 is the last one to request.
     */
    private int isNextPage;
    private List<DrawListBean> drawList;

    public int getIsNextPage() {
        return isNextPage;
    }

    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public static class DrawListBean {
        private String title;
        private int code;
        private String prize;

        public String getTitle() {
            return title;
        }

        public int getCode() {
            return code;
        }

        public String getPrize() {
            return prize;
        }
    }
}
