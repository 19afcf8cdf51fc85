/*
 * A session subclass that keeps the primary listener passed to its constructor, plus a Handler3
 * that can be reassigned; Listener joins both Callbacks listener types into one.
 */
package com.elvazo.ltsdk.core.runtime;

public class ClientHandler extends BaseSession {

    public ClientHandler(final Callbacks.PrimaryListener listener) {
        this.listener = listener;
    }

    public final Callbacks.PrimaryListener listener;

    public Handler3 handler;

    /**
     * Combines both listener types of {@link Callbacks}.
     */
    public interface Listener extends Callbacks.PrimaryListener, Callbacks.SecondaryListener {

    }


}
