package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: the classification tree of live rooms and works
 */
public class LiveRoomClassifyBean implements MultiItemEntity {
    public int id;
    public String sortName;
    public List<OpusSortInfo> children = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public static class OpusSortInfo implements MultiItemEntity {
        private int id;
        private int parentId;
        private String sortName;
        private String sortIcon;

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

        public String getSortIcon() {
            return sortIcon;
        }

        public void setSortIcon(String sortIcon) {
            this.sortIcon = sortIcon;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
