package com.example.walking_punch.event;

/**
 * Posted by ApiException for the backend codes that a screen handles itself.
 */
public class ExceptionEvent {
    private final String message;
    private final int code;

    public ExceptionEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
