package com.elvazo.ltsdk.core.device;

/** One installed app, by package name. */
public final class BundleEntry {
    private final String bundle;

    public BundleEntry(String bundle) {
        this.bundle = bundle;
    }

    public String getBundle() {
        return bundle;
    }
}
