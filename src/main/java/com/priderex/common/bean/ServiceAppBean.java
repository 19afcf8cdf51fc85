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
        private String title;
        private List<ServiceItemBean> service = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ServiceItemBean> getService() {
            return service;
        }

        public void setService(List<ServiceItemBean> service) {
            this.service = service;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class ServiceItemBean implements MultiItemEntity {
        private int itemId;
        private String itemTitle;
        private String itemIconUrl;
        private String jumpLinkUrl;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemIconUrl() {
            return itemIconUrl;
        }

        public void setItemIconUrl(String itemIconUrl) {
            this.itemIconUrl = itemIconUrl;
        }

        public String getJumpLinkUrl() {
            return jumpLinkUrl;
        }

        public void setJumpLinkUrl(String jumpLinkUrl) {
            this.jumpLinkUrl = jumpLinkUrl;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
