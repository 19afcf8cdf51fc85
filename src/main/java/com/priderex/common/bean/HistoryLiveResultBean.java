package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of past lives
 */
public class HistoryLiveResultBean {
    public int size;
    public List<LiveItemBean> records = new ArrayList<>();

    public static class LiveItemBean implements MultiItemEntity {
        public String liveTitle;
        public String startTime;
        public String duration;
        public String audienceNum;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
