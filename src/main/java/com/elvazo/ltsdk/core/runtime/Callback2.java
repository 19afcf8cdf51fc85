/*
 * A callback that takes no arguments and returns nothing, invoked through call().
 */
package com.elvazo.ltsdk.core.runtime;

public interface Callback2 {
    void call();
}
