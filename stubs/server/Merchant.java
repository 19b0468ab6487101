package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Replacement server: the merchant (商户) workspace of the .NET API. A store ("stores", keyed by
 * StoreSysNo) logs in by user name or phone, keeps its conversion beans (ConvertCurrency), its
 * money to take (UnProfit), its settlement account and rates; its notices, customers' payments,
 * bean orders, sent beans, recharges, vouchers, cash applications and fans are lists keyed by
 * StoreSysNo.
 */
final class Merchant extends Area {
    private final Random random = new Random();

    Merchant(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_USER_LOGIN_MERCHANT, this::login);
        on(UrlUtils.API_LOGINSENDMSG, this::loginSendMsg);
        on(UrlUtils.API_LOGINVALIDATION, this::loginValidation);
        on(UrlUtils.API_GetPopMsg, this::popMsg);
        on(UrlUtils.API_GetStorePwd, this::storesByPhone);
        on(UrlUtils.API_GetStoreNameRequest, this::storeName);
        on(UrlUtils.API_send_Merchant_findpwd_code, this::findPwdCode);
        on(UrlUtils.API_get_reset_StorePwd, this::resetPwd);
        on(UrlUtils.API_STORESETPWD, this::setPwd);
        on(UrlUtils.API_GET_AREA_CODE_2, this::areas);
        on(UrlUtils.API_GET_STOREPROFESSION, this::professions);
        on(UrlUtils.API_CHECK_STORENAME, this::checkStoreName);
        on(UrlUtils.API_ADD_STORE, this::addStore);
        on(UrlUtils.URL_SERVICE2, this::appConfig);
        on(UrlUtils.API_MERCHANT_LOADSTORE, this::loadStore);
        on(UrlUtils.API_STORENOTICE, this::notices);
        on(UrlUtils.API_STORE_NOTICELIST, this::noticeList);
        on(UrlUtils.API_CheckStoreNetPay, this::checkNetPay);
        on(UrlUtils.API_MERCHANT_GET_PROFIT, this::incomes);
        on(UrlUtils.API_GetUnProfit, this::unProfit);
        on(UrlUtils.API_StoreGetCash, this::takeProfit);
        on(UrlUtils.API_GET_MERCHANTREPORTREQUEST, this::report);
        on(UrlUtils.API_GET_SCENEORDER, this::sceneOrders);
    }

    // ---------------------------------------------------------------- login (job 91)

    /** ruserName (user name or phone), Pwd: the store's login (LoginReturnMerchantBean). */
    Reply login(Req r) {
        JSONObject st = storeByLogin(r.p("ruserName"));
        if (st == null || !st.getString("Pwd").equals(r.p("Pwd"))) return netError(1002, "用户名或密码错误");
        return net(loginBean(st));
    }

    /** Phone, type, validate (the slider's token): an SMS code to a store's phone; Code "1" when sent. */
    Reply loginSendMsg(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        if (r.p("validate") == null || r.p("validate").isEmpty()) return net(obj("Code", "0", "msg", "请先完成滑动验证"));
        if (store("CellPhone", phone) == null) return net(obj("Code", "0", "msg", "该手机号未开通商户"));
        s.sendSms(phone, String.format("%06d", random.nextInt(1000000)));
        return net(obj("Code", "1", "msg", "验证码已发送"));
    }

    /** Phone, VerificationCode: the last code sent to that phone logs its store in ({storedto}). */
    Reply loginValidation(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        JSONObject st = store("CellPhone", phone);
        if (st == null) return netError(1002, "该手机号未开通商户");
        if (!s.takeSms(phone, r.p("VerificationCode"))) return netError(1002, "验证码错误");
        return net(obj("storedto", loginBean(st)));
    }

    /** Entrance, Platform: the merchant splash's message and how often to show it. */
    Reply popMsg(Req r) {
        JSONObject pop = s.db.getJSONObject("merchantPopMsg");
        if (pop == null) return net("[]");
        return net(obj("Success", true, "Content", pop.getString("Content"), "update_pop_window", pop.getIntValue("update_pop_window")));
    }

    private JSONObject loginBean(JSONObject st) {
        return obj("Sysno", st.get("Sysno"), "SuserID", st.get("UserName"), "StoreSysno", st.get("StoreSysNo"),
                "Phone", st.get("CellPhone"), "StoreType", st.get("StoreType"), "NewSmallStoreType", st.getIntValue("NewSmallStoreType"),
                "IsShowInventory", st.getBooleanValue("IsShowInventory"));
    }

    // ---------------------------------------------------------------- password (job 92)

    /** InputKey (phone): the stores of that phone. */
    Reply storesByPhone(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject st : s.list("stores")) {
            if (st.getString("CellPhone").equals(r.p("InputKey"))) {
                list.add(obj("SysNo", st.get("Sysno"), "Phone", st.get("CellPhone"), "UserName", st.get("UserName"),
                        "UserID", st.get("UserName"), "StoreID", st.get("StoreSysNo")));
            }
        }
        return net(obj("StoreInformationList", list));
    }

    /** MobilePhone: the user name of the phone's store. */
    Reply storeName(Req r) {
        JSONObject st = store("CellPhone", String.valueOf(r.p("MobilePhone")));
        return st == null ? netError(1002, "该手机号未开通商户") : net(obj("StoreName", st.getString("UserName")));
    }

    /** Name (store), MobilePhone: an SMS code, which the screen checks ({PhoneCode, MobilePhone}). */
    Reply findPwdCode(Req r) {
        String phone = String.valueOf(r.p("MobilePhone"));
        JSONObject st = store("CellPhone", phone);
        if (st == null || !st.getString("StoreSysNo").equals(r.p("Name"))) return netError(1002, "商户与手机号不符");
        String code = String.format("%06d", random.nextInt(1000000));
        s.sendSms(phone, code);
        return net(obj("PhoneCode", code, "MobilePhone", phone));
    }

    /** PhoneNum, Pwd: the store's new password, once a code has been sent to its phone. */
    Reply resetPwd(Req r) {
        String phone = String.valueOf(r.p("PhoneNum"));
        JSONObject st = store("CellPhone", phone);
        if (st == null) return netError(1002, "该手机号未开通商户");
        if (s.smsCode(phone) == null) return netError(1002, "请先获取短信验证码");
        s.takeSms(phone, s.smsCode(phone));
        st.put("Pwd", r.p("Pwd"));
        return net(obj("Result", "True"));
    }

    /** ruserID (the store's phone), oldPwd, Pwd: a new password when the old one matches. */
    Reply setPwd(Req r) {
        JSONObject st = store("CellPhone", String.valueOf(r.p("ruserID")));
        if (st == null) return netError(1002, "商户不存在");
        if (!st.getString("Pwd").equals(r.p("oldPwd"))) return netError(1002, "原密码错误");
        st.put("Pwd", r.p("Pwd"));
        return net(obj("Msg", "True"));
    }

    // ---------------------------------------------------------------- open a store (job 93)

    /** The area tree as the script file it is: provinces, cities, districts ({text, value, children}). */
    Reply areas(Req r) {
        return new Reply(200, "application/javascript; charset=utf-8",
                ("var cityData3=" + s.db.getJSONArray("areas").toJSONString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Reply professions(Req r) {
        return net(obj("StoreProfession", s.db.getJSONArray("storeProfessions")));
    }

    /** storeName: whether a store of that name exists. */
    Reply checkStoreName(Req r) {
        return net(obj("IsExist", store("StorerName", String.valueOf(r.p("storeName"))) != null));
    }

    /** StorerName, Contact, CellPhone, Email, Address, AreaSysNo, ProfessionSysNo, BusinessLicence, Pwd: a new store. */
    Reply addStore(Req r) {
        String phone = String.valueOf(r.p("CellPhone"));
        if (store("StorerName", String.valueOf(r.p("StorerName"))) != null) return net(obj("code", "0", "msg", "商户名称已存在"));
        if (store("CellPhone", phone) != null) return net(obj("code", "0", "msg", "该手机号已开通商户"));
        int no = 501 + s.list("stores").size();
        JSONObject st = obj("StoreSysNo", no, "Sysno", 7000 + no, "StoreID", "S0" + no, "UserName", phone, "Pwd", r.p("Pwd"),
                "StorerName", r.p("StorerName"), "Contact", r.p("Contact"), "CellPhone", phone, "Email", r.p("Email"),
                "Address", r.p("Address"), "AreaSysNo", r.p("AreaSysNo"), "ProfessionSysNo", r.p("ProfessionSysNo"),
                "BusinessLicence", r.p("BusinessLicence"), "StoreType", 0, "Status", 0, "ConvertCurrency", 0, "UnProfit", 0);
        s.list("stores").add(st);
        return net(obj("code", String.valueOf(no), "msg", "商户开户成功"));
    }

    // ---------------------------------------------------------------- dashboard (job 94)

    /** The app's configuration file (rates, service phone, ...), as the config host serves it. */
    Reply appConfig(Req r) {
        return Reply.json(s.db.getJSONObject("appConfig").toJSONString());
    }

    /** bStoreID: the store's information ({StoreInfo: [StoreInfoBean]}). */
    Reply loadStore(Req r) {
        JSONObject st = store(r.p("bStoreID"));
        if (st == null) return netError(1002, "商户不存在");
        JSONObject info = (JSONObject) st.clone();
        info.remove("Pwd");
        info.put("SysNo", st.get("StoreSysNo"));
        return net(obj("StoreInfo", new JSONArray().fluentAdd(info)));
    }

    /** StoreId: the store's newest notices, for the dashboard ({list: [NoticeBean]}). */
    Reply notices(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject n : mine("storeNotices", r.p("StoreId"))) {
            list.add(obj("NoticeTitle", n.get("Title"), "NoticeContent", n.get("Content"), "CreateTime", n.get("Time")));
        }
        return net(obj("list", list));
    }

    /** StoreId, PageIndex (from 1), PageSize: a page of the store's notices ({list: [{TypeName, Content, Time}]}). */
    Reply noticeList(Req r) {
        List<JSONObject> all = mine("storeNotices", r.p("StoreId"));
        int size = r.i("PageSize", 10);
        int from = (r.i("PageIndex", 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < all.size() && i < from + size; i++) list.add(all.get(i));
        return net(obj("list", list));
    }

    /** bStoreID: "true" once the store has paid in, else "StoreSysNo|0": it must recharge first. */
    Reply checkNetPay(Req r) {
        JSONObject st = store(r.p("bStoreID"));
        if (st == null) return netError(1002, "商户不存在");
        return net(obj("checkResualt", st.getBooleanValue("Charged") ? "true" : st.getString("StoreSysNo") + "|0"));
    }

    // ---------------------------------------------------------------- receivables and reports (jobs 95, 96)

    /**
     * SysNo (store), StartDate (a day), PageIndex, PageCount: the customers' payments of that day
     * ({list: [ReceivableBean]}) with the day's and the month's totals, in beans paid (day_amount,
     * royalty_amount) and in beans the customers got (day_getbean, TotalPayBean).
     */
    Reply incomes(Req r) {
        String day = String.valueOf(r.p("StartDate"));
        String month = day.length() >= 7 ? day.substring(0, 7) : day;
        List<JSONObject> ofDay = new ArrayList<>();
        double dayPaid = 0, monthPaid = 0, dayGot = 0, monthGot = 0;
        for (JSONObject in : mine("storeIncomes", r.p("SysNo"))) {
            String time = in.getString("CreateTime");
            if (time.startsWith(month)) {
                monthPaid += in.getDoubleValue("TotalPayBean");
                monthGot += in.getDoubleValue("send_bean");
            }
            if (time.startsWith(day)) {
                ofDay.add(in);
                dayPaid += in.getDoubleValue("TotalPayBean");
                dayGot += in.getDoubleValue("send_bean");
            }
        }
        return net(obj("list", pageOf(ofDay, r.i("PageIndex", 1), r.i("PageCount", 10)), "day_amount", amount(dayPaid),
                "royalty_amount", amount(monthPaid), "day_getbean", amount(dayGot), "TotalPayBean", amount(monthGot)));
    }

    /** storesysno: the money waiting to be taken to the store's Alipay account, if any ({Need, Money, AliAccount, AliUserName}). */
    Reply unProfit(Req r) {
        JSONObject st = store(r.p("storesysno"));
        if (st == null) return netError(1002, "商户不存在");
        double money = st.getDoubleValue("UnProfit");
        return net(obj("Need", money > 0, "Money", amount(money), "AliAccount", st.get("AliAccount"), "AliUserName", st.get("AliUserName")));
    }

    /** storesysno, type, realname: the waiting money goes to the Alipay account under that name, and is recorded. */
    Reply takeProfit(Req r) {
        JSONObject st = store(r.p("storesysno"));
        if (st == null) return netError(1002, "商户不存在");
        double money = st.getDoubleValue("UnProfit");
        if (money <= 0) return net(obj("success", false, "msg", "没有可提取的收益"));
        st.put("AliUserName", r.p("realname"));
        st.put("UnProfit", 0);
        s.list("storeCash").add(obj("StoreSysNo", st.get("StoreSysNo"), "Money", amount(money), "PointCount", "0",
                "PointName", "收益转出至支付宝", "Status", "已转出", "PresentTime", now()));
        return net(obj("success", true, "msg", "已将" + amount(money) + "元转至支付宝账户" + st.getString("AliAccount")));
    }

    /**
     * StoreSysNo, FromType (0 all, 1 beans in, 2 cash, 3 purchases, 4 recharges, 5 beans sent),
     * StartTime, EndTime (this month when not dates), Page, Size: the store's bean movements
     * ({MerchantReport}) and the period's beans in and out (MonthGetBean, MonthSendBean).
     */
    Reply report(Req r) {
        String start = String.valueOf(r.p("StartTime"));
        String end = String.valueOf(r.p("EndTime"));
        boolean range = start.matches("\\d{4}-\\d{2}-\\d{2}") && end.matches("\\d{4}-\\d{2}-\\d{2}");
        String month = now().substring(0, 7);
        int type = r.i("FromType", 0);
        List<JSONObject> rows = new ArrayList<>();
        int got = 0, sent = 0;
        for (JSONObject e : mine("storeBeanLog", r.p("StoreSysNo"))) {
            String day = e.getString("CreateTime").substring(0, 10);
            if (range ? day.compareTo(start) < 0 || day.compareTo(end) > 0 : !day.startsWith(month)) continue;
            if (isIn(e)) got += e.getIntValue("BeanCount"); else sent += e.getIntValue("BeanCount");
            if (type == 0 || type == e.getIntValue("FromType")) rows.add(e);
        }
        return net(obj("MerchantReport", pageOf(rows, r.i("Page", 1), r.i("Size", 10)), "MonthGetBean", got, "MonthSendBean", sent));
    }

    /** Beans in: bought in, recharged, or a cancelled purchase given back. */
    private static boolean isIn(JSONObject e) {
        int type = e.getIntValue("FromType");
        return type == 1 || type == 4 || type == 3 && String.valueOf(e.getString("Note")).contains("取消");
    }

    /** StoreSysNo, Picktime (a day), page: that day's bean orders at the store ({Resault: {list, DayPayBean, TotalPayBean}}). */
    Reply sceneOrders(Req r) {
        String day = String.valueOf(r.p("Picktime"));
        List<JSONObject> ofDay = new ArrayList<>();
        int dayBeans = 0, allBeans = 0;
        for (JSONObject o : mine("sceneOrders", r.p("StoreSysNo"))) {
            allBeans += o.getIntValue("TotalPayBean");
            if (o.getString("CreateTime").startsWith(day)) {
                ofDay.add(o);
                dayBeans += o.getIntValue("TotalPayBean");
            }
        }
        return net(obj("Resault", obj("list", pageOf(ofDay, r.i("page", 1), 10), "DayPayBean", dayBeans, "TotalPayBean", allBeans)));
    }

    // ---------------------------------------------------------------- helpers

    /** Page (from 1) of a list. */
    static JSONArray pageOf(List<JSONObject> all, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) out.add(all.get(i));
        return out;
    }

    /** Money as the screens show it: 128.5, 30 (no trailing zeros). */
    static String amount(double value) {
        return new java.math.BigDecimal(String.valueOf(Math.round(value * 100) / 100.0)).stripTrailingZeros().toPlainString();
    }

    /** Records a movement of the store's beans (the report's rows). */
    void logBeans(JSONObject st, int fromType, int beans, String note, String phone) {
        s.list("storeBeanLog").add(obj("StoreSysNo", st.get("StoreSysNo"), "FromType", fromType, "BeanCount", beans,
                "Note", note, "CustomerPhone", phone == null ? "" : phone, "CreateTime", now()));
    }

    JSONObject store(String storeSysNo) {
        return store("StoreSysNo", String.valueOf(storeSysNo));
    }

    JSONObject store(String key, String value) {
        return s.find("stores", key, value);
    }

    private JSONObject storeByLogin(String name) {
        JSONObject st = store("UserName", String.valueOf(name));
        return st != null ? st : store("CellPhone", String.valueOf(name));
    }

    /** The records of a list that belong to this store, newest first as they were added. */
    List<JSONObject> mine(String list, String storeSysNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list(list)) {
            if (String.valueOf(storeSysNo).equals(o.getString("StoreSysNo"))) out.add(0, o);
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
