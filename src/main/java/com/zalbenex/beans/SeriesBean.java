package com.zalbenex.beans;

/**
 * A course series, cached in tb_series.
 */
public class SeriesBean {
    private int seriesId;
    private String name;
    private int totalSeries;

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalSeries() {
        return totalSeries;
    }

    public void setTotalSeries(int totalSeries) {
        this.totalSeries = totalSeries;
    }
}
