package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: a page of works
 */
public class ProductionResultInfoBean {
    public List<ProductionInfoBean> records = new ArrayList<>();

    public static class ProductionInfoBean implements MultiItemEntity {
        private int opusId;
        private String opusName;
        private String imgUrl;
        private String videoUrl;
        private int duration;
        private String nickName;
        private String selfSignature;
        private String userHeadPortraitUrl;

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

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSelfSignature() {
            return selfSignature;
        }

        public void setSelfSignature(String selfSignature) {
            this.selfSignature = selfSignature;
        }

        public String getUserHeadPortraitUrl() {
            return userHeadPortraitUrl;
        }

        public void setUserHeadPortraitUrl(String userHeadPortraitUrl) {
            this.userHeadPortraitUrl = userHeadPortraitUrl;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
