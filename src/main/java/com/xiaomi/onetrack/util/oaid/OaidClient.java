/*
 * Fetches the device OAID and caches it in the oaid field once a non-empty value is found, so
 * later calls return it without querying again. getOaid must run off the main thread and
 * serializes lookups. Every real lookup increments retryCount, which isRequestThrottled uses to
 * space out repeat attempts and then to refuse them after a few tries. On MIUI the system value
 * from DeviceIds is used alone; elsewhere PrimaryOaidHelper is tried unless fallbackDisabled is
 * set, then FallbackOaidHelper. resetRetryCount lets attempts start again.
 */
package com.xiaomi.onetrack.util.oaid;

import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.onetrack.util.DeviceIds;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.SystemInfo;
import com.xiaomi.onetrack.util.ThreadUtils;
import com.xiaomi.onetrack.util.oaid.helpers.FallbackOaidHelper;
import com.xiaomi.onetrack.util.oaid.helpers.PrimaryOaidHelper;

import ijiami_1011.s.s.s;

/**
 * OAID获取客户端
 */
public class OaidClient {
    private static final String TAG = s.d(new byte[]{}, "");
    /**
     * Double-checked locking in getInstance: volatile makes a fully constructed instance visible
     * to threads that read it outside the lock.
     */
    private volatile static OaidClient instance;

    public OaidClient() {
    }

    public static OaidClient getInstance() {
        if (instance == null) {
            synchronized (OaidClient.class) {
                if (instance == null) {
                    instance = new OaidClient();
                }
            }
        }
        return instance;
    }

    /**
     * An empty string means not yet obtained; hasOaid and getOaid treat null and the empty string
     * alike.
     */
    private volatile String oaid = "";

    private final int maxRetries = 3;
    private volatile int retryCount = 0;
    private static long lastAttemptTime = 0;

    private boolean fallbackDisabled = false;

    private boolean isRequestThrottled() {
        // After more than maxRetries lookups (retryCount 4 or more), every call is refused until
        // resetRetryCount is called.
        if (retryCount > maxRetries) return true;
        long currentTime = SystemClock.elapsedRealtime();
        // Gap since the last allowed attempt. The wait grows with each try: 3 s after one attempt,
        // 10 s after two, 60 s after three, and none at zero; e.g. retryCount 2 with 5 s elapsed
        // returns true.
        long timeDiff = Math.abs(currentTime - lastAttemptTime);
        if (retryCount == 1) {
            if (timeDiff < 3 * 1000) return true;
        } else if (retryCount == 2) {
            if (timeDiff < 10 * 1000) return true;
        } else if (retryCount == 3) {
            if (timeDiff < 60 * 1000) return true;
        }
        Logger.debug(TAG, s.d(new byte[]{}, "") + retryCount);
        // Only an allowed attempt moves lastAttemptTime, so refused calls do not push the next
        // window further out; the field is static, so all OaidClient objects share this timestamp.
        lastAttemptTime = currentTime;
        return false;
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * 检查OAID是否已获取到值
     *
     * @return true 表示OAID已获取, false 表示未获取
     */
    public boolean hasOaid() {
        return oaid != null && !oaid.equals("");
    }

    /**
     * 设置标志
     *
     * @param disabled true 表示跳过主方式获取, false 表示先尝试主方式获取
     */
    public void setFallbackDisabled(boolean disabled) {
        // Read by getOaid on each non-MIUI lookup; MIUI devices ignore it.
        this.fallbackDisabled = disabled;
        Logger.debug(TAG, s.d(new byte[]{}, "") + this.fallbackDisabled);
    }

    public String getOaid(Context context) {
        // 对于每个OaidClient对象，对oaid属性加锁，确保串行获取，结合isRequestThrottled方法确保get不高频。
        synchronized (oaid) {
            // 在主线程中调用时，调试模式下直接抛出运行时错误，否则返回空值。
            if (ThreadUtils.isMainThread()) {
                if (Logger.DEBUG) {
                    // In debug builds a main-thread call fails loudly; release builds log and
                    // return the empty string without touching retryCount or the cache.
                    throw new IllegalStateException(s.d(new byte[]{}, ""));
                } else {
                    Logger.warn(TAG, s.d(new byte[]{}, ""));
                    return "";
                }
            }
            if (oaid != null && !oaid.equals("")) {
                return oaid;
            }

            // When throttled, the current empty value is returned at once, so callers get the
            // empty string instead of waiting.
            if (isRequestThrottled()) {
                Logger.debug(TAG, s.d(new byte[]{}, ""));
                return oaid;
            }

            // 如果是MIUI系统，直接通过系统方式获取
            if (SystemInfo.isMiui()) {
                // The system result is stored even if empty, and on MIUI no other helper is tried.
                oaid = DeviceIds.getSystemOaid(context);
                retryCount++;
                return oaid;
            }

            // 如果不是MIUI系统，使用多种方式获取OAID
            // 如果主方式未禁用，尝试主方式获取
            if (!fallbackDisabled) {
                PrimaryOaidHelper primaryHelper = new PrimaryOaidHelper();
                String oaidTemp = primaryHelper.getOaid(context);
                if (oaidTemp != null && !oaidTemp.equals("")) {
                    oaid = oaidTemp;
                    retryCount++;
                    return oaidTemp;
                }
            }

            // 尝试备用方式获取OAID
            FallbackOaidHelper fallbackHelper = new FallbackOaidHelper();
            String oaidTemp = fallbackHelper.getOaid(context);
            if (oaidTemp != null && !oaidTemp.equals("")) {
                oaid = oaidTemp;
                retryCount++;
                return oaidTemp;
            }
            
            // A failed attempt still counts, which moves the throttle on to the next, longer wait.
            retryCount++;
            return oaid;
        }
    }
}
