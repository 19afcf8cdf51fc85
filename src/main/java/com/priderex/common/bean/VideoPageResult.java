/*
 * Holds a list of navigation entries, each a PageItem with a name, id, url and type; the list
 * starts empty and both types report view type 0.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoPageResult implements MultiItemEntity {

    public List<PageItem> NavigationInfoDtos = new ArrayList<>();

    /**
     * Non-static inner class, so creating a PageItem needs an enclosing VideoPageResult, written
     * as outer.new PageItem().
     */
    public class PageItem implements MultiItemEntity{
        public String name;
        public int id;
        public String url;
        public int type;

        @Override
        public String toString() {
            return "PageItem{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    ", url='" + url + '\'' +
                    ", type=" + type +
                    '}';
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }


    @Override
    public String toString() {
        return "VideoPageResult{" +
                "NavigationInfoDtos=" + NavigationInfoDtos +
                '}';
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
