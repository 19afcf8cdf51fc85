/*
 * Keeps a server-provided interval configuration cached and refreshed. startSync hands a
 * ConfigSyncTask to the thread pool, and syncIfNeeded calls reportDeviceInfo only when isExpired
 * allows it. reportDeviceInfo sends device and locale values through RequestBuilder2 to the region
 * URL, and saveConfig parses the reply into PrefsStore and ConfigStore. getIntervals reads the
 * stored JSON into a static ConcurrentHashMap once and falls back to three built-in intervals when
 * nothing valid is stored. The expiry that saveConfig writes is what isExpired compares against on
 * the next sync.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.core.AppContext;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.network.RequestBuilder2;
import com.xiaomi.onetrack.util.ConfigStore;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.PrefsStore;
import com.xiaomi.onetrack.util.SystemInfo;
import com.xiaomi.onetrack.util.TextCheck;
import com.xiaomi.onetrack.util.ThreadPool;
import com.xiaomi.onetrack.util.oaid.OaidClient;

import ijiami_1011.s.s.s;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    private final static String logTag = s.d(new byte[]{}, "");
    public static final String keyId = s.d(new byte[]{}, "");
    private static final String keyInterval = s.d(new byte[]{}, "");

    private static final String keyList = s.d(new byte[]{}, "");

    private static final String extraInfo = s.d(new byte[]{}, "");

    /**
     * 172800000 ms is 48 hours, the furthest ahead a stored expiry may lie before isExpired
     * rejects it.
     */
    private static final long twoDaysMillis = 172800000L;

    // 缓存intervals
    private static ConcurrentHashMap<Integer, Integer> intervalCache = new ConcurrentHashMap<>();

    public static void startSync() {
        ConfigSyncTask runnable = new ConfigSyncTask();
        ThreadPool.execute(runnable);
    }

    /**
     * The report runs on the calling thread. isExpired also requires a network connection, so when
     * offline this only logs.
     */
    public static void syncIfNeeded() {
        if (isExpired()) {
            reportDeviceInfo();
        } else {
            Logger.d(logTag, s.d(new byte[]{}, ""));
        }
    }

    public static Map<Integer, Integer> getIntervals() {
        try {
            // Once any entry is cached, it is returned as is. Nothing in this class clears the
            // cache, so a later saveConfig does not change what this returns.
            if (!intervalCache.isEmpty()) {
                return intervalCache;
            }
            String json = PrefsStore.getConfigJson();
            if (!TextUtils.isEmpty(json)) {
                JSONObject fileJsonObj = new JSONObject(json);
                JSONArray jsonArr = fileJsonObj.optJSONArray(keyList);
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    int id = jsonObject.optInt(keyId);
                    int interval = jsonObject.optInt(keyInterval);
                    // optInt yields 0 for a missing key, so entries without a positive id and
                    // interval are skipped. A list made only of such entries leaves the cache
                    // empty, and the defaults are used.
                    if (id > 0 && interval > 0) {
                        intervalCache.put(id, interval);
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged, and entries put before the failure stay cached.
            Logger.d(logTag, s.d(new byte[]{}, "") + e.toString());
        }

        if (intervalCache.isEmpty()) {
            // A fresh map is built on each call and the cache stays empty, so the next call reads
            // the stored JSON again.
            return defaultIntervals();
        }

        return intervalCache;
    }

    private static boolean isExpired() {
        // Offline counts as not expired, so no request is attempted without a connection.
        if (!NetworkUtils.isNetworkConnectedCompat()) {
            Logger.e(logTag, s.d(new byte[]{}, ""));
            return false;
        }

        String json = PrefsStore.getConfigJson();
        if (TextUtils.isEmpty(json)) {
            return true;
        }

        long expireTime = PrefsStore.getExpireTime();
        // The config is expired when the stored time has passed or lies more than two days ahead.
        // saveConfig writes at most now plus two days, so a clock set back by three days trips the
        // second test.
        return expireTime < System.currentTimeMillis()
                || expireTime - System.currentTimeMillis() > twoDaysMillis;
    }

    private static void reportDeviceInfo() {
        if (SystemInfo.isBlank(logTag)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        try {
            Context context = AppContext.getContext();
            String oaid = OaidClient.getInstance().getOaid(context);
            // The OAID is hashed only when TextCheck accepts it. Otherwise the raw value goes into
            // the map unchanged.
            if (TextCheck.isValid(oaid)) {
                oaid = DigestUtil.digestHex(oaid);
            }
            paramMap.put(s.d(new byte[]{}, ""), oaid);
            paramMap.put(s.d(new byte[]{}, ""), SystemInfo.getImei());
            paramMap.put(s.d(new byte[]{}, ""), SystemInfo.getAndroidId());
            String isPadKey = s.d(new byte[]{}, "");
            String isPad;
            if (SystemInfo.isPad()) {
                isPad = s.d(new byte[]{}, "");
            } else {
                isPad = s.d(new byte[]{}, "");
            }
            paramMap.put(isPadKey, isPad);
            paramMap.put(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
            paramMap.put(s.d(new byte[]{}, ""), AppContext.getRegion());
            paramMap.put(s.d(new byte[]{}, ""), SystemInfo.getModel());
            paramMap.put(s.d(new byte[]{}, ""), DeviceUtil.getBrand());
            paramMap.put(s.d(new byte[]{}, ""), SystemInfo.getLanguage());
            paramMap.put(s.d(new byte[]{}, ""), extraInfo);

            String regionUrl = ConfigStore.getInstance().getRegionUrl();
            // The returned string is treated as the JSON reply and passed to saveConfig, which
            // ignores an empty one.
            String response = RequestBuilder2.buildSignedUrl(regionUrl, paramMap, true);
            Logger.d(logTag, s.d(new byte[]{}, "") + regionUrl + s.d(new byte[]{}, "") + response);
            saveConfig(response);
        } catch (IOException e) {
            Logger.d(logTag, s.d(new byte[]{}, "") + e.toString());
        }
    }

    private static HashMap<Integer, Integer> defaultIntervals() {
        HashMap<Integer, Integer> intervals = new HashMap<>();
        // Ids 1, 2 and 3 map to 1 s, 15 s and 15 min.
        intervals.put(1, 1000);
        intervals.put(2, 15000);
        intervals.put(3, 900000);
        return intervals;
    }

    private static void saveConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject resultObj = new JSONObject(json);
            int code = resultObj.optInt(s.d(new byte[]{}, ""));
            // optInt reads a missing code as 0, so a reply without a code is treated like a
            // success.
            if (code == 0) {
                String keyId = resultObj.optString(s.d(new byte[]{}, ""));
                JSONObject configJson = resultObj.optJSONObject(s.d(new byte[]{}, ""));
                // The expiry is refreshed even when the config object is absent, so any code-0
                // reply postpones the next sync by one to two days.
                if (configJson != null) {
                    JSONObject globalJson = configJson.optJSONObject(s.d(new byte[]{}, ""));
                    if (globalJson != null) {
                        // The global section takes effect in ConfigStore at once, while the whole
                        // config object is stored for getIntervals.
                        ConfigStore.getInstance().applyConfig(globalJson);
                    }
                    PrefsStore.saveConfigJson(configJson.toString());
                    PrefsStore.saveKeyId(keyId);
                }
                // 过期时间为当前时间后1到2天之间的随机值
                PrefsStore.saveExpireTime(System.currentTimeMillis() + 86400000L + new Random().nextInt(86400000));
            }
        } catch (JSONException e) {
            Logger.d(logTag, s.d(new byte[]{}, "") + e.toString());
        }
    }

    /**
     * This skips isExpired and its network check and sends at once on the caller's thread.
     */
    public static void reportNow() {
        reportDeviceInfo();
    }
}
