/*
 * Keeps tracking events in a single SQLite table behind a lazily created singleton, and reads them
 * back in batches for upload. addEvent hands each event to Scheduler as an AddEventTask, while the
 * static insertEvent gives outside code access to the private writeEvent insert. queryEvents scans
 * every row in orderBy order, keeps those that isRetryDue accepts, and stops at batchSize. After
 * an upload, deleteByIds removes rows and markUploaded updates them one by one in a transaction.
 * writeEvent, queryEvents, deleteByIds, markUploaded and trimOldRecords all lock on dbHelper, so
 * these calls run one at a time across threads.
 */
package com.xiaomi.onetrack.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.onetrack.config.RetryPolicy;
import com.xiaomi.onetrack.core.AppContext;
import com.xiaomi.onetrack.core.EventInfo;
import com.xiaomi.onetrack.db.executor.Scheduler;
import com.xiaomi.onetrack.event.parse.Event;
import com.xiaomi.onetrack.schedule.EventBatch;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.s.s.s;

import java.util.ArrayList;

public class EventDatabase {
    private static final String tag = s.d(new byte[]{}, "");
    private static final String orderBy = s.d(new byte[]{}, "");
    /**
     * Caps how many due events one queryEvents call returns.
     */
    private static final int batchSize = 100;
    /**
     * 200 << 10 evaluates to 204800.
     */
    private static final int maxDbSize = 200 << 10;
    private static final int maxAgeMs = 300;
    private static final int retentionDays = 7;
    /**
     * An event whose retryCount has reached 4 is never due again in isRetryDue; the same number is
     * also the only argument bound into trimOldRecords' where clause.
     */
    private static final int maxRetryLevel = 4;

    /**
     * Serves both as the open helper and as the monitor that the reading and writing methods
     * synchronize on.
     */
    private final DatabaseHelper dbHelper;

    /**
     * Schema version is 1; onCreate runs createTableSql once, when the database file is first
     * created, and onUpgrade does nothing, so raising dbVersion changes no tables.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        public static final String tableName = s.d(new byte[]{}, "");
        public static final String idColumn = s.d(new byte[]{}, "");
        public static final String timeColumn = s.d(new byte[]{}, "");
        public static final String valueColumn = s.d(new byte[]{}, "");
        public static final String extraColumn = s.d(new byte[]{}, "");
        public static final String orderColumn = s.d(new byte[]{}, "");
        public static final String uploadColumn = s.d(new byte[]{}, "");
        public static final String countColumn = s.d(new byte[]{}, "");
        public static final String dataColumn = s.d(new byte[]{}, "");

        private static final int dbVersion = 1;
        private static final String createTableSql = s.d(new byte[]{}, "");

        public DatabaseHelper(Context ctx) {
            // A null cursor factory makes SQLiteOpenHelper use its default cursors.
            super(ctx, s.d(new byte[]{}, ""), null, dbVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }
    
    private static EventDatabase sInstance;

    /**
     * Every construction queues a trim, so the first getInstance or init call also schedules
     * trimOldRecords.
     */
    private EventDatabase() {
        dbHelper = new DatabaseHelper(AppContext.getContext());
        scheduleTrim();
    }

    /**
     * Falls back to init with AppContext's context when nothing has been created yet.
     */
    public static EventDatabase getInstance() {
        if (sInstance == null) {
            init(AppContext.getContext());
        }
        return sInstance;
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two racing threads from each building an instance.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (EventDatabase.class) {
                if (sInstance == null) {
                    sInstance = new EventDatabase();
                }
            }
        }
    }

    /**
     * The write happens later on the scheduler; any failure to post is logged at debug level and
     * swallowed, so callers never see an exception.
     */
    public void addEvent(EventInfo eventInfo) {
        try {
            Scheduler.post(new AddEventTask(this, eventInfo));
        } catch (Throwable e) {
            Logger.debug(tag, s.d(new byte[]{}, "") + e.getMessage());
        }
    }
    
    /**
     * Returns the new row id, or -1 when the event is invalid, when SQLiteDatabase.insert itself
     * reports failure, or when anything throws.
     */
    private long writeEvent(Event pendingEvent) {
        synchronized (dbHelper) {
            long result = -1;
            try {
                if (pendingEvent.isValid()) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();

                    values.put(s.d(new byte[]{}, ""), pendingEvent.getData());
                    values.put(s.d(new byte[]{}, ""), pendingEvent.getPriority());
                    values.put(s.d(new byte[]{}, ""), pendingEvent.getEventName());
                    values.put(s.d(new byte[]{}, ""), pendingEvent.getTimestamp());
                    values.put(s.d(new byte[]{}, ""), pendingEvent.getExtra());

                    result = db.insert(s.d(new byte[]{}, ""), null, values);
                    Logger.debug(tag, s.d(new byte[]{}, "") + result);
                    // getEventCount runs an extra count query, so it is skipped unless debug
                    // logging is on.
                    if (Logger.debugEnabled) {
                        Logger.debug(tag, s.d(new byte[]{}, "") + getEventCount());
                    }
                } else {
                    Logger.info(tag, s.d(new byte[]{}, "") + pendingEvent.getEventName());
                }
            } catch (Throwable e) {
                Logger.debug(tag, s.d(new byte[]{}, "") + e.getMessage());
                // Resetting here makes a throw that happens after a successful insert still report
                // -1.
                result = -1;
            }
            return result;
        }
    }

    // Reads up to batchSize events whose retry is due, oldest ordering first
    public EventBatch queryEvents() {
        synchronized (dbHelper) {
            Cursor cursor = null;
            try {
                // No where clause: due-ness depends on RetryPolicy, so rows are filtered in Java
                // below.
                cursor = dbHelper.getReadableDatabase().query(s.d(new byte[]{}, ""), null, null, null, null, null, orderBy);

                int idIndex = cursor.getColumnIndex(s.d(new byte[]{}, ""));
                cursor.getColumnIndex(s.d(new byte[]{}, ""));
                cursor.getColumnIndex(s.d(new byte[]{}, ""));
                cursor.getColumnIndex(s.d(new byte[]{}, ""));
                int timeIndex = cursor.getColumnIndex(s.d(new byte[]{}, ""));
                int dataIndex = cursor.getColumnIndex(s.d(new byte[]{}, ""));
                int valueIndex = cursor.getColumnIndex(s.d(new byte[]{}, ""));

                ArrayList<Event> events = new ArrayList<Event>();
                long currentTime = System.currentTimeMillis();
                int batchCount = 0;
                while (cursor.moveToNext()) {
                    int retryCount = cursor.getInt(valueIndex);
                    long timeStamp = cursor.getLong(timeIndex);
                    // Rows that are not yet due don't count toward batchSize, so one call may scan
                    // the entire table.
                    if (isRetryDue(currentTime, timeStamp, retryCount)) {
                        int eventId = cursor.getInt(idIndex);
                        String eventData = cursor.getString(dataIndex);
                        
                        Event event = new Event();
                        event.setData(eventData);
                        event.setId(eventId);
                        event.setTimestamp(timeStamp);
                        event.setRetryCount(retryCount);
                        events.add(event);
                        
                        batchCount++;
                        // With 250 due rows, the loop stops at the 100th and the cursor is not
                        // after the last row, so reachedEnd becomes false.
                        if (batchCount >= batchSize) {
                            break;
                        }
                    }
                }

                // true when nothing was read or the cursor has been fully consumed
                boolean reachedEnd = true;
                // If the 100th due row is also the final row, the break comes before moveToNext
                // can pass the end, so isAfterLast is false and reachedEnd is false. With no due
                // rows, reachedEnd stays true even when the table holds rows.
                if (events.size() > 0) {
                    Logger.debug(tag, s.d(new byte[]{}, "") + events.size());
                    if (cursor.isAfterLast()) {
                        Logger.debug(tag, s.d(new byte[]{}, ""));
                    } else {
                        reachedEnd = false;
                    }
                }

                // batchCount always equals events.size() here.
                return new EventBatch(batchCount, events, reachedEnd);
            } catch (SQLiteBlobTooBigException e) {
                Logger.errorException(tag, s.d(new byte[]{}, ""), e);
                clearAll();
                return null;
            } catch (Exception e) {
                Logger.debugException(tag, "", e);
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Takes no lock of its own; its one caller, queryEvents, already holds dbHelper. A null where
     * clause deletes every row.
     */
    private void clearAll() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete(s.d(new byte[]{}, ""), null, null);
            Logger.debug(tag, s.d(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static long insertEvent(EventDatabase db, Event event) {
        return db.writeEvent(event);
    }
    
    /**
     * Returns the number of rows deleted, or 0 for a null or empty list or when the delete throws.
     */
    public int deleteByIds(ArrayList<Integer> ids) {
        synchronized (dbHelper) {
            int rowCount = 0;
            SQLiteDatabase db = null;
            
            if (ids != null && ids.size() != 0) {
                try {
                    db = dbHelper.getWritableDatabase();
                    // Capacity guess from the first id's digit count plus one separator per id,
                    // plus 16; for ids 12, 345 and 6 it is (2+1)*3+16 = 25. The builder grows if
                    // the guess is short.
                    int initSize = (Long.toString(ids.get(0).intValue()).length() + 1) * ids.size() + 16;
                    StringBuilder sb = new StringBuilder(initSize);
                    // The clause is two fixed fragments, the first id, a separator before each
                    // later id, then a closing fragment.
                    sb.append(s.d(new byte[]{}, "")).append(s.d(new byte[]{}, ""));
                    sb.append(ids.get(0));

                    for (int i = 1; i < ids.size(); i++) {
                        sb.append(s.d(new byte[]{}, "")).append(ids.get(i));
                    }
                    sb.append(s.d(new byte[]{}, ""));
    
                    rowCount = db.delete(s.d(new byte[]{}, ""), sb.toString(), null);
                    Logger.debug(tag, s.d(new byte[]{}, "") + rowCount);
                    if (Logger.debugEnabled) {
                        Logger.debug(tag, s.d(new byte[]{}, "") + getEventCount());
                    }
                } catch (Exception e) {
                    Logger.error(tag, s.d(new byte[]{}, "") + e);
                    rowCount = 0;
                }
            }
            return rowCount;
        }
    }
    
    /**
     * setTransactionSuccessful is reached only if every statement ran, so endTransaction either
     * commits all the updates or rolls all of them back.
     */
    public void markUploaded(ArrayList<Integer> listId) {
        synchronized (dbHelper) {
            try {
                if (listId != null && listId.size() > 0) {
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        db.beginTransaction();
                        for (int id : listId) {
                            // Four fixed strings and the id fill the format; the id is an int, so
                            // only digits go into the SQL.
                            db.execSQL(String.format(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), id));
                        }
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.error(tag, s.d(new byte[]{}, "") + e.getMessage());
                    } finally {
                        if (db != null) {
                            try {
                                db.endTransaction();
                                // The database is closed after each call; the helper's next
                                // getWritableDatabase reopens it.
                                db.close();
                            } catch (Exception e) {
                                Logger.error(tag, s.d(new byte[]{}, "") + e.getMessage());
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.debug(tag, s.d(new byte[]{}, "") + e.getMessage());
            }
        }
    }
    
    // Never-retried events are always due; retried ones wait for the policy interval, up to maxRetryLevel tries
    public boolean isRetryDue(long currentTime, long timeStamp, int retryCount) {
        // Example: retryCount 0 is due at once; retryCount 2 is due once the gap to timeStamp
        // reaches RetryPolicy.getRetryInterval(1); retryCount 4 is never due. Math.abs makes a
        // clock set backwards count as elapsed time too.
        return retryCount <= 0 || (retryCount < maxRetryLevel && (Math.abs(currentTime - timeStamp)) >= RetryPolicy.getRetryInterval(retryCount - 1));
    }
    
    public void scheduleTrim() {
        // Posts DelayedTrimTask to run 1000 ms later.
        Scheduler.postDelayed(new DelayedTrimTask(this), 1000);
    }

    /**
     * The count query and the delete use the same clause and arguments, so a delete runs only when
     * at least one row matched. Failures are logged as a warning and nothing is rethrown.
     */
    public void trimOldRecords() {
        synchronized (dbHelper) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String whereClause = s.d(new byte[]{}, "");
                String[] whereArgs = new String[] {Long.toString(maxRetryLevel)};
                // The single-column cursor is used only for its row count.
                cursor = db.query(s.d(new byte[]{}, ""), new String[] {s.d(new byte[]{}, "")}, whereClause, whereArgs, null, null, orderBy);
                if (cursor.getCount() != 0) {
                    int rows = db.delete(s.d(new byte[]{}, ""), whereClause, whereArgs);
                    Logger.debug(tag, s.d(new byte[]{}, "") + rows);
                }
                if (Logger.debugEnabled) {
                    Logger.debug(tag, s.d(new byte[]{}, "") + getEventCount());
                }
            } catch (Exception e) {
                Logger.warn(tag, s.d(new byte[]{}, "") + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Takes no lock and returns 0 when the query fails, which looks the same as an empty table;
     * the locked methods call it only for debug logging.
     */
    public long getEventCount() {
        long count = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            count = DatabaseUtils.queryNumEntries(db, s.d(new byte[]{}, ""));
        } catch (Exception e) {
            Logger.error(tag, s.d(new byte[]{}, "") + e.getMessage());
        }
        return count;
    }

    /**
     * Static access to the helper, which is also the lock that the database methods synchronize
     * on.
     */
    public static DatabaseHelper getDbHelper(EventDatabase db) {
        return db.dbHelper;
    }
}
