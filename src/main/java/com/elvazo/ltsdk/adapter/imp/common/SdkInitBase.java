package com.elvazo.ltsdk.adapter.imp.common;

/** Base of a network SDK's init: whether the network reported itself started. */
public abstract class SdkInitBase {
    public volatile boolean initialized;
}
