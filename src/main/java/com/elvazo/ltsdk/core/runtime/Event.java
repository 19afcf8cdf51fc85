package com.elvazo.ltsdk.core.runtime;

/** Something that happened in a session, by name, with its time. */
public final class Event {
    public final String name;
    public final long time;

    public Event(String name) {
        this.name = name;
        this.time = System.currentTimeMillis();
    }
}
