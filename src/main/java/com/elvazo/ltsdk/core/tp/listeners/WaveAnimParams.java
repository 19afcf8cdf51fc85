package com.elvazo.ltsdk.core.tp.listeners;

/** Where the guide wave is drawn: centre and radius. */
public final class WaveAnimParams {
    public final float x;
    public final float y;
    public final float radius;

    public WaveAnimParams(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
