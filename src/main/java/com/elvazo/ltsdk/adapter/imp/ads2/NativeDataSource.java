/*
 * Adapts an LMBNativeAd to the DrawAdDataSource read by the draw-ad views, turning each query into
 * a read from the ad. A null ad is allowed: each getter that reads the ad then returns an empty
 * string or 0. The string fields taken through requireNonNullElse also map a null SDK value to an
 * empty string. Several fields, such as the video URLs, app size and bundle, return fixed empty or
 * zero values.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.text.TextUtils;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;

import java.util.Objects;

public final class NativeDataSource implements DrawAdDataSource {

    public final LMBNativeAd nativeAd;

    public NativeDataSource(LMBNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public int getMaterialType() {
        // The material type is fixed at 2, whatever the ad holds.
        return 2;
    }

    @Override
    public int getAdType() {
        if (nativeAd == null) {
            return 0;
        }
        // Maps interaction type 1 to 1 and every other value to 2, keeping 0 for a missing ad; for
        // example, interaction type 3 gives 2.
        return nativeAd.getInteractionType() == 1 ? 1 : 2;
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getTitle() : "";
    }

    @Override
    public String getDesc() {
        return nativeAd != null ? nativeAd.getDescription() : "";
    }

    @Override
    public String getIconUrl() {
        return nativeAd != null ? nativeAd.getIcon() : "";
    }

    @Override
    public String getImageUrl() {
        // A null or empty main image URL is returned as an empty string.
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getMainImageUrl()) ? nativeAd.getMainImageUrl() : "";
    }

    @Override
    public int getImageWidth() {
        return nativeAd != null ? nativeAd.getAdImageWidth() : 0;
    }

    @Override
    public int getImageHeight() {
        return nativeAd != null ? nativeAd.getAdImageHeight() : 0;
    }

    @Override
    public String getLogoUrl() {
        // The logo URL is the ad's AdChoices icon URL, passed through without null handling.
        return nativeAd != null ?  nativeAd.getAdChoiceIconUrl() : "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getVideoCoverUrl() {
        return "";
    }

    @Override
    public int getVideoWidth() {
        return nativeAd != null ? nativeAd.getAdVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return nativeAd != null ? nativeAd.getAdVideoHeight() : 0;
    }

    @Override
    public int getVideoDuration() {
        if (nativeAd != null) {
            long videoDuration = nativeAd.getVideoDuration();
            // A duration of 0 or below, such as -1, is reported as 0.
            return videoDuration > 0 ? (int) videoDuration : 0;
        }
        return 0;
    }

    @Override
    public int getVideoSize() {
        return 0;
    }

    @Override
    public int getVideoPlay() {
        return 0;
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
    public String appName() {
        // requireNonNullElse turns a null app name into an empty string, unlike getTitle, which
        // passes the SDK value through.
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getAppName(), "") : "";
    }

    @Override
    public String appVersion() {
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getAppVersion(), "") : "";
    }

    @Override
    public String appDeveloper() {
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getPublisher(), "") : "";
    }

    @Override
    public String appIcon() {
        return "";
    }

    @Override
    public String appBundle() {
        return "";
    }

    @Override
    public String appPermission() {
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getPermissionUrl(), "") : "";
    }

    @Override
    public String appPrivacyPolicy() {
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getPrivacyUrl(), "") : "";
    }

    @Override
    public String appDesc() {
        return nativeAd != null ? Objects.requireNonNullElse(nativeAd.getDescription(), "") : "";
    }
}
