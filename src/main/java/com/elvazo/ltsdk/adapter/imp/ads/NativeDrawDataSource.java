/*
 * Exposes a native ad's material to the draw-ad framework, reading every value from the wrapped ad
 * on each call rather than caching it. Missing data never yields null: absent images, compliance
 * info or video info become an empty string or 0. The first entry in the ad's image list serves as
 * icon, main image, video cover and logo, and it also supplies the video dimensions. App details
 * come from the ad's compliance info, while app icon, app size and video size return constants.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.ad.SYAdComplianceInfo;
import com.elvazo.ltadsdk.api.ad.SYImage;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;
import com.elvazo.ltadsdk.api.ad.SYVideoInfo;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;

import java.util.Objects;

public final class NativeDrawDataSource implements DrawAdDataSource {
    /**
     * Must be non-null, because every getter dereferences it without a check.
     */
    public final SYNativeAd nativeAd;

    public NativeDrawDataSource(SYNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getIconUrl() {
        // The icon is the first image in the list, the same URL getImageUrl returns; a null or
        // empty list gives an empty string.
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? "" : ((SYImage) nativeAd.getImageList().get(0)).getUrl();
    }

    @Override
    public String getImageUrl() {
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? "" : ((SYImage) nativeAd.getImageList().get(0)).getUrl();
    }

    @Override
    public int getImageWidth() {
        // Width and height come from the same first image, so they match the URL from getImageUrl;
        // with no image they are 0.
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? 0 : ((SYImage) nativeAd.getImageList().get(0)).getWidth();
    }

    @Override
    public int getImageHeight() {
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? 0 : ((SYImage) nativeAd.getImageList().get(0)).getHeight();
    }

    @Override
    public String getTitle() {
        // requireNonNullElse turns a null title into an empty string, so callers can set text
        // without a null check.
        return Objects.requireNonNullElse(nativeAd.getTitle(), "");
    }

    @Override
    public String getDesc() {
        return Objects.requireNonNullElse(nativeAd.getDescription(), "");
    }

    @Override
    public int getAdType() {
        // Download ads map to 1 and every other ad maps to 2.
        if (nativeAd.isDownloadApp()) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public String appVersion() {
        // Each app getter re-reads the compliance info and returns an empty string when the info
        // or the requested field is null.
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getAppVersion(), "");
    }

    @Override
    public String appIcon() {
        return "";
    }

    @Override
    public String appName() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getAppName(), "");
    }

    @Override
    public int appSize() {
        return 0;
    }

    @Override
    public String appDeveloper() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getDeveloper(), "");
    }

    @Override
    public String appBundle() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getAppPkgName(), "");
    }

    @Override
    public String appPrivacyPolicy() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getPrivacyUrl(), "");
    }

    @Override
    public String appPermission() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getPermissionUrl(), "");
    }

    @Override
    public String appDesc() {
        SYAdComplianceInfo complianceInfo = nativeAd.getComplianceInfo();
        return complianceInfo == null ? "" : Objects.requireNonNullElse(complianceInfo.getDescUrl(), "");
    }

    @Override
    public int getMaterialType() {
        // The material type is the constant 2 for every ad.
        return 2;
    }

    @Override
    public int getVideoWidth() {
        // Video dimensions reuse the first image's size rather than anything from the video info.
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? 0 : ((SYImage) nativeAd.getImageList().get(0)).getWidth();
    }

    @Override
    public int getVideoHeight() {
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? 0 : ((SYImage) nativeAd.getImageList().get(0)).getHeight();
    }

    @Override
    public String getVideoCoverUrl() {
        return nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty() ? "" : ((SYImage) nativeAd.getImageList().get(0)).getUrl();
    }

    @Override
    public int getVideoDuration() {
        // Duration and URL come from the custom video info; an ad without one reports 0 and an
        // empty URL.
        SYVideoInfo customVideo = nativeAd.getCustomVideo();
        return customVideo == null ? 0 : customVideo.getVideoDuration();
    }

    @Override
    public String getVideoUrl() {
        SYVideoInfo customVideo = nativeAd.getCustomVideo();
        return customVideo == null ? "" : Objects.requireNonNullElse(customVideo.getVideoUrl(), "");
    }

    @Override
    public int getVideoSize() {
        return 0;
    }

    @Override
    public boolean getVideoSound() {
        return false;
    }

    @Override
    public int getVideoPlay() {
        return 1;
    }

    @Override
    public String getLogoUrl() {
        // The logo shares the icon's URL, which is the first image's URL.
        return getIconUrl();
    }
}
