package com.elvazo.ltsdk.core.runtime;

/** A piece of a Buffer2: 8 KiB of data read from pos up to limit, linked to its neighbours; Pool recycles it. */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    /** Shared data is never recycled. */
    public boolean shared;
    public Segment next;
    public Segment prev;
}
