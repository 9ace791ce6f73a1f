package com.example.walking_punch.bean;

import java.util.List;

/**
 * The daily sports page: the user's sex (0 unset, 1 man, 2 woman), the sport in progress (its id
 * and picture), the activity hours, today's calories, the sports and the coin slots of the sports
 * applied for.
 */
public class SportsBean {
    private int sex;
    private String sportImg;
    private int sportsId;
    private String time;
    private int calorie;
    private List<SportsListBean> sportsList;
    private List<SportsApplyListBean> sportsApplyList;

    public int getSex() {
        return sex;
    }

    public String getSportImg() {
        return sportImg;
    }

    public int getSportsId() {
        return sportsId;
    }

    public String getTime() {
        return time;
    }

    public int getCalorie() {
        return calorie;
    }

    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    public List<SportsApplyListBean> getSportsApplyList() {
        return sportsApplyList;
    }

    /** A sport: status 0 not started today, 1 done, 2 in progress. */
    public static class SportsListBean {
        private int sportsId;
        private String img;
        private String title;
        private String desc;
        private String intro;
        private int status;

        public int getSportsId() {
            return sportsId;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIntro() {
            return intro;
        }

        public int getStatus() {
            return status;
        }
    }

    /** A coin slot: status 2 while its sport runs (time: seconds left), 1 once it can be collected. */
    public static class SportsApplyListBean {
        private int sportsId;
        private int coin;
        private int status;
        private int time;

        public int getSportsId() {
            return sportsId;
        }

        public int getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }
    }
}
