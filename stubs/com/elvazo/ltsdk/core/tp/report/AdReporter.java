// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.report;

import android.util.Log;

import com.elvazo.ltsdk.core.tp.entity.Offer;
import com.elvazo.ltsdk.core.tp.entity.PlacementInfo;

/** Reports an ad's playback problems; this stand-in logs them. */
public final class AdReporter {
    private AdReporter() {
    }

    public static void report(PlacementInfo placement, Offer offer, int type, String message) {
        Log.w("tp-report", "type " + type + ": " + message);
    }
}
