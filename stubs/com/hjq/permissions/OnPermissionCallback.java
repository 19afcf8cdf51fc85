/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: hears how a
 * permission request ended.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the requested permissions are granted; all says whether every one is. */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some of the requested permissions were refused; never says whether one of them can no longer
     * be asked for in the dialog (the user must grant it in the settings).
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
