// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.click;

public interface ClickCallback {
    void onClick(int permissionPageSource, int fromPageId);
}
