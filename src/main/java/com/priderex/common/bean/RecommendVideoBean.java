package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: the works recommended with one, or the works of its series
 */
public class RecommendVideoBean {
    public String name;
    public int totalSeries;
    public String opusName;
    public List<SimpleTagBean> opusTag = new ArrayList<>();
    public int commentOpusCount;
    public int createdCatalogCount;
    public int extendOpusCount;
    public List<RecommendVideoItemBean> records = new ArrayList<>();

    public static class SimpleTagBean implements MultiItemEntity {
        public int id;
        public String tagName;
        public int tagType;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class RecommendVideoItemBean implements MultiItemEntity {
        public int id;
        public int opusId;
        public String opusName;
        public String nickName;
        public String imgUrl;
        public String videoUrl;
        public int watchOpusCount;
        public int timeNode;
        public boolean select;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
