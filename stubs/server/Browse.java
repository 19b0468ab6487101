package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Replacement server: themed channels' goods, the flash sale's sessions, the H5 campaign pages and the golden-bean page. */
final class Browse extends Area {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final Mall mall;

    Browse(ReplacementServer s, Mall mall) {
        super(s);
        this.mall = mall;
        on(UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE, mall::goodsSearchSecond);
        on(UrlUtils.API_GET_queryProSeckill, this::queryProSeckill);
        on("https://mall.example/", this::campaignPage);
        on(UrlUtils.URL_JS_INTERACTION + "jindou.html", this::goldenBeanPage);
        on(UrlUtils.URL_JS_INTERACTION + "jindouJ.html", this::goldenBeanPage);
        // The seed gives each session's times from now; the state keeps them as dates.
        long now = System.currentTimeMillis();
        for (JSONObject session : s.list("spikes")) {
            long start = now + session.getLongValue("startsInMinutes") * 60_000;
            session.putIfAbsent("startDate", new SimpleDateFormat(TIME).format(new Date(start)));
            session.putIfAbsent("endDate", new SimpleDateFormat(TIME).format(new Date(start + session.getLongValue("lastsMinutes") * 60_000)));
        }
    }

    /**
     * state (1 on sale now, 2 starting later, 3 starting on a later day), offset (a page number from 0), limit:
     * the goods of the matching sessions, with their sold share.
     */
    Reply queryProSeckill(Req r) {
        String now = new SimpleDateFormat(TIME).format(new Date());
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        int state = r.i("state", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject session : s.list("spikes")) {
            String start = session.getString("startDate");
            String end = session.getString("endDate");
            boolean matches = state == 1 ? start.compareTo(now) <= 0 && now.compareTo(end) < 0
                    : state == 2 ? start.compareTo(now) > 0 : start.compareTo(tomorrow) >= 0;
            if (!matches) continue;
            for (JSONObject item : objects(session.getJSONArray("items"))) {
                JSONObject g = mall.goodsView(s.goods(item.getIntValue("productId")));
                int number = item.getIntValue("number");
                rows.add(obj("id", item.get("id"), "productId", g.get("productId"), "productTitle", g.get("productTitle"),
                        "imgUrl", g.get("imgUrl"), "sourceType", g.get("sourceType"), "type", 1,
                        "priceCurrentPrice", item.get("seckillPrice"), "priceBeforePrice", g.get("priceCurrentPrice"),
                        "number", number, "soldNumber", item.getIntValue("soldNumber"),
                        "progress", number == 0 ? 0 : item.getIntValue("soldNumber") * 100 / number,
                        "startDate", start, "endDate", end));
            }
        }
        int limit = r.i("limit", 10);
        int from = r.i("offset", 0) * limit;
        JSONArray page = new JSONArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) page.add(rows.get(i));
        return ok("成功", page);
    }

    /**
     * The H5 mall (https://mall.example/#/route): one section per campaign, whose id is its route, with the
     * activity's goods as links the app catches (callapp.html) and the bridge calls of the page's script.
     */
    Reply campaignPage(Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动</title></head><body>\n");
        for (JSONObject c : s.list("campaigns")) {
            JSONObject activity = s.find("activities", "id", c.get("activityId"));
            html.append("<section id=\"").append(c.getString("route")).append("\"><h1>").append(c.getString("title")).append("</h1>\n");
            html.append("<p>").append(activity.getString("activeDesc")).append("</p>\n");
            for (JSONObject item : objects(activity.getJSONArray("items"))) {
                JSONObject g = s.goods(item.getIntValue("productId"));
                String callApp = "https://v.shop.example/callapp.html?type=";
                html.append("<a href=\"").append(callApp).append("goodDetailed&id=").append(g.get("productId")).append("\">")
                        .append(g.getString("productTitle")).append(" ¥").append(item.get("cashPrice")).append("</a>\n");
                String order = "subject=" + g.getString("productTitle") + "&total_amount=" + item.get("cashPrice")
                        + "&out_trade_no=" + c.getString("route").substring(1) + "-" + item.get("id");
                html.append("<a href=\"").append(callApp).append("callpay&aliPay=")
                        .append(URLEncoder.encode(order, StandardCharsets.UTF_8)).append("\">立即抢购</a>\n");
            }
            html.append("<a onclick=\"app.gotoLogin()\">登录领取</a>\n");
            html.append("<a onclick=\"app.showHelps('").append(c.getString("helpId")).append("')\">活动规则</a>\n");
            html.append("</section>\n");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The golden-bean home page: the top categories (Menu) and the golden goods (sourceType 3, ProductDetail), each
     * handed to the app through the page's bridge (control.showJindous), with a search for each goods' name.
     */
    Reply goldenBeanPage(Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>金豆</title></head><body>\n");
        for (JSONObject c : objects(mall.children(0))) {
            html.append("<a onclick=\"control.showJindous('Menu.html?CategoryNo=").append(c.get("id")).append("')\">")
                    .append(c.getString("name")).append("</a>\n");
        }
        for (JSONObject g : s.list("goods")) {
            if (g.getIntValue("sourceType") != 3) continue;
            html.append("<a onclick=\"control.showJindous('ProductDetail/").append(g.get("productId")).append("')\">")
                    .append(g.getString("productTitle")).append(" ¥").append(g.get("priceCurrentPrice")).append("</a>\n");
            html.append("<a onclick=\"control.showJindous('Search.html?KeyWord=").append(g.getString("productName")).append("')\">搜")
                    .append(g.getString("productName")).append("</a>\n");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
