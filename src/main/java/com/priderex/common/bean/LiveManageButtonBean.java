package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: a button of the live management panel
 */
public class LiveManageButtonBean implements MultiItemEntity {
    public int id;
    public String string;
    public String appointmentTime;
    public boolean isReserveStar;

    @Override
    public int getItemType() {
        return 0;
    }
}
