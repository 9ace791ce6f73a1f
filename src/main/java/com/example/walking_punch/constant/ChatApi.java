package com.example.walking_punch.constant;

public class ChatApi {
    /** The channel this build is published on; some channels ask for consent at the first start. */
    public static String channelid = "1001";
    /** The backend's address: the stand-in on this machine (see README). */
    public static String BASE_URL = "http://127.0.0.1:8090/";
    /** true shows the plain Home and Me tabs (no coins) and drops the Task tab. */
    public static boolean plainForm = false;
}
