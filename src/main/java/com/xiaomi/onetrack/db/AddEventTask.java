package com.xiaomi.onetrack.db;

import com.xiaomi.onetrack.core.EventInfo;
import com.xiaomi.onetrack.event.parse.Event;

/** Writes one event to the database on the database's thread (EventDatabase.addEvent posts it). */
public class AddEventTask implements Runnable {
    private final EventDatabase database;
    private final EventInfo eventInfo;

    public AddEventTask(EventDatabase database, EventInfo eventInfo) {
        this.database = database;
        this.eventInfo = eventInfo;
    }

    @Override
    public void run() {
        Event event = new Event();
        event.setEventName(eventInfo.getEventName());
        event.setAppId(eventInfo.getAppId());
        event.setChannel(eventInfo.getChannel());
        event.setPriority(eventInfo.getType());
        event.setTimestamp(eventInfo.getSendTime() > 0 ? eventInfo.getSendTime() : System.currentTimeMillis());
        event.setData(eventInfo.getProperties() == null ? null : eventInfo.getProperties().toString());
        event.setExtra(eventInfo.getChannel());
        EventDatabase.insertEvent(database, event);
    }
}
