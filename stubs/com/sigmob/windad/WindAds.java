// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad;

/** Package access to the no-fill answer for the ad classes in the sub-packages. */
public final class WindAds {
    public static void noFill(java.util.function.Consumer<WindAdError> failed) {
        WindAdError.noFill(failed);
    }
}
