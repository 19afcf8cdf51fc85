package com.zalbenex.beans;

/**
 * The envelope of every server answer: code (200 on success), msg (the server's text, or the
 * reason a call failed) and data (the payload, absent on failure).
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public ResponseBean(int code, String msg) {
        this(code, msg, null);
    }

    public ResponseBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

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
