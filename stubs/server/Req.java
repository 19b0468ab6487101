package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the replacement server: its parameters from query, form or JSON body. */
public final class Req {
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final JSONObject body;
    /** The body as sent (a JSON array stays only here). */
    final String text;
    private final HttpExchange ex;
    /** The user of a gateway call (set from its access token). */
    JSONObject user;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        parse(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject json = null;
        if (type.contains("json") || text.startsWith("{")) {
            try {
                json = JSON.parseObject(text);
            } catch (RuntimeException e) {
                json = null;
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parse(text);
        } else if (type.contains("multipart/form-data")) {
            parseParts(text, type.substring(type.indexOf("boundary=") + 9));
        }
        body = json != null ? json : new JSONObject();
    }

    /** A parameter: query or form first, then the JSON body, then the body's "data" object. */
    String p(String name) {
        if (params.containsKey(name)) return params.get(name);
        if (body.containsKey(name)) return body.getString(name);
        return data().getString(name);
    }

    int i(String name, int otherwise) {
        String v = p(name);
        try {
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The gateway's "data" object (empty if none). */
    JSONObject data() {
        JSONObject d = body.getJSONObject("data");
        return d != null ? d : new JSONObject();
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** The text fields of a multipart form: each part's name and its body. */
    private void parseParts(String text, String boundary) {
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4);
            params.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The path of an app URL: host and query dropped ("http://h/a/b?x" gives "/a/b"). */
    static String path(String url) {
        String p = url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        int q = p.indexOf('?');
        return q < 0 ? p : p.substring(0, q);
    }
}
