package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: a live classification
 */
public class LiveClassifyBean implements MultiItemEntity {
    public int sortId;
    public String sortName;

    @Override
    public int getItemType() {
        return 0;
    }
}
