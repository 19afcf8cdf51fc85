// Stand-in for the AdGain ad SDK (not served): the ad-unit model its reward view reads; this stand-in never loads an ad.
package com.elvazo.ltsdk.gt.base.models.rtb;

/** An extra field of an ad: its type and value. */
public final class ExtField {
    public int data_type;
    public Long int_val;
    public String str_val;
}
