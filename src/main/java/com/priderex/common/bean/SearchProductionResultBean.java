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
        private int id;
        private int opusId;
        private int recordId;
        private int opusExpandId;
        private String opusName;
        private String opusExpandName;
        private String content;
        private String headPortrait;
        private String imgUrl;
        private String videoUrl;
        private String createTime;
        private String sortName;
        private String sortParentName;
        private int activeFlag;
        private int catalogCount;
        private int watchOpusCount;
        private int likeOpusCount;
        private int commentOpusCount;
        private int collectionOpusCount;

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

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getOpusExpandId() {
            return opusExpandId;
        }

        public void setOpusExpandId(int opusExpandId) {
            this.opusExpandId = opusExpandId;
        }

        public String getOpusName() {
            return opusName;
        }

        public void setOpusName(String opusName) {
            this.opusName = opusName;
        }

        public String getOpusExpandName() {
            return opusExpandName;
        }

        public void setOpusExpandName(String opusExpandName) {
            this.opusExpandName = opusExpandName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortParentName() {
            return sortParentName;
        }

        public void setSortParentName(String sortParentName) {
            this.sortParentName = sortParentName;
        }

        public int getActiveFlag() {
            return activeFlag;
        }

        public void setActiveFlag(int activeFlag) {
            this.activeFlag = activeFlag;
        }

        public int getCatalogCount() {
            return catalogCount;
        }

        public void setCatalogCount(int catalogCount) {
            this.catalogCount = catalogCount;
        }

        public int getWatchOpusCount() {
            return watchOpusCount;
        }

        public void setWatchOpusCount(int watchOpusCount) {
            this.watchOpusCount = watchOpusCount;
        }

        public int getLikeOpusCount() {
            return likeOpusCount;
        }

        public void setLikeOpusCount(int likeOpusCount) {
            this.likeOpusCount = likeOpusCount;
        }

        public int getCommentOpusCount() {
            return commentOpusCount;
        }

        public void setCommentOpusCount(int commentOpusCount) {
            this.commentOpusCount = commentOpusCount;
        }

        public int getCollectionOpusCount() {
            return collectionOpusCount;
        }

        public void setCollectionOpusCount(int collectionOpusCount) {
            this.collectionOpusCount = collectionOpusCount;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
