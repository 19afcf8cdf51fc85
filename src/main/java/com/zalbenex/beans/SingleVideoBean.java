package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A short video of the home feed or of a series, cached in tb_singlevideo; list holds the series items shown with it.
 */
public class SingleVideoBean implements MultiItemEntity {
    private int autoKey;  // tb_singlevideo key; 0 lets the database choose it
    private int userId;
    private String userHeadPortraitUrl;
    private String opusPlayUrl;
    private int courseId;
    private String title;
    private String coverUrl;
    private String nickName;
    private int state;
    private int likeNumber;
    private int playNumber;
    private int duration;
    private String createTime;
    private int seriesId;
    private int cacheType;
    private int itemType;
    private List<SeriesFirstItemBean> list = new ArrayList<>();  // not stored

    public int getAutoKey() {
        return autoKey;
    }

    public void setAutoKey(int autoKey) {
        this.autoKey = autoKey;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserHeadPortraitUrl() {
        return userHeadPortraitUrl;
    }

    public void setUserHeadPortraitUrl(String userHeadPortraitUrl) {
        this.userHeadPortraitUrl = userHeadPortraitUrl;
    }

    public String getOpusPlayUrl() {
        return opusPlayUrl;
    }

    public void setOpusPlayUrl(String opusPlayUrl) {
        this.opusPlayUrl = opusPlayUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<SeriesFirstItemBean> getList() {
        return list;
    }

    public void setList(List<SeriesFirstItemBean> list) {
        this.list = list;
    }
}
