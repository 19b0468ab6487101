package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the replacement server's endpoint groups: registration and the app's three envelopes.
 * A new endpoint is one line in the group's constructor plus one handler method.
 */
abstract class Area {
    final ReplacementServer s;

    Area(ReplacementServer s) {
        this.s = s;
    }

    /** An endpoint at the path of this app URL. */
    void on(String url, ReplacementServer.Handler h) {
        s.route(url, h, false);
    }

    /** An endpoint at a path several roles share, for the requests of this "type" (see ReplacementServer.routeByType). */
    void onType(String url, String type, ReplacementServer.Handler h) {
        s.routeByType(url, type, h);
    }

    /** This area's part of Alipay's notice of payment: null for a trade it didn't make. */
    void onAlipayNotice(ReplacementServer.Handler h) {
        s.onAlipayNotice(h);
    }

    /** A gateway endpoint: answers 99203 unless the access token is live; the handler gets r.user. */
    void onGateway(String url, ReplacementServer.Handler h) {
        s.route(url, h, true);
    }

    // Java mall API: {status:"OK"/"ERROR", message, rows, code}; message and rows carry JSON as text.

    static Reply ok(Object message) {
        return Reply.json(new JSONObject(true).fluentPut("status", "OK").fluentPut("message", text(message)).toJSONString());
    }

    static Reply ok(Object message, Object rows) {
        return Reply.json(new JSONObject(true).fluentPut("status", "OK").fluentPut("message", text(message))
                .fluentPut("rows", text(rows)).toJSONString());
    }

    static Reply okCode(int code, Object message) {
        return Reply.json(new JSONObject(true).fluentPut("status", "OK").fluentPut("code", code)
                .fluentPut("message", text(message)).toJSONString());
    }

    static Reply error(String message) {
        return Reply.json(new JSONObject(true).fluentPut("status", "ERROR").fluentPut("message", message).toJSONString());
    }

    // Gateway: {code:2000|99203|99204, status, message, data}; data carries JSON as text.

    static Reply gw(Object data) {
        return gateway(2000, "OK", "成功", data);
    }

    static Reply gwError(String message) {
        return gateway(2000, "ERROR", message, "");
    }

    static Reply gwCode(int code, String message) {
        return gateway(code, "ERROR", message, "");
    }

    private static Reply gateway(int code, String status, String message, Object data) {
        return Reply.json(new JSONObject(true).fluentPut("code", code).fluentPut("status", status)
                .fluentPut("message", message).fluentPut("data", text(data)).toJSONString());
    }

    // .NET v2 API: {Result:{code:1001, msg}, Content}, the keys as the app's NetWorkApiBean.ResultBean names them.

    static Reply net(Object content) {
        return Reply.json(new JSONObject(true).fluentPut("Result", obj("code", 1001, "msg", "成功"))
                .fluentPut("Content", content).toJSONString());
    }

    static Reply netError(int code, String msg) {
        return Reply.json(new JSONObject(true).fluentPut("Result", obj("code", code, "msg", msg))
                .fluentPut("Content", "").toJSONString());
    }

    /**
     * A time as the .NET date the app reads ("/Date(ms-0000)/"), whose screens show it in GMT+8 whatever the zone: the
     * server's own clock time (in its zone, as every time it writes) moved so that it shows there as it is.
     */
    static String netDate(long millis) {
        LocalDateTime clock = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
        return "/Date(" + clock.toInstant(ZoneOffset.ofHours(8)).toEpochMilli() + "-0000)/";
    }

    static String text(Object o) {
        return o == null || o instanceof String ? (String) o : JSON.toJSONString(o);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** A JSON array of objects, as such (empty for null). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> objects(JSONArray a) {
        return a == null ? new ArrayList<>() : (List<JSONObject>) (List<?>) a;
    }

    /** One page of a list: offset counts from 1, as the app sends it (1, 11, 21 with limit 10). */
    static JSONArray page(List<?> all, Req r) {
        int limit = r.i("limit", 10);
        int from = Math.max(0, r.i("offset", 1) - 1);
        JSONArray page = new JSONArray();
        for (int i = from; i < all.size() && i < from + limit; i++) page.add(all.get(i));
        return page;
    }
}
