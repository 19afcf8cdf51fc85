/*
 * A Runnable that sets the interstitial view's status to "1" and, when view.state passes
 * Strings.isValid, tears down its shake feature: it releases and clears the detector, stops the
 * controller, and empties and hides the container.
 */
package com.elvazo.ltsdk.core.runtime;

import android.view.View;

public class ShakeDisabler implements Runnable {

    public final InterstitialView view;

    @Override
    public void run() {
        view.updateStatus("1");
        if (Strings.isValid(view.state)) {
            // Each teardown stage has its own try block, so a failure while releasing the detector
            // still lets the view removal run; errors are logged, not rethrown.
            try {
                if (view.shakeDetector != null) {
                    view.shakeDetector.release();
                    // Clearing the reference means a later run skips release.
                    view.shakeDetector = null;
                }
            } catch (Throwable e) {
                Log2.error("InterstitialView disableShakeFeature release detector error", e);
            }
            try {
                if (view.shakeController != null) {
                    view.shakeController.stop();
                }
                if (view.shakeContainer != null) {
                    view.shakeContainer.removeAllViews();
                    // GONE also removes the container from layout, not just from view.
                    view.shakeContainer.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                Log2.error("InterstitialView disableShakeFeature remove view error", e);
            }
        }
    }

    public ShakeDisabler(InterstitialView view) {
        this.view = view;
    }
}
