/*
 * Public-field data holder for an ad placement and its list of per-platform entries; both types
 * report view type 0.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AdConfigBean implements MultiItemEntity {

    public int id;
    public int adInterval;
    public Object adStatus;
    public String appAdSpaceName;
    public int adScene;
    public List<AdItemConfigBean> adDetailsList;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AdConfigBean and is created as
     * outer.new AdItemConfigBean().
     */
    public class AdItemConfigBean implements MultiItemEntity{

        public int adPlatform;
        public String osName;
        public String adId;
        public String remarks;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
