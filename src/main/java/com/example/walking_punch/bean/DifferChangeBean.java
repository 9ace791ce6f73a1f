/*
 * Wraps a single list of picture entries, each carrying the picture, its numeric id and the isUse
 * flag that marks the chosen one.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * The background pictures of a clock-in type; isUse 1 marks the chosen one.
 */
public class DifferChangeBean {
    private List<ImgListBean> imgList;

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public static class ImgListBean {
        private String img;
        private int imgId;
        private int isUse;

        public String getImg() {
            return img;
        }

        public int getImgId() {
            return imgId;
        }

        public int getIsUse() {
            return isUse;
        }

        /**
         * Changes only this entry: setting 1 here leaves the other entries' isUse as they were, so
         * keeping a single chosen picture is up to the caller.
         */
        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }
    }
}
