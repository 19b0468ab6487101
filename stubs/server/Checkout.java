package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: confirming and submitting mall orders and hot-activity orders, and their payment.
 * Money rules: a goods' price is cash plus the parts that beans may pay, per piece: envPrice by red-envelope
 * beans (beanAmount, all of it that the user holds is used) and converBeanPrice by conversion beans
 * (converBeanAmount, as many as the user chooses, by default all it may). An order with cash left to pay
 * waits for it (state 1, 待付款) and carries an Alipay order string; Alipay's notice of payment makes it
 * paid (state 2, 待发货). The beans are taken when the order is made.
 */
final class Checkout extends Area {
    private final Cart cart;

    Checkout(ReplacementServer s, Cart cart) {
        super(s);
        this.cart = cart;
        on(UrlUtils.API_GET_CONFIRMORDER, this::confirmOrder);
        on(UrlUtils.API_getPaymentCost, this::paymentCost);
        on(UrlUtils.API_GET_SUBMITORDER, this::submitOrder);
        on(UrlUtils.API_ACTIVITY_QUERYACTIVITY_new, this::queryActivity);
        on(UrlUtils.api_activity_order_address, this::activityOrderAddress);
        on(UrlUtils.api_activity_order_submit, this::activityOrderSubmit);
        on(UrlUtils.API_ORDER_immediatePayment, this::payAgain);
        on(UrlUtils.URL_SERVICE5, r -> Reply.json(text(s.db.getJSONObject("expressNotice"))));
        onAlipayNotice(this::alipayNotify);
    }

    /**
     * customerCode, immediately: the order to confirm, {address (the default), buyerCart {items}, paymentCost}:
     * the goods bought at once (immediately 1), else the cart's selected goods on sale, which become the checkout;
     * products ("id:amount;", the staff welfare sale) is bought at once at its welfare price.
     */
    Reply confirmOrder(Req r) {
        String code = r.p("customerCode");
        JSONObject u = s.user(String.valueOf(code));
        if (u == null) return error("用户不存在");
        if (r.i("immediately", 0) != 1) cart.checkout(code, 0);
        String[] welfare = String.valueOf(r.p("products")).split(";")[0].split(":");
        JSONObject sale = welfare.length < 2 ? null : s.find("welfareSale", "productId", welfare[0]);
        if (sale != null) cart.checkout(code, 1).fluentPut("productId", sale.getIntValue("productId"))
                .fluentPut("amount", Integer.parseInt(welfare[1])).put("price", sale.get("welfarePrice"));
        List<JSONObject> lines = lines(code);
        if (lines.isEmpty()) return error("没有要兑换的商品");
        JSONArray items = new JSONArray();
        for (JSONObject line : lines) items.add(cart.item(line));
        List<JSONObject> addresses = addresses(code);
        return ok(obj("address", addresses.isEmpty() ? null : addresses.get(0),
                "buyerCart", obj("items", items), "paymentCost", cost(u, lines, Double.MAX_VALUE)));
    }

    /** customerCode, converBeanAmount: the checkout's cost with that many conversion beans (at most those it may use). */
    Reply paymentCost(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        List<JSONObject> lines = lines(r.p("customerCode"));
        if (lines.isEmpty()) return error("没有要兑换的商品");
        return ok(cost(u, lines, number(r, "converBeanAmount")));
    }

    /**
     * customerCode, addressId, converBeanAmount, beanAmount, paymentAmount (and productItems, else the checkout):
     * the order, made when the amounts are the ones the server computes; {orderId, orderCode, aliPay}.
     */
    Reply submitOrder(Req r) {
        String code = r.p("customerCode");
        JSONObject u = s.user(String.valueOf(code));
        if (u == null) return error("用户不存在");
        List<JSONObject> lines = objects(r.body.getJSONArray("productItems"));
        if (lines.isEmpty()) lines = lines(code);
        if (lines.isEmpty()) return error("没有要兑换的商品");
        JSONObject address = address(code, r.p("addressId"));
        if (address == null) return error("请选择收货地址");
        for (JSONObject line : lines) {
            JSONObject g = s.goods(line.getIntValue("productId"));
            if (g == null || line.getIntValue("amount") > g.getIntValue("stockNum")) {
                return error((g == null ? "商品" : g.getString("productName")) + "库存不足");
            }
        }
        JSONObject cost = cost(u, lines, number(r, "converBeanAmount"));
        if (differs(cost, "paymentAmount", r) || differs(cost, "beanAmount", r)) return error("订单金额有误，请重新下单");
        return ok(placed(order(u, address, objects(cost.getJSONArray("items")), cost, "mall")));
    }

    /** activeCode (empty: all), limit, offset: the activities. */
    Reply queryActivity(Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : s.list("activities")) {
            String wanted = r.p("activeCode");
            if (wanted == null || wanted.isEmpty() || wanted.equals(a.getString("activeCode"))) {
                JSONObject view = (JSONObject) a.clone();
                view.remove("items");
                found.add(view);
            }
        }
        return ok("成功", page(found, r));
    }

    /** customerCode: the address an activity order goes to (the default), "{}" when the user has none. */
    Reply activityOrderAddress(Req r) {
        List<JSONObject> addresses = addresses(r.p("customerCode"));
        return ok(addresses.isEmpty() ? obj() : addresses.get(0));
    }

    /**
     * customerCode, addressId, activityId, totalAmount, beanAmount, expressFee, productList [{productId, amount}]:
     * an activity order at the activity's prices within its buy limit; {orderId, orderCode, aliPay}.
     */
    Reply activityOrderSubmit(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        JSONObject a = s.find("activities", "id", r.p("activityId"));
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (a == null || now.compareTo(a.getString("activeStartTime")) < 0 || now.compareTo(a.getString("activeEndTime")) > 0) {
            return error("活动已结束");
        }
        JSONObject address = address(u.getString("customerCode"), r.p("addressId"));
        if (address == null) return error("请选择收货地址");
        List<JSONObject> products = objects(r.body.getJSONArray("productList"));
        if (products.size() != 1) return error("请选择一件活动商品");
        JSONObject wanted = products.get(0);
        int amount = wanted.getIntValue("amount");
        JSONObject item = null;
        for (JSONObject i : objects(a.getJSONArray("items"))) if (i.getIntValue("productId") == wanted.getIntValue("productId")) item = i;
        JSONObject g = item == null ? null : s.goods(item.getIntValue("productId"));
        if (g == null) return error("该商品不在活动中");
        int limit = a.getIntValue("activeBuyLimit");
        if (limit > 0 && bought(u, a) + amount > limit) return error("每人限购" + limit + "件");
        if (amount < 1 || amount > g.getIntValue("stockNum")) return error(g.getString("productName") + "库存不足");
        BigDecimal unit = money(item.getDoubleValue("cashPrice") + item.getDoubleValue("envPrice") + item.getDoubleValue("converBeanPrice"));
        BigDecimal prices = unit.multiply(BigDecimal.valueOf(amount));
        BigDecimal bean = money(Math.min(u.getDoubleValue("beanAmount"), item.getDoubleValue("envPrice") * amount));
        BigDecimal express = money(a.getIntValue("expressState") == 1 ? a.getDoubleValue("expressEash") : 0);
        BigDecimal payment = prices.subtract(bean).add(express);
        if (money(number(r, "beanAmount")).compareTo(bean) != 0 || money(number(r, "totalAmount")).compareTo(prices.subtract(bean)) != 0) {
            return error("订单金额有误，请重新下单");
        }
        JSONObject line = obj("productId", g.get("productId"), "amount", amount, "price", unit, "prices", prices, "bean", bean,
                "converBean", 0, "payment", prices.subtract(bean));
        JSONObject cost = obj("totalAmount", prices, "beanAmount", bean, "converBeanAmount", 0, "expressFee", express,
                "expressBean", 0, "paymentAmount", payment);
        JSONObject order = order(u, address, List.of(line), cost, "activity");
        order.put("activityId", a.get("id"));
        return ok(placed(order));
    }

    /** orderId (a group): the Alipay order string of a waiting order, to pay it again. */
    Reply payAgain(Req r) {
        JSONObject order = s.find("orders", "id", r.p("orderId"));
        if (order == null) return error("订单不存在");
        return order.getIntValue("state") == 1 ? ok(placed(order)) : error("该订单无需付款");
    }

    /** Alipay's notice (out_trade_no, trade_status): a successful trade makes that waiting order paid (null for another area's trade). */
    Reply alipayNotify(Req r) {
        JSONObject order = s.find("orders", "orderCode", r.p("out_trade_no"));
        if (order == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status")) && order.getIntValue("state") == 1) {
            order.put("state", 2);
            order.put("stateText", "待发货");
            order.put("payTime", System.currentTimeMillis());
        }
        return new Reply(200, "text/plain; charset=utf-8", "success".getBytes());
    }

    // ---------------------------------------------------------------- orders and money

    /** The cost of the lines for the user, using at most maxConverBean conversion beans, with each goods' share. */
    JSONObject cost(JSONObject u, List<JSONObject> lines, double maxConverBean) {
        BigDecimal beansLeft = money(u.getDoubleValue("beanAmount"));
        BigDecimal converLeft = money(Math.max(0, Math.min(u.getDoubleValue("converBeanAmount"), maxConverBean)));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal beans = BigDecimal.ZERO;
        BigDecimal conver = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject g = s.goods(line.getIntValue("productId"));
            BigDecimal amount = BigDecimal.valueOf(line.getIntValue("amount"));
            BigDecimal prices = money(cart.price(line)).multiply(amount);
            BigDecimal bean = beansLeft.min(money(g.getDoubleValue("envPrice")).multiply(amount));
            BigDecimal converBean = converLeft.min(money(g.getDoubleValue("converBeanPrice")).multiply(amount));
            beansLeft = beansLeft.subtract(bean);
            converLeft = converLeft.subtract(converBean);
            total = total.add(prices);
            beans = beans.add(bean);
            conver = conver.add(converBean);
            items.add(obj("productId", g.get("productId"), "sourceType", g.get("sourceType"), "amount", amount.intValue(),
                    "price", cart.price(line), "prices", prices, "bean", bean, "converBean", converBean, "toBean", bean,
                    "toConverBean", converBean, "payment", prices.subtract(bean).subtract(converBean)));
        }
        return obj("totalAmount", total, "beanAmount", beans, "converBeanAmount", conver, "expressFee", 0, "expressBean", 0,
                "paymentAmount", total.subtract(beans).subtract(conver), "isNewUser", 0, "items", items);
    }

    /** The checkout's goods: the one bought at once, else the cart's selected goods on sale. */
    private List<JSONObject> lines(String customerCode) {
        JSONObject c = s.find("checkouts", "customerCode", customerCode);
        if (c != null && c.getIntValue("immediately") == 1) {
            return List.of(obj("id", 0, "customerCode", customerCode, "productId", c.get("productId"), "amount", c.get("amount"),
                    "isSelected", 1, "createTime", System.currentTimeMillis(), "price", c.get("price")));
        }
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : cart.lines(customerCode)) {
            if (line.getIntValue("isSelected") == 1 && cart.item(line).getIntValue("isPutaway") == 1) lines.add(line);
        }
        return lines;
    }

    /** A new order of the user: its goods leave the stock (and the cart, unless bought at once), its beans the user. */
    private JSONObject order(JSONObject u, JSONObject address, List<JSONObject> items, JSONObject cost, String type) {
        int id = 1;
        for (JSONObject o : s.list("orders")) id = Math.max(id, o.getIntValue("id") + 1);
        boolean paid = cost.getDoubleValue("paymentAmount") <= 0;
        long now = System.currentTimeMillis();
        String code = u.getString("customerCode");
        JSONObject order = obj("id", id, "orderCode", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id),
                "orderType", type, "customerCode", code, "addressId", address.get("id"), "contactName", address.get("contactName"),
                "contactCellPhone", address.get("contactCellPhone"), "area", address.get("area"), "addressDetail", address.get("addressDetail"));
        order.putAll(cost);
        JSONObject checkout = s.find("checkouts", "customerCode", code);
        boolean atOnce = checkout != null && checkout.getIntValue("immediately") == 1;
        JSONArray lines = new JSONArray();
        for (JSONObject item : items) {
            JSONObject g = s.goods(item.getIntValue("productId"));
            lines.add(((JSONObject) item.clone()).fluentPut("productName", g.get("productName")).fluentPut("productTitle", g.get("productTitle"))
                    .fluentPut("imgUrl", Product.picture(g, "AppPic", 1)));
            g.put("stockNum", g.getIntValue("stockNum") - item.getIntValue("amount"));
            g.put("soldNumber", g.getIntValue("soldNumber") + item.getIntValue("amount"));
            if (!atOnce && "mall".equals(type)) s.list("carts").removeIf(l -> l.getString("customerCode").equals(code) && l.getIntValue("productId") == g.getIntValue("productId"));
        }
        if ("mall".equals(type)) s.list("checkouts").remove(checkout);
        order.fluentPut("items", lines).fluentPut("state", paid ? 2 : 1).fluentPut("stateText", paid ? "待发货" : "待付款")
                .fluentPut("createTime", now).fluentPut("payTime", paid ? now : null);
        order.remove("isNewUser");
        u.put("beanAmount", money(u.getDoubleValue("beanAmount")).subtract(money(cost.getDoubleValue("beanAmount"))));
        u.put("converBeanAmount", money(u.getDoubleValue("converBeanAmount")).subtract(money(cost.getDoubleValue("converBeanAmount"))));
        s.list("orders").add(order);
        return order;
    }

    /** The answer to a placed order: its id and code, and the Alipay order string while cash is owed. */
    private JSONObject placed(JSONObject order) {
        String aliPay = order.getIntValue("state") != 1 ? "" : "app_id=mall&method=alipay.trade.app.pay&out_trade_no=" + order.get("orderCode")
                + "&total_amount=" + order.get("paymentAmount") + "&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY;
        return obj("orderId", order.get("id"), "orderCode", order.get("orderCode"), "aliPay", aliPay);
    }

    /** Pieces of the activity's goods the user has ordered: in all (limit type 1) or today (type 2). */
    private int bought(JSONObject u, JSONObject a) {
        int pieces = 0;
        for (JSONObject o : s.list("orders")) {
            boolean today = LocalDate.now().equals(Instant.ofEpochMilli(o.getLongValue("createTime")).atZone(ZoneId.systemDefault()).toLocalDate());
            if (o.getString("customerCode").equals(u.getString("customerCode")) && a.get("id").equals(o.get("activityId"))
                    && (a.getIntValue("activeBuyLimitType") != 2 || today)) {
                for (JSONObject item : objects(o.getJSONArray("items"))) pieces += item.getIntValue("amount");
            }
        }
        return pieces;
    }

    /** The user's addresses, the default first. */
    private List<JSONObject> addresses(String customerCode) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject a : s.list("addresses")) if (a.getString("customerCode").equals(customerCode)) mine.add(a);
        mine.sort((a, b) -> b.getIntValue("isDefault") - a.getIntValue("isDefault"));
        return mine;
    }

    private JSONObject address(String customerCode, String id) {
        for (JSONObject a : addresses(customerCode)) if (a.getString("id").equals(id)) return a;
        return null;
    }

    private static boolean differs(JSONObject cost, String key, Req r) {
        return money(cost.getDoubleValue(key)).compareTo(money(number(r, key))) != 0;
    }

    private static double number(Req r, String name) {
        try {
            return Double.parseDouble(r.p(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}
