// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api;

public final class AdError {
    private final String code;
    private final String errorInfo;

    public AdError(String code, String errorInfo) {
        this.code = code;
        this.errorInfo = errorInfo;
    }

    public String getCode() {
        return code;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
