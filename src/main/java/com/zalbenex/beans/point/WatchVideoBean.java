package com.zalbenex.beans.point;

/**
 * A watched-video point waiting to be reported: user userId watched videoId for duration seconds. Stored in tb_WatchVideoBean; an id of 0 lets the database choose it.
 */
public class WatchVideoBean {
    private int id;
    private String videoId;
    private int userId;
    private int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
