package com.priderex.common.bean;

/**
 * describe: the user's credit (certify) count
 */
public class UserCertifyBean {
    public int certify;
}
