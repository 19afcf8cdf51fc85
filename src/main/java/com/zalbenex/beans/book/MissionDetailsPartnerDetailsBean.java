package com.zalbenex.beans.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A person who took part in a mission.
 */
public class MissionDetailsPartnerDetailsBean implements MultiItemEntity {
    private String nickName;
    private String headPortrait;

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

    @Override
    public int getItemType() {
        return 0;
    }
}
