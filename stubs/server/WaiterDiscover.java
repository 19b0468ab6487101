package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement server: the waiter's 发现 (discover): training videos (format 1) and documents
 * (format 2) in their order (sort), each counting its reads (readNum). A record with a storeId is
 * shown to that store's waiters only; a document's text is served at its url.
 */
final class WaiterDiscover extends Area {

    WaiterDiscover(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_listFind, this::list);
        on(UrlUtils.api_titleFind, this::list);
        on(UrlUtils.api_readAddOne, this::read);
        for (JSONObject f : s.list("finds")) {
            if (f.containsKey("content")) {
                on(f.getString("url"), r -> new Reply(200, "text/plain; charset=utf-8", f.getString("content").getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    /**
     * page, size, data {scopeOfApplication, storeId?, format?, currentSort?, title?}: the records by sort;
     * with currentSort, those from that one on; with a title, those whose title holds it.
     */
    Reply list(Req r) {
        JSONObject d = r.data();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : s.list("finds")) {
            if (!f.getString("scopeOfApplication").equals(d.getString("scopeOfApplication"))) continue;
            if (f.containsKey("storeId") && d.containsKey("storeId") && !f.getString("storeId").equals(d.getString("storeId"))) continue;
            if (d.containsKey("format") && !f.getString("format").equals(d.getString("format"))) continue;
            if (d.containsKey("currentSort") && f.getIntValue("sort") < d.getIntValue("currentSort")) continue;
            if (d.getString("title") != null && !f.getString("title").contains(d.getString("title"))) continue;
            rows.add(f);
        }
        rows.sort(Comparator.comparingInt(f -> f.getIntValue("sort")));
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject f : objects(Merchant.pageOf(rows, r.i("page", 1), r.i("size", 10)))) {
            page.add(obj("id", f.getIntValue("id"), "format", f.getIntValue("format"), "sort", f.getIntValue("sort"),
                    "title", f.getString("title"), "imgUrl", f.getString("imgUrl"), "url", f.getString("url")));
        }
        return gw(page);
    }

    /** data {customerCode, id}: one more read of the record. */
    Reply read(Req r) {
        JSONObject f = s.find("finds", "id", r.data().getString("id"));
        if (f == null) return gwError("内容不存在");
        f.put("readNum", f.getIntValue("readNum") + 1);
        return gw(obj("readNum", f.getIntValue("readNum")));
    }
}
