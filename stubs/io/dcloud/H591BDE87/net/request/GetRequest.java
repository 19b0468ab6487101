// Stand-in for the app's copy of OkGo 3's GetRequest: a GET with the params in the query.
package io.dcloud.H591BDE87.net.request;

import io.dcloud.H591BDE87.net.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url) {
        HttpUrl.Builder withParams = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            withParams.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(withParams.build()).get();
    }
}
