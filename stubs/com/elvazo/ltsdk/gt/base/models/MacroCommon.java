// Stand-in for the AdGain ad SDK (not served): the ad-unit model its reward view reads; this stand-in never loads an ad.
package com.elvazo.ltsdk.gt.base.models;

import android.view.MotionEvent;

/** The click position an ad's tracking URLs report. */
public final class MacroCommon {
    public float downX;
    public float downY;
    public float upX;
    public float upY;

    public void setClickMacro(MotionEvent down, MotionEvent up) {
        downX = down.getX();
        downY = down.getY();
        upX = up.getX();
        upY = up.getY();
    }
}
