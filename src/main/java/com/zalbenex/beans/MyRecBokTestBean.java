package com.zalbenex.beans;

/**
 * The result of checking a book before recommending it: the book and the AIC each part of its completion earns.
 */
public class MyRecBokTestBean {
    private int status;
    private String message;
    private int bookId;
    private int countdownTime;
    private int authorAic;
    private int contentAic;
    private int directoryAic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getAuthorAic() {
        return authorAic;
    }

    public void setAuthorAic(int authorAic) {
        this.authorAic = authorAic;
    }

    public int getContentAic() {
        return contentAic;
    }

    public void setContentAic(int contentAic) {
        this.contentAic = contentAic;
    }

    public int getDirectoryAic() {
        return directoryAic;
    }

    public void setDirectoryAic(int directoryAic) {
        this.directoryAic = directoryAic;
    }
}
