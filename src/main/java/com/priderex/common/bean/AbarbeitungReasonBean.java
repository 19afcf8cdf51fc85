package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: why a work was sent back for rework
 */
public class AbarbeitungReasonBean implements MultiItemEntity {
    /** Why the work was sent back. */
    public String examineOpinion;

    @Override
    public int getItemType() {
        return 0;
    }
}
