package com.elvazo.ltsdk.core.bean.response;

/** The answer to /sdk/ad. */
public final class Result {
    private int code;
    private String msg;
    private AdResponse adResponse;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }
}
