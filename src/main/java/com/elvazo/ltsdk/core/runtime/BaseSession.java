package com.elvazo.ltsdk.core.runtime;

/** A session: when it started. */
public abstract class BaseSession {
    public final long startTime = System.currentTimeMillis();
}
