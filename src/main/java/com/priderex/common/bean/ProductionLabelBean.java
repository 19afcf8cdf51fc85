package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a group of work labels
 */
public class ProductionLabelBean implements MultiItemEntity {
    public String groupName;
    public List<SimpleProductionLabel> children = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public static class SimpleProductionLabel implements MultiItemEntity {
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

    public static class ReleaseLabelBean {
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
    }
}
