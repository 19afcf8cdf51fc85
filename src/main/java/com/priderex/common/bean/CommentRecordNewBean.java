package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of comments on a work
 */
public class CommentRecordNewBean {
    public int initIndex;
    public List<SimpleCommentBean> records = new ArrayList<>();

    public static class SimpleCommentBean implements MultiItemEntity {
        private int id;
        private int userId;
        private String nickName;
        private String headPortrait;
        private String content;
        private String createTime;
        private int isTeacher;
        private int isParticuler;
        private boolean isCheck;
        private boolean isShowCheck;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }

        public int getIsParticuler() {
            return isParticuler;
        }

        public void setIsParticuler(int isParticuler) {
            this.isParticuler = isParticuler;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean isShowCheck() {
            return isShowCheck;
        }

        public void setShowCheck(boolean isShowCheck) {
            this.isShowCheck = isShowCheck;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
