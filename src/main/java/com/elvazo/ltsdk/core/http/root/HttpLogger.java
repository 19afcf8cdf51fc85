package com.elvazo.ltsdk.core.http.root;

import com.elvazo.ltsdk.utils.SdkLogger;

/** Where LoggingInterceptor writes its lines: the SDK log. */
public final class HttpLogger {
    public void log(String message) {
        SdkLogger.writeLog("%s", message);
    }
}
