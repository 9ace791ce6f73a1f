package com.example.walking_punch.event;

/**
 * Posted when the more-task list has changed (a task started, a proof uploaded): the list reloads.
 */
public class LoadEvent {
    private final boolean load;

    public LoadEvent(boolean load) {
        this.load = load;
    }
}
