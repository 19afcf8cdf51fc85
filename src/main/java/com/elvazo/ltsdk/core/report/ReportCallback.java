package com.elvazo.ltsdk.core.report;

/** Told once a click report went out. */
public interface ReportCallback {
    void success();
}
