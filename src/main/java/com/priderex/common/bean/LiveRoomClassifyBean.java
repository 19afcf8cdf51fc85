package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a top classification of live rooms and its sub classifications
 */
public class LiveRoomClassifyBean implements MultiItemEntity {
    public int id;
    public String name;
    public List<OpusSortInfo> opusSortInfoList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public static class OpusSortInfo implements MultiItemEntity {
        public int id;
        public String sortName;
        public boolean isSelected;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
