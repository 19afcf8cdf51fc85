/*
 * Records and checks a once-per-day mark: markToday stores the current date as a yyyy-MM-dd string
 * in Prefs, and isMarkedToday formats the current date the same way and compares it with the
 * stored string, so the mark lapses when the local date changes.
 */
package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.core.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateMarker {
    public static boolean isMarkedToday() {

        // An empty default means no mark was ever stored, so the method returns false without
        // formatting a date.
        String timeString = Prefs.getInstance().preferences.getString(AppConstants.KEY_LAST_MARK_DATE, "");
        if (timeString.isEmpty()) {
            return false;
        }
        long timeMillis = System.currentTimeMillis();
        Date date = new Date(timeMillis);
        // The pattern and locale must match the ones in markToday, or the string comparison never
        // succeeds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = format.format(date);
        return timeString.equals(today);
    }

    public static void markToday() {
        long timeMillis = System.currentTimeMillis();
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = format.format(date);
        Prefs.getInstance().putString(AppConstants.KEY_LAST_MARK_DATE, today);
    }
}
