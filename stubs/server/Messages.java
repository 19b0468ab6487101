package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: the service messages of the me tab. Each record of "messages" is of one kind:
 * account, deal and express messages belong to a user and are unread until read; promotions are for all.
 */
final class Messages extends Area {

    Messages(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_MESSAGENOTIFY_GETACCOUNTMESSAGE, this::summary);
        on(UrlUtils.API_MESSAGENOTIFY_UPDATEMESSAGEREADSTATE, this::markRead);
        on(UrlUtils.API_MESSAGENOTIFY_GETACCOUNTNOTIFYLIST, r -> rows(r, "account"));
        on(UrlUtils.API_MESSAGENOTIFY_GETDEALLIST, r -> rows(r, "deal"));
        on(UrlUtils.API_MESSAGENOTIFY_GETLOGISTICSLIST, r -> rows(r, "express"));
        on(UrlUtils.API_MESSAGENOTIFY_GETPROMOTIONLIST, r -> rows(r, "promotion"));
    }

    /** customerCode: per kind the newest message (date, title, text) and whether any is unread (1). */
    Reply summary(Req r) {
        String user = r.p("customerCode");
        if (s.user(String.valueOf(user)) == null) return error("用户不存在");
        JSONObject sum = new JSONObject(true);
        for (String kind : new String[]{"account", "deal", "express", "promotion"}) {
            List<JSONObject> mine = of(kind, user);
            if (!mine.isEmpty()) {
                JSONObject last = mine.get(0);
                sum.put(kind + "Date", last.getString(kind.equals("promotion") ? "startDate" : "createDate"));
                sum.put(kind + "Title", last.getString("title"));
                sum.put(kind + "Desc", last.getString("description"));
            }
            sum.put(kind + "State", mine.stream().anyMatch(m -> m.getIntValue("read") == 0 && !kind.equals("promotion")) ? 1 : 0);
        }
        return ok(sum);
    }

    /** customerCode: the user's account and deal messages are read. */
    Reply markRead(Req r) {
        String user = r.p("customerCode");
        if (s.user(String.valueOf(user)) == null) return error("用户不存在");
        for (String kind : new String[]{"account", "deal"}) of(kind, user).forEach(m -> m.put("read", 1));
        return ok("成功");
    }

    /** customerCode (but for promotions), limit, offset: one page of that kind, newest first; rows as an array. */
    private Reply rows(Req r, String kind) {
        JSONArray page = page(of(kind, r.p("customerCode")), r);
        return Reply.json(obj("status", "OK", "message", "成功", "rows", page).toJSONString());
    }

    /** The messages of a kind for this user (promotions: all), newest first. */
    private List<JSONObject> of(String kind, String user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.list("messages")) {
            if (kind.equals(m.getString("kind")) && (kind.equals("promotion") || String.valueOf(user).equals(m.getString("customerCode")))) {
                out.add(0, m);
            }
        }
        return out;
    }
}
