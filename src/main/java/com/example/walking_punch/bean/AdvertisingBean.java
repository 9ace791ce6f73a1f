package com.example.walking_punch.bean;

/**
 * Which ad network serves an ad place: 0 none, 1 Pangolin, 2 the QQ union.
 */
public class AdvertisingBean {
    private int adPlatform;

    public int getAdPlatform() {
        return adPlatform;
    }
}
