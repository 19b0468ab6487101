package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Replacement server: in-store exchange (pick-up cards, a store's exchange goods, its cart and
 * orders paid with beans and Alipay), local stores with their vouchers, reviews and bargains, and
 * voucher orders with their consume codes and refunds. Alipay's notify to the merchant server is
 * /alipay/notify?out_trade_no=ORDER&total_amount=AMOUNT; it marks that order paid.
 */
final class Instore extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Instore(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_ORDER_EXCHANGEGOODS, this::exchangeCard);
        on(UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo, this::storeByQrCode);
        on(UrlUtils.API_VIRORDERCURRENCY_exchangeList, this::exchangeList);
        on(UrlUtils.API_VIRORDERCURRENCY_queryCart, this::queryCart);
        on(UrlUtils.API_VIRORDERCURRENCY_changeCart, this::changeCart);
        on(UrlUtils.API_STORECARTPRODUCT_CHANGECARTNUM, this::changeCart);
        on(UrlUtils.API_VIRORDERCURRENCY_removeCart, this::removeCart);
        on(UrlUtils.API_STORECARTPRODUCT_REMOVECART, this::removeCart);
        on(UrlUtils.API_STORECARTPRODUCT_selectAll, this::selectAll);
        on(UrlUtils.API_STORECARTPRODUCT_QUERYCART, this::addScannedProduct);
        on(UrlUtils.API_CUSTOMER_USERINFO, this::userInfo);
        on(UrlUtils.API_welfareGroup, this::welfareGroup);
        on(UrlUtils.API_VIRORDERCURRENCY_bigAddOrder, this::bigAddOrder);
        on(UrlUtils.API_paySuccess, this::paySuccess);
        on(UrlUtils.API_getRecommendProduct, this::recommendProduct);
        onAlipayNotice(this::alipayNotify);
        on(UrlUtils.API_STORE_QUERYSTORE, this::queryStore);
        on(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR, this::vouchersOfVendor);
        on(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAIL, this::voucherDetail);
        on(UrlUtils.API_VIR_BARGAIN_browse, this::browse);
        on(UrlUtils.API_VIR_BARGAIN_BARGAIN, this::bargain);
        on(UrlUtils.API_VIR_PRODUCT_SHARECOVERS, this::shareCovers);
        on(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAILFORORDER, this::voucherForOrder);
        on(UrlUtils.API_VIRORDER_GETLIMITNUM, this::limitNum);
        on(UrlUtils.API_VIR_PRODUCT_GETBEANS, this::giftBeans);
        on(UrlUtils.API_VIRORDER_SUBMITORDER, this::submitVoucherOrder);
        on(UrlUtils.API_getVirOrders, this::voucherOrders);
        on(UrlUtils.API_getVirOrderDetail, this::voucherOrderDetail);
        on(UrlUtils.API_virOrder_getRefudInfo, this::refundInfo);
        on(UrlUtils.API_virOrder_getReundNum, this::refundNum);
        on(UrlUtils.API_virOrder_refundOrder, this::refundOrder);
        on(UrlUtils.API_getVirOrderRefundProcess, this::refundProcess);
        on(UrlUtils.API_getVirOrderRefundDetail, this::refundDetail);
        on(UrlUtils.API_COMMENT_QUERYCOMMENT, this::queryComment);
        on(UrlUtils.API_COMMENT_ADDCOMMENT, this::addComment);
        on(UrlUtils.API_order_uploadImg, this::uploadImg);
        on(UrlUtils.api_uploadImg, this::uploadImg);
    }

    // ------------------------------------------------------------ pick-up cards

    /** {cardCode, cardPwd, customerCode}: an unused card's beans (the seeded "cards") go to the user's exchange beans. */
    Reply exchangeCard(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        JSONObject card = s.find("cards", "cardNo", r.p("cardCode"));
        if (u == null) return error("用户不存在");
        if (card == null || !card.getString("password").equals(r.p("cardPwd"))) return error("卡号或密码错误");
        if (card.containsKey("usedBy")) return error("该卡券已使用");
        card.put("usedBy", u.get("id"));
        addBeans(u, card.getBigDecimal("beans"));
        return ok("提货成功，" + card.getBigDecimal("beans").stripTrailingZeros().toPlainString() + "粒转换豆已存入您的账户");
    }

    // ------------------------------------------------------------ a store's exchange goods and cart

    /** codeValue (the store's QR code, or its number for type 1): its name and code. */
    Reply storeByQrCode(Req r) {
        JSONObject store = s.find("stores", "1".equals(r.p("type")) ? "id" : "qrCode", r.p("codeValue"));
        if (store == null) return error("无效的商户二维码");
        return ok(obj("storeName", store.get("storeBriefName"), "storeCode", store.get("storeCode"), "storeId", store.get("id")));
    }

    /** {storeCode, customerCode, offset (rows to skip), limit}: the store's exchange goods, with the amount in the cart. */
    Reply exchangeList(Req r) {
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        if (store == null) return error("商户不存在");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject item : objects(store.getJSONArray("exchangeGoods"))) {
            JSONObject line = cartLine(r.p("customerCode"), store, item.getString("productId"));
            all.add(exchangeView(item).fluentPut("showNumber", line == null ? 0 : line.getIntValue("amount")));
        }
        int from = Math.max(0, r.i("offset", 0));
        JSONArray rows = new JSONArray();
        for (int i = from; i < all.size() && i < from + r.i("limit", 10); i++) rows.add(all.get(i));
        return ok("成功", rows);
    }

    /** {storeCode, customerCode}: the cart's items with the totals ("[]" when empty). */
    Reply queryCart(Req r) {
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        if (store == null) return error("商户不存在");
        JSONObject cart = cart(r.p("customerCode"), store);
        return ok(cart.getJSONArray("items").isEmpty() ? "[]" : cart);
    }

    /** {storeCode, customerCode, productId, amount, isSelected}: sets the line; an amount of 0 or -1 removes it. */
    Reply changeCart(Req r) {
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        JSONObject item = store == null ? null : exchangeItem(store, r.p("productId"));
        if (item == null) return error("商品不存在");
        String code = r.p("customerCode");
        int amount = r.i("amount", 0);
        JSONObject line = cartLine(code, store, r.p("productId"));
        if (amount <= 0) {
            s.list("storeCarts").remove(line);
            return ok("删除成功");
        }
        if (amount > item.getIntValue("stockNum")) return error("库存数量为" + item.getIntValue("stockNum") + "个");
        if (line == null) {
            line = obj("customerCode", code, "storeCode", store.getString("storeCode"), "productId", item.getIntValue("productId"));
            s.list("storeCarts").add(line);
        }
        line.put("amount", amount);
        line.put("isSelected", r.i("isSelected", 1));
        return ok("操作成功");
    }

    /** {storeCode, customerCode}: empties the cart. */
    Reply removeCart(Req r) {
        String store = r.p("storeCode");
        String code = r.p("customerCode");
        s.list("storeCarts").removeIf(l -> l.getString("storeCode").equals(store) && l.getString("customerCode").equals(code));
        return ok("清空成功");
    }

    /** {storeCode, customerCode, isSelected}: selects or clears every line. */
    Reply selectAll(Req r) {
        for (JSONObject l : s.list("storeCarts")) {
            if (l.getString("storeCode").equals(r.p("storeCode")) && l.getString("customerCode").equals(r.p("customerCode"))) {
                l.put("isSelected", r.i("isSelected", 1));
            }
        }
        return ok("操作成功");
    }

    /** {storeCode, customerCode, productId, amount}: a scanned product goes into the cart (amount more); the cart. */
    Reply addScannedProduct(Req r) {
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        JSONObject item = store == null ? null : exchangeItem(store, r.p("productId"));
        if (item == null) return error("本店没有该现兑商品");
        JSONObject line = cartLine(r.p("customerCode"), store, r.p("productId"));
        int amount = (line == null ? 0 : line.getIntValue("amount")) + r.i("amount", 1);
        if (amount > item.getIntValue("stockNum")) return error("库存数量为" + item.getIntValue("stockNum") + "个");
        if (line == null) {
            line = obj("customerCode", r.p("customerCode"), "storeCode", store.getString("storeCode"), "productId", item.getIntValue("productId"), "isSelected", 1);
            s.list("storeCarts").add(line);
        }
        line.put("amount", amount);
        return ok(cart(r.p("customerCode"), store));
    }

    /** customerCode: the name and the exchange-bean balance. */
    Reply userInfo(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        return ok(obj("userName", u.get("userName"), "cellPhone", u.get("cellPhone"), "converBeanAmount", beans(u).toPlainString()));
    }

    /** {customerCode, storeCode}: the store's welfare group and whether this is the user's first order there. */
    Reply welfareGroup(Req r) {
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        if (store == null) return error("商户不存在");
        long paid = s.list("exchangeOrders").stream().filter(o -> o.getString("storeCode").equals(store.getString("storeCode"))
                && o.getString("customerCode").equals(r.p("customerCode")) && o.getBooleanValue("paid")).count();
        String img = store.getString("welfareGroupImg");
        return ok(obj("welfareGroupsNumber", store.get("welfareGroupNumber"), "hasFirstOrder", paid == 1 ? 1 : 0,
                "qgCodeImg", img, "hasQgCodeImg", img == null ? 0 : 1));
    }

    /**
     * {beanAmount, storeCode, customerCode, payType, payMethod}: an order of the cart's selected lines. Beans pay
     * for it; what they don't cover goes to Alipay (payPrice &gt; 0, the order waits for Alipay's notify).
     */
    Reply bigAddOrder(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        JSONObject store = s.find("stores", "storeCode", r.p("storeCode"));
        if (u == null || store == null) return error("用户或商户不存在");
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JSONObject line : s.list("storeCarts")) {
            if (!line.getString("storeCode").equals(store.getString("storeCode")) || !line.getString("customerCode").equals(u.getString("customerCode"))
                    || line.getIntValue("isSelected") != 1) continue;
            JSONObject item = exchangeItem(store, line.getString("productId"));
            if (line.getIntValue("amount") > item.getIntValue("stockNum")) return error(title(item) + "库存不足");
            JSONObject g = s.goods(item.getIntValue("productId"));
            items.add(obj("productId", item.get("productId"), "productName", g.get("productName"), "productTitle", g.get("productTitle"),
                    "amount", line.get("amount"), "priceCurrentPoint", item.get("priceCurrentPoint")));
            total = total.add(item.getBigDecimal("priceCurrentPoint").multiply(line.getBigDecimal("amount")));
            count += line.getIntValue("amount");
        }
        if (items.isEmpty()) return error("请选择购物车产品再结算！");
        BigDecimal payPrice = total.subtract(beans(u)).max(BigDecimal.ZERO);
        String orderCode = "XD" + (20001 + s.list("exchangeOrders").size());
        JSONObject order = obj("orderCode", orderCode, "customerCode", u.getString("customerCode"), "storeCode", store.getString("storeCode"),
                "items", items, "productNum", count, "total", total, "payPrice", payPrice, "paid", false, "orderDate", now());
        s.list("exchangeOrders").add(order);
        if (payPrice.signum() == 0) pay(order);
        return ok(obj("orderCode", orderCode, "payPrice", payPrice.toPlainString(), "aliPay", aliPay(orderCode, payPrice, "现兑商品")));
    }

    /** orderCode: the paid order's result: beans spent and left, store, items, pick-up code. */
    Reply paySuccess(Req r) {
        JSONObject order = s.find("exchangeOrders", "orderCode", r.p("orderCode"));
        if (order == null) return error("订单不存在");
        if (!order.getBooleanValue("paid")) return error("订单未支付");
        JSONObject store = s.find("stores", "storeCode", order.getString("storeCode"));
        return ok(obj("converBean", order.get("beans"), "converBeanAmount", beans(s.user(order.getString("customerCode"))),
                "items", order.get("items"), "orderDate", order.get("orderDate"), "productNum", order.get("productNum"),
                "pickUpCode", order.get("pickUpCode"), "storeId", store.get("id"), "storeName", store.get("storeBriefName")));
    }

    /** The best-selling goods, offered under the exchange result. */
    Reply recommendProduct(Req r) {
        JSONObject best = s.list("goods").stream().max((a, b) -> a.getIntValue("soldNumber") - b.getIntValue("soldNumber")).orElse(null);
        if (best == null) return ok("{}");
        return ok(obj("activityProductId", best.getString("productId"), "recommendImgUrl", UrlUtils.goods_pic + best.get("productId") + "/AppPic/1.jpg"));
    }

    /** Alipay's notify: out_trade_no (an exchange or voucher order) paid with total_amount; null for another area's trade. */
    Reply alipayNotify(Req r) {
        // Unlike Alipay's real asynchronous notify, which carries a trade_status and a sign that
        // the merchant server checks before it treats a trade as paid, this stub reads only
        // out_trade_no and total_amount. When the amount matches what is due, it marks the order
        // paid.
        String code = r.p("out_trade_no");
        JSONObject order = s.find("exchangeOrders", "orderCode", code);
        JSONObject voucherOrder = s.find("virOrders", "orderCode", code);
        if (order == null && voucherOrder == null) return null;
        BigDecimal due = order != null ? order.getBigDecimal("payPrice") : voucherOrder.getBigDecimal("orderAmount");
        if (r.p("total_amount") == null || due.compareTo(new BigDecimal(r.p("total_amount"))) != 0) {
            return new Reply(200, "text/plain", "fail".getBytes());
        }
        if (order != null && !order.getBooleanValue("paid")) pay(order);
        if (voucherOrder != null && voucherOrder.getIntValue("orderState") == 0) payVoucherOrder(voucherOrder);
        return new Reply(200, "text/plain", "success".getBytes());
    }

    // ------------------------------------------------------------ local stores and vouchers

    /** storeId, offset (from 1), limit: the store with its pictures and a page of its reviews. */
    Reply queryStore(Req r) {
        JSONObject store = s.find("stores", "id", r.p("storeId"));
        if (store == null) return error("商户不存在");
        List<JSONObject> comments = comments(store);
        JSONArray imgs = new JSONArray();
        for (Object url : store.getJSONArray("imgs")) imgs.add(obj("imgUrl", url));
        return ok(obj("storeBriefName", store.get("storeBriefName"), "storeCuisineType", store.get("storeCuisineType"),
                "businessHours", store.get("businessHours"), "storeAddress", store.get("storeAddress"), "phone", store.get("phone"),
                "storePromotion", store.get("storePromotion"), "latitude", store.get("latitude"), "longitude", store.get("longitude"),
                "imgs", imgs, "commentList", obj("total", comments.size(), "rows", page(comments, r))));
    }

    /** {customerCode, vendorId}: the store's vouchers, each with whether this user has bargained it. */
    Reply vouchersOfVendor(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject v : s.list("virProducts")) {
            if (v.getString("vendorId").equals(r.p("vendorId"))) list.add(voucherView(v, r.p("customerCode")));
        }
        return ok(list);
    }

    /** {virProductId, customerCode?}: the voucher with its store. */
    Reply voucherDetail(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        JSONObject store = s.find("stores", "id", v.get("vendorId"));
        JSONArray imgs = new JSONArray();
        for (Object url : store.getJSONArray("imgs")) imgs.add(obj("imgUrl", url, "sortNo", imgs.size()));
        JSONObject storeInfo = obj("id", store.get("id"), "storeBriefName", store.get("storeBriefName"), "consume", store.get("consume"),
                "storeCuisineType", store.get("storeCuisineType"), "businessHours", store.get("businessHours"),
                "storeAddress", store.get("storeAddress"), "phone", store.get("phone"), "storePromotion", store.get("storePromotion"),
                "Latitude", store.get("latitude"), "Longitude", store.get("longitude"), "imgs", imgs);
        return ok(voucherView(v, r.p("customerCode")).fluentPut("useWeek", v.get("useWeek")).fluentPut("useDesc", v.get("useDesc"))
                .fluentPut("sellOutNum", v.get("sellOutNum")).fluentPut("canBargain", 1).fluentPut("storeInfo", storeInfo));
    }

    /** {virProductId}: one more look at the voucher. */
    Reply browse(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        v.put("lookPeopleNum", v.getIntValue("lookPeopleNum") + 1);
        return ok("");
    }

    /** {virProductId, customerCode}: the user's one bargain: a fifth of what is left above the lowest price. */
    Reply bargain(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (v == null || u == null) return error("代金券或用户不存在");
        JSONArray by = bargainers(v);
        if (by.contains(u.getString("customerCode"))) return error("您已经砍过价了");
        BigDecimal amount = v.getBigDecimal("productPrice").subtract(v.getBigDecimal("minSellPrice"))
                .divide(BigDecimal.valueOf(5), 2, BigDecimal.ROUND_DOWN);
        by.add(u.getString("customerCode"));
        v.put("bargainPeopleNum", v.getIntValue("bargainPeopleNum") + 1);
        return ok(obj("bargainAmount", amount));
    }

    /** virProductId: what a share of the voucher shows. */
    Reply shareCovers(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        return ok(obj("title", v.get("virPorductName"), "content", "快来帮我砍一刀，" + v.get("virPorductName") + "最低" + v.get("minSellPrice") + "元",
                "imageUrl", v.get("imageUrl"), "shareUrl", UrlUtils.webHostJava + "/share/bargain?virProductId=" + v.get("virProductId")));
    }

    /** {virProductId}: the voucher as the order form shows it. */
    Reply voucherForOrder(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        JSONObject view = voucherView(v, null);
        for (String key : Arrays.asList("useWeek", "useDesc", "minBuyLimit")) view.put(key, v.get(key));
        return ok(view);
    }

    /** {customerCode, virProductId}: how many more the user may buy. */
    Reply limitNum(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        return ok(String.valueOf(remaining(v, r.p("customerCode"))));
    }

    /** amount, virProductId: the exchange beans a purchase of that amount gives. */
    Reply giftBeans(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("virProductId"));
        if (v == null) return error("代金券不存在");
        return ok(gift(v, new BigDecimal(String.valueOf(r.p("amount")))).toPlainString());
    }

    /** {customerCode, productId, productPrice, productNum, orderAmount, payMethod}: an unpaid voucher order and its Alipay order. */
    Reply submitVoucherOrder(Req r) {
        JSONObject v = s.find("virProducts", "virProductId", r.p("productId"));
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (v == null || u == null) return error("代金券或用户不存在");
        int num = r.i("productNum", 0);
        int left = remaining(v, u.getString("customerCode"));
        if (num < 1 || num > left) return error("该商品限购" + left + "张");
        if (num > v.getIntValue("surplusNum")) return error("库存不足，库存仅剩" + v.getIntValue("surplusNum") + "张");
        if (v.getBigDecimal("productPrice").compareTo(new BigDecimal(String.valueOf(r.p("productPrice")))) != 0) return error("商品价格已变动，请重新下单");
        BigDecimal amount = v.getBigDecimal("productPrice").multiply(BigDecimal.valueOf(num));
        String orderCode = "VO" + (30001 + s.list("virOrders").size());
        v.put("surplusNum", v.getIntValue("surplusNum") - num);
        s.list("virOrders").add(obj("orderCode", orderCode, "virOrderId", 30001 + s.list("virOrders").size(), "customerCode", u.getString("customerCode"),
                "virProductId", v.get("virProductId"), "productNum", num, "productPrice", v.get("productPrice"), "orderAmount", amount,
                "orderState", 0, "createDate", now(), "codes", new JSONArray()));
        return ok(obj("orderCode", orderCode, "aliPay", aliPay(orderCode, amount, String.valueOf(v.get("virPorductName")))));
    }

    // ------------------------------------------------------------ voucher orders, consume codes, refunds

    /** {tabNo (0 all, 1 to pay, 2 unused, 3 used, 4 refunds), customerCode, offset (from 1), limit}: the user's voucher orders. */
    Reply voucherOrders(Req r) {
        int tab = r.i("tabNo", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.list("virOrders")) {
            int state = o.getIntValue("orderState");
            boolean inTab = tab == 0 || (tab == 1 && state == 0) || (tab == 2 && state == 1) || (tab == 3 && state == 2) || (tab == 4 && (state == 3 || state == 4));
            if (!o.getString("customerCode").equals(r.p("customerCode")) || !inTab) continue;
            JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
            rows.add(0, obj("orderCode", o.get("orderCode"), "virOrderId", o.get("virOrderId"), "orderState", state, "orderType", "9",
                    "voucherType", 1, "productName", v.get("virPorductName"), "productNum", o.get("productNum"),
                    "orderAmount", o.get("orderAmount"), "imageUrl", v.get("imageUrl"), "canReturn", v.get("canReturn")));
        }
        return ok(page(rows, r));
    }

    /** orderCode: the voucher order with its consume codes. */
    Reply voucherOrderDetail(Req r) {
        JSONObject o = s.find("virOrders", "orderCode", r.p("orderCode"));
        if (o == null) return error("订单不存在");
        JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
        JSONObject store = s.find("stores", "id", v.get("vendorId"));
        JSONArray codes = new JSONArray();
        int unused = 0;
        for (JSONObject c : objects(o.getJSONArray("codes"))) {
            codes.add(((JSONObject) c.clone()).fluentPut("orderId", o.get("virOrderId")));
            if (c.getIntValue("virState") == 0) unused++;
        }
        return ok(obj("voucherType", 1, "orderType", 9, "orderCode", o.get("orderCode"), "virOrderId", o.get("virOrderId"),
                "orderState", o.get("orderState"), "productId", v.get("virProductId"), "productName", v.get("virPorductName"),
                "imageUrl", v.get("imageUrl"), "productNum", o.get("productNum"), "productPrice", o.get("productPrice"),
                "sellPrice", o.get("productPrice"), "orderAmount", o.get("orderAmount"), "denomination", v.get("denomination"),
                "payTime", o.get("payTime"), "validBeginTime", v.get("validBeginTime"), "validEndTime", v.get("validEndTime"),
                "userWeek", v.get("useWeek"), "userTime", v.get("useTime"), "userDesc", v.get("useDesc"), "useScope", v.get("useScope"),
                "cellPhone", store.get("phone"), "storeName", store.get("storeBriefName"), "canReturn", v.get("canReturn"),
                "unusedCount", unused, "itemList", codes));
    }

    /** {orderCode}: the order's unused codes that can be refunded, and the refund reasons. */
    Reply refundInfo(Req r) {
        JSONObject o = s.find("virOrders", "orderCode", r.p("orderCode"));
        if (o == null || o.getIntValue("orderState") != 1) return error("该订单不能申请退款");
        JSONArray items = new JSONArray();
        for (JSONObject c : objects(o.getJSONArray("codes"))) {
            if (c.getIntValue("virState") == 0) items.add(obj("virCode", c.get("virCode"), "productPrice", o.get("productPrice")));
        }
        return ok(obj("refundItems", items, "dictList", s.db.getJSONArray("refundReasons")));
    }

    /** {orderCode}: after the order's first refund, each further one costs the voucher's refund fee (refundRate %). */
    Reply refundNum(Req r) {
        JSONObject o = s.find("virOrders", "orderCode", r.p("orderCode"));
        if (o == null) return error("订单不存在");
        long before = s.list("virRefunds").stream().filter(f -> f.getString("orderCode").equals(o.getString("orderCode"))).count();
        if (before == 0) return error("首次退款免手续费");
        JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
        return ok(obj("refundNum", before, "refundRate", v.get("refundRate")));
    }

    /** {orderCode, virCodes (a;b), reasonCodes, reasonRemark}: a refund of those unused codes, recorded and under way. */
    Reply refundOrder(Req r) {
        JSONObject o = s.find("virOrders", "orderCode", r.p("orderCode"));
        if (o == null || o.getIntValue("orderState") != 1) return error("该订单不能申请退款");
        List<String> wanted = Arrays.asList(String.valueOf(r.p("virCodes")).split(";"));
        List<JSONObject> codes = new ArrayList<>();
        for (JSONObject c : objects(o.getJSONArray("codes"))) {
            if (wanted.contains(c.getString("virCode")) && c.getIntValue("virState") == 0) codes.add(c);
        }
        if (codes.size() != wanted.size()) return error("券码不可退款");
        long before = s.list("virRefunds").stream().filter(f -> f.getString("orderCode").equals(o.getString("orderCode"))).count();
        JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
        BigDecimal amount = o.getBigDecimal("productPrice").multiply(BigDecimal.valueOf(codes.size()));
        if (before > 0) amount = amount.subtract(amount.multiply(v.getBigDecimal("refundRate")).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_UP));
        int refundId = 40001 + s.list("virRefunds").size();
        LocalDateTime now = LocalDateTime.now();
        s.list("virRefunds").add(obj("refundId", refundId, "orderCode", o.get("orderCode"), "virCodes", wanted, "refundAmount", amount,
                "reasonCodes", r.p("reasonCodes"), "reasonRemark", r.p("reasonRemark"), "payMethod", "支付宝",
                "createDate", now.format(TIME), "refundDate", now.format(TIME), "expectedDate", now.plusDays(7).toLocalDate().toString()));
        boolean anyUnused = false;
        for (JSONObject c : objects(o.getJSONArray("codes"))) {
            if (codes.contains(c)) c.fluentPut("virState", 3).fluentPut("refundId", String.valueOf(refundId));
            anyUnused |= c.getIntValue("virState") == 0;
        }
        if (!anyUnused) o.put("orderState", 3);
        return ok("退款申请成功");
    }

    /** orderCode: the order's refunds. */
    Reply refundProcess(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject f : s.list("virRefunds")) {
            if (f.getString("orderCode").equals(r.p("orderCode"))) {
                list.add(obj("refundId", f.get("refundId"), "orderCode", f.get("orderCode"), "refundAmount", f.get("refundAmount"),
                        "refundDate", f.get("refundDate"), "virCode", f.get("virCodes")));
            }
        }
        return ok(list);
    }

    /** refundId: one refund: amount, where it goes, when. */
    Reply refundDetail(Req r) {
        JSONObject f = s.find("virRefunds", "refundId", r.p("refundId"));
        if (f == null) return error("退款记录不存在");
        return ok(obj("refundAmount", f.getBigDecimal("refundAmount").toPlainString(), "payMethod", f.get("payMethod"),
                "createDate", f.get("createDate"), "refundDate", f.get("refundDate"), "expectedDate", f.get("expectedDate")));
    }

    // ------------------------------------------------------------ store reviews

    /** storeId, offset (from 1), limit: {status, message, total, rows} with the rows as a list. */
    Reply queryComment(Req r) {
        JSONObject store = s.find("stores", "id", r.p("storeId"));
        if (store == null) return error("商户不存在");
        List<JSONObject> comments = comments(store);
        return Reply.json(obj("status", "OK", "message", "成功", "total", comments.size(), "rows", page(comments, r)).toJSONString());
    }

    /** storeId, createUserId (customer code or id), commentContent; body: the photos [{fileUrl, sortNo, fileType}]. */
    Reply addComment(Req r) {
        JSONObject store = s.find("stores", "id", r.p("storeId"));
        JSONObject u = s.find("users", "customerCode", r.p("createUserId"));
        if (u == null) u = s.find("users", "id", r.p("createUserId"));
        String content = r.p("commentContent");
        if (store == null || u == null) return error("商户或用户不存在");
        if (content == null || content.trim().isEmpty()) return error("评论内容不能为空");
        JSONArray imgs = new JSONArray();
        if (r.text.startsWith("[")) {
            for (Object p : JSON.parseArray(r.text)) imgs.add(obj("fileType", ((JSONObject) p).getIntValue("fileType"), "fileUrl", ((JSONObject) p).get("fileUrl")));
        }
        s.list("storeComments").add(obj("storeId", store.get("id"), "customerCode", u.get("customerCode"), "nick_name", u.get("nickName"),
                "imgUrl", u.get("imageUrl"), "commentContent", content, "commentDate", now(), "imgs", imgs));
        return ok("提交成功");
    }

    /** {base64Imgs: "data:image/...;base64,..."}: the picture is kept; message is its address. */
    Reply uploadImg(Req r) {
        String data = String.valueOf(r.p("base64Imgs"));
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return error("图片格式不正确");
        }
        if (bytes.length == 0) return error("图片格式不正确");
        String url = "http://img.mallhost.example/UploadFiles/Comment/" + (50001 + s.list("uploads").size()) + ".jpg";
        s.list("uploads").add(obj("url", url, "size", bytes.length));
        return ok(url);
    }

    // ------------------------------------------------------------ helpers

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static BigDecimal beans(JSONObject u) {
        return u.getBigDecimal("converBeanAmount") == null ? BigDecimal.ZERO : u.getBigDecimal("converBeanAmount");
    }

    private static void addBeans(JSONObject u, BigDecimal amount) {
        u.put("converBeanAmount", beans(u).add(amount));
    }

    private String aliPay(String orderCode, BigDecimal amount, String subject) {
        // Alipay's alipay.trade.app.pay order string expects out_trade_no, total_amount and
        // subject inside a biz_content JSON parameter, alongside charset, timestamp, version,
        // sign_type and sign. This stub instead puts the three as top-level query parameters and
        // gives no signature.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY + "&out_trade_no=" + orderCode
                + "&total_amount=" + amount.toPlainString() + "&subject=" + subject;
    }

    /** A paid exchange order: beans (up to its total) spent, stock taken, the lines leave the cart, a pick-up code. */
    private void pay(JSONObject order) {
        JSONObject u = s.user(order.getString("customerCode"));
        JSONObject store = s.find("stores", "storeCode", order.getString("storeCode"));
        BigDecimal spent = order.getBigDecimal("total").min(beans(u));
        addBeans(u, spent.negate());
        for (JSONObject item : objects(order.getJSONArray("items"))) {
            JSONObject stock = exchangeItem(store, item.getString("productId"));
            stock.put("stockNum", stock.getIntValue("stockNum") - item.getIntValue("amount"));
            s.list("storeCarts").remove(cartLine(order.getString("customerCode"), store, item.getString("productId")));
        }
        order.fluentPut("paid", true).fluentPut("beans", spent).fluentPut("pickUpCode", String.valueOf(order.getString("orderCode").hashCode() & 0xffffff));
    }

    /** A paid voucher order: one consume code per voucher, the gift beans to the buyer. */
    private void payVoucherOrder(JSONObject o) {
        JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
        JSONArray codes = o.getJSONArray("codes");
        for (int i = 0; i < o.getIntValue("productNum"); i++) {
            String code = String.format("%012d", Math.abs((o.getString("orderCode") + i).hashCode()) % 1000000000000L);
            codes.add(obj("id", codes.size() + 1, "virCode", code, "virState", 0, "createDate", now(),
                    "virQrCodeUrl", "http://img.mallhost.example/UploadFiles/VirCode/" + code + ".png"));
        }
        o.fluentPut("orderState", 1).fluentPut("payTime", now());
        v.put("sellOutNum", v.getIntValue("sellOutNum") + o.getIntValue("productNum"));
        addBeans(s.user(o.getString("customerCode")), gift(v, o.getBigDecimal("orderAmount")));
    }

    private static BigDecimal gift(JSONObject v, BigDecimal amount) {
        return amount.multiply(v.getBigDecimal("beanRate")).setScale(0, BigDecimal.ROUND_DOWN);
    }

    /** How many more of the voucher the user may buy: its limit less what the user's open orders hold. */
    private int remaining(JSONObject v, String customerCode) {
        int bought = 0;
        for (JSONObject o : s.list("virOrders")) {
            if (o.getString("virProductId").equals(v.getString("virProductId")) && o.getString("customerCode").equals(customerCode)
                    && o.getIntValue("orderState") <= 2) bought += o.getIntValue("productNum");
        }
        return Math.max(0, v.getIntValue("limitNum") - bought);
    }

    private JSONObject voucherView(JSONObject v, String customerCode) {
        JSONObject view = obj("isBargain", customerCode != null && bargainers(v).contains(customerCode) ? 1 : 0);
        for (String key : Arrays.asList("virProductId", "vendorId", "virType", "virPorductName", "imageUrl", "productPrice", "sellPrice",
                "minSellPrice", "denomination", "surplusNum", "lookPeopleNum", "bargainPeopleNum", "useScope", "useTime",
                "validBeginTime", "validEndTime")) {
            view.put(key, v.get(key));
        }
        return view;
    }

    private static JSONArray bargainers(JSONObject v) {
        if (v.getJSONArray("bargainers") == null) v.put("bargainers", new JSONArray());
        return v.getJSONArray("bargainers");
    }

    /** The store's reviews, newest first. */
    private List<JSONObject> comments(JSONObject store) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.list("storeComments")) {
            if (c.getString("storeId").equals(store.getString("id"))) list.add(0, c);
        }
        return list;
    }

    private static JSONObject exchangeItem(JSONObject store, String productId) {
        for (JSONObject item : objects(store.getJSONArray("exchangeGoods"))) {
            if (item.getString("productId").equals(productId)) return item;
        }
        return null;
    }

    private JSONObject exchangeView(JSONObject item) {
        JSONObject g = s.goods(item.getIntValue("productId"));
        return obj("productId", item.get("productId"), "productTitle", g.get("productTitle"), "productDescription", g.get("productPromotionTitle"),
                "productUnit", item.get("productUnit"), "priceCurrentPoint", item.get("priceCurrentPoint"), "stockNum", item.get("stockNum"),
                "imgUrl", UrlUtils.goods_pic + g.get("productId") + "/AppPic/1.jpg");
    }

    private String title(JSONObject item) {
        return s.goods(item.getIntValue("productId")).getString("productTitle");
    }

    private JSONObject cartLine(String customerCode, JSONObject store, String productId) {
        for (JSONObject l : s.list("storeCarts")) {
            if (l.getString("customerCode").equals(customerCode) && l.getString("storeCode").equals(store.getString("storeCode"))
                    && l.getString("productId").equals(productId)) return l;
        }
        return null;
    }

    /** The user's cart at the store: items, pieces, and the points of the selected lines. */
    private JSONObject cart(String customerCode, JSONObject store) {
        JSONArray items = new JSONArray();
        int pieces = 0;
        BigDecimal point = BigDecimal.ZERO;
        for (JSONObject l : s.list("storeCarts")) {
            if (!l.getString("customerCode").equals(customerCode) || !l.getString("storeCode").equals(store.getString("storeCode"))) continue;
            JSONObject item = exchangeItem(store, l.getString("productId"));
            JSONObject view = exchangeView(item);
            JSONObject sku = obj("productId", view.get("productId"), "productTitle", view.get("productTitle"), "productUnit", view.get("productUnit"),
                    "imageUrl", view.get("imgUrl"), "priceCurrentPoint", view.get("priceCurrentPoint"));
            items.add(obj("amount", l.get("amount"), "isSelected", l.get("isSelected"), "stockNum", item.get("stockNum"), "sku", sku));
            pieces += l.getIntValue("amount");
            if (l.getIntValue("isSelected") == 1) point = point.add(item.getBigDecimal("priceCurrentPoint").multiply(l.getBigDecimal("amount")));
        }
        return obj("items", items, "productAmount", pieces, "productPoint", point);
    }
}
