/*
 * Takes a request and returns a Result2, or throws RequestException.
 */
package com.elvazo.ltsdk.core.runtime;

public interface Interceptor2 {

    Result2 intercept(Request2<?> request) throws RequestException;

}
