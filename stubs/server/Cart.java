package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.Arrays;
import java.util.List;

/** Replacement server: the shopping cart. */
final class Cart extends Area {

    Cart(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_shoppingCart_queryCartNum, this::queryCartNum);
        on(UrlUtils.API_GET_SHOPPING_CAR, this::getShoppingCar);
        on(UrlUtils.API_GET_SHOPPING_CAR_DELETE, this::deleteShoppingCar);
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
        for (JSONObject line : s.list("carts")) {
            if (!line.getString("customerCode").equals(r.p("customerCode"))) continue;
            JSONObject g = s.goods(line.getIntValue("productId"));
            int putaway = g.containsKey("isPutaway") ? g.getIntValue("isPutaway") : 1;
            JSONObject sku = obj("id", line.get("id"), "productId", g.get("productId"), "price", g.get("priceCurrentPrice"),
                    "imageUrl", UrlUtils.goods_pic + g.get("productId") + "/AppPic/1.jpg", "productName", g.get("productName"),
                    "productModel", 0, "stock", g.get("stockNum"), "sharePrice", g.get("priceCurrentPrice"),
                    "sourceType", g.get("sourceType"), "importFlag", 0);
            JSONObject item = obj("sku", sku, "isPutaway", putaway, "isHave", g.getIntValue("stockNum") >= line.getIntValue("amount"),
                    "amount", line.get("amount"), "isSelected", line.get("isSelected"), "limitAmount", g.getIntValue("requestBuyLimit"),
                    "createTime", line.get("createTime"), "freeFee", 0, "freeNum", 0, "isGoldBeanPay", 0);
            (putaway == 1 ? selling : halted).add(item);
        }
        if (selling.isEmpty() && halted.isEmpty()) return ok("{}");
        return ok(obj("sellingItems", selling, "haltSellItems", halted));
    }

    /** customerCode, productIds (comma separated): removes those lines. */
    Reply deleteShoppingCar(Req r) {
        String code = r.p("customerCode");
        List<String> ids = Arrays.asList(String.valueOf(r.p("productIds")).split(","));
        boolean removed = s.list("carts").removeIf(l -> l.getString("customerCode").equals(code) && ids.contains(l.getString("productId")));
        return removed ? ok("删除成功") : error("购物车中没有该商品");
    }
}
