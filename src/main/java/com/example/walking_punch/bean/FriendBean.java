package com.example.walking_punch.bean;

import java.util.List;

/**
 * One page of friends of a type; isNextPage is 1 while more pages follow, 0 at the last.
 */
public class FriendBean {
    private List<InviteFriendsListBean> inviteFriendsList;
    private int isNextPage;

    public List<InviteFriendsListBean> getInviteFriendsList() {
        return inviteFriendsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public static class InviteFriendsListBean {
        private String avatar;
        private String nickName;
        private int steps;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSteps() {
            return steps;
        }
    }
}
