package com.elvazo.ltsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

/**
 * Base of the SDK's AdGain ad views: the ad unit, the lowest mcr that keeps the reward mode, and the
 * view's life (pause, resume, close, destroy) and clicks.
 */
public abstract class BaseAdView extends FrameLayout {
    public AdgainAdUnit adUnit;
    public double minMcr;
    private boolean paused;

    public BaseAdView(Context context, AdgainAdUnit adUnit) {
        super(context);
        this.adUnit = adUnit;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Closes the ad; the subclass tells its listener. */
    public abstract void close();

    public void destroy() {
        removeAllViews();
    }

    /** A click on a part of the ad, named by its portal code. */
    public abstract void handleClick(String portal);

    /** A click on a view of the ad: the call-to-action portal. */
    public void onViewClick(View view) {
        handleClick("1");
    }

    /** The click went through: the ad's own click event is reported. */
    public void onAdClick(String portal) {
        EventReporter.report(adUnit == null ? "" : adUnit.getUuid(), "action.click." + portal);
    }
}
