/*
 * Groups five named tabs and a background entry, each a Tab holding a title and three URL strings,
 * with updateState starting at 0.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ResultTabBean  implements MultiItemEntity {

    public int updateState = 0;

    public Tab booksTab;

    public Tab videosTab;

    public Tab liveTab;

    public Tab mineTab;

    public Tab homePageTab;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Non-static inner class, so each Tab is tied to an enclosing ResultTabBean instance; its
     * toString quotes every string and prints 'null' for unset ones.
     */
    public class Tab {
        public String titleStr;

        public String iconSUrl;

        public String iconUrl;

        public String imgUrl;

        @Override
        public String toString() {
            return "Tab{" +
                    "titleStr='" + titleStr + '\'' +
                    ", iconSUrl='" + iconSUrl + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    '}';
        }
    }

    /**
     * Shares the Tab type with the five tabs, so it carries a title and three URLs like them.
     */
    public Tab backgroundImg;



    @Override
    public String toString() {
        return "ResultTabBean{" +
                "updateState=" + updateState +
                ", booksTab=" + booksTab +
                ", liveTab=" + liveTab +
                ", mineTab=" + mineTab +
                ", homePageTab=" + homePageTab +
                ", videosTab=" + videosTab +
                '}';
    }
}
