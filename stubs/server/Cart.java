package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Replacement server: the shopping cart. */
final class Cart extends Area {

    Cart(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_shoppingCart_queryCartNum, this::queryCartNum);
        on(UrlUtils.API_GET_SHOPPING_CAR, this::getShoppingCar);
        on(UrlUtils.API_GET_SHOPPING_CAR_DELETE, this::deleteShoppingCar);
        on(UrlUtils.API_ADD_SHOPPING_CAR, this::addShoppingCar);
        on(UrlUtils.API_UPDATE_SHOPPING_CAR, this::updateShoppingCar);
        on(UrlUtils.API_SHOPPINGCART_MODIFYCARTITEMSELECTED, this::modifySelected);
    }

    /** customerCode: the number of pieces in the cart. */
    Reply queryCartNum(Req r) {
        int amount = 0;
        for (JSONObject line : s.list("carts")) {
            if (line.getString("customerCode").equals(r.p("customerCode"))) amount += line.getIntValue("amount");
        }
        return ok(obj("amount", amount));
    }

    /** customerCode: the cart's lines, on sale and halted ("{}" when empty). */
    Reply getShoppingCar(Req r) {
        if (r.p("CustomerSysNo") != null) return WaiterGoods.netCart(s, r);
        if (s.user(String.valueOf(r.p("customerCode"))) == null) return error("用户不存在");
        JSONArray selling = new JSONArray();
        JSONArray halted = new JSONArray();
        for (JSONObject line : lines(r.p("customerCode"))) {
            JSONObject item = item(line);
            (item.getIntValue("isPutaway") == 1 ? selling : halted).add(item);
        }
        if (selling.isEmpty() && halted.isEmpty()) return ok("{}");
        return ok(obj("sellingItems", selling, "haltSellItems", halted));
    }

    /** customerCode, productIds (comma separated): removes those lines. */
    Reply deleteShoppingCar(Req r) {
        if (r.p("CustomerSysNo") != null) return OldHosts.netDelete(s, r);
        String code = r.p("customerCode");
        List<String> ids = Arrays.asList(String.valueOf(r.p("productIds")).split(","));
        boolean removed = s.list("carts").removeIf(l -> l.getString("customerCode").equals(code) && ids.contains(l.getString("productId")));
        return removed ? ok("删除成功") : error("购物车中没有该商品");
    }

    /**
     * customerCode, productId, amount, immediately, limitAmount: 0 puts the pieces in the cart (selected), even
     * out of stock; 1 buys them at once, past the cart: they become the user's checkout.
     */
    Reply addShoppingCar(Req r) {
        if (r.p("CustomerSysNo") != null) return OldHosts.netAdd(s, r);
        String code = r.p("customerCode");
        JSONObject g = s.goods(r.i("productId", -1));
        int amount = r.i("amount", 0);
        if (s.user(String.valueOf(code)) == null) return error("用户不存在");
        if (g == null || g.containsKey("isPutaway") && g.getIntValue("isPutaway") != 1) return error("商品已下架");
        String refusal = refusal(g, amount);
        if (refusal != null) return error(refusal);
        if (r.i("immediately", 0) == 1) {
            if (amount > g.getIntValue("stockNum")) return error("库存不足");
            checkout(code, 1).fluentPut("productId", g.get("productId")).put("amount", amount);
            return ok("添加成功");
        }
        JSONObject line = line(code, g.getIntValue("productId"));
        if (line == null) {
            int id = 1;
            for (JSONObject l : s.list("carts")) id = Math.max(id, l.getIntValue("id") + 1);
            s.list("carts").add(line = obj("id", id, "customerCode", code, "productId", g.get("productId"), "amount", 0,
                    "isSelected", 1, "createTime", System.currentTimeMillis()));
        }
        line.put("amount", line.getIntValue("amount") + amount);
        line.put("isSelected", 1);
        return ok("添加成功");
    }

    /** customerCode, productId, amount: the new count of that line (of the checkout when buying at once). */
    Reply updateShoppingCar(Req r) {
        String code = r.p("customerCode");
        int productId = r.i("productId", -1);
        JSONObject now = s.find("checkouts", "customerCode", code);
        JSONObject line = now != null && now.getIntValue("immediately") == 1 && now.getIntValue("productId") == productId
                ? now : line(code, productId);
        if (line == null) return error("购物车中没有该商品");
        String refusal = refusal(s.goods(productId), r.i("amount", 0));
        if (refusal != null) return error(refusal);
        line.put("amount", r.i("amount", 0));
        line.put("isSelected", 1);
        return ok("修改成功");
    }

    /** customerCode, productIds (comma separated), stype (1 selected, 0 not): those lines' choice. */
    Reply modifySelected(Req r) {
        List<String> ids = Arrays.asList(String.valueOf(r.p("productIds")).split(","));
        int changed = 0;
        for (JSONObject line : lines(r.p("customerCode"))) {
            if (ids.contains(line.getString("productId"))) {
                line.put("isSelected", r.i("stype", 0) == 1 ? 1 : 0);
                changed++;
            }
        }
        return changed > 0 ? ok("修改成功") : error("购物车中没有该商品");
    }

    /** Why this count of the goods can't be bought (below its minimum, or out of 1..1000), else null. */
    static String refusal(JSONObject g, int amount) {
        if (amount < 1 || amount > 1000) return "购买数量须在1到1000之间";
        int least = g.getIntValue("requestBuyLimit");
        return amount < least ? "该商品" + least + "件起售" : null;
    }

    /** A cart line as the app reads it: the goods as a sku, its count, choice and state. */
    JSONObject item(JSONObject line) {
        JSONObject g = s.goods(line.getIntValue("productId"));
        int putaway = g.containsKey("isPutaway") ? g.getIntValue("isPutaway") : 1;
        JSONObject sku = obj("id", line.get("id"), "productId", g.get("productId"), "price", price(line),
                "imageUrl", UrlUtils.goods_pic + g.get("productId") + "/AppPic/1.jpg", "productName", g.get("productName"),
                "productModel", 0, "stock", g.get("stockNum"), "sharePrice", g.get("priceCurrentPrice"),
                "sourceType", g.get("sourceType"), "importFlag", 0);
        return obj("sku", sku, "isPutaway", putaway, "isHave", g.getIntValue("stockNum") >= line.getIntValue("amount"),
                "amount", line.get("amount"), "isSelected", line.get("isSelected"), "limitAmount", g.getIntValue("requestBuyLimit"),
                "createTime", line.get("createTime"), "freeFee", 0, "freeNum", 0, "isGoldBeanPay", 0);
    }

    /** A line's unit price: its own (a welfare price), else the goods'. */
    double price(JSONObject line) {
        return line.get("price") != null ? line.getDoubleValue("price") : s.goods(line.getIntValue("productId")).getDoubleValue("priceCurrentPrice");
    }

    /** The user's cart lines. */
    List<JSONObject> lines(String customerCode) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject line : s.list("carts")) if (line.getString("customerCode").equals(customerCode)) mine.add(line);
        return mine;
    }

    private JSONObject line(String customerCode, int productId) {
        for (JSONObject line : lines(customerCode)) if (line.getIntValue("productId") == productId) return line;
        return null;
    }

    /** The user's checkout (what the confirm screen shows): immediately 1 holds one goods bought at once. */
    JSONObject checkout(String customerCode, int immediately) {
        s.list("checkouts").removeIf(c -> c.getString("customerCode").equals(customerCode));
        JSONObject c = obj("customerCode", customerCode, "immediately", immediately);
        s.list("checkouts").add(c);
        return c;
    }
}
