package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the users one follows (or who follow one).
 */
public class MyfocusListBean {
    private int current;
    private int pages;
    private List<RecordsBean> records = new ArrayList<>();

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements MultiItemEntity {
        private String id;
        private String nickName;
        private String headPortrait;
        private String selfSignature;
        private int status;
        private Boolean isTeacher = false;
        private Boolean isParticuler = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSelfSignature() {
            return selfSignature;
        }

        public void setSelfSignature(String selfSignature) {
            this.selfSignature = selfSignature;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Boolean getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(Boolean isTeacher) {
            this.isTeacher = isTeacher;
        }

        public Boolean getIsParticuler() {
            return isParticuler;
        }

        public void setIsParticuler(Boolean isParticuler) {
            this.isParticuler = isParticuler;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
