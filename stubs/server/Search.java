package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/** Replacement server: goods search by keyword and by category, hot searches and recommendations. */
final class Search extends Area {
    private final Mall mall;

    Search(ReplacementServer s, Mall mall) {
        super(s);
        this.mall = mall;
        on(UrlUtils.API_GET_GOODS_SEARCH, this::search);
        on(UrlUtils.API_CATEGORY_SEARCH, this::categorySearch);
        on(UrlUtils.API_GET_queryLike, this::queryLike);
    }

    /** searchText, typeId (top category, optional), sourceType (optional), limit, offset: matching goods (the mini supermarket's materials, mini=true, are Mini's). */
    Reply search(Req r) {
        if ("true".equals(r.p("mini"))) return Mini.materials(s, r);
        String text = searchText(r);
        if (!text.isEmpty()) {
            JSONObject counts = s.db.getJSONObject("searchCounts");
            if (counts == null) s.db.put("searchCounts", counts = new JSONObject());
            counts.put(text, counts.getIntValue(text) + 1);
        }
        return ok("成功", page(goods(r, "typeId"), r));
    }

    /** searchText, parentId (a category of any level, as the categories tab's third levels send it), sourceType, limit, offset: goods. */
    Reply categorySearch(Req r) {
        return ok("成功", page(goods(r, "parentId"), r));
    }

    /** type: the most searched words (else the best-selling goods' names) and the home page's recommendations. */
    Reply queryLike(Req r) {
        List<String> hot = new ArrayList<>();
        JSONObject counts = s.db.getJSONObject("searchCounts");
        if (counts != null) {
            counts.entrySet().stream().sorted((a, b) -> (Integer) b.getValue() - (Integer) a.getValue())
                    .limit(8).forEach(e -> hot.add(e.getKey()));
        }
        if (hot.isEmpty()) {
            s.list("goods").stream().sorted((a, b) -> b.getIntValue("soldNumber") - a.getIntValue("soldNumber"))
                    .limit(8).forEach(g -> hot.add(g.getString("productName")));
        }
        JSONArray recommend = new JSONArray();
        JSONObject home = s.db.getJSONObject("home").getJSONObject(String.valueOf(r.p("type")));
        JSONArray ids = home == null ? null : home.getJSONArray("recommend");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject g = s.goods(ids.getIntValue(i));
            if (g != null) recommend.add(mall.goodsView(g).fluentPut("id", g.get("productId")).fluentPut("name", g.get("productName")));
        }
        return ok(obj("hotSearch", hot, "homeRecommend", recommend));
    }

    /**
     * The goods whose name, title or brand holds searchText, in (or below) the category that the parameter key names, of
     * sourceType. 1, the search's default (the golden-bean pages' searches, a category's, the fresh page's, which sends
     * it as none), is the whole mall, as none is.
     */
    private List<JSONObject> goods(Req r, String key) {
        String text = searchText(r);
        int category = r.i(key, -1);
        int sourceType = r.i("sourceType", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : s.list("goods")) {
            JSONObject view = mall.goodsView(g);
            String words = g.getString("productName") + " " + g.getString("productTitle") + " " + g.getString("brandName");
            if (words.contains(text) && (category < 0 || under(g, category))
                    && (sourceType <= 1 || g.getIntValue("sourceType") == sourceType)) {
                found.add(view);
            }
        }
        return found;
    }

    /** Whether the goods' category is this one or lies below it. */
    private boolean under(JSONObject g, int category) {
        for (JSONObject c = s.category(g.getIntValue("categoryId")); c != null; c = s.category(c.getIntValue("parentId"))) {
            if (c.getIntValue("id") == category) return true;
        }
        return false;
    }

    private static String searchText(Req r) {
        return r.p("searchText") == null ? "" : r.p("searchText").trim();
    }
}
