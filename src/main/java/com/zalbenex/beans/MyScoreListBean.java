package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's score and a page of its changes.
 */
public class MyScoreListBean {
    private int score;
    private List<MyScoreListItemBean> log = new ArrayList<>();

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<MyScoreListItemBean> getLog() {
        return log;
    }

    public void setLog(List<MyScoreListItemBean> log) {
        this.log = log;
    }
}
