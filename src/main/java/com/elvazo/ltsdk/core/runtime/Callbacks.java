package com.elvazo.ltsdk.core.runtime;

/** The listeners a session reports to. */
public final class Callbacks {
    private Callbacks() {
    }

    public interface PrimaryListener {
        void onEvent(Event event);
    }

    public interface SecondaryListener {
        void onError(Event event, Throwable error);
    }
}
