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
    private int status;
    private int userSex;
    private String userBirthday;
    private String userArea;
    private int teacherStatus;
    private int volunteerStatus;
    private int mySubscribe;
    private int myAttention;
    private int myFans;
    private int myCollect;
    private int likeOpusCount;
    private int commentOpusCount;
    private int watchOpusCount;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public int getTeacherStatus() {
        return teacherStatus;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    public int getVolunteerStatus() {
        return volunteerStatus;
    }

    public void setVolunteerStatus(int volunteerStatus) {
        this.volunteerStatus = volunteerStatus;
    }

    public int getMySubscribe() {
        return mySubscribe;
    }

    public void setMySubscribe(int mySubscribe) {
        this.mySubscribe = mySubscribe;
    }

    public int getMyAttention() {
        return myAttention;
    }

    public void setMyAttention(int myAttention) {
        this.myAttention = myAttention;
    }

    public int getMyFans() {
        return myFans;
    }

    public void setMyFans(int myFans) {
        this.myFans = myFans;
    }

    public int getMyCollect() {
        return myCollect;
    }

    public void setMyCollect(int myCollect) {
        this.myCollect = myCollect;
    }

    public int getLikeOpusCount() {
        return likeOpusCount;
    }

    public void setLikeOpusCount(int likeOpusCount) {
        this.likeOpusCount = likeOpusCount;
    }

    public int getCommentOpusCount() {
        return commentOpusCount;
    }

    public void setCommentOpusCount(int commentOpusCount) {
        this.commentOpusCount = commentOpusCount;
    }

    public int getWatchOpusCount() {
        return watchOpusCount;
    }

    public void setWatchOpusCount(int watchOpusCount) {
        this.watchOpusCount = watchOpusCount;
    }
}
