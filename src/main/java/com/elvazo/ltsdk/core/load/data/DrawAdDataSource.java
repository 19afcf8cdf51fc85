package com.elvazo.ltsdk.core.load.data;

/** What a self-rendered (native) draw ad offers the app to lay out its own view. */
public interface DrawAdDataSource {
    String appBundle();
    String appDesc();
    String appDeveloper();
    String appIcon();
    String appName();
    String appPermission();
    String appPrivacyPolicy();
    String appVersion();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    String getLogoUrl();
    String getTitle();
    String getVideoCoverUrl();
    String getVideoUrl();
    boolean getVideoSound();
    int appSize();
    int getAdType();
    int getImageHeight();
    int getImageWidth();
    int getMaterialType();
    int getVideoDuration();
    int getVideoHeight();
    int getVideoPlay();
    int getVideoSize();
    int getVideoWidth();
}
