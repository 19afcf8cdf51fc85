package com.priderex.common.bean;

/**
 * describe: a WeChat pay order as the pay request needs it
 */
public class WxPayBean {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
