package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of game works
 */
public class SearchGameProductionResultBean {
    public List<GameProductionRecords> records = new ArrayList<>();

    public static class GameProductionRecords implements MultiItemEntity {
        public int opusId;
        public String opusName;
        public String nickName;
        public String userImgUrl;
        public String resCoverUrl;
        public String playUrl;
        public int duration;
        public int likeNum;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
