/* Stand-in for the AMap location SDK's options (com.amap.api:location): what a client is asked for. */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** How to locate: the high-accuracy mode, the only one asked for, uses every provider the device has on. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean needAddress = true;
    boolean locationCacheEnable = true;
    long interval = 2000;
    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Whether the province of the fix is looked up (through the device's geocoder). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Whether the device's last known fix may answer, or only a new one. */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    /** Milliseconds between fixes of a client that keeps locating. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** One fix and done, or a fix each interval. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
