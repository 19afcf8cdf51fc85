package com.zalbenex.beans.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A book with its details and counters. Lists of them are cached in tb_recordbok_v2, grouped by persistentType; idforPersistent is the row key (0 lets the database choose it) and coverList is stored as one JSON string.
 */
public class RecordBokBeanV2 implements MultiItemEntity, Serializable {
    private String author;
    private int bookId;
    private String coverUrl;
    private String isbn;
    private String name;
    private String publishTime;
    private String publishTimeStr;
    private String publisher;
    private Integer subscriptionNumber;
    private String grade;
    private Integer userSubscribed;
    private String category;
    private String catalogContent;
    private String intro;
    private int published;
    private int persistentType;
    private int commentNumber;
    private int completeStatus;
    private int perfectStatus;
    private ArrayList<String> coverList;
    private int dislikeNumber;
    private int likeNumber;
    private int reportNumber;
    private int watchNumber;
    private int idforPersistent;

    public RecordBokBeanV2(String author, int bookId, String coverUrl, String isbn, String name, String publishTime, String publishTimeStr, String publisher, Integer subscriptionNumber, String grade, Integer userSubscribed, String category, String catalogContent, String intro, int published, int persistentType, int commentNumber, int completeStatus, int perfectStatus, ArrayList<String> coverList, int dislikeNumber, int likeNumber, int reportNumber, int watchNumber, int idforPersistent) {
        this.author = author;
        this.bookId = bookId;
        this.coverUrl = coverUrl;
        this.isbn = isbn;
        this.name = name;
        this.publishTime = publishTime;
        this.publishTimeStr = publishTimeStr;
        this.publisher = publisher;
        this.subscriptionNumber = subscriptionNumber;
        this.grade = grade;
        this.userSubscribed = userSubscribed;
        this.category = category;
        this.catalogContent = catalogContent;
        this.intro = intro;
        this.published = published;
        this.persistentType = persistentType;
        this.commentNumber = commentNumber;
        this.completeStatus = completeStatus;
        this.perfectStatus = perfectStatus;
        this.coverList = coverList;
        this.dislikeNumber = dislikeNumber;
        this.likeNumber = likeNumber;
        this.reportNumber = reportNumber;
        this.watchNumber = watchNumber;
        this.idforPersistent = idforPersistent;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Integer getSubscriptionNumber() {
        return subscriptionNumber;
    }

    public void setSubscriptionNumber(Integer subscriptionNumber) {
        this.subscriptionNumber = subscriptionNumber;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getUserSubscribed() {
        return userSubscribed;
    }

    public void setUserSubscribed(Integer userSubscribed) {
        this.userSubscribed = userSubscribed;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCatalogContent() {
        return catalogContent;
    }

    public void setCatalogContent(String catalogContent) {
        this.catalogContent = catalogContent;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public int getPersistentType() {
        return persistentType;
    }

    public void setPersistentType(int persistentType) {
        this.persistentType = persistentType;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(int perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public ArrayList<String> getCoverList() {
        return coverList;
    }

    public void setCoverList(ArrayList<String> coverList) {
        this.coverList = coverList;
    }

    public int getDislikeNumber() {
        return dislikeNumber;
    }

    public void setDislikeNumber(int dislikeNumber) {
        this.dislikeNumber = dislikeNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(int reportNumber) {
        this.reportNumber = reportNumber;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getIdforPersistent() {
        return idforPersistent;
    }

    public void setIdforPersistent(int idforPersistent) {
        this.idforPersistent = idforPersistent;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
