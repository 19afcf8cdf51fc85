/* Stand-in for the AMap location SDK's position (com.amap.api:location): the device's fix with the province its
 * geocoder names there, or an error code and no fix. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String province;

    /** A fix and its province (null when no address was asked for or none is known there). */
    AMapLocation(Location fix, String province) {
        super(fix);
        this.errorCode = 0;
        this.province = province;
    }

    /** No fix: the reason, as a code other than 0. */
    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
        this.province = "";
    }

    /** 0 when located; otherwise why not. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }
}
