// Stand-in for the app's copy of OkGo 3's Response: the converted body, or the exception, of one call.
package io.dcloud.H591BDE87.net.model;

import okhttp3.Headers;

public final class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status, -1 when no answer came. */
    public int code() {
        return rawResponse != null ? rawResponse.code() : -1;
    }

    public Headers headers() {
        return rawResponse != null ? rawResponse.headers() : null;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
