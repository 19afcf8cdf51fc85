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
        private int id;
        private int opusId;
        private String opusName;
        private String nickName;
        private String headPortrait;
        private String imgUrl;
        private String videoUrl;
        private String createTime;
        private String sortName;
        private String sortParentName;
        private int playNumber;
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

        public int getPlayNumber() {
            return playNumber;
        }

        public void setPlayNumber(int playNumber) {
            this.playNumber = playNumber;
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
