/*
 * Continues SDK init once the OAID lookup finishes. It ignores the values passed to onComplete and
 * re-reads the OAID from DeviceIdentifier. A non-empty OAID is stored under KEY_OAID, where the
 * request builder reads it, and is logged when file logging is on. SdkInitHelper.startInit then
 * always runs with the saved app id and listener.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.LogConfig;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.dev.sm.oaid.IRegisterCallback;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.Prefs;

public final class OaidCallback implements IRegisterCallback {

    public final Context context;
    public final int appId;
    public final SdkInitListener listener;

    public OaidCallback(Context context, int appId, SdkInitListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public final void onComplete(String oaid, Exception error) {
        String resolved = DeviceIdentifier.getOAID(context);
        if (!resolved.isEmpty()) {
            Prefs.getInstance().preferences.edit().putString(AppConstants.KEY_OAID, resolved).apply();

            if (LogConfig.enabled && LogConfig.logPath != null) {
                LogWriter.getInstance().output("OAID:", "[thread = " + Thread.currentThread().getId() + ":"
                        + Thread.currentThread().getName() + "] " + resolved);
            }
        }
        // Init goes ahead even when no OAID was found, and requests then carry the empty default.
        SdkInitHelper.startInit(context, appId, listener);
    }

}
