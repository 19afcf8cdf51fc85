package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: growth value and the equities it brings
 */
public class GrowthValueBean {
    public List<GrowthValueEquityBean> equityList = new ArrayList<>();

    public static class GrowthValueEquityBean implements MultiItemEntity {
        public String Equity;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
