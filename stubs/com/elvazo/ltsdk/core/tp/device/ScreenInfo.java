// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.device;

/** The screen size, once known. */
public final class ScreenInfo {
    private static final ScreenInfo INSTANCE = new ScreenInfo();
    public int screenWidth;
    public int screenHeight;

    public static ScreenInfo getInstance() {
        return INSTANCE;
    }
}
