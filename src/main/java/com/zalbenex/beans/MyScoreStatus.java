package com.zalbenex.beans;

/**
 * The user's score and since when it is over the critical value.
 */
public class MyScoreStatus {
    private int score;
    private int critical;
    private String scoreTime;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCritical() {
        return critical;
    }

    public void setCritical(int critical) {
        this.critical = critical;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }
}
