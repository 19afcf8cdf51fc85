// Stand-in for the AdGain ad SDK (not served): the ad-unit model its reward view reads; this stand-in never loads an ad.
package com.elvazo.ltsdk.gt.base.models.rtb;

public final class DataType {
    public static final int TYPE_INT = 1;
    public static final int TYPE_STRING = 2;

    private DataType() {
    }
}
