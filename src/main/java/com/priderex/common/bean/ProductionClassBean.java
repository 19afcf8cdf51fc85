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
        private int id;
        private int parentId;
        private String sortName;
        private String parentName;
        private int activeFlag;
        private String createTime;
        private String updateTime;
        private int version;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public int getActiveFlag() {
            return activeFlag;
        }

        public void setActiveFlag(int activeFlag) {
            this.activeFlag = activeFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
