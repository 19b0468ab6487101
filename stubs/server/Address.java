package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** Replacement server: the shopper's receiving addresses. */
final class Address extends Area {

    Address(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_GET_RECEIVE_ADDRESS_NEW, this::list);
        on(UrlUtils.API_ADD_RECEIVE_ADDRESS_NEW, this::add);
        on(UrlUtils.API_UPDATE_RECEIVE_ADDRESS_NEW, this::update);
        on(UrlUtils.API_DELETE_RECEIVE_ADDRESS_NEW, this::delete);
        on(UrlUtils.API_GET_AREA_CODE, this::areas);
    }

    /** The province / city / district tree, as the static script the app loads ("name=[...]"). */
    Reply areas(Req r) {
        return new Reply(200, "application/javascript; charset=utf-8", ("var cityData=" + text(s.db.getJSONArray("areas")))
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** customerCode: the user's addresses, the default first. */
    Reply list(Req r) {
        List<JSONObject> mine = mine(r.p("customerCode"));
        mine.sort((a, b) -> b.getIntValue("isDefault") - a.getIntValue("isDefault"));
        return ok("成功", mine);
    }

    /** customerCode, area, provinceCode, addressDetail, contactName, contactCellPhone, isDefault. */
    Reply add(Req r) {
        if (s.user(String.valueOf(r.p("customerCode"))) == null) return error("用户不存在");
        int id = 1;
        for (JSONObject a : s.list("addresses")) id = Math.max(id, a.getIntValue("id") + 1);
        JSONObject a = obj("id", id, "customerCode", r.p("customerCode"), "state", 1, "createDate", LocalDateTime.now().toString());
        s.list("addresses").add(fill(a, r));
        return ok("添加成功");
    }

    /** id and the fields of add: changes that address of the user. */
    Reply update(Req r) {
        JSONObject a = one(r);
        if (a == null) return error("地址不存在");
        fill(a, r).put("changedDate", LocalDateTime.now().toString());
        return ok("修改成功");
    }

    /** customerCode, id: deletes that address of the user. */
    Reply delete(Req r) {
        JSONObject a = one(r);
        if (a == null) return error("地址不存在");
        s.list("addresses").remove(a);
        return ok("删除成功");
    }

    private JSONObject fill(JSONObject a, Req r) {
        for (String k : new String[]{"area", "provinceCode", "addressDetail", "contactName", "contactCellPhone"}) a.put(k, r.p(k));
        a.put("isDefault", r.i("isDefault", 0));
        if (a.getIntValue("isDefault") == 1) {
            for (JSONObject other : mine(a.getString("customerCode"))) if (other != a) other.put("isDefault", 0);
        }
        return a;
    }

    private JSONObject one(Req r) {
        for (JSONObject a : mine(r.p("customerCode"))) if (String.valueOf(r.p("id")).equals(a.getString("id"))) return a;
        return null;
    }

    private List<JSONObject> mine(String customerCode) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject a : s.list("addresses")) if (a.getString("customerCode").equals(customerCode)) mine.add(a);
        return mine;
    }
}
