package com.example.walking_punch.bean;

/**
 * One entry of the share panel: its name and icon.
 */
public class ShareLayoutBean {
    private final String name;
    private final int icon;

    public ShareLayoutBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
