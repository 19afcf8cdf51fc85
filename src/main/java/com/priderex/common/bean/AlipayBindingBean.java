package com.priderex.common.bean;

/**
 * describe: the user's Alipay binding and money
 */
public class AlipayBindingBean {
    public boolean bindAlipay;
    public String userMoney;
    public String usableMoney;
}
