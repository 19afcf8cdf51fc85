package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of works (or recordings)
 */
public class SearchProductionResultBean {
    public int initIndex;
    public int total;
    public List<ProductionRecords> records = new ArrayList<>();

    public static class ProductionRecords implements MultiItemEntity {
        public int id;
        public int opusId;
        public int recordId;
        public int opusExpandId;
        public String opusName;
        public String opusExpandName;
        public String content;
        public String headPortrait;
        public String imgUrl;
        public String videoUrl;
        public String createTime;
        public String sortName;
        public String sortParentName;
        public int activeFlag;
        public int catalogCount;
        public int watchOpusCount;
        public int likeOpusCount;
        public int commentOpusCount;
        public int collectionOpusCount;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
