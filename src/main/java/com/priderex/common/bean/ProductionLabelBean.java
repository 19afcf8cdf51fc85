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
        public int id;
        public String tagName;
        public int tagType;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class ReleaseLabelBean {
        public int id;
        public String tagName;
        public int tagType;
    }
}
