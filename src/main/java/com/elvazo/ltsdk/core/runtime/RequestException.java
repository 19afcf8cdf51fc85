package com.elvazo.ltsdk.core.runtime;

/** Why a request failed. */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
