package com.elvazo.ltsdk.adapter.manager;

/** The draw loader's name for an AdapterManager. */
public interface AdapterHost extends AdapterManager {
}
