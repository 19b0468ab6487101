package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: a waiter's table service. The store's tables (storeTables: status 1 open,
 * orderType 1 seat kept, waiterNum the waiter bound to the table's order, "" for none); pre-recorded
 * bills (preEntryOrders, on a table free of other open bills, -1 awaiting the store's check, which the
 * waiter may still change) for stores whose preOrder setting is on; pre-recorded recharges
 * (rechargeOrders, 0 awaiting payment by their code's picture, 2 cancelled) at the store's chargeRate.
 */
final class WaiterTables extends Area {
    /** Where a recharge's payment code is drawn; the query names the order. */
    static final String PAY_CODE = "/UploadFiles/RechargePay/code.png";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    WaiterTables(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_stoTable_queryStoTable, r -> ok("", tables(r.p("storeId"))));
        on(UrlUtils.API_dishOrder_waiterBind, this::bind);
        on(UrlUtils.API_preEntryOrder_getPreOrderSetting, r -> store("id", r.p("storeId")) == null ? error("商户不存在")
                : ok(obj("status", store("id", r.p("storeId")).getIntValue("preOrder"))));
        on(UrlUtils.api_preEntryOrder_getTables, this::freeTables);
        on(UrlUtils.api_preEntryOrder_preEntryOrder, this::preEntry);
        on(UrlUtils.api_preEntryOrder_getPastPreEntryOrderList, this::preEntries);
        on(UrlUtils.api_preEntryOrder_getPreEntryOrder, r -> preEntry(r.p("orderId")) == null ? error("订单不存在")
                : ok(preEntry(r.p("orderId"))));
        on(UrlUtils.api_preEntryOrder_updPreEntryOrder, this::updatePreEntry);
        on(UrlUtils.API_RECHARGE_PAGE, this::rechargePage);
        on(UrlUtils.API_ORDER_RECHARGE, r -> saveRecharge(r, null));
        on(UrlUtils.API_ORDER_EDIT, r -> recharge(r.p("orderCode")) == null ? error("订单不存在") : saveRecharge(r, recharge(r.p("orderCode"))));
        on(UrlUtils.API_ORDER_DETAIL, r -> recharge(r.p("orderCode")) == null ? error("订单不存在") : ok(recharge(r.p("orderCode"))));
        on(UrlUtils.API_ORDER_LIST, this::recharges);
        on(UrlUtils.API_ORDER_CANCEL, this::cancelRecharge);
        on(PAY_CODE, r -> Waiter.qrPicture(r.p("orderCode")));
    }

    // ---------------------------------------------------------------- tables

    private List<JSONObject> tables(String storeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.list("storeTables")) if (t.getString("storeId").equals(storeId)) out.add(t);
        return out;
    }

    /** storeId, waiterId, tableIds (comma separated): the waiter serves the orders of those tables. */
    Reply bind(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("waiterId"));
        if (w == null) return error("服务员不存在");
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : String.valueOf(r.p("tableIds")).split(",")) {
            JSONObject t = s.find("storeTables", "tableId", id.trim());
            if (t == null || !t.getString("storeId").equals(r.p("storeId"))) return error("桌位不存在");
            if (t.getIntValue("status") != 1) return error("桌位" + t.getString("tableName") + "未启用");
            if (!t.getString("waiterNum").isEmpty()) return error("桌位" + t.getString("tableName") + "下的订单已绑定服务员");
            chosen.add(t);
        }
        for (JSONObject t : chosen) t.put("waiterNum", w.getString("sysNo"));
        return ok("绑定成功");
    }

    // ---------------------------------------------------------------- pre-recorded bills

    /** waiterNum, tableName (part of it): the open tables of the waiter's store with no bill awaiting payment. */
    Reply freeTables(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("waiterNum"));
        if (w == null) return error("服务员不存在");
        String name = r.p("tableName") == null ? "" : r.p("tableName");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : tables(w.getString("storeSysNo"))) {
            if (t.getIntValue("status") == 1 && t.getString("tableName").contains(name) && openBill(t.getString("tableId"), null) == null) out.add(t);
        }
        return ok("", out);
    }

    /** tableId, orderAmount, noActivityAmount, waiterNum, createUser: a new bill awaiting the store's check. */
    Reply preEntry(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("waiterNum"));
        if (w == null) return error("服务员不存在");
        JSONObject order = obj("orderId", 0, "storeId", w.getIntValue("storeSysNo"), "orderStatus", -1, "isWaiterCanModify", 1,
                "createTime", LocalDateTime.now().format(TIME), "createUser", r.p("createUser"));
        String refused = fillBill(order, r);
        if (refused != null) return error(refused);
        int id = 9001;
        for (JSONObject o : s.list("preEntryOrders")) id = Math.max(id, o.getIntValue("orderId") + 1);
        order.put("orderId", id);
        s.list("preEntryOrders").add(order);
        return ok(String.valueOf(id));
    }

    /** orderId, tableId, orderAmount, noActivityAmount, waiterNum, changeUser: the bill, while the waiter may still change it. */
    Reply updatePreEntry(Req r) {
        JSONObject order = preEntry(r.p("orderId"));
        if (order == null) return error("订单不存在");
        if (order.getIntValue("orderStatus") != -1 || order.getIntValue("isWaiterCanModify") != 1) return error("该订单已不能修改");
        String refused = fillBill(order, r);
        if (refused != null) return error(refused);
        order.put("changeUser", r.p("changeUser"));
        return ok("订单修改成功");
    }

    /** The bill's table, amounts and waiter from the request; why not, or null. */
    private String fillBill(JSONObject order, Req r) {
        BigDecimal total = new BigDecimal(r.p("orderAmount"));
        BigDecimal left = new BigDecimal(r.p("noActivityAmount"));
        if (total.signum() <= 0 || left.signum() < 0 || left.compareTo(total) >= 0) return "金额输入不正确";
        String tableId = r.p("tableId");
        if (tableId != null && !tableId.isEmpty() && !"0".equals(tableId)) {
            JSONObject t = s.find("storeTables", "tableId", tableId);
            if (t == null || !t.getString("storeId").equals(order.getString("storeId"))) return "桌位不存在";
            if (openBill(tableId, order.getString("orderId")) != null) return "桌位" + t.getString("tableName") + "已有待支付订单";
            order.put("tableId", t.getIntValue("tableId"));
            order.put("tableName", t.getString("tableName"));
        }
        order.put("totalAmount", total);
        order.put("noActivityAmount", left);
        order.put("waiterNum", r.p("waiterNum"));
        return null;
    }

    /** An unpaid bill (awaiting the check or payment) on that table other than the given one. */
    private JSONObject openBill(String tableId, String except) {
        for (JSONObject o : s.list("preEntryOrders")) {
            if (tableId.equals(o.getString("tableId")) && !o.getString("orderId").equals(except) && o.getIntValue("orderStatus") <= 0) return o;
        }
        return null;
    }

    /** waiterNum, tableName, startDate, endDate (yyyy-MM-dd), offset (from 1), limit: the waiter's bills, newest first. */
    Reply preEntries(Req r) {
        String name = r.p("tableName");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list("preEntryOrders")) {
            String day = o.getString("createTime").substring(0, 10);
            if (!o.getString("waiterNum").equals(r.p("waiterNum"))) continue;
            if (name != null && !String.valueOf(o.getString("tableName")).contains(name)) continue;
            if (r.p("startDate") != null && day.compareTo(r.p("startDate")) < 0) continue;
            if (r.p("endDate") != null && day.compareTo(r.p("endDate")) > 0) continue;
            out.add(0, o);
        }
        return ok("", page(out, r));
    }

    private JSONObject preEntry(String orderId) {
        return orderId == null ? null : s.find("preEntryOrders", "orderId", orderId);
    }

    // ---------------------------------------------------------------- pre-recorded recharges

    /** storeCode: the store's recharge rate and waiters. */
    Reply rechargePage(Req r) {
        JSONObject store = store("storeCode", r.p("storeCode"));
        if (store == null) return error("商户不存在");
        List<JSONObject> waiters = new ArrayList<>();
        for (JSONObject w : s.list("waiters")) {
            if (w.getString("storeSysNo").equals(store.getString("id"))) waiters.add(obj("waiterId", w.getString("sysNo"), "waiterName", w.getString("waiterName")));
        }
        return ok(obj("storeCode", store.getString("storeCode"), "storeName", store.getString("storeBriefName"),
                "chargeRate", store.getString("chargeRate"), "waiterList", waiters));
    }

    /**
     * storeCode, orderAmount, waiterId, beans, rechargeCustomerType (0 the payer's Alipay phone, 1 rechargePhone):
     * a new recharge (message: its payment code's picture), or the changes to an unpaid one.
     */
    Reply saveRecharge(Req r, JSONObject order) {
        JSONObject store = store("storeCode", r.p("storeCode"));
        if (store == null) return error("商户不存在");
        if (order != null && order.getIntValue("status") != 0) return error("该订单已不能修改");
        BigDecimal amount = new BigDecimal(r.p("orderAmount"));
        if (amount.signum() <= 0) return error("充值金额必须大于0");
        int type = r.i("rechargeCustomerType", 0);
        String phone = type == 1 ? r.p("rechargePhone") : "";
        if (type == 1 && (phone == null || !phone.matches("1\\d{10}"))) return error("请输入正确的手机号格式");
        boolean created = order == null;
        if (created) {
            String code = "RC" + (System.currentTimeMillis() % 100000000L) + s.list("rechargeOrders").size();
            order = obj("orderCode", code, "storeCode", store.getString("storeCode"), "status", 0, "statusDesc", "待支付",
                    "orderTime", LocalDateTime.now().format(TIME),
                    "payQrCode", "http://img.mallhost.example" + PAY_CODE + "?orderCode=" + code);
            s.list("rechargeOrders").add(order);
        }
        order.put("orderAmount", amount);
        order.put("beans", beans(amount, store.getString("chargeRate")));
        order.put("rechargeCustomerType", type);
        order.put("rechargePhone", phone);
        order.put("waiterId", r.p("waiterId"));
        return ok(created ? order.getString("payQrCode") : "修改成功");
    }

    /** What the recharge gives: the amount less the store's rate, in goods worth ten thirds of it. */
    static BigDecimal beans(BigDecimal amount, String rate) {
        BigDecimal kept = amount.subtract(amount.multiply(new BigDecimal(rate)).setScale(2, BigDecimal.ROUND_HALF_UP));
        return kept.multiply(BigDecimal.TEN).divide(new BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP);
    }

    /** waiterId, storeCode (may be empty), searchWord (the recharged phone), offset (from 1), limit: newest first. */
    Reply recharges(Req r) {
        String word = r.p("searchWord");
        String storeCode = r.p("storeCode");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list("rechargeOrders")) {
            if (!o.getString("waiterId").equals(r.p("waiterId"))) continue;
            if (storeCode != null && !storeCode.isEmpty() && !o.getString("storeCode").equals(storeCode)) continue;
            if (word != null && !o.getString("rechargePhone").contains(word)) continue;
            out.add(0, o);
        }
        return ok("", page(out, r));
    }

    /** storeCode, orderCode: an unpaid recharge is cancelled. */
    Reply cancelRecharge(Req r) {
        JSONObject order = recharge(r.p("orderCode"));
        if (order == null) return error("订单不存在");
        if (order.getIntValue("status") != 0) return error("该订单已不能取消");
        order.put("status", 2);
        order.put("statusDesc", "已取消");
        return ok("订单已取消");
    }

    private JSONObject recharge(String orderCode) {
        return orderCode == null ? null : s.find("rechargeOrders", "orderCode", orderCode);
    }

    private JSONObject store(String key, String value) {
        return value == null ? null : s.find("stores", key, value);
    }
}
