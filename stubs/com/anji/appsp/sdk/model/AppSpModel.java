/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): an answer of the service: code ("0000" is success) and data. */
package com.anji.appsp.sdk.model;

public class AppSpModel<T> {
    private final String repCode;
    private final String repMsg;
    private final T repData;

    public AppSpModel(String repCode, String repMsg, T repData) {
        this.repCode = repCode;
        this.repMsg = repMsg;
        this.repData = repData;
    }

    public String getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getRepData() {
        return repData;
    }
}
