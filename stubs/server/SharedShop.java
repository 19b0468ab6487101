package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.nio.charset.StandardCharsets;

/**
 * Replacement server: the older addresses of the shared shop (小店) that the small merchant's
 * account screens call, keyed by the merchant's phone. They serve the small shop's own records
 * (SmallShop: shops, their orders, withdrawals, messages and shares) in the older API's envelope
 * {code: 0, msg, data}: data is the small shop's answer (its status inside) or, for a single
 * object, the object itself; code 1 with msg when that object can't be had.
 */
final class SharedShop extends Area {
    private final SmallShop shop;

    SharedShop(ReplacementServer s, SmallShop shop) {
        super(s);
        this.shop = shop;
        on(UrlUtils.API_SHOPAPP_CHECKCELLSHOP, this::checkCellShop);
        on(UrlUtils.API_SHOPINFO, r -> object(shop.getShopInfo(r)));
        on(UrlUtils.API_WITHDRAWVIEW, r -> object(shop.withdrawView(r)));
        on(UrlUtils.API_WITHDRAWCASH, this::withdrawCash);
        on(UrlUtils.API_SELECTORDERLIST, r -> answer(shop.selectOrderList(r)));
        on(UrlUtils.API_SELECTWITHDRAWLIST, r -> answer(shop.selectWithdrawList(r)));
        on(UrlUtils.API_SHOPAPP_SELECTMESSAGELIST, r -> answer(shop.selectMessageList(r)));
        on(UrlUtils.API_SHOPSVIEW, r -> answer(shop.shopsView(r)));
        on(UrlUtils.API_SHOPSLIST, this::shares);
        on(UrlUtils.API_SHOPAPP_DELSHARE, r -> answer(shop.delShare(r)));
        on(UrlUtils.API_QUERYSHAREACTLIST, r -> {
            r.params.put("key", r.p("search"));
            return answer(shop.queryShareActList(r));
        });
        on(UrlUtils.API_SHAREACTMODE, r -> answer(shop.shareActMode(r)));
        on(UrlUtils.API_SHOPAPP_UPDATETYPE, r -> {
            r.params.put("customerCode", r.p("userId"));
            return answer(shop.updateShareType(r));
        });
    }

    /** cellPhone: the shop of that phone ({shopId, userId: its customer, clephone}; shopId null while it has none). */
    Reply checkCellShop(Req r) {
        JSONObject found = s.find("shops", "cellPhone", String.valueOf(r.p("cellPhone")));
        return older(0, "成功", found == null ? obj("shopId", null, "clephone", r.p("cellPhone"))
                : obj("shopId", found.getString("shopId"), "userId", found.get("customerCode"), "clephone", found.get("cellPhone"), "typeShop", 1));
    }

    /** shopId, cellPhone, aliAccount, aliUserName, withdrawAmount: a withdrawal of the shop of that phone. */
    Reply withdrawCash(Req r) {
        JSONObject found = s.find("shops", "shopId", String.valueOf(r.p("shopId")));
        if (found != null && found.getString("cellPhone").equals(r.p("cellPhone"))) r.params.put("customerCode", found.getString("customerCode"));
        return answer(shop.withdrawCash(r));
    }

    /** shopId, limit, offset, sort, orderBy: the shop's share records ({message: {rows}}). */
    Reply shares(Req r) {
        JSONObject body = body(shop.shopHistoryList(r));
        return older(0, "成功", obj("status", body.get("status"), "message", obj("rows", body.get("rows"))));
    }

    /** The small shop's answer as the data; msg its words when it did what was asked (when they are words). */
    private static Reply answer(Reply small) {
        JSONObject body = body(small);
        Object message = body.get("message");
        String msg = !"OK".equals(body.getString("status")) ? "操作失败" : message instanceof String ? (String) message : "成功";
        return older(0, msg, body);
    }

    /** The small shop's object as the data; code 1 and its words when it answered an error. */
    private static Reply object(Reply small) {
        JSONObject body = body(small);
        if (!"OK".equals(body.getString("status"))) return older(1, body.getString("message"), null);
        return older(0, "成功", body.get("message"));
    }

    /** A small-shop answer, its message and rows parsed where they carry JSON. */
    private static JSONObject body(Reply small) {
        JSONObject body = JSON.parseObject(new String(small.body, StandardCharsets.UTF_8));
        for (String key : new String[]{"message", "rows"}) {
            Object v = body.get(key);
            if (v instanceof String && (((String) v).startsWith("{") || ((String) v).startsWith("["))) body.put(key, JSON.parse((String) v));
        }
        return body;
    }

    private static Reply older(int code, String msg, Object data) {
        return Reply.json(new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", text(data)).toJSONString());
    }
}
