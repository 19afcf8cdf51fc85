package com.zalbenex.beans.gaocourbeans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A comment on a paid course.
 */
public class GaoCourseSingleCommentBean implements MultiItemEntity {
    private String nickName;
    private String headPortrait;
    private String content;
    private String createTime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
