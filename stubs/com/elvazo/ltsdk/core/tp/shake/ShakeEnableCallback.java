// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.shake;

public interface ShakeEnableCallback {
    boolean isShakeEnabled();
}
