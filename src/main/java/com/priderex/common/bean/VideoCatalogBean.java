package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of the catalog (chapters) of a work
 */
public class VideoCatalogBean {
    public int initIndex;
    public int total;
    public List<VideoCatalogItemBean> records = new ArrayList<>();

    public static class VideoCatalogItemBean implements MultiItemEntity {
        private int id;
        private int opusId;
        private String catalogContext;
        private String catalogImageUrl;
        private int timeNode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOpusId() {
            return opusId;
        }

        public void setOpusId(int opusId) {
            this.opusId = opusId;
        }

        public String getCatalogContext() {
            return catalogContext;
        }

        public void setCatalogContext(String catalogContext) {
            this.catalogContext = catalogContext;
        }

        public String getCatalogImageUrl() {
            return catalogImageUrl;
        }

        public void setCatalogImageUrl(String catalogImageUrl) {
            this.catalogImageUrl = catalogImageUrl;
        }

        public int getTimeNode() {
            return timeNode;
        }

        public void setTimeNode(int timeNode) {
            this.timeNode = timeNode;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
