// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

public final class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
