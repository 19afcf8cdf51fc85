package com.elvazo.ltsdk.core.runtime;

/** What an interceptor makes of a request: a status code and the body. */
public final class Result2 {
    public final int code;
    public final byte[] body;

    public Result2(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
