/*
 * Drains stored events in batches from EventDatabase once canUpload passes. Each round trims old
 * records and queries a batch. Events that RequestBuilder2 marks discardable by name are deleted,
 * and the rest are marked uploaded. Rounds are counted and capped, and any Throwable ends the run
 * with a log line.
 */
package com.xiaomi.onetrack.schedule;

import com.xiaomi.onetrack.db.EventDatabase;
import com.xiaomi.onetrack.event.parse.Event;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.network.RequestBuilder2;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.SystemInfo;

import ijiami_1011.s.s.s;

import java.util.ArrayList;

public class EventUploader {

    private final static String logTag = s.d(new byte[]{}, "");

    public static void uploadEvents() {
        try {
            if (!canUpload()) {
                return;
            }
            Logger.d(logTag, s.d(new byte[]{}, ""));
            // count starts at 0 and the loop runs while count <= 20, so at most 21 batches are
            // handled per call.
            final int MAX_UPLOAD_COUNT = 20;
            int count = 0;
            while (true) {
                if (count <= MAX_UPLOAD_COUNT) {
                    // Trimming before each query keeps old records out of the batch.
                    EventDatabase.getInstance().trimOldRecords();
                    EventBatch batch = EventDatabase.getInstance().queryEvents();
                    // A null or empty batch logs and ends the run.
                    if (batch != null && batch.events != null && batch.events.size() > 0) {
                        ArrayList<Integer> dropIds = new ArrayList<>();
                        ArrayList<Integer> uploadIds = new ArrayList<>();
                        for (Event event : batch.events) {
                            boolean discardable = RequestBuilder2.isDiscardable(event.getEventName());
                            int id = event.getId();
                            if (discardable) {
                                dropIds.add(id);
                            } else {
                                uploadIds.add(id);
                            }
                        }
                        // An empty id list skips its database call.
                        if (dropIds.size() > 0) {
                            EventDatabase.getInstance().deleteByIds(dropIds);
                        }
                        if (uploadIds.size() > 0) {
                            EventDatabase.getInstance().markUploaded(uploadIds);
                        }
                        count++;
                        // The loop goes on only when the batch reports hasMore as false, and a
                        // true value ends this call.
                        if (!batch.hasMore) {
                            continue;
                        } else {
                            Logger.d(logTag, s.d(new byte[]{}, ""));
                            return;
                        }
                    }
                    Logger.d(logTag, s.d(new byte[]{}, ""));
                    return;
                } else {
                    return;
                }
            }
        } catch (Throwable e) {
            Logger.d(logTag, s.d(new byte[]{}, "") + e.getMessage());
        }
    }

    private static boolean canUpload() {
        if (SystemInfo.isBlank(logTag)) {
            Logger.d(logTag, s.d(new byte[]{}, ""));
            return false;
        } else if (!NetworkUtils.isNetworkConnectedCompat()) {
            Logger.d(logTag, s.d(new byte[]{}, ""));
            return false;
        } else if (EventDatabase.getInstance().getEventCount() == 0L) {
            Logger.d(logTag, s.d(new byte[]{}, ""));
            return false;
        }
        return true;
    }
}
