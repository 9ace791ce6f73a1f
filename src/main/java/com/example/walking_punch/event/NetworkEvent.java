package com.example.walking_punch.event;

/**
 * Posted by MyApplication when the network connection changes.
 */
public class NetworkEvent {
    private final boolean available;

    public NetworkEvent(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
