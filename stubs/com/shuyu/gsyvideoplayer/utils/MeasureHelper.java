/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: sizes a
 * render view to the largest box inside its bounds with the video's aspect ratio.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {

    /** Gives the size of the video being played (0 while unknown). */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }

    private final MeasureFormVideoParamsListener mListener;

    public MeasureHelper(MeasureFormVideoParamsListener listener) {
        mListener = listener;
    }

    /** The width and height to measure to, from the parent's measure specs. */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = mListener == null ? 0 : mListener.getCurrentVideoWidth();
        int videoHeight = mListener == null ? 0 : mListener.getCurrentVideoHeight();
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        return new int[]{width, height};
    }
}
