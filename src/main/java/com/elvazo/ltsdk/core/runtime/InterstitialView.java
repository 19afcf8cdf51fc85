package com.elvazo.ltsdk.core.runtime;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** An interstitial's view: its status and, while shaking is on, its shake detector, animation and container. */
public class InterstitialView extends FrameLayout {
    /** The last status set; a valid one means the view has been shown. */
    public String state;
    public ShakeDetector shakeDetector;
    public ShakeController shakeController;
    public ViewGroup shakeContainer;

    public InterstitialView(Context context) {
        super(context);
    }

    public void updateStatus(String status) {
        this.state = status;
    }

    /** Listens for the device being shaken. */
    public interface ShakeDetector {
        void release();
    }

    /** Plays the shake hint. */
    public interface ShakeController {
        void stop();
    }
}
