package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: a message about a work
 */
public class ProductMessageBean implements MultiItemEntity {
    public int id;
    public int dataType;
    public int activeFlag;
    public String createTime;
    public Object msgData;

    @Override
    public int getItemType() {
        return 0;
    }

    public class ProductMessageContent {
        public int opusId;
        public String opusName;
        public String title;
        public String explain;
        public String remarks;
        public int operationType;
        public int isJump;
    }
}
