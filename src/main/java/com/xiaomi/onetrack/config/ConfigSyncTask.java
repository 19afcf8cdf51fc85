package com.xiaomi.onetrack.config;

/** The background job ConfigManager.startSync() hands to the thread pool: fetch the config if it has expired. */
public class ConfigSyncTask implements Runnable {
    @Override
    public void run() {
        ConfigManager.syncIfNeeded();
    }
}
