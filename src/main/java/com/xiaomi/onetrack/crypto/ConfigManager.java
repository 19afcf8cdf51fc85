/*
 * Supplies a secret and id pair, trying three sources in order: an in-memory copy, a
 * KeyStore-encrypted copy in preferences, and finally a network fetch. updateValues is the entry
 * point. It runs getConfig, which checks the cache, then loadConfig, then fetchConfig, and copies
 * the two fields into a shared array. Both a successful load and a successful fetch fill
 * cachedConfig, so later calls skip the slower sources. The single instance lives in
 * InstanceHolder.
 */
package com.xiaomi.onetrack.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.core.AppContext;
import com.xiaomi.onetrack.network.RequestSender;
import com.xiaomi.onetrack.util.ConfigStore;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.PrefsStore;
import com.xiaomi.onetrack.util.SystemInfo;

import ijiami_1011.s.s.s;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    private static final String TAG = s.d(new byte[]{}, "");
    private static final String KEY_ID = s.d(new byte[]{}, "");
    private static final String KEY_SECRET = s.d(new byte[]{}, "");
    private static final String PARAM_KEY = s.d(new byte[]{}, "");
    public static final JSONObject EMPTY = new JSONObject();
    /**
     * cachedConfig stays null until a load or fetch succeeds. values is one array that every
     * updateValues call overwrites and returns, so all callers hold the same array.
     */
    private JSONObject cachedConfig = null;
    private String[] values = new String[2];

    public static final class InstanceHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        private InstanceHolder() {
        }

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Logs only whether both values are present, never the values themselves.
     */
    private void logValues() {
        if (Logger.logEnabled) {
            if (!TextUtils.isEmpty(this.values[0]) && !TextUtils.isEmpty(this.values[1])) {
                Logger.debug(TAG, s.d(new byte[]{}, ""));
            } else {
                Logger.debug(TAG, s.d(new byte[]{}, ""));
            }
        }
    }

    /**
     * Falls through to a network fetch only when there is no cached copy and nothing could be
     * decrypted from preferences. A successful load is cached here, and fetchConfig does its own
     * caching.
     */
    private JSONObject getConfig() {
        JSONObject config = this.cachedConfig;
        if (config == null) {
            config = loadConfig();
            if (config != null) {
                this.cachedConfig = config;
            }
        }
        return config == null ? fetchConfig() : config;
    }

    /**
     * Returns null when nothing is stored, or when decrypting or parsing fails, so the caller
     * moves on to fetching.
     */
    private JSONObject loadConfig() {
        try {
            String stored = PrefsStore.getSecretConfig();
            if (TextUtils.isEmpty(stored)) {
                return null;
            }
            return new JSONObject(KeyStoreCipher.decrypt(this.context, stored));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Index 0 gets the secret and index 1 gets the id. A null config, or the EMPTY object from a
     * skipped fetch, yields "" for both, because optString returns "" for missing keys.
     */
    public synchronized String[] updateValues() {
        JSONObject config = getConfig();
        this.values[0] = config != null ? config.optString(KEY_SECRET) : "";
        this.values[1] = config != null ? config.optString(KEY_ID) : "";
        logValues();
        return this.values;
    }

    /**
     * Set once, when the singleton is constructed, and used for both KeyStore decryption and
     * encryption.
     */
    private Context context = AppContext.getAppContext();

    // Sends an RSA-wrapped AES key and stores the returned values, the secret decrypted with that key.
    public JSONObject fetchConfig() {
        try {
            // Returns EMPTY without storing it, so later calls check shouldSkip again rather than
            // reusing a result.
            if (SystemInfo.shouldSkip(TAG)) {
                return EMPTY;
            }
            byte[] aesKey = AesCipher.generateKey();
            String encryptedKey = HexCodec.encode(RsaCipher.encryptWithPublicKey(aesKey));
            Map<String, String> params = new HashMap<>();
            params.put(PARAM_KEY, encryptedKey);
            String response = RequestSender.request(ConfigStore.getInstance().getConfigUrl(), params, true);
            if (!TextUtils.isEmpty(response)) {
                JSONObject responseJson = new JSONObject(response);
                int code = responseJson.optInt(s.d(new byte[]{}, ""));
                JSONObject data = responseJson.optJSONObject(s.d(new byte[]{}, ""));
                // Anything other than code 0 with a data object leaves the cache unchanged.
                if (code == 0 && data != null) {
                    String encryptedSecret = data.optString(KEY_SECRET);
                    String id = data.optString(KEY_ID);
                    if (!TextUtils.isEmpty(encryptedSecret) && !TextUtils.isEmpty(id)) {
                        // The secret is decrypted from hex with the AES key sent in this request
                        // and kept as hex.
                        String secret = HexCodec.encode(AesCipher.decrypt(HexCodec.decode(encryptedSecret), aesKey));
                        JSONObject config = new JSONObject();
                        config.put(KEY_SECRET, secret);
                        config.put(KEY_ID, id);
                        this.cachedConfig = config;
                        PrefsStore.setSecretConfig(KeyStoreCipher.encrypt(this.context, config.toString()));
                        PrefsStore.setSecretConfigTime(System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, s.d(new byte[]{}, "") + e.toString());
        }
        // On failure this returns whatever was cached before, possibly null.
        return this.cachedConfig;
    }

    private ConfigManager() {
    }
}
