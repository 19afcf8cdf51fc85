/*
 * Holds one series entry as stored in tb_seriesfirstitemBean by SingleVideosCacheDao_Impl. That
 * DAO fills each field through these setters when it reads rows, and reads them back through the
 * getters when it inserts. Rows with isParent 0 are children, found by seriesParentId. The list
 * field can hold child entries in memory, but no shown insert or query reads or writes it.
 */
package com.zalbenex.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SeriesFirstItemBean implements MultiItemEntity{

    private int primaryKey;
    /**
     * Defaults to 1, so a new bean counts as a parent until this is set to 0. Only rows with 0 are
     * read or deleted by the seriesParentId statements.
     */
    private int isParent=1;
    private int seriesId;
    private int seriesParentId;
    private int totalSeries;
    private String tagSeries;
    private String imgUrl;
    private String name;


    /**
     * Starts as an empty list rather than null, so getList can be iterated without a null check
     * until setList replaces it.
     */
    private List<SeriesFirstItemBean> list=new ArrayList<>();

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getTotalSeries() {
        return totalSeries;
    }

    public void setTotalSeries(int totalSeries) {
        this.totalSeries = totalSeries;
    }

    public String getTagSeries() {
        return tagSeries;
    }

    public void setTagSeries(String tagSeries) {
        this.tagSeries = tagSeries;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SeriesFirstItemBean> getList() {
        return list;
    }

    public void setList(List<SeriesFirstItemBean> list) {
        this.list = list;
    }

    public int getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(int seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
