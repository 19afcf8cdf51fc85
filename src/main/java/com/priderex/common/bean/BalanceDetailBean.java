package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: one entry of the balance statement
 */
public class BalanceDetailBean implements MultiItemEntity {
    public int flowType;
    public int rewardType;
    public String cashOut;
    public int cashOutState;
    public String cashOutTime;
    public String reviewComments;

    @Override
    public int getItemType() {
        return 0;
    }
}
