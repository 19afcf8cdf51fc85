package com.elvazo.ltsdk.core.bean.response;

import java.util.List;

/** One ad of the SDK's own server: its creative, where a click leads, and the tracking URLs. */
public final class Bid {
    private String id;
    private double price;
    private String title;
    private String desc;
    private String clickurl;
    private String deeplink;
    private List<String> deeplinkSucc;
    private List<String> showMurls;
    private List<String> clickMurls;
    private String miniAppId;
    private String miniAppPath;
    private App app;
    private Video video;
    private List<Image> imageList;

    public String getId() { return id; }

    public double getPrice() { return price; }

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public String getClickurl() { return clickurl; }

    public String getDeeplink() { return deeplink; }

    public List<String> getDeeplinkSucc() { return deeplinkSucc; }

    public List<String> getShowMurls() { return showMurls; }

    public List<String> getClickMurls() { return clickMurls; }

    public String getMiniAppId() { return miniAppId; }

    public String getMiniAppPath() { return miniAppPath; }

    public App getApp() { return app; }

    public Video getVideo() { return video; }

    public List<Image> getImageList() { return imageList; }

    public static final class App {
        private String bundle;
        private String name;

        public String getBundle() { return bundle; }

        public String getName() { return name; }
    }

    public static final class Video {
        private String url;
        private String coverImgUrl;
        private int duration;

        public String getUrl() { return url; }

        public String getCoverImgUrl() { return coverImgUrl; }

        public int getDuration() { return duration; }
    }

    public static final class Image {
        private String url;
        private int w;
        private int h;

        public String getUrl() { return url; }

        public int getW() { return w; }

        public int getH() { return h; }
    }
}
