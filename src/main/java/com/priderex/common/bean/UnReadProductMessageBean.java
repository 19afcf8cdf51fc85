package com.priderex.common.bean;

/**
 * describe: how many messages about works are unread
 */
public class UnReadProductMessageBean {
    public int messageCount;
}
