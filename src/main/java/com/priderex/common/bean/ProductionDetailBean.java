package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: everything about one work (video)
 */
public class ProductionDetailBean implements MultiItemEntity {
    public int id;
    public int opusId;
    public int userId;
    public String opusName;
    public String introduce;
    public String imgUrl;
    public String videoUrl;
    public String playUrl;
    public String fileID;
    public String videoId;
    public int duration;
    public long size;
    public int resCoverId;
    public int sortId;
    public String sortName;
    public int sortParentId;
    public String sortParentName;
    public String tagName;
    public List<SimpleTagBean> opusTag = new ArrayList<>();
    public String createTime;
    public int creationType;
    public int sourceType;
    public int videoState;
    public int expandState;
    public int isCreateCatalog;
    public int isCreateExpand;
    public int catalogCount;
    public int createdCatalogCount;
    public int extendOpusCount;
    public int commentOpusCount;
    public int likeOpusCount;
    public int collectionOpusCount;
    public int watchOpusCount;
    public int likeOpusState;
    public int collectOpusState;

    @Override
    public int getItemType() {
        return 0;
    }

    public static class SimpleTagBean implements MultiItemEntity {
        public int id;
        public String tagName;
        public int tagType;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
