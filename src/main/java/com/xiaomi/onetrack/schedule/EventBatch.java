package com.xiaomi.onetrack.schedule;

import com.xiaomi.onetrack.event.parse.Event;

import java.util.ArrayList;

/**
 * What one EventDatabase.queryEvents() read. {@code hasMore} holds the query's third value as it is passed: true
 * when the cursor was read to its end; EventUploader goes on to another batch while it is false.
 */
public class EventBatch {
    public final int count;
    public final ArrayList<Event> events;
    public final boolean hasMore;

    public EventBatch(int count, ArrayList<Event> events, boolean hasMore) {
        this.count = count;
        this.events = events;
        this.hasMore = hasMore;
    }
}
