package com.example.walking_punch.bean;

import java.util.List;

/**
 * The invitation red packet: its status (1 share to a group, 2 have friends help, 3 may be
 * withdrawn), amount, share texts, the withdrawals of others and the user's records.
 */
public class InviteBean {
    private int status;
    private String title;
    private double money;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private List<NoticeListBean> noticeList;
    private List<RedpacketRecordListBean> redpacketRecordList;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public List<RedpacketRecordListBean> getRedpacketRecordList() {
        return redpacketRecordList;
    }

    public static class NoticeListBean {
        private String nickName;
        private int helpNum;
        private double money;

        public String getNickName() {
            return nickName;
        }

        public int getHelpNum() {
            return helpNum;
        }

        public double getMoney() {
            return money;
        }
    }

    /** One record row; type 4 is the row that asks friends to help (its copy text is copied). */
    public static class RedpacketRecordListBean {
        private String icon;
        private String title;
        private String time;
        private String desc;
        private String oper;
        private String copy;
        private int type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }

        public String getOper() {
            return oper;
        }

        public String getCopy() {
            return copy;
        }

        public int getType() {
            return type;
        }
    }
}
