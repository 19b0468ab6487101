package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Replacement server: the shopkeeper and shop assistant (店掌柜 / 店小二) of a joined store. A waiter
 * invited by a store (storeJoinApplies) agrees to be its shopkeeper; the store's people
 * (storeJoinPersons) have their notice setting, their rewards (storeJoinRewards, waiting or sent),
 * the store's reward activity (storeJoinActivities), daily attendance and reports (signReports,
 * with the store's activity tables of the day), and a cash account per waiter and kind
 * (joinAccounts: 5 the store's, 4 the service station's) with its items, settle items and
 * withdrawals to Alipay or a bank card.
 */
final class Shopkeeper extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How far (metres) from the store a waiter may check in or out. */
    private static final double SIGN_RANGE = 500;

    Shopkeeper(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_confirmJoinApplyInfo, this::applyInfo);
        on(UrlUtils.api_confirmJoinApply, this::confirmApply);
        onGateway(UrlUtils.api_storeJoinPersonMyInfo, this::myInfo);
        on(UrlUtils.api_storeJoinSetting, r -> person("personId", r.p("personId")) == null ? error("门店人员不存在")
                : ok(obj("personId", r.p("personId"), "isOpenVoiceRemind", person("personId", r.p("personId")).getIntValue("isOpenVoiceRemind"))));
        on(UrlUtils.api_storeJoinSaveSetting, this::saveSetting);
        on(UrlUtils.api_get_sign_info, this::signInfo);
        on(UrlUtils.api_canSign, this::canSign);
        on(UrlUtils.api_sign_in, this::signIn);
        on(UrlUtils.api_signoutReport, this::signoutReport);
        on(UrlUtils.api_sign_out, this::signOut);
        on(UrlUtils.api_reportList, r -> ok("", page(reports(r.p("userId")).stream().filter(o -> o.containsKey("signoutTime"))
                .collect(Collectors.toList()), r)));
        on(UrlUtils.api_reportInfo, r -> report(r.p("id")) == null ? error("日报不存在") : ok(report(r.p("id"))));
        onGateway(UrlUtils.api_waitSendReward, r -> gw(pageOf(rewards(r.data().getString("userId"), "wait").stream()
                .filter(o -> o.getString("rewardType").equals(r.data().getString("rewardType"))).collect(Collectors.toList()), r)));
        on(UrlUtils.api_cashConvert, r -> ok("", page(rewards(r.p("userId"), "sent").stream()
                .map(o -> obj("rewardType", 1, "reward", o.get("convertReward"), "createDate", o.get("createDate"))).collect(Collectors.toList()), r)));
        on(UrlUtils.api_todayActivity, this::todayActivity);
        onGateway(UrlUtils.api_withdrawShow, this::withdrawShow);
        onGateway(UrlUtils.api_withdrawCashSubmit, this::withdraw);
        onGateway(UrlUtils.api_getAccount, r -> gw(account(r.data())));
        onGateway(UrlUtils.api_addOrUpdateAccount, this::saveAccount);
        onGateway(UrlUtils.api_queryAccountItemDetailList, r -> gw(pageOf(mine("joinAccountItems", r.data()), r)));
        onGateway(UrlUtils.api_queryOrganSettleItemDetailList, r -> gw(pageOf(s.list("joinSettleItems").stream()
                .filter(o -> o.getString("businessId").equals(r.data().getString("businessId"))).collect(Collectors.toList()), r)));
        onGateway(UrlUtils.api_queryOrganUserWithdrawList, r -> gw(pageOf(mine("joinWithdrawals", r.data()), r)));
        onGateway(UrlUtils.api_storeJoinManagerMyInfo, this::managerInfo);
        onGateway(UrlUtils.api_queryManagerNoSettleItemDetailList, r -> gw(pageOf(s.list("managerSettleItems").stream()
                .filter(o -> o.getString("waiterId").equals(r.data().getString("waiterId"))).collect(Collectors.toList()), r)));
        onGateway(UrlUtils.api_queryBigStoreOrderInfo, r -> s.find("managerSettleItems", "salaryItemId", r.data().getString("salaryItemId")) == null
                ? gwError("订单不存在") : gw(s.find("managerSettleItems", "salaryItemId", r.data().getString("salaryItemId"))));
    }

    // ---------------------------------------------------------------- the shopkeeper's application

    /** personId: the invitation with its store. */
    Reply applyInfo(Req r) {
        JSONObject a = s.find("storeJoinApplies", "personId", r.p("personId"));
        if (a == null) return error("申请不存在");
        JSONObject store = s.find("stores", "id", a.getString("storeSysNo"));
        JSONObject info = (JSONObject) a.clone();
        info.put("storeName", store.getString("storeBriefName"));
        info.put("storeAddress", store.getString("storeAddress"));
        info.put("auditStateName", a.getIntValue("state") == 4 ? "已同意" : a.getIntValue("state") == 2 ? "已拒绝" : "");
        return ok(info);
    }

    /** userId, personId, auditState (2 refused, 4 agreed), agreement: once; agreeing joins the store with its shopkeeper. */
    Reply confirmApply(Req r) {
        JSONObject a = s.find("storeJoinApplies", "personId", r.p("personId"));
        if (a == null || !a.getString("userId").equals(r.p("userId"))) return error("申请不存在");
        if (a.getIntValue("state") != 0) return error("该申请已处理");
        int state = r.i("auditState", 0);
        if (state == 4 && r.i("agreement", 0) != 1) return error("请先同意店掌柜服务协议");
        if (state != 2 && state != 4) return error("审核结果有误");
        a.put("state", state);
        a.put("agreement", r.i("agreement", 0));
        if (state == 4) {
            s.find("stores", "id", a.getString("storeSysNo")).put("isJoin", true);
            s.list("storeJoinPersons").add(obj("personId", a.getString("personId"), "waiterSysNo", a.getIntValue("userId"),
                    "storeSysNo", a.getIntValue("storeSysNo"), "isNew", "0", "isOpenVoiceRemind", 0, "hasStoreJoinReward", "0"));
        }
        return ok("提交成功");
    }

    // ---------------------------------------------------------------- the workspace and its setting

    /** data {userId}: the waiter's figures as a store's person (zero where nothing is his yet). */
    Reply myInfo(Req r) {
        String waiterId = r.data().getString("userId");
        if (s.find("waiters", "sysNo", waiterId) == null) return gwError("服务员不存在");
        JSONObject p = person("waiterSysNo", waiterId);
        JSONObject account = account(obj("waiterId", waiterId, "accountType", "5"));
        JSONObject info = p == null ? obj("hasStoreJoinReward", "0") : (JSONObject) p.clone();
        info.put("accountType", "5");
        info.put("withdrawType", account.getString("withdrawType"));
        info.put("accountAmount", money(account.getBigDecimal("amount")));
        info.put("withdrawAmount", money(sum(mine("joinWithdrawals", obj("waiterId", waiterId, "accountType", "5")), "withdrawAmount")));
        info.put("waitSettleCashAmount", money(sum(rewardsOf(waiterId, "wait", 2), "cashReward")));
        info.put("waitSettleBeanAmount", sum(rewardsOf(waiterId, "wait", 1), "convertReward").intValue());
        info.put("alreadySendConvertReward", sum(rewardsOf(waiterId, "sent", 1), "convertReward").intValue());
        return gw(info);
    }

    /** data {storeId, waiterId}: the cash-exchange reward account (kind 4): balance, withdrawn, and the items not settled yet. */
    Reply managerInfo(Req r) {
        String waiterId = r.data().getString("waiterId");
        if (s.find("waiters", "sysNo", waiterId) == null) return gwError("服务员不存在");
        JSONObject kind = obj("waiterId", waiterId, "accountType", "4");
        JSONObject account = account(kind);
        return gw(obj("accountAmount", money(account.getBigDecimal("amount")), "withdrawAmount", money(sum(mine("joinWithdrawals", kind), "withdrawAmount")),
                "waitSettleAmount", money(sum(s.list("managerSettleItems").stream().filter(o -> o.getString("waiterId").equals(waiterId))
                        .collect(Collectors.toList()), "salaryReward")), "withdrawType", account.getString("withdrawType")));
    }

    /** personId, isOpenVoiceRemind (0 off, 1 on). */
    Reply saveSetting(Req r) {
        JSONObject p = person("personId", r.p("personId"));
        if (p == null) return error("门店人员不存在");
        p.put("isOpenVoiceRemind", r.i("isOpenVoiceRemind", 0));
        return ok("保存成功");
    }

    /** userId: the activity of the waiter's store, with its reward scopes. */
    Reply todayActivity(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("userId"));
        JSONObject a = w == null ? null : s.find("storeJoinActivities", "storeSysNo", w.getString("storeSysNo"));
        return a == null ? ok(obj("hasFixReward", false, "hasStoreJoinReward", false)) : ok(a);
    }

    // ---------------------------------------------------------------- attendance

    /** userId, storeId: today's check-in and check-out. */
    Reply signInfo(Req r) {
        JSONObject today = today(r.p("userId"));
        if (today == null) return ok(obj("hasSignin", false, "hasSignout", false));
        return ok(obj("hasSignin", true, "hasSignout", today.containsKey("signoutTime"), "signinTime", today.get("signinTime"),
                "signinAddress", today.get("signinAddress"), "signoutTime", today.get("signoutTime"), "signoutAddress", today.get("signoutAddress")));
    }

    /** userId, longitude, latitude, type (1 in, 2 out): 1 within reach of the store, 0 too far, 2 already done. */
    Reply canSign(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("userId"));
        if (w == null) return error("服务员不存在");
        JSONObject store = s.find("stores", "id", w.getString("storeSysNo"));
        JSONObject today = today(r.p("userId"));
        if (today != null && (r.i("type", 1) == 1 || today.containsKey("signoutTime"))) return ok(obj("canSign", 2, "address", store.getString("storeAddress")));
        double metres = distance(Double.parseDouble(r.p("latitude")), Double.parseDouble(r.p("longitude")),
                store.getDoubleValue("latitude"), store.getDoubleValue("longitude"));
        return metres <= SIGN_RANGE ? ok(obj("canSign", 1, "address", store.getString("storeAddress")))
                : ok(obj("canSign", 0, "address", "距" + store.getString("storeBriefName") + Math.round(metres) + "米"));
    }

    /** userId, storeId, signinAddress: today's report begins; once a day. */
    Reply signIn(Req r) {
        if (s.find("waiters", "sysNo", r.p("userId")) == null) return error("服务员不存在");
        if (today(r.p("userId")) != null) return error("今日已签到，请勿重复签到");
        int id = 9001;
        for (JSONObject o : s.list("signReports")) id = Math.max(id, o.getIntValue("id") + 1);
        s.list("signReports").add(obj("id", id, "userId", r.i("userId", 0), "storeId", r.i("storeId", 0), "signTime", LocalDate.now().toString(),
                "signinTime", LocalDateTime.now().format(TIME), "signinAddress", r.p("signinAddress")));
        return ok(String.valueOf(id));
    }

    /** userId, storeId: today's report, with the store's activity tables of the day. */
    Reply signoutReport(Req r) {
        JSONObject today = today(r.p("userId"));
        if (today == null) return error("今日未签到");
        List<JSONObject> tables = s.list("storeActivityTables").stream().filter(o -> o.getString("storeSysNo").equals(r.p("storeId")))
                .collect(Collectors.toList());
        return ok(obj("id", today.getString("id"), "joinTableNumber", tables.size(), "joinTableAmount", sum(tables, "amount"),
                "consumptionGive", sum(tables, "consumptionGive"), "rechargeGive", sum(tables, "rechargeGive"), "exchangeNumber", sum(tables, "exchangeNumber")));
    }

    /** id, userId, signoutAddress, tableNumber, turnover, the activity figures, feedbackContent, imgUrl: the day's report closes. */
    Reply signOut(Req r) {
        JSONObject report = report(r.p("id"));
        if (report == null || !report.getString("userId").equals(r.p("userId"))) return error("日报不存在");
        if (report.containsKey("signoutTime")) return error("今日已签退");
        if (s.find("uploads", "url", r.p("imgUrl")) == null) return error("请上传产品图片");
        report.put("signoutTime", LocalDateTime.now().format(TIME));
        for (String key : new String[]{"signoutAddress", "feedbackContent", "imgUrl"}) report.put(key, r.p(key));
        for (String key : new String[]{"tableNumber", "turnover", "joinTableNumber", "joinTableAmount", "consumptionGive", "rechargeGive", "exchangeNumber"}) {
            report.put(key, new BigDecimal(r.p(key)));
        }
        return ok(String.valueOf(report.get("id")));
    }

    // ---------------------------------------------------------------- account and withdrawal

    /** data {waiterId, accountType}: the amount, payout account and notice of a withdrawal; 7002 while Alipay is unbound. */
    Reply withdrawShow(Req r) {
        JSONObject a = account(r.data());
        if ("1".equals(a.getString("withdrawType")) && isEmpty(a.getString("alipayAccount"))) return gwCode(7002, "请先完善提现账号信息");
        JSONObject show = (JSONObject) a.clone();
        show.put("amount", money(a.getBigDecimal("amount")));
        show.put("noticeMsg", "提现金额不可超过可提现余额，预计1-3个工作日到账");
        return gw(show);
    }

    /** data {waiterId, accountType, withdrawType (1 Alipay, 2 bank card), amount, and the payee}: the balance falls. */
    Reply withdraw(Req r) {
        JSONObject d = r.data();
        JSONObject a = account(d);
        BigDecimal amount;
        try {
            amount = new BigDecimal(d.getString("amount").trim());
        } catch (RuntimeException e) {
            return refuse("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) return refuse("请输入正确的提现金额");
        if (amount.compareTo(a.getBigDecimal("amount")) > 0) return refuse("提现金额超过可提现余额");
        boolean alipay = "1".equals(d.getString("withdrawType"));
        String accountNo = alipay ? a.getString("alipayAccount") : d.getString("accountNo");
        if (isEmpty(accountNo)) return refuse("请先完善提现账号信息");
        if (!alipay) for (String key : new String[]{"userName", "idCardNo"}) a.put(key, d.getString(key));
        if (!alipay) a.put("accountCard", accountNo);
        a.put("amount", a.getBigDecimal("amount").subtract(amount));
        String now = LocalDateTime.now().format(TIME);
        s.list("joinWithdrawals").add(0, obj("waiterId", a.getIntValue("waiterId"), "accountType", a.getString("accountType"), "withdrawAmount", amount,
                "withdrawMethod", alipay ? "0" : "2", "accountNo", accountNo, "customerName", alipay ? a.getString("alipayRealname") : a.getString("userName"),
                "idCardNo", a.getString("idCardNo"), "auditStatus", "0", "statusName", "审核中", "createDate", now));
        s.list("joinAccountItems").add(0, obj("waiterId", a.getIntValue("waiterId"), "accountType", a.getString("accountType"), "dealType", 1,
                "dealTypeName", "提现", "dealAmount", amount.negate(), "createDate", now, "businessId", ""));
        return gateway("提现申请已提交");
    }

    /** data {waiterId, accountType, alipayRealname, alipayAccount}: the waiter's Alipay payout account. */
    Reply saveAccount(Req r) {
        JSONObject d = r.data();
        if (isEmpty(d.getString("alipayRealname")) || isEmpty(d.getString("alipayAccount"))) return gwError("请填写真实姓名和支付宝账号");
        JSONObject w = s.find("waiters", "sysNo", d.getString("waiterId"));
        if (w == null) return gwError("服务员不存在");
        w.put("alipayRealName", d.getString("alipayRealname"));
        w.put("alipayAccount", d.getString("alipayAccount"));
        return gateway("支付宝账号绑定成功");
    }

    /**
     * The account of data's waiterId and accountType, opened (empty, to Alipay) the first time it is asked for;
     * its Alipay payee is the waiter's own payout account (the one 我的资料 edits too).
     */
    private JSONObject account(JSONObject d) {
        JSONObject w = s.find("waiters", "sysNo", d.getString("waiterId"));
        JSONObject account = null;
        for (JSONObject a : s.list("joinAccounts")) {
            if (a.getString("waiterId").equals(d.getString("waiterId")) && a.getString("accountType").equals(d.getString("accountType"))) account = a;
        }
        if (account == null) {
            account = obj("waiterId", d.getIntValue("waiterId"), "accountType", d.getString("accountType"), "amount", BigDecimal.ZERO,
                    "withdrawType", "1", "userName", "", "idCardNo", "", "accountCard", "");
            s.list("joinAccounts").add(account);
        }
        account.put("alipayRealname", w == null ? "" : w.getString("alipayRealName"));
        account.put("alipayAccount", w == null ? "" : w.getString("alipayAccount"));
        return account;
    }

    // ---------------------------------------------------------------- records

    private JSONObject person(String key, String value) {
        return value == null ? null : s.find("storeJoinPersons", key, value);
    }

    private JSONObject report(String id) {
        return id == null ? null : s.find("signReports", "id", id);
    }

    /** The waiter's reports, the latest first. */
    private List<JSONObject> reports(String userId) {
        return s.list("signReports").stream().filter(o -> o.getString("userId").equals(userId))
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("signinTime")).reversed()).collect(Collectors.toList());
    }

    private JSONObject today(String userId) {
        return reports(userId).stream().filter(o -> LocalDate.now().toString().equals(o.getString("signTime"))).findFirst().orElse(null);
    }

    private List<JSONObject> rewards(String waiterId, String state) {
        return s.list("storeJoinRewards").stream().filter(o -> o.getString("waiterId").equals(waiterId) && o.getString("state").equals(state))
                .collect(Collectors.toList());
    }

    private List<JSONObject> rewardsOf(String waiterId, String state, int rewardType) {
        return rewards(waiterId, state).stream().filter(o -> o.getIntValue("rewardType") == rewardType).collect(Collectors.toList());
    }

    /** The records of a list that belong to data's waiterId and accountType. */
    private List<JSONObject> mine(String list, JSONObject d) {
        return s.list(list).stream().filter(o -> o.getString("waiterId").equals(d.getString("waiterId"))
                && o.getString("accountType").equals(d.getString("accountType"))).collect(Collectors.toList());
    }

    /** One page of a gateway list: page counts from 1, size rows a page. */
    static JSONArray pageOf(List<?> all, Req r) {
        int size = r.i("size", 10);
        int from = Math.max(0, (r.i("page", 1) - 1) * size);
        return new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    static BigDecimal sum(List<JSONObject> list, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : list) if (o.getBigDecimal(key) != null) total = total.add(o.getBigDecimal(key));
        return total;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A gateway refusal: a code other than 2000, which the withdrawal screens read as success. */
    private static Reply refuse(String message) {
        return gwCode(5000, message);
    }

    /** A gateway success whose message is what the app shows. */
    private static Reply gateway(String message) {
        return Reply.json(obj("code", 2000, "status", "OK", "message", message, "data", "").toJSONString());
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
