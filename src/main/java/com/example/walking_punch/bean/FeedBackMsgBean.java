package com.example.walking_punch.bean;

/**
 * One feedback the user sent, with the service's reply (null until it answers).
 */
public class FeedBackMsgBean {
    private String content;
    private String time;
    private String reply;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getReply() {
        return reply;
    }
}
