package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of the extensions of a work
 */
public class SearchExpandResultBean {
    public int initIndex;
    public int total;
    public List<SimpleExpandBean> records = new ArrayList<>();

    public static class SimpleExpandBean implements MultiItemEntity {
        public int id;
        public int opusId;
        public String opusName;
        public String nickName;
        public String headPortrait;
        public String imgUrl;
        public String videoUrl;
        public String createTime;
        public String sortName;
        public String sortParentName;
        public int playNumber;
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
