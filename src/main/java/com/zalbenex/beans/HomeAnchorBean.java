package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A recommended anchor of the home page, cached in tb_homeanchor.
 */
public class HomeAnchorBean implements MultiItemEntity {
    private int userId;
    private String nickName;
    private String headPortrait;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
