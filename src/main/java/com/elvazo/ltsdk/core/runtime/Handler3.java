package com.elvazo.ltsdk.core.runtime;

import java.util.ArrayList;
import java.util.List;

/** Passes events to the enabled handlers among those added. */
public final class Handler3 {
    private final List<Handler2> handlers = new ArrayList<>();

    public void add(Handler2 handler) {
        handlers.add(handler);
    }

    public void dispatch(Event event) {
        for (Handler2 h : handlers) {
            if (h.isEnabled()) {
                h.handle(event);
            }
        }
    }
}
