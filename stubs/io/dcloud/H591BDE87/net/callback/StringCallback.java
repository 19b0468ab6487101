// Stand-in for the app's copy of OkGo 3's StringCallback: the answer body as text; every method runs on the main looper.
package io.dcloud.H591BDE87.net.callback;

import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;

@SuppressWarnings("rawtypes")
public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }
}
