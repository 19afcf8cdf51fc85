package com.elvazo.ltsdk.core.runtime;

/** A request's answer: a result, or an error. */
public final class Response2<T> {
    public final T result;
    public final RequestException error;

    private Response2(T result, RequestException error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response2<T> success(T result) {
        return new Response2<>(result, null);
    }

    public static <T> Response2<T> error(RequestException error) {
        return new Response2<>(null, error);
    }
}
