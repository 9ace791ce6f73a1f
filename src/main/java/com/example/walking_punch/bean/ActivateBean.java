/*
 * Carries the signed-in user's details, which MyApplication keeps in its static userBean field for
 * the whole app. The id, switch, links and invite code can only be read here, while avatar and
 * nickName can only be written, through their setters.
 */
package com.example.walking_punch.bean;

/**
 * The signed-in user as the login call returns it.
 */
public class ActivateBean {
    private int userId;
    private int stepSwitch;
    private String shareUrl;
    private String baseurl;
    private String inviteCode;
    private String avatar;
    private String nickName;

    public int getUserId() {
        return userId;
    }

    public int getStepSwitch() {
        return stepSwitch;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
