/*
 * Runnable that checks the splash view's size against the display before reporting the splash as
 * shown. When a splash listener is set, a view narrower or shorter than half the display fails
 * with error 40002, which is also logged; otherwise notifyShow is called.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.util.Log;

import com.elvazo.ltsdk.core.tp.entity.AdError;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.SinglePictureSplashATView;

public final class SinglePictureSizeCheckTask implements Runnable {
    public final SinglePictureSplashATView view;

    public SinglePictureSizeCheckTask(SinglePictureSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        SinglePictureSplashATView v = this.view;
        if (v.splashListener == null) {
            return;
        }

        int width = v.getWidth();
        int height = v.getHeight();
        int rWidth = v.getResources().getDisplayMetrics().widthPixels;
        int rHeight = v.getResources().getDisplayMetrics().heightPixels;
        // Width is checked first, so when both sizes are too small only the width error is
        // reported. Example: on a 1080-pixel-wide display the limit is 540, so a width of 539
        // fails and 540 passes.
        if (width < (int) (0.5 * rWidth)) {
            v.notifyError(new AdError("40002", "Splash display width is less than 50% of screen width!"));
            Log.e("sdm", "Splash display width is less than 50% of screen width!");
        } else if (height < (int) (0.5 * rHeight)) {
            v.notifyError(new AdError("40002", "Splash display height is less than 50% of screen height!"));
            Log.e("sdm", "Splash display height is less than 50% of screen height!");
        } else {
            v.notifyShow();
        }
    }
}
