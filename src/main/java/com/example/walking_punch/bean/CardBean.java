/*
 * Models the card page's data as two lists of nested beans. Banner and grid entries each hold an
 * icon string and a type number, and only grid entries also carry a title.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * The card page: the banner's cards and the grid of target cards (type 1 water, 2 to 8 targets).
 */
public class CardBean {
    private List<BannerListBean> bannerList;
    private List<TargetListBean> targetList;

    /**
     * Either list is null, not empty, when nothing filled it, because the fields have no initial
     * value, so check before iterating.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<TargetListBean> getTargetList() {
        return targetList;
    }

    public static class BannerListBean {
        private String icon;
        private int type;

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }
    }

    public static class TargetListBean {
        private String icon;
        private String title;
        private int type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
