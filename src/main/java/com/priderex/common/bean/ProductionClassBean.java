package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a work classification and its sub classes
 */
public class ProductionClassBean implements MultiItemEntity {
    public int id;
    public String sortName;
    public String sortIcon;
    public boolean isSelect;
    public List<SimpleProductionSubClassLabel> children = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public static class SimpleProductionSubClassLabel implements MultiItemEntity {
        public int id;
        public int parentId;
        public String sortName;
        public String parentName;
        public int activeFlag;
        public int examine;
        public String createTime;
        public String updateTime;
        public int version;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
