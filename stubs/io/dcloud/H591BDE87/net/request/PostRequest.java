// Stand-in for the app's copy of OkGo 3's PostRequest: a POST of the given body, else of the params as a form
// (multipart when asked).
package io.dcloud.H591BDE87.net.request;

import io.dcloud.H591BDE87.net.request.base.Request;

import java.util.Map;

import io.dcloud.H591BDE87.net.model.HttpParams;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest> {

    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    // The chain setters again with this type: a raw receiver (the app assigns raw chains to typed requests)
    // then still returns a PostRequest, which the app's callers assign to typed requests.
    @Override public PostRequest tag(Object tag) { return super.tag(tag); }
    @Override public PostRequest params(Map<String, ?> params) { return super.params(params); }
    @Override public PostRequest params(String key, String value) { return super.params(key, value); }
    @Override public PostRequest params(HttpParams params) { return super.params(params); }
    @Override public PostRequest params(String key, boolean value) { return super.params(key, value); }
    @Override public PostRequest paramsObject(Map<String, Object> params) { return super.paramsObject(params); }
    @Override public PostRequest upRequestBody(RequestBody requestBody) { return super.upRequestBody(requestBody); }
    @Override public PostRequest headers(String key, String value) { return super.headers(key, value); }
    @Override public PostRequest client(OkHttpClient client) { return super.client(client); }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url) {
        RequestBody body = requestBody;
        if (body == null && isMultipart && !params.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            body = multipart.build();
        } else if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) form.add(entry.getKey(), entry.getValue());
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
