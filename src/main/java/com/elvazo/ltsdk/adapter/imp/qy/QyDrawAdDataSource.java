package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRenderData;

/** A QingYun self-rendered ad as DrawAdDataSource: title, description and pictures; no video or app facts. */
public final class QyDrawAdDataSource implements DrawAdDataSource {
    public final LTAdQYNativeRenderData data;

    public QyDrawAdDataSource(LTAdQYNativeRenderData data) {
        this.data = data;
    }

    @Override
    public String appBundle() {
        return "";
    }

    @Override
    public String appDesc() {
        return data.getDesc();
    }

    @Override
    public String appDeveloper() {
        return "";
    }

    @Override
    public String appIcon() {
        return "";
    }

    @Override
    public String appName() {
        return "";
    }

    @Override
    public String appPermission() {
        return "";
    }

    @Override
    public String appPrivacyPolicy() {
        return "";
    }

    @Override
    public String appVersion() {
        return "";
    }

    @Override
    public String getDesc() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return data.getImageUrl();
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getVideoCoverUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public boolean getVideoSound() {
        return false;
    }

    @Override
    public int appSize() {
        return 0;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public int getMaterialType() {
        return 1;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoPlay() {
        return 0;
    }

    @Override
    public int getVideoSize() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }
}
