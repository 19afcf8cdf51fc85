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
        public int id;
        public int userId;
        public String nickName;
        public String headPortrait;
        public String content;
        public String createTime;
        public int isTeacher;
        public int isParticuler;
        public boolean isCheck;
        public boolean isShowCheck;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
