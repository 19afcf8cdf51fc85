package com.zalbenex.beans.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A book completion mission: what is missing, the rewards and the countdown.
 */
public class MissionBean implements MultiItemEntity, java.io.Serializable {
    private int id;
    private int type;
    private int status;
    private int reportStatus;
    private int level;
    private String bookName;
    private String cover;
    private String isbn;
    private String author;
    private String publisher;
    private String publishTime;
    private String classify;
    private String content;
    private String directory;
    private Integer clickTime;
    private int predictAic;
    private int alreadyAic;
    private int bookContentAic;
    private int bookDirectoryAic;
    private int bookAuthorAic;
    private int countdownTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public Integer getClickTime() {
        return clickTime;
    }

    public void setClickTime(Integer clickTime) {
        this.clickTime = clickTime;
    }

    public int getPredictAic() {
        return predictAic;
    }

    public void setPredictAic(int predictAic) {
        this.predictAic = predictAic;
    }

    public int getAlreadyAic() {
        return alreadyAic;
    }

    public void setAlreadyAic(int alreadyAic) {
        this.alreadyAic = alreadyAic;
    }

    public int getBookContentAic() {
        return bookContentAic;
    }

    public void setBookContentAic(int bookContentAic) {
        this.bookContentAic = bookContentAic;
    }

    public int getBookDirectoryAic() {
        return bookDirectoryAic;
    }

    public void setBookDirectoryAic(int bookDirectoryAic) {
        this.bookDirectoryAic = bookDirectoryAic;
    }

    public int getBookAuthorAic() {
        return bookAuthorAic;
    }

    public void setBookAuthorAic(int bookAuthorAic) {
        this.bookAuthorAic = bookAuthorAic;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
