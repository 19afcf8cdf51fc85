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
        private String opusName;
        private String nickName;
        private String userImgUrl;
        private String resCoverUrl;
        private String playUrl;
        private int duration;
        private int likeNum;

        public String getOpusName() {
            return opusName;
        }

        public void setOpusName(String opusName) {
            this.opusName = opusName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
        }

        public String getResCoverUrl() {
            return resCoverUrl;
        }

        public void setResCoverUrl(String resCoverUrl) {
            this.resCoverUrl = resCoverUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
