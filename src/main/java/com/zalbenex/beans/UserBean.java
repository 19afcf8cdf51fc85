package com.zalbenex.beans;

/**
 * A user: the logged-in one (with token and bindings) or one met in a live room.
 */
public class UserBean {
    private int userId;
    private String nickName;
    private String headPortrait;
    private String selfSignature;
    private String phone;
    private String phoneNumber;
    private String token;
    private String thirdPrimarykey;
    private int isBindWx;
    private int isBindYzb;
    private int errorPwdCount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThirdPrimarykey() {
        return thirdPrimarykey;
    }

    public void setThirdPrimarykey(String thirdPrimarykey) {
        this.thirdPrimarykey = thirdPrimarykey;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(int isBindWx) {
        this.isBindWx = isBindWx;
    }

    public int getIsBindYzb() {
        return isBindYzb;
    }

    public void setIsBindYzb(int isBindYzb) {
        this.isBindYzb = isBindYzb;
    }

    public int getErrorPwdCount() {
        return errorPwdCount;
    }

    public void setErrorPwdCount(int errorPwdCount) {
        this.errorPwdCount = errorPwdCount;
    }
}
