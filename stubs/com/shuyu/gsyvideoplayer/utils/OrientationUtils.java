/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: turns the
 * activity between portrait and landscape, on a click (resolveByClick) or as the device is turned
 * (unless paused), and says which way the activity is set (isLand: 0 portrait, 1 landscape, 2 reverse landscape).
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mIsPause;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (mIsPause || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (degrees >= 340 || degrees <= 20) {
                    turn(0);
                } else if (degrees >= 250 && degrees <= 290) {
                    turn(1);
                } else if (degrees >= 70 && degrees <= 110) {
                    turn(2);
                }
            }
        };
        mListener.enable();
    }

    private void turn(int isLand) {
        if (isLand == getIsLand()) {
            return;
        }
        mActivity.setRequestedOrientation(isLand == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    public int getIsLand() {
        int requested = mActivity.getRequestedOrientation();
        return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 1
                : requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ? 2 : 0;
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        turn(getIsLand() == 0 ? 1 : 0);
    }

    /** While paused the device's turning is ignored. */
    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    public void releaseListener() {
        mListener.disable();
    }
}
