package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * What a creator earned by publishing and sharing, and the page of rewards to fetch.
 */
public class CreatorCenterListBean {
    private Integer publishAic;
    private Integer courseAic;
    private Integer courseTime;
    private Integer shareAic;
    private Integer shareTime;
    private Integer totalAic;
    private CreatorCenterInnerListBean list;

    public Integer getPublishAic() {
        return publishAic;
    }

    public void setPublishAic(Integer publishAic) {
        this.publishAic = publishAic;
    }

    public Integer getCourseAic() {
        return courseAic;
    }

    public void setCourseAic(Integer courseAic) {
        this.courseAic = courseAic;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public Integer getShareAic() {
        return shareAic;
    }

    public void setShareAic(Integer shareAic) {
        this.shareAic = shareAic;
    }

    public Integer getShareTime() {
        return shareTime;
    }

    public void setShareTime(Integer shareTime) {
        this.shareTime = shareTime;
    }

    public Integer getTotalAic() {
        return totalAic;
    }

    public void setTotalAic(Integer totalAic) {
        this.totalAic = totalAic;
    }

    public CreatorCenterInnerListBean getList() {
        return list;
    }

    public void setList(CreatorCenterInnerListBean list) {
        this.list = list;
    }

    public static class CreatorCenterInnerListBean {
        private List<CreatorCenterInnerBean> records = new ArrayList<>();

        public List<CreatorCenterInnerBean> getRecords() {
            return records;
        }

        public void setRecords(List<CreatorCenterInnerBean> records) {
            this.records = records;
        }
    }

    public static class CreatorCenterInnerBean implements MultiItemEntity {
        private int id;
        private int money;
        private int state;
        private int count;
        private String date;
        private String receiveTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
