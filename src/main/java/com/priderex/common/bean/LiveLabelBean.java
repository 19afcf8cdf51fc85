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
        public String labelId;
        public String labelName;
        public int labelType;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
