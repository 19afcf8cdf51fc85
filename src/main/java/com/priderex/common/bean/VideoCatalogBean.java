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
        public int id;
        public int opusId;
        public String catalogContext;
        public String catalogImageUrl;
        public int timeNode;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
