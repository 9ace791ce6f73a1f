package com.example.walking_punch.bean;

/**
 * Today's state of one target card: status 1 once clocked in today, else 0.
 */
public class TargetCardBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
