package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: the labels a live or a work can carry: ordinary ones and activity ones
 */
public class LiveLabelBean {
    public List<SimpleLabel> ordinary = new ArrayList<>();
    public List<SimpleLabel> activity = new ArrayList<>();

    public static class SimpleLabel implements MultiItemEntity {
        private int id;
        private String tagName;
        private int tagType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
