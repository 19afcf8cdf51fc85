package com.elvazo.ltsdk.adapter.manager;

/** The reward-video loader's name for an AdapterManager. */
public interface AdLoadManager extends AdapterManager {
}
