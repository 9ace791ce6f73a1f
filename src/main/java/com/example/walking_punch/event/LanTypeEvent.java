/*
 * Carries one flag to subscribers; it is fixed at construction and read through isLanType.
 */
package com.example.walking_punch.event;

/**
 * Posted by ApiException for code 4067.
 */
public class LanTypeEvent {
    private final boolean lanType;

    public LanTypeEvent(boolean lanType) {
        this.lanType = lanType;
    }

    public boolean isLanType() {
        return lanType;
    }
}
