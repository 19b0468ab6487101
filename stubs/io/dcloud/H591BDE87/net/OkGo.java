// Stand-in for the app's own copy of OkGo 3 (OkGo class): builds requests on okhttp3, with the app's additions
// post(url, tokenHeaders, tokenInterceptor, context) and getAuthorizationAccessToken().
package io.dcloud.H591BDE87.net;

import android.app.Application;
import android.content.Context;

import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        server();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * A gateway call: tokenHeaders sends the logged-in user's token headers (sys-id, user-token,
     * Authorization-accessToken); tokenInterceptor runs the call through the app's
     * net/interceptor/HttpLoggingInterceptor with this context (the application's when null), which
     * stores the tokens a response carries and refreshes them on code 99203.
     */
    public static <T> PostRequest<T> post(String url, boolean tokenHeaders, boolean tokenInterceptor, Context context) {
        PostRequest<T> request = new PostRequest<>(url);
        Interceptor interceptor = appInterceptor(context != null ? context : INSTANCE.context);
        if (tokenHeaders) {
            request.headers("sys-id", "2009")
                    .headers("user-token", token(interceptor, "getuserToken"))
                    .headers("Authorization-accessToken", token(interceptor, "getAuthorizationAccessToken"));
        }
        if (tokenInterceptor) {
            request.client(INSTANCE.okHttpClient.newBuilder().addInterceptor(interceptor).build());
        }
        return request;
    }

    /** The logged-in user's access token, "" when none is stored. */
    public static String getAuthorizationAccessToken() {
        return token(appInterceptor(INSTANCE.context), "getAuthorizationAccessToken");
    }

    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * The app's interceptor, at the BODY level its token handling needs. It reads the app's user
     * data (SwapSpaceApplication), so it is reached by name: this library builds without the app.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Interceptor appInterceptor(Context context) {
        try {
            Class<?> type = Class.forName("io.dcloud.H591BDE87.net.interceptor.HttpLoggingInterceptor");
            Class<Enum> level = (Class<Enum>) Class.forName(type.getName() + "$Level");
            Object interceptor = type.getConstructor(String.class, Context.class).newInstance("OkGo", context);
            type.getMethod("setPrintLevel", level).invoke(interceptor, Enum.valueOf(level, "BODY"));
            type.getMethod("setColorLevel", Level.class).invoke(interceptor, Level.CONFIG);
            return (Interceptor) interceptor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token(Interceptor interceptor, String getter) {
        try {
            return (String) interceptor.getClass().getMethod(getter).invoke(interceptor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where a request goes: see server(). */
    public static HttpUrl toServer(HttpUrl url) {
        String server = server();
        if (server == null) return url;
        HttpUrl target = HttpUrl.get(server);
        // The replacement server (JDK HttpServer) refuses a '%' that starts no escape, as in the
        // update check's "?rom=%d": it goes there escaped.
        String query = url.encodedQuery() == null ? null : url.encodedQuery().replaceAll("%(?![0-9A-Fa-f]{2})", "%25");
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).encodedQuery(query).build();
    }

    /**
     * The server setting: when the system property mall.server is set (e.g. http://127.0.0.1:18080),
     * every request goes there with its path and query unchanged, and plain-http requests of other
     * clients reach it as an HTTP proxy.
     */
    private static String server() {
        String server = System.getProperty("mall.server");
        if (server == null || server.isEmpty()) return null;
        if (!(ProxySelector.getDefault() instanceof ServerProxy)) ProxySelector.setDefault(new ServerProxy());
        return server;
    }

    private static class ServerProxy extends ProxySelector {
        @Override
        public List<Proxy> select(URI uri) {
            String server = System.getProperty("mall.server");
            if (server == null || server.isEmpty() || !"http".equalsIgnoreCase(uri.getScheme())) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            HttpUrl target = HttpUrl.get(server);
            int port = uri.getPort() != -1 ? uri.getPort() : 80;
            if (target.host().equalsIgnoreCase(uri.getHost()) && target.port() == port) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(target.host(), target.port())));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }
}
