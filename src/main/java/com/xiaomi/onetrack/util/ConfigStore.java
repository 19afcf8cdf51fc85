package com.xiaomi.onetrack.util;

import org.json.JSONObject;

/**
 * The server addresses and the global section of the last server config. The servers are named nowhere in the code
 * and the config's keys are hidden, so the addresses stay empty and requests to them fail.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private volatile String regionUrl = "";
    private volatile String configUrl = "";
    private volatile JSONObject global = new JSONObject();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** Where the device report goes and the config comes from. */
    public String getRegionUrl() {
        return regionUrl;
    }

    /** Where crypto.ConfigManager fetches the key pair. */
    public String getConfigUrl() {
        return configUrl;
    }

    public void applyConfig(JSONObject globalSection) {
        if (globalSection != null) {
            this.global = globalSection;
        }
    }
}
