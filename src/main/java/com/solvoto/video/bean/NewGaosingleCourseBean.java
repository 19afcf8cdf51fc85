package com.solvoto.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalbenex.beans.gaocourbeans.GaoSingleCourseBean;

import java.io.Serializable;

/**
 * A lesson row of a course's lesson list: the lesson and its position in the server's page (0-based,
 * whatever the display order), which the list, the player and "play next" match on. Rows are passed to
 * the player as a serializable list.
 */
public class NewGaosingleCourseBean implements MultiItemEntity, Serializable {
    private Integer position;
    private GaoSingleCourseBean gaosingleCourseBean;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public GaoSingleCourseBean getGaosingleCourseBean() {
        return gaosingleCourseBean;
    }

    public void setGaosingleCourseBean(GaoSingleCourseBean gaosingleCourseBean) {
        this.gaosingleCourseBean = gaosingleCourseBean;
    }

    /** Lesson rows are type 0 (the list's footer is type 1). */
    @Override
    public int getItemType() {
        return 0;
    }
}
