package com.midevia.guard.base;

/**
 * The envelope of every API answer: code 200 carries data, any other code a message.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
