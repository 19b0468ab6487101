package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement server: what a waiter reads and writes in the workspace. System messages
 * (waiterMessages, read once opened) and the cash-exchange reward bindings they announce
 * (managerApplies, confirmed or refused once); the waiters' notices (waiterNotices), policy notices
 * (policyNotices) and the learning centre (learnCenter); life diaries (lifeDiaries, each within the
 * day's limit earning the writer beans); the hero ranking of the beans each waiter brought in a day
 * (heroDays, days counted back from today).
 */
final class WaiterNotices extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    WaiterNotices(ReplacementServer s) {
        super(s);
        on(UrlUtils.api_getSystemMessage, this::systemMessages);
        on(UrlUtils.api_readSystemMessage, this::readMessage);
        on(UrlUtils.api_storeJoinManagerApplyMsgView, r -> apply(r) == null ? gwError("绑定申请不存在") : gw(apply(r)));
        on(UrlUtils.api_storeJoinManagerApplyMsgConfirm, this::confirmApply);
        on(UrlUtils.API_GetWaiterNoticeList, this::waiterNotices);
        on(UrlUtils.getPolicyNotice, r -> gw(Merchant.pageOf(s.list("policyNotices"), r.i("page", 1), r.i("size", 10))));
        on(UrlUtils.getLearnCenterList, r -> gw(Merchant.pageOf(s.list("learnCenter"), r.i("page", 1), r.i("size", 10))));
        on(UrlUtils.getLifeDiaryList, this::lifeDiaries);
        on(UrlUtils.API_AddLifeDiary, this::addLifeDiary);
        on(UrlUtils.getWaiterCatonList, this::heroList);
        on(UrlUtils.getHistoryRecord, this::heroHistory);
    }

    // ---------------------------------------------------------------- messages and bindings

    /** userId (the waiter), type: the waiter's messages, newest first. */
    Reply systemMessages(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.list("waiterMessages")) {
            if (m.getString("userId").equals(r.p("userId")) && m.getString("type").equals(r.p("type"))) out.add(0, m);
        }
        return ok(out);
    }

    /** id: the message is read. */
    Reply readMessage(Req r) {
        JSONObject m = s.find("waiterMessages", "id", r.p("id"));
        if (m == null) return error("消息不存在");
        m.put("read", true);
        return ok("已读");
    }

    private JSONObject apply(Req r) {
        return s.find("managerApplies", "managerId", r.data().getString("managerId"));
    }

    /** data {managerId, confirmType}: 2 confirms the binding, 1 refuses it; either only once. */
    Reply confirmApply(Req r) {
        JSONObject apply = apply(r);
        if (apply == null) return gwError("绑定申请不存在");
        if (!"0".equals(apply.getString("isConfirm"))) return gwError("该绑定已处理");
        boolean confirmed = "2".equals(r.data().getString("confirmType"));
        apply.put("isConfirm", confirmed ? "1" : "2");
        apply.put("auditStateDesc", confirmed ? "已确认" : "已拒绝");
        return Reply.json(obj("code", 2000, "status", "OK", "message", confirmed ? "绑定成功" : "已拒绝绑定", "data", "").toJSONString());
    }

    // ---------------------------------------------------------------- notices

    /** NewsType, PageIndex (from 1), PageSize (.NET): the waiters' notices of that type. */
    Reply waiterNotices(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.list("waiterNotices")) {
            if (n.getString("newsType").equals(r.p("NewsType"))) {
                out.add(obj("newsSysNo", out.size() + 1, "newsTitle", n.getString("title"), "newsContent", n.getString("content"),
                        "newsTopmost", n.getIntValue("topMost"), "newsCreateDateString", n.getString("date")));
            }
        }
        int size = r.i("PageSize", 10);
        int from = (r.i("PageIndex", 1) - 1) * size;
        return net(obj("NoticeList", out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()))).toJSONString());
    }

    // ---------------------------------------------------------------- life diaries

    /** data {userNo}, page, size: the waiter's diaries, newest first. */
    Reply lifeDiaries(Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject d : s.list("lifeDiaries")) if (d.getString("UserNo").equals(r.data().getString("userNo"))) mine.add(0, d);
        return gw(Merchant.pageOf(mine, r.i("page", 1), r.i("size", 10)));
    }

    /**
     * UserNo, phone, Detail, storeN (the store giving the reward), beans, limit (.NET): the diary; within
     * the day's limit of diaries the writer's user gets the beans.
     */
    Reply addLifeDiary(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.p("UserNo"));
        if (w == null) return netError(1002, "服务员不存在");
        String detail = r.p("Detail");
        if (detail == null || detail.trim().isEmpty()) return net(obj("Code", 1, "Msg", "请输入日记内容").toJSONString());
        String now = LocalDateTime.now().format(TIME);
        int today = 0;
        for (JSONObject d : s.list("lifeDiaries")) {
            if (d.getString("UserNo").equals(w.getString("sysNo")) && d.getString("CreateDate").startsWith(now.substring(0, 10))) today++;
        }
        int id = 1;
        for (JSONObject d : s.list("lifeDiaries")) id = Math.max(id, d.getIntValue("SysNo") + 1);
        String title = detail.split("\n")[0];
        s.list("lifeDiaries").add(obj("SysNo", id, "UserNo", w.getString("sysNo"), "Title", title.length() > 12 ? title.substring(0, 12) : title,
                "CreateDate", now, "DiaryContent", detail, "Reply", ""));
        JSONObject user = s.user(w.getString("customerCode"));
        if (user != null && today < r.i("limit", 0)) {
            user.put("converBeanAmount", user.getBigDecimal("converBeanAmount").add(BigDecimal.valueOf(r.i("beans", 0))));
        }
        return net(obj("Code", 0, "Msg", "提交成功").toJSONString());
    }

    // ---------------------------------------------------------------- hero ranking

    /** The waiters' beans on that day (yyyy-MM-dd), most first. */
    private List<JSONObject> ranking(String day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : s.list("heroDays")) if (day(h).equals(day)) out.add(h);
        out.sort(Comparator.comparing((JSONObject h) -> h.getBigDecimal("beans")).reversed());
        return out;
    }

    private static String day(JSONObject h) {
        return LocalDate.now().minusDays(h.getIntValue("daysAgo")).toString();
    }

    private static int rank(List<JSONObject> ranking, String waiterSysNo) {
        for (int i = 0; i < ranking.size(); i++) if (ranking.get(i).getString("waiterSysNo").equals(waiterSysNo)) return i + 1;
        return 0;
    }

    /** data {waiterSysNo, dayTime (a day; yesterday's ranking without)}: the waiter's beans and place, and the day's list. */
    Reply heroList(Req r) {
        String me = r.data().getString("waiterSysNo");
        String dayTime = r.data().getString("dayTime");
        LocalDate day = dayTime == null || dayTime.isEmpty() ? LocalDate.now().minusDays(1) : LocalDate.parse(dayTime.substring(0, 10));
        List<JSONObject> ranking = ranking(day.toString());
        List<JSONObject> items = new ArrayList<>();
        double mine = 0;
        for (JSONObject h : ranking) {
            JSONObject w = s.find("waiters", "sysNo", h.getString("waiterSysNo"));
            JSONObject store = s.find("stores", "id", w.getString("storeSysNo"));
            if (h.getString("waiterSysNo").equals(me)) mine = h.getDoubleValue("beans");
            items.add(obj("dayBean", h.getString("beans"), "createTime", day.toString(), "waiterSysNo", w.getIntValue("sysNo"),
                    "waiterName", w.getString("waiterName"), "storeName", store.getString("storeBriefName"), "dayRanking", items.size() + 1));
        }
        JSONObject w = s.find("waiters", "sysNo", me);
        return gw(obj("myDayBean", mine, "myDayRanking", rank(ranking, me), "yesterdayRanking", rank(ranking(day.minusDays(1).toString()), me),
                "myName", w == null ? "" : w.getString("waiterName"), "itemsList", items));
    }

    /** data {waiterSysNo, dayTime}, page, size: the waiter's days in the ranking, newest first. */
    Reply heroHistory(Req r) {
        String me = r.data().getString("waiterSysNo");
        String dayTime = r.data().getString("dayTime");
        List<JSONObject> days = new ArrayList<>();
        for (JSONObject h : s.list("heroDays")) {
            if (!h.getString("waiterSysNo").equals(me) || dayTime != null && !dayTime.isEmpty() && !day(h).equals(dayTime)) continue;
            days.add(obj("WaiterSysNo", h.getIntValue("waiterSysNo"), "CreateTime", day(h), "DayBean", h.getDoubleValue("beans"),
                    "DayRanking", rank(ranking(day(h)), me)));
        }
        days.sort(Comparator.comparing((JSONObject d) -> d.getString("CreateTime")).reversed());
        return gw(Merchant.pageOf(days, r.i("page", 1), r.i("size", 10)));
    }
}
