package com.zalbenex.beans.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A person who took part in a mission: which part (module), when, and flag 0 or 1.
 */
public class MissionDetailsPartnerDetailsBean implements MultiItemEntity {
    private String nickName;
    private String headPortrait;
    private String module;
    private String time;
    private int flag;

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
