package com.elvazo.ltsdk.core.http;

public enum AdErrorCode {
    UNKNOWN_ERROR(1000, "未知错误"),
    AD_NOT_FILLED(1002, "广告无填充"),
    SDK_NOT_INIT(1003, "SDK未初始化");

    private final int code;
    private final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
