/*
 * A Runnable that marks a request delivered, hands it either the response's result or its error,
 * and then runs an optional completion callback.
 */
package com.elvazo.ltsdk.core.runtime;

public class ResponseDispatcher implements Runnable {

    public final Request2 request;
    public final Response2 response;
    public final Runnable callback;

    public ResponseDispatcher(Request2 request, Response2 response,
                              Runnable callback) {
        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The request is marked delivered before either delivery method runs.
        request.markDelivered();

        if (response != null) {
            // A null error selects the result path; any non-null error goes to deliverError
            // instead.
            if (response.error == null) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
        }

        response.getClass();
        request.getClass();

        // Value is read but not used.
        int logLevel = Config.Defaults.logLevel;

        // The callback is optional and runs only after delivery.
        if (callback != null) {
            callback.run();
        }
    }

}
