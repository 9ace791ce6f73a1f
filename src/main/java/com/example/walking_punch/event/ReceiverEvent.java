package com.example.walking_punch.event;

/**
 * Posted by MyApplication when the network connection changes.
 */
public class ReceiverEvent {
    private final boolean available;

    public ReceiverEvent(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
