package com.zalbenex.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The series row of the home page.
 */
public class SeriesBeanNewWrapper {
    private List<SeriesFirstItemBean> courseSeriesList = new ArrayList<>();

    public List<SeriesFirstItemBean> getCourseSeriesList() {
        return courseSeriesList;
    }

    public void setCourseSeriesList(List<SeriesFirstItemBean> courseSeriesList) {
        this.courseSeriesList = courseSeriesList;
    }
}
