// Stand-in for the app's copy of OkGo 3's Request: url, tag, params and headers of one call, sent on okhttp3 with the
// callbacks delivered on the main looper.
package io.dcloud.H591BDE87.net.request.base;

import android.os.Handler;
import android.os.Looper;

import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.HttpParams;
import io.dcloud.H591BDE87.net.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected RequestBody requestBody;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private OkHttpClient client;

    // Unlike OkGo, which copies the common headers and params of the OkGo instance into each new
    // request, this stub starts with none.
    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Params whose values are texts or any objects, each sent as its text. */
    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        return params(params != null ? params.urlParamsMap : null);
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R paramsObject(Map<String, Object> params) {
        return params(params);
    }

    /** The body to send (a POST's), declared on the base so that a raw request's chain reaches it. */
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** The okhttp request for the given (server-setting) url: method, params and body. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url);

    public Call getRawCall() {
        okhttp3.Request request = generateRequest(OkGo.toServer(HttpUrl.get(url)))
                .headers(headers.build()).tag(tag).build();
        return (client != null ? client : OkGo.getInstance().getOkHttpClient()).newCall(request);
    }

    /**
     * onStart, then the call on okhttp's threads; onSuccess (or onError for a failure or a 404/5xx
     * answer), then onFinish. Every callback runs on the main looper.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart((Request<String, ? extends Request>) (Request) this);
            Call call;
            try {
                call = getRawCall();
            } catch (RuntimeException e) {
                deliver(main, callback, new Response<>(null, null, e));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(main, callback, new Response<>(null, null, e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    Response<String> response;
                    try (okhttp3.Response closing = raw) {
                        if (raw.code() == 404 || raw.code() >= 500) {
                            response = new Response<>(null, raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                        } else {
                            // The body is read as text here, and the callback's convertResponse is
                            // never called, unlike OkGo, which converts through it.
                            response = new Response<>(raw.body().string(), raw, null);
                        }
                    } catch (IOException e) {
                        response = new Response<>(null, raw, e);
                    }
                    deliver(main, callback, response);
                }
            });
        });
    }

    private static void deliver(Handler main, StringCallback callback, Response<String> response) {
        main.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
