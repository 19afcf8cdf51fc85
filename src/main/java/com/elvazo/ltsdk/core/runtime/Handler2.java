/*
 * Receives events through handle(); isEnabled() reports a boolean enabled flag.
 */
package com.elvazo.ltsdk.core.runtime;

public interface Handler2 {

    void handle(Event event);

    boolean isEnabled();

}
