package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Replacement server: what the older main screens' tabs (the golden-bean hosts) ask, .NET v2: the me
 * tab's notices and the beans waiting for the user; the exchange box (兑换箱) and its checkout. The box holds the
 * user's cart lines (the cart's path answers the older callers, which send CustomerSysNo); goods
 * are exchanged for beans at their exchange price (exchangePrices: payType 1 conversion beans 转换豆,
 * 2 golden beans 金豆, 3 golden beans plus 金豆+). An order under 300 (a golden bean counting 1.5)
 * pays 50 conversion beans freight; out-buy goods need the user's real name. An exchange is one of the user's
 * mall orders ("orders", paid in beans: 待发货), which the order centres list (Orders).
 */
final class OldHosts extends Area {
    static final String[] PRICES = {"Price_CurrentPoint", "Price_CurrentGolden", "Price_CurrentGoldenSpecial"};
    static final String[] BALANCES = {"converBeanAmount", "goldBeanAmount", "goldPlusBeanAmount"};

    OldHosts(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_GET_CUSTOMER_NOTICE, this::notices);
        on(UrlUtils.API_GETRECEIVEINFOBYCUSTOMERSYSNO, this::waitingBeans);
        on(UrlUtils.API_GetMyReceiveAdress, this::addresses);
        on(UrlUtils.API_IsOutBuyProduct, this::outBuy);
        on(UrlUtils.API_BEANS_TURN_USER_OrderChangeBeans, this::changeBeans);
        on(UrlUtils.API_Deal_Order, this::order);
    }

    /** The exchange price of a goods (payType, price), or null. */
    static JSONObject exchange(ReplacementServer s, int productId) {
        return s.find("exchangePrices", "productId", productId);
    }

    /** The price of an exchange under one of PRICES ("0" under the others). */
    static String price(JSONObject exchange, String name) {
        return name.equals(PRICES[exchange.getIntValue("payType") - 1]) ? exchange.getString("price") : "0";
    }

    private JSONObject user(Req r, String name) {
        return s.find("users", "id", r.p(name));
    }

    /** CustomerSysNo, PageIndex (from 1): the user's account messages as notices, newest first, ten a page (as text in Result). */
    Reply notices(Req r) {
        JSONObject u = user(r, "CustomerSysNo");
        if (u == null) return netError(1002, "用户不存在");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : s.list("messages")) {
            if (u.getString("customerCode").equals(m.getString("customerCode"))) {
                mine.add(0, obj("CustomerNoticeSysNo", m.get("id"), "CustomerSysNo", u.get("id"), "NoticeTitle", m.get("title"),
                        "NoticeContent", m.get("description"), "CreateTime", m.get("createDate")));
            }
        }
        int from = (Math.max(r.i("PageIndex", 1), 1) - 1) * 10;
        return net(obj("Result", text(mine.subList(Math.min(from, mine.size()), Math.min(from + 10, mine.size())))).toJSONString());
    }

    /** CustomerSysNo: how many bean transfers wait for the user, and their numbers (UnReceiveCount, TransferSysNos). */
    Reply waitingBeans(Req r) {
        JSONObject u = user(r, "CustomerSysNo");
        if (u == null) return netError(1002, "用户不存在");
        List<String> waiting = new ArrayList<>();
        for (JSONObject t : s.list("transfers")) {
            if (u.getString("customerCode").equals(t.getString("toCode")) && "1".equals(t.getString("state"))) waiting.add(t.getString("id"));
        }
        return net(obj("UnReceiveCount", waiting.size(), "TransferSysNos", String.join(",", waiting)).toJSONString());
    }

    /** CustomerSysNo, ProductSysNo, Qty (the older callers of the cart's add path): adds the pieces to the user's line. */
    static Reply netAdd(ReplacementServer s, Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        JSONObject g = s.goods(r.i("ProductSysNo", -1));
        int qty = r.i("Qty", 0);
        if (u == null || g == null) return netError(1002, u == null ? "用户不存在" : "商品不存在");
        if (qty < 1 || qty > g.getIntValue("stockNum")) return net(obj("IsSuccess", false).toJSONString());
        JSONObject line = null;
        int id = 1;
        for (JSONObject l : s.list("carts")) {
            if (l.getString("customerCode").equals(u.getString("customerCode")) && l.getIntValue("productId") == g.getIntValue("productId")) line = l;
            id = Math.max(id, l.getIntValue("id") + 1);
        }
        if (line == null) {
            s.list("carts").add(line = obj("id", id, "customerCode", u.get("customerCode"), "productId", g.get("productId"), "amount", 0,
                    "isSelected", 1, "createTime", System.currentTimeMillis()));
        }
        line.put("amount", line.getIntValue("amount") + qty);
        return net(obj("IsSuccess", true).toJSONString());
    }

    /** CustomerSysNo, ProductSysNo ("1001,1005,"): removes those lines of the user's cart. */
    static Reply netDelete(ReplacementServer s, Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        if (u == null) return netError(1002, "用户不存在");
        List<String> ids = Arrays.asList(String.valueOf(r.p("ProductSysNo")).split(","));
        boolean removed = s.list("carts").removeIf(l -> l.getString("customerCode").equals(u.getString("customerCode")) && ids.contains(l.getString("productId")));
        return net(obj("IsSuccess", removed).toJSONString());
    }

    /** CustomerSysNo: the user's receiving addresses (MyReceiveAdress), the default first; one with SysNo 0 when none. */
    Reply addresses(Req r) {
        JSONObject u = user(r, "CustomerSysNo");
        if (u == null) return netError(1002, "用户不存在");
        JSONArray list = new JSONArray();
        for (JSONObject a : s.list("addresses")) {
            if (!a.getString("customerCode").equals(u.getString("customerCode"))) continue;
            JSONObject row = obj("SysNo", a.get("id"), "CustomerSysNo", u.get("id"), "IsDefault", a.getIntValue("isDefault"),
                    "ReceiveName", a.get("contactName"), "ReceiveCellPhone", a.get("contactCellPhone"), "ReceiveAddress", a.get("addressDetail"),
                    "Area_ProvinceName", a.get("area"), "Area_CityName", "", "Area_DistrictName", "");
            if (a.getIntValue("isDefault") == 1) list.add(0, row); else list.add(row);
        }
        if (list.isEmpty()) list.add(obj("SysNo", 0));
        return net(obj("MyReceiveAdress", list).toJSONString());
    }

    /** productlist, customersysno: code 0 (no out-buy goods), 1 (out-buy goods, the user's real name given) or 2 (not given). */
    Reply outBuy(Req r) {
        JSONObject u = user(r, "customersysno");
        if (u == null) return netError(1002, "用户不存在");
        boolean out = false;
        for (String id : String.valueOf(r.p("productlist")).split(",")) {
            JSONObject e = id.isBlank() ? null : s.find("exchangePrices", "productId", id.trim());
            out |= e != null && e.getBooleanValue("outBuy");
        }
        return net(obj("code", !out ? "0" : u.containsKey("realName") ? "1" : "2").toJSONString());
    }

    /**
     * CustomerSysNo, ChangeType, GoldenBeans, GoldenBeansAdd: the conversion the confirm screen offers
     * for an order (a golden bean is 1.5 conversion beans, a golden bean plus 3; costs rounded as it
     * words them). 1 golden, 4 golden plus, 5 both into conversion beans; 2 conversion into golden,
     * 3 into golden plus, 6 into both.
     */
    Reply changeBeans(Req r) {
        JSONObject u = user(r, "CustomerSysNo");
        int type = r.i("ChangeType", 0);
        if (u == null || type < 1 || type > 6) return netError(1002, "参数错误");
        int golden = r.i("GoldenBeans", 0);
        int plus = r.i("GoldenBeansAdd", 0);
        if (type == 1 || type == 2) plus = 0;
        if (type == 3 || type == 4) golden = 0;
        if (golden < 0 || plus < 0 || golden + plus == 0) return net(obj("isSuccess", false, "msg", "数量不正确"));
        int sign = type == 1 || type == 4 || type == 5 ? -1 : 1;
        int conversion = sign < 0 ? (int) Math.floor(golden * 1.5) + plus * 3 : (int) Math.round(golden * 1.5) + plus * 3;
        int[] change = {-sign * conversion, sign * golden, sign * plus};
        for (int i = 0; i < 3; i++) {
            if (u.getIntValue(BALANCES[i]) + change[i] < 0) return net(obj("isSuccess", false, "msg", "豆子余额不足"));
        }
        for (int i = 0; i < 3; i++) u.put(BALANCES[i], u.getIntValue(BALANCES[i]) + change[i]);
        return net(obj("isSuccess", true, "msg", "转换成功"));
    }

    /**
     * Instruction, b_AddressSysNo, ProductInfo ("1001,2|1005,1"), c_UserID: the goods are exchanged
     * for the user's beans and leave the cart; DealResualt "True|order number" or "False|why".
     */
    Reply order(Req r) {
        JSONObject u = user(r, "c_UserID");
        if (u == null) return netError(1002, "用户不存在");
        JSONObject address = s.find("addresses", "id", r.p("b_AddressSysNo"));
        if (address == null || !address.getString("customerCode").equals(u.getString("customerCode"))) return deal("False|请选择收货地址");
        int[] cost = new int[3];
        JSONArray items = new JSONArray();
        List<JSONObject> goods = new ArrayList<>();
        for (String part : String.valueOf(r.p("ProductInfo")).split("\\|")) {
            String[] idQty = part.split(",");
            JSONObject g = s.goods(Integer.parseInt(idQty[0].trim()));
            JSONObject e = g == null ? null : exchange(s, g.getIntValue("productId"));
            int qty = Integer.parseInt(idQty[1].trim());
            if (e == null || qty < 1) return deal("False|商品不可兑换");
            if (qty > g.getIntValue("stockNum")) return deal("False|" + g.getString("productTitle") + "库存不足");
            cost[e.getIntValue("payType") - 1] += e.getIntValue("price") * qty;
            int payType = e.getIntValue("payType");
            items.add(obj("productId", g.get("productId"), "productName", g.get("productName"), "productTitle", g.get("productTitle"),
                    "imgUrl", Product.picture(g, "AppPic", 1), "amount", qty, "payType", payType, "price", e.get("price"),
                    "prices", e.getIntValue("price") * qty, "bean", 0, "converBean", 0, "payment", 0)
                    .fluentPut(payType == 1 ? "converBean" : BALANCES[payType - 1], e.getIntValue("price") * qty));
            goods.add(g);
        }
        int worth = (int) (cost[1] * 1.5) + (int) (cost[2] * 1.5) + cost[0];
        int freight = worth >= 300 ? 0 : 50;
        cost[0] += freight;
        for (int i = 0; i < 3; i++) if (u.getIntValue(BALANCES[i]) < cost[i]) return deal("False|余额不足");
        for (int i = 0; i < 3; i++) u.put(BALANCES[i], u.getIntValue(BALANCES[i]) - cost[i]);
        List<String> bought = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.get(i);
            g.put("stockNum", g.getIntValue("stockNum") - items.getJSONObject(i).getIntValue("amount"));
            bought.add(g.getString("productId"));
        }
        s.list("carts").removeIf(l -> l.getString("customerCode").equals(u.getString("customerCode")) && bought.contains(l.getString("productId")));
        int id = 1;
        for (JSONObject o : s.list("orders")) id = Math.max(id, o.getIntValue("id") + 1);
        String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
        long now = System.currentTimeMillis();
        s.list("orders").add(obj("id", id, "orderCode", number, "orderType", "exchange", "customerCode", u.get("customerCode"),
                "addressId", address.get("id"), "contactName", address.get("contactName"), "contactCellPhone", address.get("contactCellPhone"),
                "area", address.get("area"), "addressDetail", address.get("addressDetail"), "instruction", r.p("Instruction"), "items", items,
                "totalAmount", worth, "beanAmount", 0, "converBeanAmount", cost[0] - freight, BALANCES[1], cost[1], BALANCES[2], cost[2],
                "expressFee", 0, "expressBean", freight, "paymentAmount", 0, "state", 2, "stateText", "待发货", "createTime", now, "payTime", now));
        return deal("True|" + number);
    }

    private static Reply deal(String result) {
        return net(obj("DealResualt", result).toJSONString());
    }
}
