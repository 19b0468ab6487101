package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Replacement server: what a waiter buys in the workspace. Phone credit and data (virtualGoods, by
 * category) are exchanged for the user's conversion beans behind a voice code, within the waiter's
 * monthly limit (waiterVirtualOrders); the 去抢钱 goods (waiterPanicGoods) are mall goods at exchange prices.
 * The older product endpoints (pictures, facts) serve both kinds, the mini supermarket's goods (Mini) and the operations
 * centre's goods at organ prices (Mechanism). Staff welfare: the flash sale
 * (welfareSale, mall goods at welfare prices within daily hours) and the welfare topic (welfareTopic).
 */
final class WaiterGoods extends Area {
    /** The waiter products advert page the 去抢钱 screen lists its tiles from. */
    static final String TILES_PAGE = "http://img.ads.example/UploadFiles/Adhtml/APP服务员产品广告.html";
    private static final String PICTURES = "http://img.mallhost.example/UploadFiles/Product/";
    private final Random random = new Random();

    WaiterGoods(ReplacementServer s) {
        super(s);
        on(TILES_PAGE, this::tilesPage);
        on(UrlUtils.API_WaiterIsBuyProduct, r -> net(obj("isbuy", !orders(r.p("storesysno"), null).isEmpty()).toJSONString()));
        on(UrlUtils.API_CheckWaiterPanic, this::checkPanic);
        on(UrlUtils.API_WaiterProductList, this::productList);
        on(UrlUtils.API_WaiterProductLisP, this::panicList);
        on(UrlUtils.API_GOOD_BIG_PIC, r -> net(obj("ProductBigPictures", pictures(ids(r.p("product_SysNo")).get(0)))));
        on(UrlUtils.API_PRODUCE_PROPERTY, r -> productFacts(r, true));
        on(UrlUtils.API_GET_PRODUCT_NAME_AND_PRICE_BY_IDS, r -> productFacts(r, false));
        on(UrlUtils.API_GET_VIRTUAL_PRODUCT_VALUE, r -> net(obj("Virtual_Value",
                List.of(obj("Value", virtual(ids(r.p("product_SysNo")).get(0)).getString("value")))).toJSONString()));
        on(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT, r -> net(obj("IsActivity", false,
                "JudgeActivity", Mechanism.activity(s, ids(r.p("product_SysNo")).get(0))).toJSONString()));
        on(UrlUtils.API_DAHANYYCODE, this::voiceCode);
        on(UrlUtils.API_DEALORDER_VIRTUAL, this::dealVirtual);
        on(UrlUtils.API_queryPanicBuyProduct, this::welfareSale);
        on(UrlUtils.API_queryWelfarePanicBuyBean, r -> s.user(String.valueOf(r.p("customerCode"))) == null ? error("用户不存在")
                : ok(obj("converBeanAmount", s.user(r.p("customerCode")).get("converBeanAmount"))));
        on(UrlUtils.API_queryWelfareTopics, this::welfareTopic);
    }

    /** The advert page: one list item per tile picture. */
    Reply tilesPage(Req r) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (JSONObject t : s.list("robMoneyTiles")) html.append("<li><img src=\"").append(t.getString("pic")).append("\"></li>");
        return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** phonenum (the waiter's number): Errortype 0 when the waiter may buy, 1 past the day's total, 2 past the waiter's month. */
    Reply checkPanic(Req r) {
        JSONObject limits = s.db.getJSONObject("waiterPanicLimits");
        String today = LocalDate.now().toString();
        int day = 0;
        for (JSONObject o : s.list("waiterVirtualOrders")) if (o.getString("date").equals(today)) day++;
        String type = day >= limits.getIntValue("dayTotal") ? "1"
                : orders(r.p("phonenum"), today.substring(0, 7)).size() >= limits.getIntValue("waiterMonth") ? "2" : "0";
        return net(obj("Errortype", type).toJSONString());
    }

    /** typeid, keyWord: the phone credit and data products of that category. */
    Reply productList(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject g : s.list("virtualGoods")) {
            if (g.getString("typeId").equals(r.p("typeid")) && matches(g.getString("productName"), r.p("keyWord"))) {
                rows.add(row(g.getIntValue("productSysNo"), g.getString("productName"), g.getIntValue("exchangePrice"), g.getIntValue("soldCount")));
            }
        }
        return net(obj("Products", rows).toJSONString());
    }

    /** keyWord: the 去抢钱 goods. */
    Reply panicList(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject p : s.list("waiterPanicGoods")) {
            JSONObject g = s.goods(p.getIntValue("productId"));
            if (matches(g.getString("productTitle"), r.p("keyWord"))) {
                rows.add(row(g.getIntValue("productId"), g.getString("productTitle"), p.getIntValue("exchangePrice"), g.getIntValue("soldNumber")));
            }
        }
        return net(obj("Products", rows).toJSONString());
    }

    /**
     * product_SysNo ("2001," or "2001,1|" with a quantity): ProductOtherInfo, one entry per product (mall goods at their
     * exchange price when they have one). The details' facts (organs) give an operations centre's goods at its organ price;
     * the prices by ids (the shopper's older cart and its order, the waiter's) are the shopper's.
     */
    Reply productFacts(Req r, boolean organs) {
        JSONArray info = new JSONArray();
        for (int id : ids(r.p("product_SysNo"))) {
            JSONObject mini = s.find("miniGoods", "ProductSysNo", id);
            if (mini != null) {
                if (Mini.facts(mini) != null) info.add(Mini.facts(mini));
                continue;
            }
            JSONObject organ = organs ? Mechanism.facts(s, id) : null;
            if (organ != null) {
                info.add(organ);
                continue;
            }
            JSONObject v = virtual(id);
            JSONObject g = v == null ? s.goods(id) : null;
            JSONObject panic = s.find("waiterPanicGoods", "productId", id);
            JSONObject exchange = OldHosts.exchange(s, id);
            if (v == null && g == null) return netError(1002, "商品不存在");
            info.add(obj("Product_SysNo", String.valueOf(id),
                    "ProductName", v != null ? v.getString("productName") : g.getString("productTitle"),
                    "Group_Name", v != null ? v.getString("groupName") : "",
                    "AvailableQty", String.valueOf(v != null ? v.getIntValue("stock") : g.getIntValue("stockNum")),
                    "Comments", v != null ? v.getString("comments") : g.getString("productPromotionTitle"),
                    "PoStatus", "1", "PayType", exchange != null ? exchange.getString("payType") : "1",
                    "Price_CurrentPoint", exchange != null ? OldHosts.price(exchange, "Price_CurrentPoint")
                            : String.valueOf(v != null ? v.getIntValue("exchangePrice") : panic == null ? 0 : panic.getIntValue("exchangePrice")),
                    "Price_CurrentGolden", exchange != null ? OldHosts.price(exchange, "Price_CurrentGolden") : "0",
                    "Price_CurrentGoldenSpecial", exchange != null ? OldHosts.price(exchange, "Price_CurrentGoldenSpecial") : "0",
                    "Request_BuyLimit", g != null ? g.getString("requestBuyLimit") : "0", "OrderMasterID", r.p("orderId")));
        }
        return net(obj("ProductOtherInfo", info).toJSONString());
    }

    /** CustomerSysNo (the older .NET callers of the cart's path): the user's cart lines as ShopData. */
    static Reply netCart(ReplacementServer s, Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        JSONArray lines = new JSONArray();
        for (JSONObject c : s.list("carts")) {
            if (u != null && u.getString("customerCode").equals(c.getString("customerCode"))) lines.add(obj("ProductSysNo", c.get("productId"), "Qty", c.get("amount")));
        }
        return net(obj("ShopData", lines).toJSONString());
    }

    /** Phone: a voice code read out to that phone (kept as the phone's code). */
    Reply voiceCode(Req r) {
        if (s.user(String.valueOf(r.p("Phone"))) == null) return netError(1002, "用户不存在");
        s.sendSms(r.p("Phone"), String.format("%06d", random.nextInt(1000000)));
        return net(obj("ResultCode", obj("result", "DH:0000").toJSONString()).toJSONString());
    }

    /**
     * ProductInfo ("2001,1|"), Phone (the buyer), d_UMobilePhone (the phone to top up), e_yycode: the
     * buyer's conversion beans pay; DealResualt "True|order number" or "False|why".
     */
    Reply dealVirtual(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("Phone")));
        if (u == null) return netError(1002, "用户不存在");
        if (!s.takeSms(r.p("Phone"), r.p("e_yycode"))) return netError(1002, "语音验证码错误");
        String[] line = r.p("ProductInfo").split("\\|")[0].split(",");
        JSONObject v = virtual(Integer.parseInt(line[0]));
        int qty = Integer.parseInt(line[1]);
        int cost = v.getIntValue("exchangePrice") * qty;
        if (u.getIntValue("converBeanAmount") < cost) return net(obj("DealResualt", "False|转换豆不足").toJSONString());
        JSONObject w = s.find("waiters", "customerCode", u.getString("customerCode"));
        u.put("converBeanAmount", u.getIntValue("converBeanAmount") - cost);
        v.put("stock", v.getIntValue("stock") - qty);
        String orderId = "V" + (100001 + s.list("waiterVirtualOrders").size());
        s.list("waiterVirtualOrders").add(obj("orderId", orderId, "customerCode", u.getString("customerCode"),
                "waiterSysNo", w == null ? null : w.getString("sysNo"), "productSysNo", v.getIntValue("productSysNo"), "qty", qty,
                "beans", cost, "topUpPhone", r.p("d_UMobilePhone"), "date", LocalDate.now().toString()));
        return net(obj("DealResualt", "True|" + orderId).toJSONString());
    }

    /** limit, offset: the flash sale's goods at their welfare prices. */
    Reply welfareSale(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : s.list("welfareSale")) {
            JSONObject g = s.goods(w.getIntValue("productId"));
            rows.add(obj("productId", g.getString("productId"), "productTitle", g.getString("productTitle"), "imgUrl", picture(g),
                    "priceCurrentPrice", w.getString("welfarePrice"), "priceBasicPrice", g.getString("priceCurrentPrice"),
                    "requestBuyLimit", w.getIntValue("requestBuyLimit"), "stockNum", g.getIntValue("stockNum"),
                    "beginTime", w.getString("beginTime"), "endTime", w.getString("endTime")));
        }
        return ok("成功", page(rows, r));
    }

    /** offset, limit: the topic's picture (message) and its goods (rows). */
    Reply welfareTopic(Req r) {
        JSONObject topic = s.db.getJSONObject("welfareTopic");
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : topic.getJSONArray("products")) {
            JSONObject g = (JSONObject) s.goods(Integer.parseInt(String.valueOf(id))).clone();
            g.put("imgUrl", picture(g));
            rows.add(g);
        }
        return ok(topic.getString("imgUrl"), page(rows, r));
    }

    private static String picture(JSONObject g) {
        return UrlUtils.goods_pic + g.get("productId") + "/AppPic/1.jpg";
    }

    // ---------------------------------------------------------------- records

    /** The waiter's virtual orders, of one month ("yyyy-MM") or all. */
    private List<JSONObject> orders(String waiterSysNo, String month) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : s.list("waiterVirtualOrders")) {
            if (String.valueOf(waiterSysNo).equals(o.getString("waiterSysNo")) && (month == null || o.getString("date").startsWith(month))) mine.add(o);
        }
        return mine;
    }

    private JSONObject virtual(int id) {
        return s.find("virtualGoods", "productSysNo", id);
    }

    /** The product numbers of "2001,2002," or of "2001,1|2002,3|". */
    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        String t = String.valueOf(text);
        for (String part : t.split(t.contains("|") ? "\\|" : ",")) {
            if (!part.trim().isEmpty()) ids.add(Integer.parseInt(part.split(",")[0].trim()));
        }
        return ids;
    }

    private static JSONArray pictures(int id) {
        JSONArray pics = new JSONArray();
        for (int i = 1; i <= 2; i++) pics.add(obj("pic", PICTURES + id + "/AppPic/" + i + ".jpg"));
        return pics;
    }

    /** A list row (SearchProductsBean): paid in conversion beans, no point price. */
    private static JSONObject row(int id, String name, int exchangePrice, int sold) {
        return obj("ProductSysNo", id, "ProductName", name, "PayType", 1, "ExchangePrice", exchangePrice, "SoldCount", sold,
                "CurrencyPoint", -9999, "GoldenPoint", -9999, "GoldenSpecialPoint", -9999, "Status", 0, "Active_Status", 0);
    }

    private static boolean matches(String name, String keyWord) {
        return keyWord == null || keyWord.isEmpty() || name.contains(keyWord);
    }
}
