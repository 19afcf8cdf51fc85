package com.elvazo.ltsdk;

/** An ad's view events, by ad uuid; they go to the SDK log. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String uuid, String event) {
        AdLogger.info("event " + event + " of ad " + uuid);
    }
}
