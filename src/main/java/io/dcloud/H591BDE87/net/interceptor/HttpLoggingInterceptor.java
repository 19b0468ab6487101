/*
 * Logs OkHttp requests and responses at a chosen level of detail. At the BODY level it also keeps
 * the logged-in user's tokens in step with the server, using the user bean held by the application
 * object. intercept logs the request, passes it down the chain, times it, and hands the response
 * to logForResponse. That method reads plaintext bodies and copies token headers into the bean.
 * When the JSON code is 99203 it fetches new tokens with a separate client, re-signs and re-sends
 * the original request, and returns the second response. Reading consumes the body, so the paths
 * that read it return a response rebuilt around the bytes read.
 */
package io.dcloud.H591BDE87.net.interceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.utils.IOUtils;
import io.dcloud.H591BDE87.net.utils.OkLogger;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import org.apache.commons.lang3.StringUtils;

public class HttpLoggingInterceptor implements Interceptor {


    /**
     * Tag for the android.util.Log lines written while the retried request is rebuilt; all other
     * output goes through the java.util.logging logger.
     */
    private String TAG = HttpLoggingInterceptor.class.getName();

    /**
     * Each level includes the previous one. BASIC logs only the request and status lines, HEADERS
     * adds headers, and BODY adds bodies. Token capture and the 99203 refresh-and-retry also run
     * only at BODY, so lowering the level turns them off.
     */
    public enum Level {
        /**
         * 不打印log
         */
        NONE,
        /**
         * 只打印请求信息
         */
        BASIC,
        /**
         * 打印请求和响应头信息
         */
        HEADERS,
        /**
         * 所有数据全部打印
         */
        BODY
    }
    /**
     * Used to reach the SwapSpaceApplication instance holding the logged-in user. The token
     * getters need it non-null, and logForResponse takes a separate path when it is null.
     */
    private Context context;
    public HttpLoggingInterceptor(String tag, Context context){
        // The logger name comes from the caller's tag, so several instances can log under
        // different names.
        logger = Logger.getLogger(tag);
        this.context = context;
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Volatile so that a level set from another thread is seen by calls already running through
     * intercept. It starts at NONE, so nothing is logged until setPrintLevel is called.
     */
    private volatile Level printLevel = Level.NONE;

    public void setPrintLevel(Level level) {
        if (level == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        printLevel = level;
    }

    /**
     * The java.util.logging level passed with every message. It stays unset until setColorLevel is
     * called.
     */
    private java.util.logging.Level colorLevel;

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }


    private Logger logger;

    private void log(String message) {
        logger.log(colorLevel, message);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the request goes straight through: no timing, no body reads, no token handling.
        if (printLevel == Level.NONE) return chain.proceed(request);
        logForRequest(request, chain.connection());
        // Timing starts after the request is logged, so tookMs covers only the rest of the chain
        // and the network.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is logged and then rethrown unchanged, so callers still see the original
            // exception.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        // The caller gets whatever logForResponse returns, which may be a rebuilt response or one
        // from a retried request, not the original object.
        return logForResponse(response, tookMs, chain);
    }

    private void logForRequest(Request request, Connection connection) throws IOException {
        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // Falls back to HTTP/1.1 for the log line when the chain gives no connection, as happens
        // for application interceptors.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            // The blank line separates entries in the log. The finally block below always closes
            // the block with an end line, even when logging fails.
            log("  ");
            log("---------http请求参数-----------> "+request.method() + " " + request.url() + " " + protocol);
            if (logHeaders) {
                if (hasRequestBody) {
                    // Request body headers are only present when installed as a network interceptor. Force
                    // them to be included (when available) so there values are known.
                    if (requestBody.contentType() != null) {
                        log("\tContent-Type: " + requestBody.contentType());
                    }
                    if (requestBody.contentLength() != -1) {
                        log("\tContent-Length: " + requestBody.contentLength());
                    }
                }
                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    // Skip headers from the request body as they are explicitly logged above.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        log("\t" + name + ": " + headers.value(i));
                    }
                }
                // The body is printed only at BODY level and only for text-like content types;
                // binary bodies are named but not read.
                if (logBody && hasRequestBody) {
                    if (isPlaintext(requestBody.contentType())) {
                        bodyToString(request);
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            log("< ---------------- end ------------------ " + request.method());
        }
    }

    /**
     * 请求结果转换处理
     */
    private Response logForResponse(Response response, long tookMs, Chain chain) {
        // A copy of the response is read for logging, while the response handed back is either
        // rebuilt from it or replaced.
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();

        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        try {
            log("  ");
            log("< ***************http响应参数******************** ");
            log(clone.code() + " " + clone.message() + ' ' + clone.request().url() + " (" + tookMs + "ms）");
            if (logHeaders) {
                Headers headers = clone.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    log("\t" + headers.name(i) + ": " + headers.value(i));
                }
                // Bodies are read only when the method and status allow a body, for example not
                // for a HEAD request.
                if (logBody && HttpHeaders.promisesBody(clone)) {
                    // The finally block still logs the end line on this early return.
                    if (responseBody == null) return response;

                    if (isPlaintext(responseBody.contentType())) {
                        // Reading the whole stream consumes the original body, which is why the
                        // code below attaches a fresh body built from these bytes.
                        InputStream stream = responseBody.byteStream();
                        byte[] bytes = IOUtils.toByteArray(stream);
                        MediaType mediaType = responseBody.contentType();
                        Charset charset = getCharset(mediaType);
                        String body = new String(bytes, charset);
                        log("\tbody:" + body);

                        //开始判断错误码
                        if (!StringUtils.isEmpty(body)) {
                            if(context != null){
                                SwapSpaceApplication applicationContext = (SwapSpaceApplication) context.getApplicationContext();
                                // Token capture and refresh apply only while the application
                                // reports a logged-in user.
                                if(applicationContext.imdata.getIsLogin()){
                                    UserMessAgeBean loginUserBean = applicationContext.imdata.getUserMessAgeBean();
                                    String accessToken = "";
                                    String refreshToken = "";
                                    // A missing bean is replaced by an empty one, so tokens from
                                    // this response are still stored.
                                    if(loginUserBean == null){
                                        loginUserBean = new UserMessAgeBean();
                                    }
                                    if(response.headers().get("Authorization-accessToken") != null){
                                        accessToken = response.headers().get("Authorization-accessToken");
                                    }
                                    if(response.headers().get("Authorization-refreshToken") != null){
                                        refreshToken = response.headers().get("Authorization-refreshToken");
                                    }
                                    // Falls back to the lower-case header name when the first
                                    // lookup left the token empty.
                                    if(StringUtils.isEmpty(accessToken)){
                                        accessToken = response.headers().get("authorization-accesstoken");
                                    }
                                    if(StringUtils.isEmpty(refreshToken)){
                                        refreshToken = response.headers().get("authorization-refreshtoken");
                                    }
                                    // Only non-empty header values overwrite the stored tokens. A
                                    // response without token headers leaves the old ones in place.
                                    if(!StringUtils.isEmpty(accessToken)){
                                        loginUserBean.setAuthorizationAccessToken(accessToken);
                                    }
                                    if(!StringUtils.isEmpty(refreshToken)){
                                        loginUserBean.setAuthorizationRefreshToken(refreshToken);
                                    }
                                    // The bean is stored back even when unchanged, so a newly
                                    // created empty bean also becomes the current user bean.
                                    applicationContext.imdata.setUserMessAgeBean(loginUserBean);
                                        try {
                                            JSONObject jsonObject = JSONObject.parseObject(body);
                                            // Only bodies that carry both a data and a code field
                                            // take part in the refresh check. Others fall through
                                            // to the plain rebuild.
                                            if(jsonObject != null && jsonObject.containsKey("data") && jsonObject.containsKey("code")){
                                                int code = jsonObject.getIntValue("code");
                                                if(code == 99203){
                                                    // A null result means the refresh call failed with
                                                    // an IOException, and control falls through to
                                                    // return the original body.
                                                    Response newToken = getNewToken();
                                                    if(newToken != null){
                                                        Response.Builder newTokenBuilder = newToken.newBuilder();
                                                        Response newTokenResponse = newTokenBuilder.build();
                                                        ResponseBody newTokenResponseBody = newTokenResponse.body();
                                                        // The refresh response's body is read fully here, so
                                                        // it cannot be read again later.
                                                        InputStream newTokenstringstream = newTokenResponseBody.byteStream();
                                                        byte[] newTokenbytes = IOUtils.toByteArray(newTokenstringstream);
                                                        MediaType newTokenmediaType = newTokenResponseBody.contentType();
                                                        Charset newTokencharset = getCharset(newTokenmediaType);
                                                        String newString = new String(newTokenbytes, newTokencharset);
                                                        if (!StringUtils.isEmpty(newString)) {
                                                            GatewayReturnBean refreshTokenGatewayReturnBean = JSON.parseObject(newString, GatewayReturnBean.class);
                                                            if (refreshTokenGatewayReturnBean != null) {
                                                                // A refresh body whose code is 2000 means new tokens
                                                                // are taken from the refresh response headers and
                                                                // the original request is retried.
                                                                if (refreshTokenGatewayReturnBean.getCode() == 2000) {
                                                                    UserMessAgeBean refreshuser = applicationContext.imdata.getUserMessAgeBean();
                                                                    if(refreshuser == null){
                                                                        refreshuser = new UserMessAgeBean();
                                                                    }
                                                                    //拏到新的token
                                                                    log("刷新返回的Header数据=======");
                                                                    Headers headersnewToken = newToken.headers();
                                                                    for (int i = 0, count = headersnewToken.size(); i < count; i++) {
                                                                        log("\t" + headersnewToken.name(i) + ": " + headersnewToken.value(i));
                                                                    }
                                                                    String authorizationAccessToken = newToken.headers().get("Authorization-accessToken");
                                                                    String authorizationRefreshToken = newToken.headers().get("Authorization-refreshToken");
                                                                    // Empty token headers in the refresh response keep
                                                                    // the previously stored values.
                                                                    if(!StringUtils.isEmpty(authorizationAccessToken)){
                                                                        refreshuser.setAuthorizationAccessToken(authorizationAccessToken);
                                                                    }
                                                                    if(!StringUtils.isEmpty(authorizationRefreshToken)){
                                                                        refreshuser.setAuthorizationRefreshToken(authorizationRefreshToken);
                                                                    }
                                                                    // Flags on the application object that the member
                                                                    // info was updated, using the value 2.
                                                                    applicationContext.setMenberUserInfoIsUpdate(2);

                                                                    applicationContext.imdata.setUserMessAgeBean(refreshuser);
                                                                    Request newRequest = null;
                                                                    //更新成功，重新发送请求，换accessToken
                                                                    Request.Builder newRequestBuilder = chain.request().newBuilder();
                                                                    try {
                                                                        Request oldRequest = chain.request().newBuilder().build();
                                                                        RequestBody oldRequestBody = oldRequest.body();
                                                                        // Only a POST with a body is re-signed. Other
                                                                        // methods are re-sent with their body as it was and
                                                                        // only the token header swapped.
                                                                        if (oldRequest != null && oldRequest.method().toString().equals("POST") && oldRequestBody != null) {
                                                                            Buffer buffer = new Buffer();
                                                                            oldRequestBody.writeTo(buffer);
                                                                            // The body is copied into a buffer with its own
                                                                            // charset, defaulting to UTF-8, so its JSON can be
                                                                            // edited.
                                                                            String oldRequestBodyString = buffer.readString(getCharset(oldRequestBody.contentType()));
                                                                            log("\t之前未完成的请求 body:" + oldRequestBodyString);
                                                                            Headers oldRequestHeaders = oldRequest.headers();
                                                                            for (int i = 0, count = oldRequestHeaders.size(); i < count; i++) {
                                                                                log("\t  之前未完成的请求 header" + oldRequestHeaders.name(i) + ": " + oldRequestHeaders.value(i));
                                                                            }
                                                                            // 用新的accessToken重新签名请求体
                                                                            if (!StringUtils.isEmpty(oldRequestBodyString)) {
                                                                                // A JSON body that is not an object makes this cast
                                                                                // throw, which is caught below and leaves newRequest
                                                                                // unset.
                                                                                Map<String, Object> oldRequestBodyStringLinkedHashMap = (Map<String, Object>) JSON.parse(oldRequestBodyString);
                                                                                if (oldRequestBodyStringLinkedHashMap != null && oldRequestBodyStringLinkedHashMap.size() > 0) {
                                                                                    for (String key : oldRequestBodyStringLinkedHashMap.keySet()) {
                                                                                        Log.e(TAG, "替换之前 :   key = " + key + "  value = " + oldRequestBodyStringLinkedHashMap.get(key));
                                                                                    }
                                                                                    if (oldRequestBodyStringLinkedHashMap != null) {
                                                                                        // The old signature is dropped before signing so
                                                                                        // that the new sign is computed over the other
                                                                                        // fields only.
                                                                                        if (oldRequestBodyStringLinkedHashMap.containsKey("sign")) {
                                                                                            oldRequestBodyStringLinkedHashMap.remove("sign");
                                                                                        }
                                                                                        // Signs with the access token from the refresh
                                                                                        // headers, not the one stored in the bean.
                                                                                        String sign = ApiSignGateway.getSignAll(oldRequestBodyStringLinkedHashMap, context, 2, authorizationAccessToken);
                                                                                        oldRequestBodyStringLinkedHashMap.put("sign", sign);
                                                                                        for (String key : oldRequestBodyStringLinkedHashMap.keySet()) {
                                                                                            Log.e(TAG, "logForResponse:   key = " + key + "  value = " + oldRequestBodyStringLinkedHashMap.get(key));
                                                                                        }
                                                                                        String entity = JSON.toJSONString(oldRequestBodyStringLinkedHashMap);
                                                                                        // The re-signed map replaces the body and is always
                                                                                        // sent as UTF-8 JSON, whatever the original content
                                                                                        // type was.
                                                                                        newRequestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), entity));
                                                                                    }
                                                                                }

                                                                            }

                                                                        }
                                                                        // The stored access token is read back after the
                                                                        // bean update at 254. It is the new token if the
                                                                        // refresh returned one, otherwise the old one.
                                                                        newRequestBuilder.removeHeader("Authorization-accessToken");
                                                                        newRequestBuilder.addHeader("authorization-accesstoken", getAuthorizationAccessToken());
                                                                        newRequest = newRequestBuilder.build();
                                                                        log("之前未完成的请求：  newRequest.url() ==  "+ newRequest.url());
                                                                    } catch (Exception e) {
                                                                        Log.e(TAG, "logForResponse:   重新发起请求异常  信息如下："+e.getMessage());
                                                                    }
                                                                    Headers newRequestHeaders = newRequest.headers();
                                                                    for (int i = 0, count = newRequestHeaders.size(); i < count; i++) {
                                                                        log("\t  重新发起请求 header" + newRequestHeaders.name(i) + ": " + newRequestHeaders.value(i));
                                                                    }
                                                                    // The retried request goes through the rest of the
                                                                    // chain, and its response is returned without being
                                                                    // logged or checked for 99203 here.
                                                                    Response secondResponse = chain.proceed(newRequest);
                                                                    return secondResponse;
                                                                }else{
                                                                    // When the refresh code is not 2000, the caller gets
                                                                    // the original status and headers with the refresh
                                                                    // call's body text in place of the original body.
                                                                    responseBody = ResponseBody.create(responseBody.contentType(), newString.getBytes());
                                                                    Response newResponse = response.newBuilder().body(responseBody).build();
                                                                    return newResponse;
                                                                }
                                                            }else{
                                                                // When the refresh body does not parse to a bean,
                                                                // the original body bytes are put back.
                                                                responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                                Response newResponse = response.newBuilder().body(responseBody).build();
                                                                return newResponse;
                                                            }
                                                        }else{
                                                            responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                            Response newResponse = response.newBuilder().body(responseBody).build();
                                                            return newResponse;
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Any parse or retry failure above lands here and then
                                            // falls through to return the original body.
                                            log("拦截器JSON解析异常，请及时处理");
                                        }
                                }
                            }else{
                                log("context 空指针 请检查 ");
                                return null;
                            }
                        }

                        // Rebuilds the response around the bytes already read, since the original
                        // body stream is used up. The bytes come from the default charset encoding
                        // of the decoded string.
                        responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                        return response.newBuilder().body(responseBody).build();
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            log("<****************************************** end HTTP");
        }
        // Reached when the level is below BODY, the body is not text or absent, or an exception
        // was caught above.
        return response;
    }

    /**
     * For example, a content type of "text/plain; charset=ISO-8859-1" gives ISO-8859-1, while
     * "application/json" without a charset, or no content type at all, gives UTF-8.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    /**
     * Returns true if the media type probably denotes human readable text.
     */
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }
    private void bodyToString(final Request request) {
        try {
            // Works on a rebuilt request so that writing the body into the buffer does not alter
            // the request being sent.
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = getCharset(body.contentType());
            log("\tbody:" + buffer.readString(charset));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
    }

    /**
     * 刷新token
     */
    private Response getNewToken() {
        // The refresh URL comes from a new UrlUtils instance each time.
        UrlUtils utils = new UrlUtils();
        // A new client built here carries no interceptors, so the refresh call does not pass back
        // through this interceptor or its 99203 check. Its read timeout is ten seconds.
        OkHttpClient tokenOkHttpClient = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        // The request sends the stored user token and refresh token as headers, plus a fixed
        // sys-id value.
        Call call = tokenOkHttpClient.newCall(new Request.Builder().url(utils.gateway_login_refreshToken).get()
                .addHeader("user-token", getuserToken())
                .addHeader("Authorization-refreshToken", getAuthorizationRefreshToken())
                .addHeader("sys-id", "2009").build());
        Response execute = null;
        try {
            // This is a blocking call made on the thread running the interceptor. An IOException
            // is printed and turns into a null return.
            execute = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return execute;
    }

    /**
     * Returns an empty string when no user bean is stored. A null context makes the cast line
     * throw.
     */
    public String getuserToken() {
        String uesrToken = "";
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) context.getApplicationContext();
        UserMessAgeBean loginUserBean = applicationContext.imdata.getUserMessAgeBean();
        if(loginUserBean != null){
            uesrToken = loginUserBean.getUserToken();
        }
        return uesrToken;
    }

    /**
     * Gives the stored refresh token, or an empty string when no user bean is stored. getNewToken
     * sends it as the refresh header.
     */
    public String getAuthorizationRefreshToken() {
        String authorizationRefreshToken = "";
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) context.getApplicationContext();
        UserMessAgeBean loginUserBean = applicationContext.imdata.getUserMessAgeBean();
        if(loginUserBean != null){
            authorizationRefreshToken = loginUserBean.getAuthorizationRefreshToken();
        }
        return authorizationRefreshToken;
    }

    /**
     * Gives the stored access token, or an empty string without a user bean. The retry reads it
     * only after the bean has been updated with any new token.
     */
    public String getAuthorizationAccessToken() {
        String authorizationAccessToken = "";
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) context.getApplicationContext();
        UserMessAgeBean loginUserBean = applicationContext.imdata.getUserMessAgeBean();
        if(loginUserBean != null){
            authorizationAccessToken = loginUserBean.getAuthorizationAccessToken();
        }
        return authorizationAccessToken;
    }
}
