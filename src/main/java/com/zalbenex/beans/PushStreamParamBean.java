package com.zalbenex.beans;

/**
 * What broadcasting a live needs: where to push it and the IM sign.
 */
public class PushStreamParamBean {
    private String pushUrl;
    private String appId;
    private String sign;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
