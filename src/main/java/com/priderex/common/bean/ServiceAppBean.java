package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: the services shown on the mine page, by group
 */
public class ServiceAppBean {
    public List<Personal> personal = new ArrayList<>();

    public static class Personal implements MultiItemEntity {
        public String title;
        public List<ServiceItemBean> service = new ArrayList<>();

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class ServiceItemBean implements MultiItemEntity {
        public int itemId;
        public String itemTitle;
        public String itemIconUrl;
        public String jumpLinkUrl;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
