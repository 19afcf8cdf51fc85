package com.priderex.common.bean;

/**
 * describe: another user's (an anchor's) public profile
 */
public class AnchorUserInfoBean {
    public int userId;
    public String nickName;
    public String headPortrait;
    public String selfSignature;
    public int userSex;
    public int attention;
    public int myAttention;
    public int myFans;
    public int myCollect;
    public int opusCount;
}
