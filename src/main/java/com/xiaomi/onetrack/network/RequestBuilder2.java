package com.xiaomi.onetrack.network;

import java.io.IOException;
import java.util.Map;

/** Builds OneTrack's requests to its servers. */
public class RequestBuilder2 {

    /**
     * Sends the parameters to {@code url} and returns the server's answer, which config.ConfigManager reads as its
     * JSON config. The signature the name speaks of would use the key pair from crypto.ConfigManager, whose server
     * exchange is hidden (see README), and its parameter names are named nowhere: the request goes unsigned.
     */
    public static String buildSignedUrl(String url, Map<String, String> params, boolean post) throws IOException {
        return RequestSender.request(url, params, post);
    }

    /**
     * Whether EventUploader may drop a queued event instead of sending it. Which events may be dropped would come
     * with the server config, whose keys are hidden: none is dropped.
     */
    public static boolean isDiscardable(String eventName) {
        return false;
    }
}
