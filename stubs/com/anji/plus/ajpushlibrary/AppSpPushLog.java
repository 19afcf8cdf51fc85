/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): its log. */
package com.anji.plus.ajpushlibrary;

import android.util.Log;

public class AppSpPushLog {
    public static void d(String message) {
        Log.d("AppSpPush", message);
    }
}
