/*
 * Describes items configured under top_of_app. Each item config has flags, an icon, a link and a
 * list of position entries that give string coordinates and sizes, a time and an anim value. All
 * three types report view type 0 and print their fields through toString.
 */
package com.priderex.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class UiConfig implements MultiItemEntity {

    public List<UiItemConfigBean> top_of_app = new ArrayList<>();

    @Override
    public String toString() {
        return "UiConfig{" +
                "top_of_app=" + top_of_app +
                '}';
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public class UiItemConfigBean implements MultiItemEntity {
        /**
         * Only this field has an explicit default, true; closeable, display and clickable start
         * false, transparent starts at 0, and icon, link and positions start null.
         */
        public boolean showTaoBaoButton = true;

        public boolean closeable;
        public boolean display;
        public int transparent;
        public boolean clickable;
        public String icon;
        public String link;
        /**
         * No initializer, unlike top_of_app, so this stays null until assigned and callers must
         * check it before iterating.
         */
        public List<UiItemBean> positions;

        @Override
        public String toString() {
            return "UiItemConfigBean{" +
                    "closeable=" + closeable +
                    ", display=" + display +
                    ", transparent=" + transparent +
                    ", clickable=" + clickable +
                    ", icon='" + icon + '\'' +
                    ", link='" + link + '\'' +
                    ", positions=" + positions +
                    '}';
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public class UiItemBean implements MultiItemEntity {

        /**
         * Coordinates and sizes are kept as strings, so any numeric use needs parsing by the
         * reader.
         */
        public String left;
        public String top;
        public String width;
        public String height;
        public int time;
        public int anim;

        @Override
        public String toString() {
            return "UiItemBean{" +
                    "left='" + left + '\'' +
                    ", top='" + top + '\'' +
                    ", width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    ", time=" + time +
                    ", anim=" + anim +
                    '}';
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
