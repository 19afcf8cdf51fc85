package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of past lives
 */
public class HistoryLiveResultBean {
    public List<LiveItemBean> records = new ArrayList<>();

    public static class LiveItemBean implements MultiItemEntity {
        private String liveTitle;
        private String startTime;
        private String duration;
        private String audienceNum;

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getAudienceNum() {
            return audienceNum;
        }

        public void setAudienceNum(String audienceNum) {
            this.audienceNum = audienceNum;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
