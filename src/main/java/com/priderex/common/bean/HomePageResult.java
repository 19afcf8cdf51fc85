/*
 * Carries the five home sections as lists of HomePageItemDetail, each starting empty, plus an
 * update state and two switch values; toString prints the lists and the switches.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalbenex.beans.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:总结果
 */
public class HomePageResult implements MultiItemEntity {


    /**
     * Initialised empty, so iterating any section needs no null check unless a null is assigned.
     */
    public List<HomeBean.HomePageItemDetail> bannerInfoDtos = new ArrayList<>();
    public List<HomeBean.HomePageItemDetail> functionInfoDtos = new ArrayList<>();
    public List<HomeBean.HomePageItemDetail> activityInfoDtos = new ArrayList<>();
    public List<HomeBean.HomePageItemDetail> recAnchorInfoDtos = new ArrayList<>();
    public List<HomeBean.HomePageItemDetail> recVideoInfoDtos = new ArrayList<>();




    public int updateState;
    /**
     * Typed as Object, so any value can be stored here, and readers must check its runtime type
     * before casting.
     */
    public Object advertisingSwitch;
    public Object adSwitch;


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "HomePageResult{" +
                "bannerInfoDtos=" + bannerInfoDtos +
                ", functionInfoDtos=" + functionInfoDtos +
                ", activityInfoDtos=" + activityInfoDtos +
                ", recAnchorInfoDtos=" + recAnchorInfoDtos +
                ", recVideoInfoDtos=" + recVideoInfoDtos +
                ", advertisingSwitch=" + advertisingSwitch +
                ", adSwitch=" + adSwitch +
                '}';
    }
}
