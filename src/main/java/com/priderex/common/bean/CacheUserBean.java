/*
 * Holds a user id and token together, with no behaviour.
 */
package com.priderex.common.bean;

/**
 * describe:缓存用户数据
 */
public class CacheUserBean {

    public int userId;
    public String token;
}
