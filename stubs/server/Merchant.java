package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Replacement server: the merchant (商户) workspace of the .NET API. A store ("merchantStores", keyed by
 * StoreSysNo) logs in by user name or phone, keeps its conversion beans (ConvertCurrency), its
 * money to take (UnProfit), its settlement account and rates; its notices, customers' payments,
 * bean orders, sent beans, recharges, vouchers, cash applications and fans are lists keyed by
 * StoreSysNo.
 */
final class Merchant extends Area {
    private final Random random = new Random();
    /** Other areas' WeChat prepays at this address, by the request's paysource (the small merchant's purchases and deposits). */
    final Map<String, ReplacementServer.Handler> otherPrepays = new HashMap<>();

    Merchant(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_USER_LOGIN_MERCHANT, this::login);
        onType(UrlUtils.API_LOGINSENDMSG, "1", this::loginSendMsg);
        onType(UrlUtils.API_LOGINVALIDATION, "1", this::loginValidation);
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
        on(UrlUtils.API_PRESENTATION, this::presentBeans);
        on(UrlUtils.API_GET_BEANS_QRCODE, this::beansCode);
        on(UrlUtils.API_PRESENTRECORD, this::presentRecords);
        on(UrlUtils.API_SAVE_CANCLEPRESENTBEAN, this::cancelBeansCode);
        on(UrlUtils.API_GETSTORECHARGEAMOUNT, this::chargeAmount);
        on(UrlUtils.API_INSERT_STORE_CONVERT_ITEM, this::newRecharge);
        on(UrlUtils.ALIPAY_URL_MERCHANT, this::alipayRecharge);
        on(UrlUtils.MERCHANT_BUYING_CODE, this::alipayTickets);
        onAlipayNotice(this::alipayNotice);
        on(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT, this::wechatPay);
        on(UrlUtils.API_BUY_RECORD, this::rechargeRecords);
        on(UrlUtils.API_GETTICKETS, this::tickets);
        on(UrlUtils.API_GET_STORE_CASH_RATE, this::cashRate);
        on(UrlUtils.API_GET_STOREACCOUNT, this::account); // the same address as API_GetStoreAccount
        on(UrlUtils.API_BIND_STOREACCOUNT, this::bindAccount); // the same address as API_BindStoreAccount
        on(UrlUtils.API_GET_STORE_CONVERT_CURRENCY, this::convertCurrency);
        on(UrlUtils.API_AddStoreCashApply, this::cashApply);
        on(UrlUtils.API_GetStoreCashRecord, this::cashRecords);
        on(UrlUtils.API_SAVE_STOREREGQRCODE, this::storeCode);
        on(UrlUtils.API_GET_REGRECORDBYSTORE, this::fans);
        on(UrlUtils.API_CHECK_ALIACCOUNTRATE, this::checkRates);
        on(UrlUtils.API_ADD_STOREEDITRATEAPPLY, this::rateApply);
        on(UrlUtils.API_GET_STORE_EDITRATE_APPLY, this::rateApplyOf);
        on(UrlUtils.API_GET_BE_ZENGZHI_FUWU, this::partnerOrgan);
        on(UrlUtils.API_HEHUO_GET_SHARECODE_RECHARGEAMT, this::partnerProgress);
        on(UrlUtils.API_GET_ORGANSTORE_LIST, this::partnerStores);
        on(UrlUtils.API_GET_ORGANPROFIT_LIST, this::partnerProfits);
        on(UrlUtils.API_QUERYBUYRECRUITSTATUS, this::recruitStatus);
        on(UrlUtils.API_BUYRECRUIT, this::buyRecruit);
        on(UrlUtils.API_RECRUITQUERY, this::recruitJobs);
    }

    // ---------------------------------------------------------------- login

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

    // ---------------------------------------------------------------- password

    /** InputKey (phone): the stores of that phone. */
    Reply storesByPhone(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject st : s.list("merchantStores")) {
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

    // ---------------------------------------------------------------- open a store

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
        int no = 501 + s.list("merchantStores").size();
        JSONObject st = obj("StoreSysNo", no, "Sysno", 7000 + no, "StoreID", "S0" + no, "UserName", phone, "Pwd", r.p("Pwd"),
                "StorerName", r.p("StorerName"), "Contact", r.p("Contact"), "CellPhone", phone, "Email", r.p("Email"),
                "Address", r.p("Address"), "AreaSysNo", r.p("AreaSysNo"), "ProfessionSysNo", r.p("ProfessionSysNo"),
                "BusinessLicence", r.p("BusinessLicence"), "StoreType", 0, "Status", 0, "ConvertCurrency", 0, "UnProfit", 0);
        s.list("merchantStores").add(st);
        return net(obj("code", String.valueOf(no), "msg", "商户开户成功"));
    }

    // ---------------------------------------------------------------- dashboard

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

    // ---------------------------------------------------------------- receivables and reports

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
        if ("0".equals(r.p("Type"))) return customerSceneOrders(r);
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

    /** Type 0, CustomerSysNo, Picktime (a day, or empty for all), page: the customer's bean orders at every store, newest first ({Resault: [...]}, 餐超). */
    Reply customerSceneOrders(Req r) {
        JSONObject u = s.find("users", "id", r.p("CustomerSysNo"));
        if (u == null) return netError(1002, "用户不存在");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : s.list("sceneOrders")) {
            String phone = o.containsKey("MobilePhone") ? o.getString("MobilePhone") : o.getString("CustomerPhone");
            if (u.getString("cellPhone").equals(phone) && o.getString("CreateTime").startsWith(String.valueOf(r.p("Picktime")))) {
                found.add(((JSONObject) o.clone()).fluentPut("CustomerPhone", phone));
            }
        }
        found.sort((a, b) -> b.getString("CreateTime").compareTo(a.getString("CreateTime")));
        return net(obj("Resault", pageOf(found, r.i("page", 1), 10)));
    }

    // ---------------------------------------------------------------- sending beans

    /** bStoreID, GrantMoney, phone: beans from the store to the user of that phone ({PresentationResualt: {success, msg}}). */
    Reply presentBeans(Req r) {
        JSONObject st = store(r.p("bStoreID"));
        if (st == null) return netError(1002, "商户不存在");
        int beans = r.i("GrantMoney", 0);
        JSONObject user = s.user(String.valueOf(r.p("phone")));
        String why = user == null ? "该手机号未注册" : beans <= 0 ? "豆额不能小于0" : beans > st.getIntValue("ConvertCurrency") ? "转换豆余额不足" : null;
        if (why != null) return net(obj("PresentationResualt", obj("success", false, "msg", why)));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - beans);
        user.put("converBeanAmount", user.getDoubleValue("converBeanAmount") + beans);
        s.list("presentRecords").add(obj("StoreSysNo", st.get("StoreSysNo"), "QRSysNo", "", "CustomerPhone", user.get("cellPhone"),
                "PointCount", String.valueOf(beans), "PointName", "转换豆", "PresentTime", now(), "BeanAmt", beans));
        logBeans(st, 5, beans, "赠豆", user.getString("cellPhone"));
        return net(obj("PresentationResualt", obj("success", true, "msg", "赠豆成功")));
    }

    /**
     * view "Create" (beanscount, storesysNo): a bean code worth that many of the store's beans, set
     * aside until a user takes it or the store cancels it; view "Select" (qrcodesysno): an existing
     * code's link again (the same address serves both).
     */
    Reply beansCode(Req r) {
        if (!"Create".equals(r.p("view"))) return beansCodeAgain(r);
        JSONObject st = store(r.p("storesysNo"));
        if (st == null) return netError(1002, "商户不存在");
        int beans = r.i("beanscount", 0);
        if (beans <= 0 || beans > st.getIntValue("ConvertCurrency")) return net(obj("success", false, "msg", "转换豆余额不足"));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - beans);
        String qr = String.valueOf(90000 + s.list("presentRecords").size() + 1);
        s.list("presentRecords").add(obj("StoreSysNo", st.get("StoreSysNo"), "QRSysNo", qr, "CustomerPhone", "",
                "PointCount", String.valueOf(beans), "PointName", "转换豆", "PresentTime", now(), "BeanAmt", beans));
        logBeans(st, 5, beans, "赠豆码" + qr, null);
        return net(obj("success", true, "code_url", codeUrl(qr)));
    }

    /** StoreSysNo, PointType, StartTime, EndTime (dates or blank), Page, Size: the beans the store gave ({List, PointCount}). */
    Reply presentRecords(Req r) {
        String start = String.valueOf(r.p("StartTime"));
        String end = String.valueOf(r.p("EndTime"));
        boolean range = start.matches("\\d{4}-\\d{2}(-\\d{2})?") && end.matches("\\d{4}-\\d{2}(-\\d{2})?");
        List<JSONObject> rows = new ArrayList<>();
        int total = 0;
        for (JSONObject p : mine("presentRecords", r.p("StoreSysNo"))) {
            String day = p.getString("PresentTime");
            if (range && (day.compareTo(start) < 0 || day.substring(0, end.length()).compareTo(end) > 0)) continue;
            rows.add(p);
            total += p.getIntValue("BeanAmt");
        }
        return net(obj("PointCount", String.valueOf(total), "List", pageOf(rows, r.i("Page", 1), r.i("Size", 10))));
    }

    /** storesysNo, qrcodesysno: the link of a bean code again, to show it ({success, msg: link}). */
    private Reply beansCodeAgain(Req r) {
        JSONObject p = s.find("presentRecords", "QRSysNo", String.valueOf(r.p("qrcodesysno")));
        if (p == null || !p.getString("StoreSysNo").equals(r.p("storesysNo"))) return net(obj("success", false, "msg", "赠豆码不存在"));
        return net(obj("success", true, "msg", codeUrl(p.getString("QRSysNo"))));
    }

    /** QrSysNo: a bean code nobody has taken is withdrawn; its beans go back to the store. */
    Reply cancelBeansCode(Req r) {
        JSONObject p = s.find("presentRecords", "QRSysNo", String.valueOf(r.p("QrSysNo")));
        if (p == null) return net(obj("success", false, "msg", "赠豆码不存在"));
        if (!p.getString("CustomerPhone").isEmpty()) return net(obj("success", false, "msg", "该赠豆已被领取"));
        JSONObject st = store(p.getString("StoreSysNo"));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") + p.getIntValue("BeanAmt"));
        s.list("presentRecords").remove(p);
        s.list("storeBeanLog").removeIf(e -> ("赠豆码" + p.getString("QRSysNo")).equals(e.getString("Note")));
        return net(obj("success", true, "msg", "已取消赠豆"));
    }

    private String codeUrl(String qr) {
        return s.url() + "/getbeans?qr=" + qr;
    }

    // ---------------------------------------------------------------- buying beans and vouchers

    /** StoreID: the store's smallest recharge in yuan (ChargeAmount, 0 for the platform's) and its rate (ChargeRate: beans = yuan x 10 / rate). */
    Reply chargeAmount(Req r) {
        JSONObject st = store(r.p("StoreID"));
        if (st == null) return netError(1002, "商户不存在");
        return net(obj("ChargeAmount", st.getIntValue("MinRecharge"), "ChargeRate", st.getDoubleValue("BeanRate")));
    }

    /** bStoreID, money: a recharge order, waiting for its payment ({Pid}). */
    Reply newRecharge(Req r) {
        JSONObject st = store(r.p("bStoreID"));
        if (st == null) return netError(1002, "商户不存在");
        double money = Double.parseDouble(String.valueOf(r.p("money")));
        int beans = (int) Math.round(money * 10 / st.getDoubleValue("BeanRate"));
        String pid = "R" + (700000 + s.list("storeRecharges").size() + 1);
        s.list("storeRecharges").add(obj("Pid", pid, "StoreSysNo", st.get("StoreSysNo"), "Money", amount(money),
                "PointCount", String.valueOf(beans), "PointName", "转换豆", "Status", "待支付", "FromType", "1", "PresentTime", now()));
        return net(obj("Pid", pid));
    }

    /** CustomerSysNo (store), BeanAmount, OrderNum: the Alipay order string of a waiting recharge. */
    Reply alipayRecharge(Req r) {
        JSONObject order = s.find("storeRecharges", "Pid", String.valueOf(r.p("OrderNum")));
        if (order == null || !order.getString("StoreSysNo").equals(r.p("CustomerSysNo"))) return plain("0");
        return plain(alipayOrder(order.getString("Pid"), order.getString("Money"), "商户充豆"));
    }

    /**
     * Alipay's notice (out_trade_no, trade_status): a paid recharge brings its beans to the store (its
     * first makes the store paid in) and a paid voucher order's lines are paid; null for another area's
     * trade (a small merchant's deposit, which pays a recharge too, is SmallMerchant's).
     */
    Reply alipayNotice(Req r) {
        String id = String.valueOf(r.p("out_trade_no"));
        JSONObject recharge = s.find("storeRecharges", "Pid", id);
        List<JSONObject> tickets = new ArrayList<>();
        for (JSONObject t : s.list("storeTickets")) if (id.equals(t.getString("OrderID"))) tickets.add(t);
        if (recharge == null && tickets.isEmpty() || s.find("smallTrades", "OrderID", id) != null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status"))) {
            if (recharge != null && "待支付".equals(recharge.getString("Status"))) {
                recharge.put("Status", "已支付");
                JSONObject st = store(recharge.getString("StoreSysNo"));
                st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") + recharge.getIntValue("PointCount"));
                st.put("RechargeAmt", st.getDoubleValue("RechargeAmt") + recharge.getDoubleValue("Money"));
                st.put("Charged", true);
                logBeans(st, 4, recharge.getIntValue("PointCount"), "现金充豆", null);
            }
            for (JSONObject t : tickets) if (t.getIntValue("Status") == 0) t.put("Status", 1);
        }
        return plain("success");
    }

    /** storesysno, pros ([{count, ticket: {count, money, src}}]), address, name, phone: a voucher order, at least 3000 yuan; its Alipay order string, or -2. */
    Reply alipayTickets(Req r) {
        JSONObject st = store(r.p("storesysno"));
        if (st == null) return plain("0");
        List<JSONObject> lines = ticketOrder(st, r);
        return lines == null ? plain("-2") : plain(alipayOrder(lines.get(0).getString("OrderID"), amount(total(lines)), "商户购券"));
    }

    /**
     * paysource 1 (beans: money, storeId), 2 (vouchers: storesysno, pros, ...) or 3 (an organ's beans: OrganId): the WeChat prepay
     * of the order, which stays waiting until WeChat reports it paid ({appid, partnerid, prepayid, package, noncestr, timestamp, sign});
     * a paysource another area registered (a small merchant's purchase or deposit) is that area's.
     */
    Reply wechatPay(Req r) {
        ReplacementServer.Handler other = otherPrepays.get(String.valueOf(r.p("paysource")));
        if (other != null) return other.handle(r);
        String orderId;
        String money;
        if ("2".equals(r.p("paysource"))) {
            JSONObject st = store(r.p("storesysno"));
            List<JSONObject> lines = st == null ? null : ticketOrder(st, r);
            if (lines == null) return netError(1103, "单笔订单金额需大于3000元");
            orderId = lines.get(0).getString("OrderID");
            money = amount(total(lines));
        } else if ("3".equals(r.p("paysource"))) {
            JSONObject order = Mechanism.waitingRecharge(s, r.p("OrganId"));
            if (order == null) return netError(1002, "没有待支付的充值");
            orderId = order.getString("Pid");
            money = order.getString("Money");
        } else {
            JSONObject order = null;
            for (JSONObject o : mine("storeRecharges", r.p("storeId"))) {
                if (order == null && "待支付".equals(o.getString("Status"))) order = o;
            }
            if (order == null) return netError(1002, "没有待支付的充值");
            orderId = order.getString("Pid");
            money = order.getString("Money");
        }
        return prepay(orderId, money);
    }

    /** The WeChat prepay of an order, which stays waiting until WeChat reports it paid. */
    Reply prepay(String orderId, String money) {
        String nonce = Long.toHexString(random.nextLong());
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + orderId + stamp;
        s.list("wechatPrepays").add(obj("prepayid", prepay, "orderId", orderId, "money", money));
        // The sign here is only a Java hash code of prepayid, nonce and timestamp, unlike WeChat
        // Pay, whose APP payment sign is an MD5 or HMAC-SHA256 digest over all the sorted
        // parameters and the merchant key.
        String sign = Integer.toHexString((prepay + nonce + stamp).hashCode()).toUpperCase();
        return net(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", sign));
    }

    /** StoreSysNo, PointType, Page, Size: the store's recharges ({List}), with the paid money (PayMoney) and beans (PointCount). */
    Reply rechargeRecords(Req r) {
        List<JSONObject> rows = mine("storeRecharges", r.p("StoreSysNo"));
        double money = 0;
        int beans = 0;
        for (JSONObject o : rows) {
            if ("已支付".equals(o.getString("Status"))) {
                money += o.getDoubleValue("Money");
                beans += o.getIntValue("PointCount");
            }
        }
        return net(obj("List", pageOf(rows, r.i("Page", 1), r.i("Size", 10)), "PayMoney", amount(money), "PointCount", String.valueOf(beans)));
    }

    /** StoreSysNo, CurPageNo, CountPerPage: the store's voucher orders, a line per voucher ({Tickets}). */
    Reply tickets(Req r) {
        return net(obj("Tickets", pageOf(mine("storeTickets", r.p("StoreSysNo")), r.i("CurPageNo", 1), r.i("CountPerPage", 10))));
    }

    /** The voucher lines of an order, recorded waiting for payment; null (nothing recorded) under 3000 yuan. */
    private List<JSONObject> ticketOrder(JSONObject st, Req r) {
        List<JSONObject> lines = new ArrayList<>();
        String orderId = "T" + (800000 + s.list("storeTickets").size() + 1);
        String created = netDate(System.currentTimeMillis());
        for (Object o : JSONArray.parseArray(String.valueOf(r.p("pros")))) {
            JSONObject line = (JSONObject) o;
            JSONObject ticket = line.getJSONObject("ticket");
            int count = line.getIntValue("count");
            lines.add(obj("SysNo", s.list("storeTickets").size() + lines.size() + 1, "StoreSysNo", st.get("StoreSysNo"), "OrderID", orderId,
                    "CreateTime", created, "Count", count, "Money", count * ticket.getIntValue("money"), "BeanAmount", ticket.getIntValue("count"),
                    "Status", 0, "Address", r.p("address"), "Contact", r.p("name"), "Phone", r.p("phone")));
        }
        if (lines.isEmpty() || total(lines) < 3000) return null;
        s.list("storeTickets").addAll(lines);
        return lines;
    }

    private static double total(List<JSONObject> lines) {
        double sum = 0;
        for (JSONObject l : lines) sum += l.getDoubleValue("Money");
        return sum;
    }

    private String alipayOrder(String orderId, String money, String subject) {
        // This order string carries out_trade_no, total_amount and subject as plain parameters and
        // has no sign or sign_type. Alipay's app payment instead expects them inside biz_content
        // and rejects an unsigned string.
        return "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + money
                + "&subject=" + subject + "&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY;
    }

    private static Reply plain(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- platform settlement

    /** SysNo (store): the store's own withdrawal fee (CashMoneyRate; -1 when the platform's rates of the app config apply). */
    Reply cashRate(Req r) {
        JSONObject st = store(r.p("SysNo"));
        return st == null ? netError(1002, "商户不存在") : net(obj("CashMoneyRate", st.getIntValue("CashMoneyRate")));
    }

    /** SysNo (store): the account withdrawals are paid to (BankNo "" while none is bound; BindType 0 card, 1 Alipay). */
    Reply account(Req r) {
        JSONObject st = store(r.p("SysNo"));
        if (st == null) return netError(1002, "商户不存在");
        return net(obj("BankNo", st.getString("BankNo"), "BankOwnerName", st.getString("BankOwnerName"),
                "BankName", st.getString("BankName"), "BindType", st.getIntValue("BindType")));
    }

    /** SysNo, BankName, BankNo, BankOwnerName, BindType: binds the account withdrawals are paid to ({Result: 1}). */
    Reply bindAccount(Req r) {
        JSONObject st = store(r.p("SysNo"));
        if (st == null) return netError(1002, "商户不存在");
        String no = String.valueOf(r.p("BankNo")).trim();
        String owner = String.valueOf(r.p("BankOwnerName")).trim();
        if (no.isEmpty() || owner.isEmpty() || "null".equals(no) || "null".equals(owner)) return net(obj("Result", 0));
        st.put("BankNo", no);
        st.put("BankOwnerName", owner);
        st.put("BankName", r.p("BankName"));
        st.put("BindType", r.i("BindType", 0));
        return net(obj("Result", 1));
    }

    /** StoreID: the beans the store can withdraw ({ConvertCurrency}). */
    Reply convertCurrency(Req r) {
        JSONObject st = store(r.p("StoreID"));
        return st == null ? netError(1002, "商户不存在") : net(obj("ConvertCurrency", st.getIntValue("ConvertCurrency")));
    }

    /**
     * OrganID (store), CashBeans, CashMoney: a withdrawal to the bound account, waiting for review;
     * the beans leave the store at once ({Result: "2"}; "1" when not possible).
     */
    Reply cashApply(Req r) {
        JSONObject st = store(r.p("OrganID"));
        if (st == null) return netError(1002, "商户不存在");
        if (String.valueOf(st.getString("BankNo")).isEmpty()) return netError(1002, "请先绑定收款账户");
        int beans = r.i("CashBeans", 0);
        if (beans <= 0 || beans > st.getIntValue("ConvertCurrency")) return net(obj("Result", "1"));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - beans);
        s.list("storeCash").add(obj("StoreSysNo", st.get("StoreSysNo"), "Money", String.valueOf(r.p("CashMoney")), "PointCount", String.valueOf(beans),
                "PointName", "转换豆", "Status", "审核中", "PresentTime", now(), "Account", st.getString("BankName") + " " + st.getString("BankNo")));
        logBeans(st, 2, beans, "提现申请", null);
        return net(obj("Result", "2"));
    }

    /** StoreID, StartTime, EndTime (dates or blank), Page, Size: the store's withdrawals ({List}). */
    Reply cashRecords(Req r) {
        String start = String.valueOf(r.p("StartTime"));
        String end = String.valueOf(r.p("EndTime"));
        boolean range = start.matches("\\d{4}-\\d{2}(-\\d{2})?") && end.matches("\\d{4}-\\d{2}(-\\d{2})?");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : mine("storeCash", r.p("StoreID"))) {
            String day = c.getString("PresentTime");
            if (range && (day.compareTo(start) < 0 || day.substring(0, end.length()).compareTo(end) > 0)) continue;
            rows.add(c);
        }
        return net(obj("List", pageOf(rows, r.i("Page", 1), r.i("Size", 10))));
    }

    // ---------------------------------------------------------------- store codes, fans, settlement information

    /** StoreSysNo, Type ("1": the payment code; absent: the code customers register and exchange by): the code's picture ({success, QrcodeUrl}). */
    Reply storeCode(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return net(obj("success", false, "msg", "商户不存在"));
        String kind = "1".equals(r.p("Type")) ? "pay" : "reg";
        return net(obj("success", true, "QrcodeUrl", s.url() + "/UploadFiles/StoreQrCode/" + st.get("StoreSysNo") + "_" + kind + ".png"));
    }

    /** StoreSysNo, StartTime, EndTime (days or blank), Limit, Page: the customers who registered through the store ({RecordList}). */
    Reply fans(Req r) {
        String start = String.valueOf(r.p("StartTime"));
        String end = String.valueOf(r.p("EndTime"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : mine("storeFans", r.p("StoreSysNo"))) {
            String day = f.getString("CreateTime").substring(0, 10);
            if (start.matches("\\d{4}-\\d{2}-\\d{2}") && day.compareTo(start) < 0) continue;
            if (end.matches("\\d{4}-\\d{2}-\\d{2}") && day.compareTo(end) > 0) continue;
            rows.add(f);
        }
        return net(obj("RecordList", pageOf(rows, r.i("Page", 1), r.i("Limit", 10))));
    }

    /**
     * StoreSysNo, AliAccount, ChaRate, DisRate: the store's present settlement information, checked
     * before a change is asked for (Content 1 right; -1 the Alipay account, -2 the consumption
     * discount (DistributeRate), -3 the recharge discount (ChargeRate) wrong).
     */
    Reply checkRates(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        int content = !String.valueOf(st.getString("AliAccount")).equals(r.p("AliAccount")) ? -1
                : !sameRate(r.p("DisRate"), st.getDoubleValue("DistributeRate")) ? -2
                : !sameRate(r.p("ChaRate"), st.getDoubleValue("ChargeRate")) ? -3 : 1;
        return net(content);
    }

    /**
     * StoreSysNo, AliAccount, ChaRate, DisRate: asks for the store's settlement information to be
     * changed; the platform reviews it (Content: the application's number, or 0 and why not).
     */
    Reply rateApply(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        for (JSONObject a : mine("storeRateApplies", r.p("StoreSysNo"))) {
            if ("待审核".equals(a.getString("Status"))) return Reply.json(new JSONObject(true)
                    .fluentPut("Result", obj("code", 1001, "msg", "已有待审核的修改申请")).fluentPut("Content", 0).toJSONString());
        }
        int no = 3000 + s.list("storeRateApplies").size() + 1;
        s.list("storeRateApplies").add(obj("ApplySysNo", no, "StoreSysNo", st.get("StoreSysNo"), "Status", "待审核", "CreateTime", now(),
                "OldAliAccount", st.get("AliAccount"), "OldChargeRate", amount(st.getDoubleValue("ChargeRate")),
                "OldDistributeRate", amount(st.getDoubleValue("DistributeRate")),
                "NewAliAccount", r.p("AliAccount"), "NewChargeRate", r.p("ChaRate"), "NewDistributeRate", r.p("DisRate")));
        return net(no);
    }

    /** StoreSysNo: the store's newest change application ("[]" when it has none). */
    Reply rateApplyOf(Req r) {
        List<JSONObject> mine = mine("storeRateApplies", r.p("StoreSysNo"));
        return mine.isEmpty() ? net("[]") : net(mine.get(0));
    }

    private static boolean sameRate(String typed, double rate) {
        try {
            return Math.abs(Double.parseDouble(String.valueOf(typed).trim()) - rate) < 1e-9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- partners

    /**
     * StoreSysNo: whether the store is a partner, an organ of its own ({Result: {success, msg:
     * "organ,organ user"}}; success false while it is not).
     */
    Reply partnerOrgan(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        boolean partner = st.get("OrganSysNo") != null;
        String msg = partner ? st.get("OrganSysNo") + "," + st.get("OrganUserSysNo") : "";
        return net(obj("Result", obj("success", partner, "msg", msg)));
    }

    /** StoreSysNo: the store's partner share code and the money it has recharged so far ({ShareCode, RechargeAmt}). */
    Reply partnerProgress(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        return net(obj("ShareCode", st.getString("ShareCode") == null ? "" : st.getString("ShareCode"), "RechargeAmt", st.getIntValue("RechargeAmt")));
    }

    /** OrganSysNo, PageCount, PageIndex: the stores the partner brought ({StoreList}). */
    Reply partnerStores(Req r) {
        JSONObject partner = store("OrganSysNo", String.valueOf(r.p("OrganSysNo")));
        List<JSONObject> rows = new ArrayList<>();
        if (partner != null) {
            for (JSONObject st : s.list("merchantStores")) {
                if (String.valueOf(partner.get("StoreSysNo")).equals(String.valueOf(st.get("ParentStoreSysNo")))) {
                    rows.add(obj("SysNo", st.get("Sysno"), "StoreID", st.get("StoreID"), "StorerName", st.get("StorerName"),
                            "Contact", st.get("Contact"), "CreateTime", String.valueOf(st.get("CreateTime")).replace("T", " "), "TotalMoney", amount(st.getDoubleValue("RechargeAmt"))));
                }
            }
        }
        return net(obj("StoreList", pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10))));
    }

    /** OrganSysNo, PageCount, PageIndex: the partner's share of its stores' recharges ({ProfitList}). */
    Reply partnerProfits(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : s.list("organProfits")) {
            if (String.valueOf(r.p("OrganSysNo")).equals(String.valueOf(p.get("OrganSysNo")))) rows.add(0, p);
        }
        return net(obj("ProfitList", pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10))));
    }

    // ---------------------------------------------------------------- waiter recruitment

    /** StoreSysNo: whether the store has bought the waiter-recruitment service (Content "1") or not ("0"). */
    Reply recruitStatus(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        return net(st.getBooleanValue("BuyRecruit") ? "1" : "0");
    }

    /**
     * Beans, StoreSysNo: buys the waiter-recruitment service at the app config's price (BuyRecruit)
     * from the store's beans (Content "1"; "-2" with too few beans; "0" at another price).
     */
    Reply buyRecruit(Req r) {
        JSONObject st = store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        int price = s.db.getJSONObject("appConfig").getJSONObject("common").getIntValue("BuyRecruit");
        if (r.i("Beans", -1) != price) return net("0");
        if (st.getIntValue("ConvertCurrency") < price) return net("-2");
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - price);
        st.put("BuyRecruit", true);
        logBeans(st, 2, price, "购买服务员直聘", null);
        return net("1");
    }

    /** StoreSysNo, PageIndex, PageCount: the waiter jobs on offer (Content: the list). */
    Reply recruitJobs(Req r) {
        List<JSONObject> jobs = new ArrayList<>();
        for (JSONObject j : s.list("recruitJobs")) jobs.add(0, j);
        return net(pageOf(jobs, r.i("PageIndex", 1), r.i("PageCount", 10)));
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
        return s.find("merchantStores", key, value);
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
