package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The home page answer: its banners and the names of registered users; the nested beans are cached by HomeCacheDao.
 */
public class HomeBean {
    private List<AdvertisingInfoDtosBean> advertisingInfoDtos;
    private List<String> userNames;

    public List<AdvertisingInfoDtosBean> getAdvertisingInfoDtos() {
        return advertisingInfoDtos;
    }

    public void setAdvertisingInfoDtos(List<AdvertisingInfoDtosBean> advertisingInfoDtos) {
        this.advertisingInfoDtos = advertisingInfoDtos;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public void setUserNames(List<String> userNames) {
        this.userNames = userNames;
    }

    public static class AdvertisingInfoDtosBean {
        private int advertisingPosition;
        private String serialNumber;
        private String imgId;
        private String title;
        private String describes;
        private String resources;
        private String imgUrl;
        private int dbId;  // tb_bannerbean key; 0 lets the database choose it
        private int resourcesType;

        public int getAdvertisingPosition() {
            return advertisingPosition;
        }

        public void setAdvertisingPosition(int advertisingPosition) {
            this.advertisingPosition = advertisingPosition;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getResources() {
            return resources;
        }

        public void setResources(String resources) {
            this.resources = resources;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getDbId() {
            return dbId;
        }

        public void setDbId(int dbId) {
            this.dbId = dbId;
        }

        public int getResourcesType() {
            return resourcesType;
        }

        public void setResourcesType(int resourcesType) {
            this.resourcesType = resourcesType;
        }
    }

    public static class HomePageAuthenDtosBean {
        private int id;  // tb_homepageauthendtosbean key; 0 lets the database choose it
        private String name;
        private String school;
        private int schoolLevel;
        private String realName;
        private boolean isRestiste;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public int getSchoolLevel() {
            return schoolLevel;
        }

        public void setSchoolLevel(int schoolLevel) {
            this.schoolLevel = schoolLevel;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public boolean isRestiste() {
            return isRestiste;
        }

        public void setRestiste(boolean isRestiste) {
            this.isRestiste = isRestiste;
        }
    }

    public static class HomePageItemDetail implements MultiItemEntity {
        private Integer TbId;  // tb_homePageItemDetail key; null lets the database choose it
        // the cache table's NOT NULL columns start at 0: the server leaves out what an item lacks
        private Integer id = 0;
        private Integer type = 0;
        private Integer jumpLinkType = 0;
        private String title;
        private String coverUrl;
        private String describes;
        private String jumpLinkUrl;
        private Integer anchorId = 0;
        private String anchorNickName;
        private Integer anchorLiveRoomId = 0;
        private String anchorHeadPortrait;
        private String duration;
        private Integer likeNum = 0;
        private Integer messageNum = 0;

        public Integer getTbId() {
            return TbId;
        }

        public void setTbId(Integer TbId) {
            this.TbId = TbId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getJumpLinkType() {
            return jumpLinkType;
        }

        public void setJumpLinkType(Integer jumpLinkType) {
            this.jumpLinkType = jumpLinkType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getJumpLinkUrl() {
            return jumpLinkUrl;
        }

        public void setJumpLinkUrl(String jumpLinkUrl) {
            this.jumpLinkUrl = jumpLinkUrl;
        }

        public Integer getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(Integer anchorId) {
            this.anchorId = anchorId;
        }

        public String getAnchorNickName() {
            return anchorNickName;
        }

        public void setAnchorNickName(String anchorNickName) {
            this.anchorNickName = anchorNickName;
        }

        public Integer getAnchorLiveRoomId() {
            return anchorLiveRoomId;
        }

        public void setAnchorLiveRoomId(Integer anchorLiveRoomId) {
            this.anchorLiveRoomId = anchorLiveRoomId;
        }

        public String getAnchorHeadPortrait() {
            return anchorHeadPortrait;
        }

        public void setAnchorHeadPortrait(String anchorHeadPortrait) {
            this.anchorHeadPortrait = anchorHeadPortrait;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public Integer getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(Integer messageNum) {
            this.messageNum = messageNum;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
