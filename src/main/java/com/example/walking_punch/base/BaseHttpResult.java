package com.example.walking_punch.base;

/**
 * The backend's answer: a code (SUCCESS_CODE when the call went through), a message and the data.
 */
public class BaseHttpResult<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
