package com.xiaomi.onetrack.db;

/** Drops the events that ran out of retries, a moment after the database opens (EventDatabase.scheduleTrim). */
public class DelayedTrimTask implements Runnable {
    private final EventDatabase database;

    public DelayedTrimTask(EventDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
        database.trimOldRecords();
    }
}
