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
        private int id;
        private String tagName;
        private int tagType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class RecommendVideoItemBean implements MultiItemEntity {
        private int id;
        private int opusId;
        private String opusName;
        private String nickName;
        private String imgUrl;
        private String videoUrl;
        private int watchOpusCount;
        private int timeNode;
        private boolean select;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getWatchOpusCount() {
            return watchOpusCount;
        }

        public void setWatchOpusCount(int watchOpusCount) {
            this.watchOpusCount = watchOpusCount;
        }

        public int getTimeNode() {
            return timeNode;
        }

        public void setTimeNode(int timeNode) {
            this.timeNode = timeNode;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
