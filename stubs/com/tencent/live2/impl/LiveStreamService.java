/* Stand-in for Tencent Cloud's live streaming service (CSS), which LiteAV's pushers push to and its players play
 * from, inside the process (a stand-in addition: the SDK has no API of its own for it). It knows the streams being
 * pushed to it by their names, the last part of a push or play address (rtmp://host/live/NAME,
 * trtc://cloud.tencent.com/play/NAME?...). The backend stand-in tells it of the streams phones outside this process
 * push (its seed's rooms on air); the V2 player plays a stream being pushed. */
package com.tencent.live2.impl;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveStreamService {
    private static final Set<String> PUSHED_ELSEWHERE = ConcurrentHashMap.newKeySet();

    private LiveStreamService() {
    }

    /** A stream a phone outside this process pushes, by its name. */
    public static void pushedElsewhere(String stream) {
        PUSHED_ELSEWHERE.add(stream);
    }

    /** Those phones stop pushing (the backend's store going back to its seed). */
    public static void stopPushedElsewhere() {
        PUSHED_ELSEWHERE.clear();
    }

    /** Whether the stream the address names is being pushed. */
    static boolean isPushed(String url) {
        String path = url.split("\\?", 2)[0];
        return PUSHED_ELSEWHERE.contains(path.substring(path.lastIndexOf('/') + 1));
    }
}
