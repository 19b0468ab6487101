// Stand-in for the app's copy of OkGo 3's GetRequest: a GET with the params in the query.
package io.dcloud.H591BDE87.net.request;

import io.dcloud.H591BDE87.net.request.base.Request;

import java.util.Map;

import io.dcloud.H591BDE87.net.model.HttpParams;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;

public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    // The chain setters again with this type: a raw receiver (the app assigns raw chains to typed requests)
    // then still returns a GetRequest, which the app's callers assign to typed requests.
    @Override public GetRequest tag(Object tag) { return super.tag(tag); }
    @Override public GetRequest params(Map<String, ?> params) { return super.params(params); }
    @Override public GetRequest params(String key, String value) { return super.params(key, value); }
    @Override public GetRequest params(HttpParams params) { return super.params(params); }
    @Override public GetRequest params(String key, boolean value) { return super.params(key, value); }
    @Override public GetRequest paramsObject(Map<String, Object> params) { return super.paramsObject(params); }
    @Override public GetRequest upRequestBody(RequestBody requestBody) { return super.upRequestBody(requestBody); }
    @Override public GetRequest headers(String key, String value) { return super.headers(key, value); }
    @Override public GetRequest client(OkHttpClient client) { return super.client(client); }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url) {
        HttpUrl.Builder withParams = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            withParams.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(withParams.build()).get();
    }
}
