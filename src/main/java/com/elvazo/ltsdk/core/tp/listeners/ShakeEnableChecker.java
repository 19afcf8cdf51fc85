package com.elvazo.ltsdk.core.tp.listeners;

/** Whether shaking the device may count as a click now. */
public interface ShakeEnableChecker {
    boolean isShakeEnabled();
}
