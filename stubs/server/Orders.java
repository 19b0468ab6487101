/*
 * Answers the shopper's order requests from in-memory records. The handlers registered in the
 * constructor look up mall order groups in "orders", as well as store orders, bills, table orders,
 * voucher orders and returns, through s, and change those records in place. A sub-order is
 * addressed as group id × 100 + the item's 1-based position, so group 12's second item is 1202;
 * subOrder finds it by scanning the groups. An item without its own state shows the group's.
 * setState first copies the group's state into each such item, then sets the group to the smallest
 * item state (7 when there are none). Older detail calls whose id matches no group fall back to
 * mini.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Replacement server: the shopper's orders after purchase. A mall order (the "orders" records Checkout and the older cart make) is an
 * order group; each of its items is a sub-order with id group id * 100 + its place (1, 2, ...). An item's state is its
 * own "state" once an action changed it, else the group's; the group's state is its least advanced item's. States:
 * 1 待付款, 2 待发货, 3 已发货, 4 已签收, 5 已取消, 6 退换货中, 7 已退款; the app's lists read them under their own codes
 * (SUB, MERGED, NET). The order centre also lists the user's store orders (pick-up, delivery), bills, table orders
 * and voucher orders, seeded or made by the in-store area. Returns are records in "returns".
 */
final class Orders extends Area {
    static final String[] TEXT = {"", "待付款", "待发货", "已发货", "已签收", "已取消", "退换货中", "已退款"};
    /** The sub-order codes of the group and detail screens (0 待付款, 1 待发货, 2 已发货, 3 已签收, 4 已取消, 5 退换中, 9 已退款). */
    private static final int[] SUB = {0, 0, 1, 2, 3, 4, 5, 9};
    /** The order centre's codes, as its tabs filter them (0 待付款, 2 待发货, 5 待收货, 12 已退款). */
    private static final String[] MERGED = {"", "0", "2", "5", "6", "4", "8", "12"};
    /** The older .NET order list's codes (1 待支付, 2 待发货, 3 已发货, 4 已签收, -1 已取消, -3 退款中, -4 已退货). */
    private static final int[] NET = {0, 1, 2, 3, 4, -1, -3, -4};
    private static final String[] RETURN_TEXT = {"待平台审核", "申请审核通过", "平台审核拒绝", "待收货", "待退款", "已退款", "已取消", "已失效"};
    private static final List<String> TYPES = Arrays.asList("", "买单", "现金券", "充值", "配送", "自提", "快递", "点餐", "外卖", "代金券");

    private final Mini mini;

    Orders(ReplacementServer s, Mini mini) {
        super(s);
        this.mini = mini;
        onGateway(UrlUtils.API_getCustomerOrderType, this::orderTypes);
        onGateway(UrlUtils.API_queryOrderFormMergeList, this::mergedList);
        on(UrlUtils.API_getOrderGroupList, this::group);
        on(UrlUtils.API_getOrderItems, this::groupItems);
        on(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT_NEW, this::subOrderDetail);
        on(UrlUtils.api_queryOrderDetail, r -> storeRecord("storeOrders", "orderCode", r.p("orderCode")));
        on(UrlUtils.api_stoTableConsume_selectDetailOrder, r -> storeRecord("tableOrders", "orderId", r.p("orderId")));
        onGateway(UrlUtils.api_getBillDetails, this::bill);
        on(UrlUtils.API_ORDER_GETEXPRESSINFO, this::express);
        on(UrlUtils.API_getReturnExpressInfo, this::returnExpress);
        on(UrlUtils.API_receiveGoods_new, this::receive);
        on(UrlUtils.API_ORDER_getDeductionCost, this::deductionCost);
        on(UrlUtils.API_ORDER_GET_REASON, r -> ok(s.db.getJSONArray("cancelReasons")));
        on(UrlUtils.API_CancelOrder_new, this::cancel);
        on(UrlUtils.API_hideOrder_new, this::hide);
        on(UrlUtils.API_returnedGoodsApply, r -> returnable(r, -1));
        on(UrlUtils.API_ORDER_getRefundCost, r -> returnable(r, r.i("amount", 0)));
        on(UrlUtils.API_ORDER_GETREASONSFORRETURN, r -> ok(s.db.getJSONArray("returnReasons")));
        on(UrlUtils.API_ORDER_GET_TYPE, r -> ok(s.db.getJSONArray("returnTypes")));
        on(UrlUtils.API_ORDER_returnedGoods, this::applyReturn);
        on(UrlUtils.API_ORDER_EDITRETURNEDGOODS, this::editReturn);
        on(UrlUtils.API_ORDER_cancelReturnedGoods, this::cancelReturn);
        on(UrlUtils.API_ORDER_returnedGoodsList, this::returns);
        on(UrlUtils.API_getReturnedDetail, this::returnDetail);
        on(UrlUtils.API_ORDER_GET_getExpressCompanys, r -> ok(s.db.getJSONArray("expressCompanys")));
        on(UrlUtils.API_fillInExpress, this::returnParcel);
        on(UrlUtils.API_ORDER_fillInExpressSubmit, this::postParcel);
        on(UrlUtils.API_GET_ORLDER_LIST_NEW, this::mallGroups);
        on(UrlUtils.API_getStoreOrderList, this::offlineOrders);
        on(UrlUtils.API_GET_ORLDER_LIST, this::netOrders);
        on(UrlUtils.API_GET_ORDER_DETAIL_BASIC, this::netOrderBasic);
        on(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT, this::netOrderGoods);
        on(UrlUtils.API_UpdateOrderStatus, this::netReceive);
        on(UrlUtils.API_DeleteOrder, this::netDelete);
        on(UrlUtils.API_GET_COMMENT_PRODUCT, this::commentGoods);
        on(UrlUtils.API_SUBMIT_EVALUATE_COMMENT, this::comment);
    }

    // ---------------------------------------------------------------- the order centre

    /** data.customerId: the kinds of order the user has, named as the filter shows them. */
    Reply orderTypes(Req r) {
        List<String> kinds = new ArrayList<>();
        for (JSONObject row : rows(r.user.getString("customerCode"))) if (!kinds.contains(row.getString("orderType"))) kinds.add(row.getString("orderType"));
        kinds.sort(null);
        JSONArray out = new JSONArray();
        for (String k : kinds) out.add(obj("orderType", k, "orderText", TYPES.get(Integer.parseInt(k))));
        return gw(out);
    }

    /** data {orderState, orderType (comma lists), orderDateBegin, orderDateEnd, search}, page, size: the user's orders, newest first. */
    Reply mergedList(Req r) {
        JSONObject d = r.data();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(r.user.getString("customerCode"))) {
            String day = row.getString("orderTime").substring(0, 10);
            if (!in(d.getString("orderState"), row.getString("orderState")) || !in(d.getString("orderType"), row.getString("orderType"))) continue;
            if (d.getString("orderDateBegin") != null && day.compareTo(d.getString("orderDateBegin")) < 0) continue;
            if (d.getString("orderDateEnd") != null && day.compareTo(d.getString("orderDateEnd")) > 0) continue;
            if (d.getString("search") != null && !row.toJSONString().contains(d.getString("search"))) continue;
            found.add(row);
        }
        found.sort((a, b) -> b.getString("orderTime").compareTo(a.getString("orderTime")));
        int size = r.i("size", 10);
        int from = (r.i("page", 1) - 1) * size;
        return gw(new JSONArray(new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())))));
    }

    /** Rows of the order centre: mall order groups, store orders, bills, table orders and voucher orders of the user. */
    private List<JSONObject> rows(String customerCode) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.list("orders")) {
            if (!o.getString("customerCode").equals(customerCode) || shown(o).isEmpty()) continue;
            JSONArray products = new JSONArray();
            int pieces = 0;
            for (JSONObject item : shown(o)) {
                products.add(obj("bizOrderId", id(o, item), "productName", item.get("productName"), "productNum", item.get("amount"),
                        "productPrice", item.get("price"), "productImageUrl", item.get("imgUrl")));
                pieces += item.getIntValue("amount");
            }
            int state = o.getIntValue("state");
            rows.add(obj("orderId", o.getString("id"), "orderCode", o.get("orderCode"), "orderType", "6", "orderSource", "1",
                    "orderState", MERGED[state], "orderStateText", TEXT[state], "orderTime", time(o.getLongValue("createTime")),
                    "orderAmount", o.get("totalAmount"), "payAmount", o.get("paymentAmount"), "payBeanAmount", o.get("converBeanAmount"),
                    "productNum", String.valueOf(pieces), "storeName", "转换商城", "productItems", products));
        }
        for (JSONObject o : s.list("storeOrders")) {
            // A store order keeps its detail's state (19 待提货, 2 已发货, 3 已完成, 11 备货中, ...); the centre files it under its own code.
            String state = o.getString("orderState");
            String merged = "19".equals(state) || "2".equals(state) ? "5" : "11".equals(state) || "1".equals(state) ? "2" : "3".equals(state) ? "6" : state;
            if (o.getString("customerCode").equals(customerCode)) rows.add(((JSONObject) o.clone()).fluentPut("orderState", merged));
        }
        for (String list : new String[]{"bills", "tableOrders"}) {
            for (JSONObject o : s.list(list)) if (o.getString("customerCode").equals(customerCode)) rows.add(o);
        }
        for (JSONObject o : s.list("virOrders")) {
            if (!o.getString("customerCode").equals(customerCode)) continue;
            JSONObject v = s.find("virProducts", "virProductId", o.get("virProductId"));
            int state = o.getIntValue("orderState");
            rows.add(obj("orderId", o.getString("virOrderId"), "orderCode", o.get("orderCode"), "orderType", "9", "orderSource", "0",
                    "orderState", String.valueOf(state), "orderStateText", new String[]{"待付款", "未使用", "已使用", "退款中", "已退款"}[Math.min(state, 4)],
                    "orderTime", o.get("createDate"), "orderAmount", String.valueOf(o.get("orderAmount")), "payAmount", String.valueOf(o.get("orderAmount")),
                    "storeName", "转换商城", "productItems", List.of(obj("productName", v.get("virPorductName"), "productNum", o.get("productNum"),
                            "productImageUrl", v.get("imageUrl")))));
        }
        return rows;
    }

    /** orderGroupId: the group with its sub-orders (those not deleted), address and amounts. */
    Reply group(Req r) {
        JSONObject o = s.find("orders", "id", r.p("orderGroupId"));
        if (o == null) return error("订单不存在");
        JSONArray subs = new JSONArray();
        int pieces = 0;
        for (JSONObject item : shown(o)) {
            int state = state(o, item);
            subs.add(obj("orderId", id(o, item), "orderState", SUB[state], "orderStateName", TEXT[state], "productName", item.get("productName"),
                    "productNum", item.get("amount"), "productPrice", item.get("price"), "imgUrl", item.get("imgUrl"), "requestBuyLimit", 1,
                    "isShow", deletable(state) ? 1 : 0, "tradeState", state == 4 && returnableNum(o, item) > 0 ? 1 : 0));
            pieces += item.getIntValue("amount");
        }
        return ok(obj("orderGroupCode", o.get("orderCode"), "orderSource", 1, "storeName", "转换商城", "area", o.getString("area") + o.getString("addressDetail"),
                "contactName", o.get("contactName"), "contactCellPhone", o.get("contactCellPhone"), "totalAmount", o.get("totalAmount"),
                "beanAmount", o.get("beanAmount"), "converBeanAmount", o.get("converBeanAmount"), "expressFee", o.get("expressFee"),
                "expressBean", o.get("expressBean"), "payAmount", o.get("paymentAmount"), "totalNum", pieces,
                "payTime", o.get("payTime") == null ? null : time(o.getLongValue("payTime")), "orderList", subs));
    }

    /** orderGroupId: each goods of the group with its share of the amounts. */
    Reply groupItems(Req r) {
        JSONObject o = s.find("orders", "id", r.p("orderGroupId"));
        if (o == null) return error("订单不存在");
        JSONArray out = new JSONArray();
        for (JSONObject item : objects(o.getJSONArray("items"))) {
            out.add(obj("productId", item.get("productId"), "productName", item.get("productName"), "productNum", item.get("amount"),
                    "productPrice", item.get("price"), "imgUrl", item.get("imgUrl"), "orderAmount", item.get("prices"), "beanAmount", item.get("bean"),
                    "converBeanAmount", item.get("converBean"), "paymentAmount", item.get("payment"), "requestBuyLimit", 1));
        }
        return ok(out);
    }

    /** orderId (a sub-order): its goods, amounts, address, state and parcel. */
    Reply subOrderDetail(Req r) {
        JSONObject[] found = subOrder(r.p("orderId"));
        if (found == null) return error("订单不存在");
        JSONObject o = found[0];
        JSONObject item = found[1];
        int state = state(o, item);
        JSONObject express = o.getJSONObject("express");
        return ok(obj("orderId", id(o, item), "orderGroupId", o.get("id"), "orderGroupCode", o.get("orderCode"), "orderCode", o.get("orderCode"),
                "orderState", SUB[state], "orderStateName", TEXT[state], "productId", item.get("productId"), "productName", item.get("productName"),
                "productTitle", item.get("productTitle"), "imageUrl", item.get("imgUrl"), "productNum", item.get("amount"), "productPrice", item.get("price"),
                "orderAmount", item.get("prices"), "beanAmount", item.get("bean"), "converBean", item.get("converBean"),
                "converBeanAmount", item.get("converBean"), "payAmount", item.get("payment"), "returnedNum", item.getIntValue("amount") - returnableNum(o, item),
                "area", o.getString("area") + o.getString("addressDetail"), "contactName", o.get("contactName"), "contactCellPhone", o.get("contactCellPhone"),
                "orderDate", time(o.getLongValue("createTime")), "payTime", o.get("payTime") == null ? null : time(o.getLongValue("payTime")),
                "sendGoods", express == null ? null : obj("expressCompany", express.get("expressCompany"), "expressNo", express.get("expressCode"),
                        "sendStatus", 1, "sendStatusName", "已发货")));
    }

    /** A store order or table order of the order centre, as seeded (its detail screen reads the record). */
    private Reply storeRecord(String list, String key, String value) {
        JSONObject o = s.find(list, key, value);
        return o == null ? error("订单不存在") : ok(o);
    }

    /** data.orderNo: the user's bill. */
    Reply bill(Req r) {
        JSONObject o = s.find("bills", "orderNo", r.data().getString("orderNo"));
        return o == null || !o.getString("customerCode").equals(r.user.getString("customerCode")) ? gwError("账单不存在") : gw(o);
    }

    // ---------------------------------------------------------------- parcels, receipt, cancel, delete

    /** orderIds (a sub-order): the parcel its group was sent in, with the carrier's steps, newest first. */
    Reply express(Req r) {
        JSONObject[] found = subOrder(r.p("orderIds"));
        if (found == null) return error("订单不存在");
        JSONObject e = found[0].getJSONObject("express");
        if (e == null) return error("该订单暂未发货");
        int state = state(found[0], found[1]);
        return ok(List.of(obj("expressCompany", e.get("expressCompany"), "expressCode", e.get("expressCode"), "statusName", state >= 4 ? "已签收" : "运输中",
                "imgUrl", found[1].get("imgUrl"), "expressList", e.get("steps"))));
    }

    /** returnOrderId: the parcel the user posted back. */
    Reply returnExpress(Req r) {
        JSONObject back = s.find("returns", "returnOrderId", r.p("returnOrderId"));
        if (back == null) return error("退货单不存在");
        if (back.getString("expressCode") == null) return error("尚未填写物流单号");
        return ok(obj("expressCompany", back.get("expressCompany"), "expressCode", back.get("expressCode"), "statusName", RETURN_TEXT[back.getIntValue("returnStatus")],
                "imgUrl", back.get("imageUrl"), "expressList", List.of(obj("time", back.get("expressTime"), "context", "买家已寄出：" + back.get("expressRemark")))));
    }

    /** orderId (sub-orders, comma-separated): their goods are received; each must have been sent. */
    Reply receive(Req r) {
        List<JSONObject[]> subs = subOrders(r.p("orderId"));
        if (subs.isEmpty()) return error("订单不存在");
        for (JSONObject[] sub : subs) if (state(sub[0], sub[1]) != 3) return error("订单未发货，不能确认收货");
        for (JSONObject[] sub : subs) setState(sub[0], sub[1], 4);
        return ok("收货成功");
    }

    /** orderGroupId, orderIds: what cancelling those sub-orders gives back (cash, conversion beans, red-envelope beans). */
    Reply deductionCost(Req r) {
        List<JSONObject[]> subs = subOrders(r.p("orderIds"));
        if (subs.isEmpty()) return error("订单不存在");
        for (JSONObject[] sub : subs) if (state(sub[0], sub[1]) > 2) return error("该订单当前不能取消");
        return ok(refund(subs));
    }

    /**
     * orderIds (or orderId, a group, as the older list sends it), cancelType (one of the reasons), orderGroupId: the sub-orders
     * are cancelled, their beans (an exchange's golden beans too) and stock come back.
     */
    Reply cancel(Req r) {
        List<JSONObject[]> subs = r.p("orderIds") == null ? ofGroup(r.p("orderId")) : subOrders(r.p("orderIds"));
        if (subs.isEmpty()) return error("订单不存在");
        if (s.find("cancelReasons", "value", r.p("cancelType")) == null) return error("请选择取消原因");
        for (JSONObject[] sub : subs) if (state(sub[0], sub[1]) > 2) return error("该订单当前不能取消");
        JSONObject u = s.user(subs.get(0)[0].getString("customerCode"));
        JSONObject back = refund(subs);
        u.put("beanAmount", money(u.getDoubleValue("beanAmount")).add(back.getBigDecimal("refundBeanAmount")));
        u.put("converBeanAmount", money(u.getDoubleValue("converBeanAmount")).add(back.getBigDecimal("refundConverBean")));
        for (JSONObject[] sub : subs) {
            JSONObject g = s.goods(sub[1].getIntValue("productId"));
            g.put("stockNum", g.getIntValue("stockNum") + sub[1].getIntValue("amount"));
            for (String golden : new String[]{OldHosts.BALANCES[1], OldHosts.BALANCES[2]}) u.put(golden, u.getIntValue(golden) + sub[1].getIntValue(golden));
            sub[1].put("cancelType", r.p("cancelType"));
            setState(sub[0], sub[1], 5);
        }
        return ok("取消成功");
    }

    /** orderId (sub-orders), customerCode: finished sub-orders leave the user's lists. */
    Reply hide(Req r) {
        List<JSONObject[]> subs = subOrders(r.p("orderId"));
        if (subs.isEmpty() || !subs.get(0)[0].getString("customerCode").equals(r.p("customerCode"))) return error("订单不存在");
        for (JSONObject[] sub : subs) if (!deletable(state(sub[0], sub[1]))) return error("订单未完成，不能删除");
        for (JSONObject[] sub : subs) sub[1].put("hidden", true);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- returns

    /** orderId (a signed sub-order), amount (-1: all it may return): the goods to return and what they give back. */
    Reply returnable(Req r, int amount) {
        JSONObject[] found = subOrder(r.p("orderId"));
        if (found == null) return error("订单不存在");
        int left = returnableNum(found[0], found[1]);
        if (state(found[0], found[1]) != 4 || left == 0) return error("该订单当前不能退换货");
        if (amount == -1) amount = left;
        if (amount < 1 || amount > left) return error("最多可退" + left + "件");
        return ok(returnCost(found[0], found[1], amount));
    }

    /** orderId, amount, returnReasonType, returnType, refundAmount, returnAmount, returnBeanAmount, imgUrls, returnRemark: a return to review. */
    Reply applyReturn(Req r) {
        JSONObject[] found = subOrder(r.p("orderId"));
        if (found == null) return error("订单不存在");
        JSONObject item = found[1];
        int left = returnableNum(found[0], item);
        int amount = r.i("amount", 0);
        if (state(found[0], item) != 4 || left == 0) return error("该订单当前不能退换货");
        if (amount < 1 || amount > left) return error("最多可退" + left + "件");
        Reply refused = checkReturn(r);
        if (refused != null) return refused;
        JSONObject cost = returnCost(found[0], item, amount);
        for (String key : new String[]{"refundAmount", "returnAmount", "returnBeanAmount"}) {
            if (!String.valueOf(r.p(key)).matches("-?[0-9.]+") || cost.getBigDecimal(key).compareTo(new BigDecimal(r.p(key))) != 0) {
                return error("退款金额有误，请重新提交");
            }
        }
        int id = 7001;
        for (JSONObject b : s.list("returns")) id = Math.max(id, b.getIntValue("returnOrderId") + 1);
        JSONObject back = obj("returnOrderId", id, "customerCode", found[0].get("customerCode"), "returnStatus", 0, "time", time(System.currentTimeMillis()));
        back.putAll(cost);
        back.put("orderId", String.valueOf(id(found[0], item)));
        s.list("returns").add(fill(back, r));
        setState(found[0], item, 6);
        return ok("提交成功");
    }

    /** orderId, returnReasonType, returnType, refundAmount, imgUrls, returnRemark: a refused return asked again. */
    Reply editReturn(Req r) {
        JSONObject back = latestReturn(r.p("orderId"));
        if (back == null || back.getIntValue("returnStatus") != 2) return error("该退换货申请不能修改");
        Reply refused = checkReturn(r);
        if (refused != null) return refused;
        fill(back, r).put("returnStatus", 0);
        JSONObject[] found = subOrder(r.p("orderId"));
        setState(found[0], found[1], 6);
        return ok("提交成功");
    }

    /** orderId (a sub-order), customerCode: its return, not yet received, is withdrawn; the goods count as signed again. */
    Reply cancelReturn(Req r) {
        JSONObject back = latestReturn(r.p("orderId"));
        if (back == null || !back.getString("customerCode").equals(r.p("customerCode"))) return error("退换货申请不存在");
        if (back.getIntValue("returnStatus") > 3 || back.getIntValue("returnStatus") == 2) return error("该退换货申请不能取消");
        back.put("returnStatus", 6);
        JSONObject[] found = subOrder(r.p("orderId"));
        setState(found[0], found[1], 4);
        return ok("取消成功");
    }

    /** customerCode, offset (from 1), limit: the user's returns, newest first. */
    Reply returns(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject back : s.list("returns")) {
            if (!back.getString("customerCode").equals(r.p("customerCode"))) continue;
            JSONObject[] found = subOrder(back.getString("orderId"));
            JSONObject item = found[1];
            int state = state(found[0], item);
            rows.add(0, obj("returnOrderId", back.get("returnOrderId"), "orderId", back.get("orderId"), "productId", item.get("productId"),
                    "productName", item.get("productName"), "productTitle", item.get("productTitle"), "imageUrl", item.get("imgUrl"),
                    "productNum", item.get("amount"), "returnNum", back.get("amount"), "productPrice", item.get("price"), "orderAmount", back.get("refundAmount"),
                    "returnStatus", back.get("returnStatus"), "returnStatusName", RETURN_TEXT[back.getIntValue("returnStatus")],
                    "expressCode", back.get("expressCode"), "time", back.get("time"), "orderState", SUB[state], "orderStateName", TEXT[state], "requestBuyLimit", 1));
        }
        return ok("成功", page(rows, r));
    }

    /** orderId (a sub-order): its latest return with the goods and what it gives back. */
    Reply returnDetail(Req r) {
        JSONObject back = latestReturn(r.p("orderId"));
        if (back == null) return error("退换货申请不存在");
        JSONObject[] found = subOrder(r.p("orderId"));
        JSONObject item = found[1];
        JSONObject out = (JSONObject) back.clone();
        out.putAll(obj("orderGroupId", found[0].get("id"), "orderCode", found[0].get("orderCode"), "productId", item.get("productId"),
                "productName", item.get("productName"), "productTitle", item.get("productTitle"), "imageUrl", item.get("imgUrl"),
                "productNum", item.get("amount"), "productPrice", item.get("price"), "paymentAmount", item.get("payment"),
                "beanAmount", item.get("bean"), "converBeanAmount", item.get("converBean"), "orderState", SUB[state(found[0], item)],
                "returnImageUrl", back.get("imgUrls"), "returnDate", back.get("time"), "returnReasonTypeName", name("returnReasons", back.getString("returnReasonType")),
                "returnTypeName", name("returnTypes", back.getString("returnType"))));
        return ok(out);
    }

    /** returnOrderId: the returned goods and the parcel posted back so far. */
    Reply returnParcel(Req r) {
        JSONObject back = s.find("returns", "returnOrderId", r.p("returnOrderId"));
        if (back == null) return error("退货单不存在");
        JSONObject item = subOrder(back.getString("orderId"))[1];
        return ok(obj("orderId", back.get("orderId"), "productId", item.get("productId"), "productName", item.get("productName"), "imageUrl", item.get("imgUrl"),
                "productNum", back.get("amount"), "amount", back.get("amount"), "productPrice", item.get("price"), "refundAmount", back.get("refundAmount"),
                "returnAmount", back.get("returnAmount"), "returnBeanAmount", back.get("returnBeanAmount"), "expressCompany", back.get("expressCompany"),
                "expressCode", back.get("expressCode"), "expressPhone", back.get("expressPhone"), "expressRemark", back.get("expressRemark"),
                "expressImageUrl", back.get("expressImageUrl")));
    }

    /** returnOrderId, customerCode, expressCompany (one of the carriers), expressCode, expressPhone, expressRemark, imgUrls: the parcel posted back. */
    Reply postParcel(Req r) {
        JSONObject back = s.find("returns", "returnOrderId", r.p("returnOrderId"));
        if (back == null || !back.getString("customerCode").equals(r.p("customerCode"))) return error("退货单不存在");
        int status = back.getIntValue("returnStatus");
        if (status != 1 && status != 3) return error("当前退货申请不需要填写物流");
        if (s.find("expressCompanys", "text", r.p("expressCompany")) == null) return error("请选择物流公司");
        for (String key : new String[]{"expressCode", "expressPhone", "expressRemark", "imgUrls"}) {
            if (r.p(key) == null || r.p(key).trim().isEmpty()) return error("请填写完整的物流信息");
        }
        back.putAll(obj("expressCompany", r.p("expressCompany"), "expressCode", r.p("expressCode").trim(), "expressPhone", r.p("expressPhone"),
                "expressRemark", r.p("expressRemark"), "expressImageUrl", r.p("imgUrls"), "expressTime", time(System.currentTimeMillis()), "returnStatus", 3));
        return ok("提交成功");
    }

    private Reply checkReturn(Req r) {
        if (s.find("returnReasons", "value", r.p("returnReasonType")) == null) return error("请选择退换原因");
        if (s.find("returnTypes", "value", r.p("returnType")) == null) return error("请选择退换类型");
        if (r.p("imgUrls") == null || r.p("imgUrls").isEmpty()) return error("请上传商品照片");
        return null;
    }

    private static JSONObject fill(JSONObject back, Req r) {
        return back.fluentPut("returnReasonType", r.i("returnReasonType", 0)).fluentPut("returnType", r.i("returnType", 0))
                .fluentPut("imgUrls", r.p("imgUrls")).fluentPut("returnRemark", r.p("returnRemark"));
    }

    private JSONObject latestReturn(String orderId) {
        JSONObject latest = null;
        for (JSONObject b : s.list("returns")) if (b.getString("orderId").equals(orderId)) latest = b;
        return latest;
    }

    private String name(String list, String value) {
        JSONObject o = s.find(list, "value", value);
        return o == null ? "" : o.getString("text");
    }

    /** What returning this many pieces gives back: each part of the goods' payment in proportion. */
    private static JSONObject returnCost(JSONObject o, JSONObject item, int amount) {
        BigDecimal share = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(item.getIntValue("amount")), 10, RoundingMode.HALF_UP);
        return obj("orderId", id(o, item), "productId", item.get("productId"), "productName", item.get("productName"), "imageUrl", item.get("imgUrl"),
                "productNum", item.get("amount"), "amount", amount, "productPrice", item.get("price"), "paymentAmount", item.get("payment"),
                "refundAmount", part(item, "payment", share), "returnAmount", part(item, "bean", share), "returnBeanAmount", part(item, "converBean", share));
    }

    private static BigDecimal part(JSONObject item, String key, BigDecimal share) {
        return money(item.getDoubleValue(key)).multiply(share).setScale(2, RoundingMode.HALF_UP);
    }

    /** Pieces of the sub-order not yet returned or being returned. */
    private int returnableNum(JSONObject o, JSONObject item) {
        int left = item.getIntValue("amount");
        for (JSONObject b : s.list("returns")) {
            if (b.getString("orderId").equals(String.valueOf(id(o, item))) && b.getIntValue("returnStatus") != 6 && b.getIntValue("returnStatus") != 7) {
                left -= b.getIntValue("amount");
            }
        }
        return left;
    }

    // ---------------------------------------------------------------- the older order centres

    /** tabNo (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 已完成), customerCode, offset, limit: the user's mall order groups, newest first. */
    Reply mallGroups(Req r) {
        int tab = r.i("tabNo", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : mine(r.p("customerCode"))) {
            if (tab != 0 && o.getIntValue("state") != tab) continue;
            JSONArray subs = new JSONArray();
            for (JSONObject item : shown(o)) {
                int state = state(o, item);
                subs.add(obj("orderId", id(o, item), "orderCode", o.get("orderCode"), "productId", item.get("productId"), "productName", item.get("productName"),
                        "productTitle", item.get("productTitle"), "productNum", item.get("amount"), "productPrice", item.get("price"),
                        "orderAmount", item.get("prices"), "payAmount", item.get("payment"), "imageUrl", item.get("imgUrl"),
                        "orderState", SUB[state], "orderStateName", TEXT[state], "requestBuyLimit", 1));
            }
            rows.add(obj("orderGroupId", o.get("id"), "orderGroupCode", o.get("orderCode"), "sopOrderList", subs));
        }
        return ok(page(rows, r));
    }

    /** customerCode, offset, limit: the user's orders in stores (pick-up, delivery, bills, tables), newest first. */
    Reply offlineOrders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (String list : new String[]{"storeOrders", "bills", "tableOrders"}) {
            for (JSONObject o : s.list(list)) {
                if (!o.getString("customerCode").equals(r.p("customerCode"))) continue;
                List<JSONObject> goods = objects(o.getJSONArray("productItems"));
                JSONObject first = goods.isEmpty() ? obj("productName", "买单", "productNum", 1) : goods.get(0);
                rows.add(obj("createDate", o.get("orderTime"), "storeName", o.get("storeName"), "productTitle", first.get("productName"),
                        "productNum", first.get("productNum"), "imageUrl", first.get("productImageUrl"), "orderAmount", o.get("orderAmount")));
            }
        }
        rows.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        return ok("成功", page(rows, r));
    }

    /** CustomerSysNo, OrderStatus (-1 全部, 1 待发货, 2 待收货, 3 待评价, 4 换货), PageIndex (from 0, ten a page): the older list. */
    Reply netOrders(Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        if (u == null) return netError(1002, "用户不存在");
        String status = r.p("OrderStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : mine(u.getString("customerCode"))) {
            int state = o.getIntValue("state");
            boolean uncommented = false;
            boolean returned = false;
            for (JSONObject item : shown(o)) {
                uncommented |= state(o, item) == 4 && item.get("comment") == null;
                returned |= state(o, item) >= 6;
            }
            if ("1".equals(status) && state != 2 || "2".equals(status) && state != 3 || "3".equals(status) && !uncommented || "4".equals(status) && !returned) continue;
            JSONArray items = new JSONArray();
            for (JSONObject item : shown(o)) items.add(netItem(o, item));
            rows.add(obj("SysNo", o.get("id"), "OrderMasterID", o.get("orderCode"), "Status", NET[state], "OrderDate", time(o.getLongValue("createTime")),
                    "PointPay", o.getIntValue("converBeanAmount"), "CashPay", o.getDoubleValue("paymentAmount"), "IsBlendPay", o.getDoubleValue("paymentAmount") > 0 ? 1 : 0,
                    "Order_Item", items));
        }
        int from = r.i("PageIndex", 0) * 10;
        return net(obj("OrderList", rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))));
    }

    /** OrderSysNo (a group, else a store's purchase order, Mini's): its address and how it is sent. */
    Reply netOrderBasic(Req r) {
        JSONObject o = s.find("orders", "id", r.p("OrderSysNo"));
        if (o == null) return mini.orderBasic(r);
        return net(obj("Result", List.of(obj("SysNo", o.get("id"), "OrderMasterID", o.get("orderCode"), "Status", NET[o.getIntValue("state")],
                "OrderDate", time(o.getLongValue("createTime")), "ReceiveName", o.get("contactName"), "ReceiveCellPhone", o.get("contactCellPhone"),
                "ProvinceName", o.get("area"), "CityName", "", "DistrictName", "", "ReceiveAddress", o.get("addressDetail"), "Memo", "",
                "ShipTypeDesc", "快递", "TotalFreight", o.getIntValue("expressFee")))));
    }

    /** OrderSysNo (a group, else a store's purchase order, Mini's): its goods, each with the group's state, times and payment. */
    Reply netOrderGoods(Req r) {
        JSONObject o = s.find("orders", "id", r.p("OrderSysNo"));
        if (o == null) return mini.orderGoods(r);
        List<JSONObject> steps = o.getJSONObject("express") == null ? List.of() : objects(o.getJSONObject("express").getJSONArray("steps"));
        JSONArray out = new JSONArray();
        for (JSONObject item : shown(o)) {
            JSONObject row = netItem(o, item);
            row.putAll(obj("OrderMasterID", o.get("orderCode"), "Status", NET[o.getIntValue("state")], "OrderDate", time(o.getLongValue("createTime")),
                    "OutTime", steps.isEmpty() ? null : steps.get(steps.size() - 1).get("time"), "SigninTime", o.getIntValue("state") == 4 && !steps.isEmpty() ? steps.get(0).get("time") : null,
                    "PointPay", o.getIntValue("converBeanAmount"), "CashPay", o.getDoubleValue("paymentAmount"), "IsBlendPay", o.getDoubleValue("paymentAmount") > 0 ? 1 : 0,
                    "Product_SysNo", item.get("productId"), "Product_Name", item.get("productName")));
            out.add(row);
        }
        return net(obj("Result", out));
    }

    /** rSysNo (a group): its goods on their way are received (Result 0), or -1 when none is on its way. */
    Reply netReceive(Req r) {
        JSONObject o = s.find("orders", "id", r.p("rSysNo"));
        if (o == null || o.getIntValue("state") != 3) return net(obj("Result", -1));
        for (JSONObject item : shown(o)) if (state(o, item) == 3) setState(o, item, 4);
        return net(obj("Result", 0));
    }

    /** OrderSysNo (a group), CustomerSysNo: the user's finished group leaves the lists ({Msg}). */
    Reply netDelete(Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        List<JSONObject[]> subs = ofGroup(r.p("OrderSysNo"));
        if (u == null || subs.isEmpty() || !subs.get(0)[0].getString("customerCode").equals(u.getString("customerCode"))) return netError(1002, "订单不存在");
        for (JSONObject[] sub : subs) if (!deletable(state(sub[0], sub[1]))) return netError(1002, "订单未完成，不能删除");
        for (JSONObject[] sub : subs) sub[1].put("hidden", true);
        return net(obj("Msg", "删除成功"));
    }

    /** A goods of an order as the older lists read it: priced in the conversion beans it took. */
    private static JSONObject netItem(JSONObject o, JSONObject item) {
        return obj("SysNo", id(o, item), "SOSysNo", o.get("id"), "ProductSysNo", item.get("productId"), "ProductName", item.get("productName"),
                "Quantity", item.get("amount"), "Price", item.getIntValue("price"), "Point", item.getIntValue("converBean"), "PayType", 1,
                "IsComment", item.get("comment") == null ? 0 : 1, "IsReturnExChange", 0, "ProductMasterImg", item.get("imgUrl"), "Status", NET[state(o, item)]);
    }

    // ---------------------------------------------------------------- ratings

    /** OrderItemSysNo (a sub-order): the goods to rate. */
    Reply commentGoods(Req r) {
        JSONObject[] found = subOrder(r.p("OrderItemSysNo"));
        if (found == null) return net(obj("CommentProductList", List.of()));
        JSONObject item = found[1];
        return net(obj("CommentProductList", List.of(obj("OrderDate", time(found[0].getLongValue("createTime")).replace(' ', 'T'),
                "Product_SysNo", item.get("productId"), "Product_Name", item.get("productName"), "PayType", 1, "Point", item.getIntValue("converBean"),
                "IsComment", item.get("comment") == null ? 0 : 1))));
    }

    /** ItemSysNo, CustomerSysNo, Describer_Score, Transport_Score, Service_Score (1-5), Topic_Content: the user's rating of a signed goods, once. */
    Reply comment(Req r) {
        JSONObject[] found = subOrder(r.p("ItemSysNo"));
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        if (found == null || u == null || !found[0].getString("customerCode").equals(u.getString("customerCode"))) return net(obj("Result", "False", "Msg", "订单不存在"));
        if (state(found[0], found[1]) != 4 || found[1].get("comment") != null) return net(obj("Result", "False", "Msg", "该商品不能评价"));
        JSONObject comment = obj("productId", found[1].get("productId"), "content", r.p("Topic_Content"), "time", time(System.currentTimeMillis()));
        for (String key : new String[]{"Describer_Score", "Transport_Score", "Service_Score"}) {
            int score = r.i(key, 0);
            if (score < 1 || score > 5) return net(obj("Result", "False", "Msg", "请给商户评分"));
            comment.put(key, score);
        }
        if (r.p("Topic_Content") == null || r.p("Topic_Content").trim().isEmpty()) return net(obj("Result", "False", "Msg", "请输入您的评论"));
        found[1].put("comment", comment);
        return net(obj("Result", "True"));
    }

    /** The user's mall order groups with goods still shown, newest first. */
    private List<JSONObject> mine(String customerCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list("orders")) if (o.getString("customerCode").equals(customerCode) && !shown(o).isEmpty()) out.add(o);
        out.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return out;
    }

    // ---------------------------------------------------------------- sub-orders and states

    static int id(JSONObject o, JSONObject item) {
        return o.getIntValue("id") * 100 + o.getJSONArray("items").indexOf(item) + 1;
    }

    static int state(JSONObject o, JSONObject item) {
        return item.containsKey("state") ? item.getIntValue("state") : o.getIntValue("state");
    }

    /** Sets the sub-order's state; the group takes its least advanced item's. */
    static void setState(JSONObject o, JSONObject item, int state) {
        for (JSONObject i : objects(o.getJSONArray("items"))) if (!i.containsKey("state")) i.put("state", o.getIntValue("state"));
        item.put("state", state);
        int least = 7;
        for (JSONObject i : objects(o.getJSONArray("items"))) least = Math.min(least, i.getIntValue("state"));
        o.put("state", least);
        o.put("stateText", TEXT[least]);
    }

    private static boolean deletable(int state) {
        return state == 4 || state == 5 || state == 7;
    }

    /** The group's items not deleted by the user. */
    private static List<JSONObject> shown(JSONObject o) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : objects(o.getJSONArray("items"))) if (!item.getBooleanValue("hidden")) out.add(item);
        return out;
    }

    /** {group, item} of a sub-order id, or null. */
    JSONObject[] subOrder(String id) {
        for (JSONObject o : s.list("orders")) {
            for (JSONObject item : objects(o.getJSONArray("items"))) if (String.valueOf(id(o, item)).equals(String.valueOf(id).trim())) return new JSONObject[]{o, item};
        }
        return null;
    }

    private List<JSONObject[]> subOrders(String ids) {
        List<JSONObject[]> out = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            JSONObject[] found = subOrder(id);
            if (found == null) return new ArrayList<>();
            out.add(found);
        }
        return out;
    }

    /** {group, item} of each shown goods of a group, or none. */
    private List<JSONObject[]> ofGroup(String groupId) {
        List<JSONObject[]> out = new ArrayList<>();
        JSONObject o = s.find("orders", "id", groupId);
        if (o != null) for (JSONObject item : shown(o)) out.add(new JSONObject[]{o, item});
        return out;
    }

    private static JSONObject refund(List<JSONObject[]> subs) {
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal conver = BigDecimal.ZERO;
        BigDecimal beans = BigDecimal.ZERO;
        for (JSONObject[] sub : subs) {
            if (state(sub[0], sub[1]) == 2) cash = cash.add(money(sub[1].getDoubleValue("payment")));
            conver = conver.add(money(sub[1].getDoubleValue("converBean")));
            beans = beans.add(money(sub[1].getDoubleValue("bean")));
        }
        return obj("expressFee", 0, "expressBean", 0, "refundAmount", cash, "refundConverBean", conver, "refundBeanAmount", beans);
    }

    private static boolean in(String commaList, String value) {
        return commaList == null || commaList.isEmpty() || Arrays.asList(commaList.split(",")).contains(value);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static BigDecimal money(double value) {
        return Checkout.money(value);
    }
}
