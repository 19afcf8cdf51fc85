package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The series row of the home page.
 */
public class SeriesBeanNewWrapper {
    private List<MultiItemEntity> courseSeriesList = new ArrayList<>();

    public List<MultiItemEntity> getCourseSeriesList() {
        return courseSeriesList;
    }

    public void setCourseSeriesList(List<MultiItemEntity> courseSeriesList) {
        this.courseSeriesList = courseSeriesList;
    }
}
