/*
 * Gathers everything the lucky draw page needs in one response: the dial's prizes as
 * title-and-image entries, the winners' notice lines, the draws left, the extra-reward states, the
 * invite progress and the texts for a share. The nested types mirror those parts one to one, and
 * the invite part nests one level deeper for the invitees.
 */
package com.example.walking_punch.bean;

import java.util.List;

/**
 * The lucky draw page: the dial's prizes, the winners' notices, draws left, the extra rewards (5,
 * 30, 60, 100 draws; status 1 may be claimed, -1 claimed), the invite progress and share texts.
 */
public class LuckyBean {
    /**
     * The order matters: DialBeginBean.dialId names a prize by its 1-based place in this list, so
     * a dialId of 3 is the entry at index 2.
     */
    private List<DialListBean> dialList;
    private List<NoticeListBean> noticeList;
    /**
     * The draws left when the page loaded; each draw answers its own remaining count in
     * DialBeginBean.times.
     */
    private int times;
    private List<ExtraListBean> extraList;
    private DialInviteBean dialInvite;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public List<DialListBean> getDialList() {
        return dialList;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public int getTimes() {
        return times;
    }

    public List<ExtraListBean> getExtraList() {
        return extraList;
    }

    public DialInviteBean getDialInvite() {
        return dialInvite;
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

    public static class DialListBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    public static class NoticeListBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class ExtraListBean {
        /**
         * Holds only the status, so nothing in the entry itself says which of the extra rewards it
         * is.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class DialInviteBean {
        private String title;
        private int inviteNum;
        private int totalInvite;
        private List<InviteListBean> inviteList;

        public String getTitle() {
            return title;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public int getTotalInvite() {
            return totalInvite;
        }

        public List<InviteListBean> getInviteList() {
            return inviteList;
        }

        public static class InviteListBean {
            private String avatar;
            private String nickName;

            public String getNickName() {
                return nickName;
            }

            /**
             * Invitee entries have setters for both fields, but only nickName has a getter, so the
             * avatar set here cannot be read back through this class.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
