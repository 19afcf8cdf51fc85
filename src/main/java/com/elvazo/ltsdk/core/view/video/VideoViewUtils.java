package com.elvazo.ltsdk.core.view.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class VideoViewUtils {
    private VideoViewUtils() {
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Puts a centred progress spinner over the parent. */
    public static void addLoadingView(Context context, ViewGroup parent) {
        ProgressBar bar = new ProgressBar(context);
        parent.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }
}
