package com.elvazo.ltsdk.core.tp.listeners;

/** Asked to load a failed page again. */
public interface ReloadListener {
    void onReload();
}
