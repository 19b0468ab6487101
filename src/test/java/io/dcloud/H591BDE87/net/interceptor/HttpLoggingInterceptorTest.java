/*
 * Logs in against the replacement server before each test and stores the returned user code, user
 * token and both authorization tokens in app.imdata. Each test then changes the server's token
 * state and makes one signed call through OkGo. gatewayCall waits on the main looper for the
 * StringCallback body and parses it. The tests then check the gateway code in that body, the
 * access token left stored afterwards and, for the refresh case, the order of requests the server
 * logged; stop() shuts the server down after each test.
 */
package io.dcloud.H591BDE87.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H591BDE87.AppHost;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import server.ReplacementServer;

/** The gateway session rules, through the net stand-in against the replacement server: 99203 refreshes, 99204 is handed on. */
@RunWith(RobolectricTestRunner.class)
public class HttpLoggingInterceptorTest {
    private ReplacementServer server;
    private SwapSpaceApplication app;

    @Before
    public void logIn() throws Exception {
        // The server started here is the one stop() shuts down, and the tests below change its
        // token state through this field.
        server = AppHost.startServer();
        app = SwapSpaceApplication.getInstance();
        JSONObject data = new JSONObject();
        data.put("cellPhone", "13800000001");
        data.put("password", "abc12345");
        JSONObject body = new JSONObject();
        body.put("data", data);
        // A new OkHttpClient has no interceptors, so the login reaches the server untouched and
        // the tokens come straight from its response headers.
        okhttp3.Response login = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/gateway_pwdLogin")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build()).execute();
        // The data field is read as a string and parsed again, which works whether the server
        // sends it as a nested object or as a JSON string.
        JSONObject user = JSON.parseObject(JSON.parseObject(login.body().string()).getString("data"));
        // What the login screen stores, and what the interceptor reads back.
        UserMessAgeBean bean = new UserMessAgeBean();
        bean.setCustomerCode(user.getString("user_code"));
        bean.setUserToken(user.getString("userToken"));
        bean.setAuthorizationAccessToken(login.header("Authorization-accessToken"));
        bean.setAuthorizationRefreshToken(login.header("Authorization-refreshToken"));
        app.imdata.setUserMessAgeBean(bean);
        app.imdata.setIsNoLogin(true);
        // The flag set above must read back as logged in before any call is made, or the test
        // stops here.
        assertTrue(app.imdata.getIsLogin());
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallSentAgain() {
        // Kept so the assertion below can show that the refresh replaced the stored token.
        String old = app.imdata.getUserMessAgeBean().getAuthorizationAccessToken();
        // From here the server rejects the stored access token, so the first try of the call has
        // to fail and start the refresh.
        server.expireAccessTokens();

        JSONObject answer = gatewayCall();

        assertEquals(2000, answer.getIntValue("code"));
        assertNotEquals(old, app.imdata.getUserMessAgeBean().getAuthorizationAccessToken());
        List<String> requests = server.requests();
        // Only the last three entries are checked because the login also sits in the log. Each
        // entry ends in HTTP 200, since the session codes travel in the JSON body: the rejected
        // call, one refresh GET, then the same call sent again.
        List<String> last = requests.subList(requests.size() - 3, requests.size());
        assertTrue(last.toString(), last.get(0).endsWith(" /API_storeIsShowPopup 200")
                && last.get(1).equals("GET /gateway_login_refreshToken 200") && last.get(2).endsWith(" /API_storeIsShowPopup 200"));
    }

    @Test
    public void aRevokedSessionAnswers99204ToTheCaller() {
        String old = app.imdata.getUserMessAgeBean().getAuthorizationAccessToken();
        server.expireAccessTokens();
        // With the refresh token revoked as well, the refresh itself fails and its code reaches
        // the callback instead of a retried answer.
        server.revokeRefreshTokens();

        JSONObject answer = gatewayCall();

        assertEquals(99204, answer.getIntValue("code"));
        // A failed refresh writes no new token back into the bean.
        assertEquals(old, app.imdata.getUserMessAgeBean().getAuthorizationAccessToken());
    }

    /** A signed gateway call as the app makes it (the message-popup query), answered on the main looper. */
    private JSONObject gatewayCall() {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("id", app.imdata.getUserMessAgeBean().getCustomerCode());
        map.put("data", data);
        // The sign is computed before the "sign" entry exists; ApiSignGatewayTest shows getSignAll
        // leaves any sign entry out of what it signs.
        map.put("sign", ApiSignGateway.getSignAll(map, app, 1, ""));
        // A one-element array lets the anonymous callback hand the body back; it stays null until
        // onSuccess runs.
        String[] body = new String[1];
        OkGo.<String>post(UrlUtils.API_storeIsShowPopup, true, true, app).tag(UrlUtils.API_storeIsShowPopup)
                .upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        body[0] = response.body();
                    }
                });
        // The answer arrives on the main looper, so the body is not there when execute returns.
        // Only onSuccess fills it, so an error callback leaves it null and the wait never sees an
        // answer.
        AppHost.waitUntil("the answer", () -> body[0] != null);
        // Parsed whole so each test reads the gateway code field from it.
        return JSON.parseObject(body[0]);
    }
}
