package com.zalbenex.beans;

/**
 * The result of checking a recommended book.
 */
public class MyRecBokTestBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
