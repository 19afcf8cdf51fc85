package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An anchor of the anchor list.
 */
public class AnchorV2Bean implements MultiItemEntity {
    private int userId;
    private String nickName;
    private String headPortrait;
    private String selfSignature;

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

    /** Type 1: the anchor row of AnchorAdapter. */
    @Override
    public int getItemType() {
        return 1;
    }
}
