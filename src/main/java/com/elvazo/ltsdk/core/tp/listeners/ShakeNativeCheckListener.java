/*
 * Shake-enable callback that leaves the decision to the ShakeEnableChecker given at construction,
 * answering false when no checker was supplied.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.ShakeNativeBorderThumbView;
import com.elvazo.ltsdk.core.tp.shake.ShakeEnableCallback;

public final class ShakeNativeCheckListener implements ShakeEnableCallback {
    public final ShakeNativeBorderThumbView view;
    public final ShakeEnableChecker checker;

    public ShakeNativeCheckListener(ShakeNativeBorderThumbView view, ShakeEnableChecker checker) {
        this.view = view;
        this.checker = checker;
    }

    @Override
    public final boolean isShakeEnabled() {
        String TAG = this.view.logTag;
        ShakeEnableChecker checker = this.checker;
        return checker != null ? checker.isShakeEnabled() : false;
    }
}
