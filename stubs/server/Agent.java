package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

/**
 * Replacement server: the city agent (城市服务商), .NET v2. An agent is an organ user (organUsers) of
 * cooperation type 2 or 3: its password login and its password change. The merchants it brought are
 * the partner organ's stores (Merchant answers API_GetOrganStoreList under its other name,
 * API_GET_ORGANSTORE_LIST); what an agent orders for a customer goes through the older checkout's
 * endpoints (OldHosts, OldShopper).
 */
final class Agent extends Area {

    Agent(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_OrganUserLogin, this::login);
        on(UrlUtils.API_ResetOrganUserPwd, this::setPassword);
    }

    /** mobilePhone, pwd, type: the agent's fields beside ret {success, msg}; success false for a wrong phone, password or type. */
    Reply login(Req r) {
        JSONObject u = s.find("organUsers", "MobilePhone", r.p("mobilePhone"));
        if (u == null || !u.getString("Pwd").equals(r.p("pwd")) || !u.getString("Type").equals(r.p("type"))) {
            return net(obj("ret", obj("success", false, "msg", "账号或密码错误")).toJSONString());
        }
        return net(obj("ret", obj("success", true, "msg", "登录成功"), "SysNo", u.get("SysNo"), "MobilePhone", u.get("MobilePhone"),
                "WaiterName", u.get("Name"), "OrganSysNo", u.get("OrganSysNo"), "OrganUserSysNo", u.get("SysNo")).toJSONString());
    }

    /** MobilePhone, oldPwd, Pwd: Content.Msg "True", or "False" when the old password is wrong. */
    Reply setPassword(Req r) {
        JSONObject u = s.find("organUsers", "MobilePhone", r.p("MobilePhone"));
        if (u == null) return netError(1002, "服务商不存在");
        if (!u.getString("Pwd").equals(r.p("oldPwd"))) return net(obj("Msg", "False").toJSONString());
        u.put("Pwd", r.p("Pwd"));
        return net(obj("Msg", "True").toJSONString());
    }
}
