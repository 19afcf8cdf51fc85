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
        private int opusId;
        private String opusName;

        public int getOpusId() {
            return opusId;
        }

        public void setOpusId(int opusId) {
            this.opusId = opusId;
        }

        public String getOpusName() {
            return opusName;
        }

        public void setOpusName(String opusName) {
            this.opusName = opusName;
        }
    }
}
