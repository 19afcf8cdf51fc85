/*
 * Wraps one home-page row for a multi-item list. The constructor fixes a view type that
 * getItemType returns, and the content sits in four holders: a detail list, a video list, a series
 * wrapper and an anchor wrapper. Every holder starts non-null, so getters return an empty list or
 * a fresh wrapper until a setter replaces it.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalbenex.beans.HomeAnchorBeanWrapper;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.SeriesBeanNewWrapper;
import com.zalbenex.beans.SingleVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:首页bean
 */
public class HomePageItemBean implements MultiItemEntity {

    private int itemType = 0;
    private List<HomeBean.HomePageItemDetail> itemDetailBean = new ArrayList<>();
    /**
     * The field shares its name with the SingleVideoBean type; Java resolves each use by context,
     * so the generic argument still names the type.
     */
    private List<SingleVideoBean> SingleVideoBean = new ArrayList<>();
    private SeriesBeanNewWrapper mSeriesBeanNewWrappers = new SeriesBeanNewWrapper();


    private HomeAnchorBeanWrapper mHomeAnchorBeanWrapper = new HomeAnchorBeanWrapper();

    public HomePageItemBean(int itemType) {
        this.itemType = itemType;
    }

    public List<SingleVideoBean> getSingleVideoBean() {
        return SingleVideoBean;
    }

    /**
     * When the argument's static type is ArrayList, this overload is chosen over the List one;
     * both store the reference without copying.
     */
    public void setSingleVideoBean(ArrayList<SingleVideoBean> singleVideoBean) {
        SingleVideoBean = singleVideoBean;
    }

    public List<HomeBean.HomePageItemDetail> getItemDetailBean() {
        return itemDetailBean;
    }

    public void setItemDetailBean(List<HomeBean.HomePageItemDetail> itemDetailBean) {
        this.itemDetailBean = itemDetailBean;
    }

    public void setSingleVideoBean(List<SingleVideoBean> singleVideoBean) {
        SingleVideoBean = singleVideoBean;
    }

    public SeriesBeanNewWrapper getSeriesBeanNewWrappers() {
        return mSeriesBeanNewWrappers;
    }

    public void setSeriesBeanNewWrappers(SeriesBeanNewWrapper seriesBeanNewWrappers) {
        mSeriesBeanNewWrappers = seriesBeanNewWrappers;
    }

    public HomeAnchorBeanWrapper getHomeAnchorBeanWrapper() {
        return mHomeAnchorBeanWrapper;
    }

    public void setHomeAnchorBeanWrapper(HomeAnchorBeanWrapper homeAnchorBeanWrapper) {
        mHomeAnchorBeanWrapper = homeAnchorBeanWrapper;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
