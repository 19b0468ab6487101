package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Replacement server: the older shopper screens' .NET v2 endpoints (login by password, member
 * info, login-password recovery, personal centre, pay password and its recovery, bean conversion,
 * cards to beans, account details). Users are the seeded "users", found by id (SysNo) or phone.
 */
final class OldShopper extends Area {
    private final Random random = new Random();

    OldShopper(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_USER_LOGIN, this::login);
        on(UrlUtils.API_QUERY_MENBER_INFO, this::memberInfo);
        on(UrlUtils.API_FORGET_PW_ONE, this::customersByPhone);
        on(UrlUtils.API_SEND_FINDPWD_CODE, this::sendCode);
        on(UrlUtils.API_SEND_FINDPAYPWD_CODE, this::sendCode);
        on(UrlUtils.API_CHECK_MESSAGE_CODE, this::checkCode);
        on(UrlUtils.API_RESET_STOREPWDWITHCODE, r -> resetWithCode(r, "passWord"));
        on(UrlUtils.API_GET_RESET_CUSTOMERPAYPWDWITHCOD, r -> resetWithCode(r, "payPassWord"));
        on(UrlUtils.API_UPDATE_NICK_NAME, r -> update(r, "customerid", "nickName"));
        on(UrlUtils.API_UPDATE_EMAIL, r -> update(r, "Email", "email"));
        on(UrlUtils.API_UPDATE_PW, this::updatePassword);
        on(UrlUtils.API_SET_PAY_PW, this::setPayPassword);
        on(UrlUtils.API_UPDATE_PAY_PW, this::updatePayPassword);
        on(UrlUtils.API_BEANS_TURN, this::changeBeans);
        on(UrlUtils.API_EXTRACT_BEANS_FOR_GOODS, this::extractBeans);
        on(UrlUtils.API_GET_ALL_RECOEDSREQUEST, this::records);
    }

    private JSONObject bySysNo(Req r, String name) {
        return s.find("users", "id", r.p(name));
    }

    /** UserName (phone or customer code), Pwd: the LoginReturnInfoBean of the user. */
    Reply login(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("UserName")));
        if (u == null || !u.getString("passWord").equals(r.p("Pwd"))) return netError(1002, "账号或密码错误");
        return net(obj("SysNo", u.get("id"), "CustomerID", u.get("customerCode"), "Name", u.get("userName"), "Phone", u.get("cellPhone")));
    }

    /** CustomerSysNo: the member's MenberInfoBean (balances, profile, "1" when a pay password is set). */
    Reply memberInfo(Req r) {
        JSONObject u = bySysNo(r, "CustomerSysNo");
        if (u == null) return netError(1002, "用户不存在");
        return net(obj("SysNo", u.get("id"), "CustomerID", u.get("customerCode"), "CustomerName", u.get("userName"),
                "Nickname", u.get("nickName"), "MobilePhone", u.get("cellPhone"), "Email", u.getString("email"),
                "HeadImg", u.get("imageUrl"), "PayPassWord", u.getString("payPassWord") == null ? "" : "1",
                "IsSetPayPwd", u.getString("payPassWord") == null ? 0 : 1,
                "ValidCurrencyScore", u.getIntValue("converBeanAmount"), "ValidGoldenScore", u.getIntValue("goldBeanAmount"),
                "ValidGoldenAddScore", u.getIntValue("goldPlusBeanAmount")));
    }

    /** InputKey (a phone): the users of that phone ("[]" when none). */
    Reply customersByPhone(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("InputKey")));
        JSONArray list = new JSONArray();
        if (u != null) list.add(obj("SysNo", u.get("id"), "CustomerID", u.get("customerCode")));
        return net(obj("CustomerInformationList", list));
    }

    /** MobilePhone of a user: a new 6-digit SMS code for it. */
    Reply sendCode(Req r) {
        String phone = String.valueOf(r.p("MobilePhone"));
        if (s.user(phone) == null) return netError(1002, "该手机号未注册");
        s.sendSms(phone, String.format("%06d", random.nextInt(1000000)));
        return net(obj("MobilePhone", phone));
    }

    /** phone, Code: Result "true" when the code is the last one sent to the phone (kept for the reset). */
    Reply checkCode(Req r) {
        String code = s.smsCode(String.valueOf(r.p("phone")));
        return net(obj("Result", String.valueOf(code != null && code.equals(r.p("Code")))));
    }

    /** PhoneNum, Pwd, Code: the password of that phone's user, after its SMS code; Result "True". */
    Reply resetWithCode(Req r, String field) {
        String phone = String.valueOf(r.p("PhoneNum"));
        JSONObject u = s.user(phone);
        if (u == null) return netError(1002, "该手机号未注册");
        if (!s.takeSms(phone, r.p("Code"))) return netError(1002, "验证码错误");
        u.put(field, r.p("Pwd"));
        return net(obj("Result", "True"));
    }

    /** DSysNo and the new value under param: the user's field. */
    Reply update(Req r, String param, String field) {
        JSONObject u = bySysNo(r, "DSysNo");
        if (u == null) return netError(1002, "用户不存在");
        u.put(field, r.p(param));
        return net(obj("Result", true));
    }

    /** CustomerID (SysNo), OldPwd, Pwd: the new login password if the old one matches. */
    Reply updatePassword(Req r) {
        JSONObject u = bySysNo(r, "CustomerID");
        if (u == null) return netError(1002, "用户不存在");
        if (!u.getString("passWord").equals(r.p("OldPwd"))) return netError(1002, "原密码错误");
        u.put("passWord", r.p("Pwd"));
        return net(obj("Result", true));
    }

    /** SysNo, PayPwd: a first pay password ({success}). */
    Reply setPayPassword(Req r) {
        JSONObject u = bySysNo(r, "SysNo");
        if (u == null) return netError(1002, "用户不存在");
        if (u.getString("payPassWord") != null) return netError(1002, "支付密码已设置");
        u.put("payPassWord", r.p("PayPwd"));
        return net(obj("success", true));
    }

    /** SysNo, OldPayPwd, NewPayPwd: the new pay password if the old one matches. */
    Reply updatePayPassword(Req r) {
        JSONObject u = bySysNo(r, "SysNo");
        if (u == null) return netError(1002, "用户不存在");
        if (!String.valueOf(u.getString("payPassWord")).equals(r.p("OldPayPwd"))) return netError(1002, "原支付密码错误");
        u.put("payPassWord", r.p("NewPayPwd"));
        return net(obj("success", true));
    }

    /** The balance field and rate of each changeType: 1 金豆→转换豆 ×1.5, 2 转换豆→金豆 ÷1.5, 3 转换豆→金豆+ ÷3, 4 金豆+→转换豆 ×3. */
    private static final String[][] CHANGES = {
            {"goldBeanAmount", "converBeanAmount", "1.5"}, {"converBeanAmount", "goldBeanAmount", "/1.5"},
            {"converBeanAmount", "goldPlusBeanAmount", "/3"}, {"goldPlusBeanAmount", "converBeanAmount", "3"}};

    /** CustomerSysNo, BeansAmt, changeType: moves beans between kinds, rounding the result down. */
    Reply changeBeans(Req r) {
        JSONObject u = bySysNo(r, "CustomerSysNo");
        int type = r.i("changeType", 0);
        if (u == null || type < 1 || type > 4) return netError(1002, "参数错误");
        String[] c = CHANGES[type - 1];
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(r.p("BeansAmt")));
        } catch (NumberFormatException e) {
            return net(obj("isSuccess", false, "msg", "数量不正确"));
        }
        BigDecimal have = u.getBigDecimal(c[0]) == null ? BigDecimal.ZERO : u.getBigDecimal(c[0]);
        if (amount.signum() <= 0) return net(obj("isSuccess", false, "msg", "数量不正确"));
        if (amount.compareTo(have) > 0) return net(obj("isSuccess", false, "msg", "豆子余额不足"));
        BigDecimal rate = new BigDecimal(c[2].replace("/", ""));
        BigDecimal got = (c[2].startsWith("/") ? amount.divide(rate, 0, RoundingMode.FLOOR) : amount.multiply(rate)).setScale(0, RoundingMode.FLOOR);
        u.put(c[0], have.subtract(amount));
        u.put(c[1], (u.getBigDecimal(c[1]) == null ? BigDecimal.ZERO : u.getBigDecimal(c[1])).add(got));
        String[] kinds = {"CurrencyGoldenAmount", "CurrencyPointAmount", "CurrencyGoldenAddAmount"};
        int from = type == 1 ? 0 : type == 4 ? 2 : 1;
        int to = type == 2 ? 0 : type == 3 ? 2 : 1;
        record(u, 2, "豆的互转", kinds[from], -amount.intValue(), kinds[to], got.intValue());
        return net(obj("isSuccess", true, "msg", "转换成功"));
    }

    /** CardNo, ConvertPwd, CustomerSysNo: a seeded card's beans go to the user once ({success, msg}). */
    Reply extractBeans(Req r) {
        JSONObject u = bySysNo(r, "CustomerSysNo");
        if (u == null) return netError(1002, "用户不存在");
        JSONObject card = s.find("cards", "cardNo", r.p("CardNo"));
        if (card == null || !card.getString("password").equals(r.p("ConvertPwd"))) {
            return net(obj("success", "false", "msg", "卡号或密码错误"));
        }
        if (card.containsKey("usedBy")) return net(obj("success", "false", "msg", "该卡已提取"));
        card.put("usedBy", u.get("id"));
        u.put("converBeanAmount", u.getIntValue("converBeanAmount") + card.getIntValue("beans"));
        record(u, 1, "实物券提取", "CurrencyPointAmount", card.getIntValue("beans"));
        return net(obj("success", "true", "msg", "提取成功"));
    }

    /** A ledger row as the account details read it: Remark 1, PointType 1 (drawn, Note tells how) or 2 (converted, a change per kind). */
    private void record(JSONObject u, int pointType, String note, Object... changes) {
        JSONObject row = obj("customerSysNo", u.get("id"), "Note", note, "PointType", pointType, "Remark", 1,
                "Dtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        for (int i = 0; i < changes.length; i += 2) row.put((String) changes[i], changes[i + 1]);
        s.list("beanLedger").add(row);
    }

    /** CustomerSysNo, PageIndex (from 1), Status (99 all): ten ledger rows a page, newest first, in Result. */
    Reply records(Req r) {
        String who = String.valueOf(r.p("CustomerSysNo"));
        JSONArray mine = new JSONArray();
        for (JSONObject row : s.list("beanLedger")) {
            if (who.equals(row.getString("customerSysNo"))) mine.add(0, row);
        }
        int from = (r.i("PageIndex", 1) - 1) * 10;
        JSONArray page = new JSONArray();
        for (int i = from; i < mine.size() && i < from + 10; i++) page.add(mine.get(i));
        return net(obj("Result", page));
    }
}
