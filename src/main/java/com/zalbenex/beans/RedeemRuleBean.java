package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * How much AIC redeems one score point.
 */
public class RedeemRuleBean implements MultiItemEntity {
    public int VALUE;

    public int getVALUE() {
        return VALUE;
    }

    public void setVALUE(int VALUE) {
        this.VALUE = VALUE;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
