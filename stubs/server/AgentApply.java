package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

/**
 * Replacement server: a city agent's online application (代理在线申请), .NET v2. The application
 * (agentApplies: area, name, phone, password, cooperate type 4 ★★★ or 5 ★★) waits for its fee, the
 * app config's ThreeStarAgent or TwoStarAgent; once Alipay reports it paid the agent becomes an organ
 * user (organUsers, cooperation type 3 or 2) who logs in with that phone and password. The fee's WeChat
 * prepay is asked at Merchant's WeChat address with paysource 6.
 */
final class AgentApply extends Area {

    AgentApply(ReplacementServer s, Merchant merchant) {
        super(s);
        merchant.otherPrepays.put("6", r -> waiting(s, r.p("PerSonSysNo")) == null ? netError(1002, "没有待支付的代理申请")
                : merchant.prepay("OA" + r.p("PerSonSysNo"), waiting(s, r.p("PerSonSysNo")).getString("fee")));
        on(UrlUtils.API_CreateOrganRegInfo, this::apply);
        on(UrlUtils.API_CheckOrganUserPhone, r -> net(obj("IsExist", s.find("organUsers", "MobilePhone", r.p("mobilePhone")) != null)));
        on(UrlUtils.ALIPAYAliOrganApply, this::alipayOrder);
        onAlipayNotice(this::alipayNotify);
    }

    /** areaSysNo, mobilePhone, pwd, type (4, 5), user: the waiting application; Content {Result: {success, code (its tempId), msg}}. */
    Reply apply(Req r) {
        String phone = r.p("mobilePhone");
        if (s.find("organUsers", "MobilePhone", phone) != null) return net(obj("Result", obj("success", false, "code", 0, "msg", "该手机号已开通代理")).toJSONString());
        String fee = s.db.getJSONObject("appConfig").getJSONObject("common").getString("4".equals(r.p("type")) ? "ThreeStarAgent" : "TwoStarAgent");
        int tempId = 60001 + s.list("agentApplies").size();
        s.list("agentApplies").add(obj("tempId", String.valueOf(tempId), "areaSysNo", r.p("areaSysNo"), "mobilePhone", phone, "pwd", r.p("pwd"),
                "type", r.p("type"), "user", r.p("user"), "fee", fee, "status", "待支付"));
        return net(obj("Result", obj("success", true, "code", tempId, "msg", "申请已提交")).toJSONString());
    }

    /** The application waiting for its fee, by its tempId; null when there is none. */
    static JSONObject waiting(ReplacementServer s, String tempId) {
        JSONObject a = s.find("agentApplies", "tempId", tempId);
        return a != null && "待支付".equals(a.getString("status")) ? a : null;
    }

    /** mobilePhone, tempID: the Alipay order string of the application's fee (plain text), or "0". */
    Reply alipayOrder(Req r) {
        JSONObject a = waiting(s, r.p("tempID"));
        // The order string is built with no sign or sign_type, whereas an Alipay app-pay order
        // string always carries the merchant's signature.
        String body = a == null || !a.getString("mobilePhone").equals(r.p("mobilePhone")) ? "0"
                : "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=OA" + a.getString("tempId") + "&total_amount=" + a.getString("fee")
                + "&subject=代理开户&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY;
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Alipay's notice for an application's fee: the applicant becomes an agent. Null for another area's trade. */
    Reply alipayNotify(Req r) {
        String trade = String.valueOf(r.p("out_trade_no"));
        JSONObject a = trade.startsWith("OA") ? s.find("agentApplies", "tempId", trade.substring(2)) : null;
        if (a == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status")) && waiting(s, a.getString("tempId")) != null) {
            a.put("status", "已支付");
            int no = 7901 + s.list("organUsers").size();
            s.list("organUsers").add(obj("SysNo", no, "OrganSysNo", 2000 + no, "Name", a.get("user"), "MobilePhone", a.get("mobilePhone"),
                    "Pwd", a.get("pwd"), "Type", "4".equals(a.getString("type")) ? 3 : 2, "AreaSysNo", a.get("areaSysNo")));
        }
        return new Reply(200, "text/plain; charset=utf-8", "success".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
