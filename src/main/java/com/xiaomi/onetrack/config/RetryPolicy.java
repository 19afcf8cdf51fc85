package com.xiaomi.onetrack.config;

/**
 * When to try again. Upload delays come from the config's per-priority intervals ({@link ConfigManager#getIntervals});
 * a failed event waits longer at each retry level.
 */
public class RetryPolicy {
    /** Wait before retry level 0, 1, 2 (an event's 1st, 2nd, 3rd retry); EventDatabase stops at the 4th. */
    private static final long[] RETRY_INTERVALS = {60_000L, 300_000L, 900_000L};

    /** Used when the app forbids reading network state: OneTrack then assumes a network and lets a request fail. */
    public static boolean isNetworkAllowed() {
        return true;
    }

    public static long getRetryInterval(int level) {
        if (level < 0) {
            return 0;
        }
        return RETRY_INTERVALS[Math.min(level, RETRY_INTERVALS.length - 1)];
    }

    /** Delay before an upload of the given priority; priority 0 (an upload asked for now) has none. */
    public static long getDelay(int priority) {
        Integer interval = ConfigManager.getIntervals().get(priority);
        return interval == null ? 0L : interval.longValue();
    }
}
