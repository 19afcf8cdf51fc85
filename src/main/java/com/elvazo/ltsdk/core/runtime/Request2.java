package com.elvazo.ltsdk.core.runtime;

/** A request whose answer is delivered once: a result or an error. */
public abstract class Request2<T> {
    private volatile boolean delivered;

    public void markDelivered() {
        delivered = true;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public abstract void deliverResponse(T result);

    public abstract void deliverError(RequestException error);
}
