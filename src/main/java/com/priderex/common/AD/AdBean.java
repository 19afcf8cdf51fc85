/*
 * Holds one ad callback record as seven public string fields, all set by the single constructor.
 * The fields are public and not final, so any holder can change them after construction, and the
 * timestamp is kept as a string.
 */
package com.priderex.common.AD;

//广告回调类型
public class AdBean {
    public AdBean(String adId, String osName, String deviceId,
    String traceId, String adCallbackType, String callbackContent, String timestamp) {
        this.adId = adId;//广告位id
        this.osName = osName;//操作系统

        this.deviceId = deviceId;//设备唯一识别码，如Android的oaid码，苹果手机IDFV
        this.traceId = traceId;//广告回调参数，广告的唯一识别标识

        this.adCallbackType =adCallbackType;//广告回调类型
        this.callbackContent = callbackContent;//广告回调内容详情
        this.timestamp = timestamp;//回调时间戳

    }

    public String adId;
    public String osName;

    public String deviceId;
    public String traceId;

    public String adCallbackType;
    public String callbackContent;

    public String timestamp;

}
