package com.example.walking_punch.event;

/**
 * Posted by ScreenShoot when the share picture is saved, with its file's path.
 */
public class FileNameEvent {
    private final String name;

    public FileNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
