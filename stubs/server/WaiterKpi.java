package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement server: the clerk KPI (店员宝). A waiter's target for a cycle (kpiTargets: the cycle
 * starts startDaysAgo days back and lasts days days; totals of pay, recharge and cash-coupon amounts
 * and counts, each day's target an even share), what the waiter did each day (kpiRecords, days
 * counted back from today), the store's posts (kpiPosts) and each clerk's post, grade and the
 * next level's terms (clerkInfo).
 */
final class WaiterKpi extends Area {
    /** The measures, as the app names them after "target", "actual", "ratio" (amounts, then counts). */
    private static final String[] MEASURES = {"PayAmount", "PayNum", "RechargeAmount", "RechargeNum", "CashCouponAmount", "CashCouponNum"};

    WaiterKpi(ReplacementServer s) {
        super(s);
        on(UrlUtils.queryInProgress, this::inProgress);
        on(UrlUtils.API_getClerkProgressOf, this::progress);
        on(UrlUtils.queryWaiterRanking, this::ranking);
        on(UrlUtils.API_ListShopPost, r -> gw(posts(r.data().getString("storeId"))));
        on(UrlUtils.queryWaiterInfo, this::waiterInfo);
    }

    /** data {storeId, waiterId}: the waiter's target in progress; workStatus 0 when none. */
    Reply inProgress(Req r) {
        JSONObject t = s.find("kpiTargets", "waiterId", r.data().getString("waiterId"));
        if (t == null) return gw(obj("workStatus", 0));
        JSONObject actual = actual(t, null);
        boolean finished = true;
        for (String m : MEASURES) finished &= actual.getBigDecimal(m).compareTo(t.getBigDecimal(key(m))) >= 0;
        return gw(obj("targetId", t.getString("targetId"), "startDate", start(t).toString(), "endDate", end(t).toString(),
                "existLowerLevel", t.getIntValue("existLowerLevel"), "workStatus", t.getIntValue("workStatus"), "finishFlag", finished ? 1 : 0));
    }

    /** data {waiterId, clerkTargetId, dayDate}: the cycle's and the day's targets, what was done and the ratios. */
    Reply progress(Req r) {
        JSONObject t = s.find("kpiTargets", "targetId", r.data().getString("clerkTargetId"));
        if (t == null) return gwError("工作目标不存在");
        JSONObject w = s.find("waiters", "sysNo", t.getString("waiterId"));
        LocalDate day = LocalDate.parse(r.data().getString("dayDate"));
        JSONObject all = actual(t, null);
        JSONObject daily = actual(t, day);
        JSONObject p = obj("startDate", start(t).toString(), "endDate", end(t).toString(), "waiterName", w.getString("waiterName"),
                "currentPostName", post(t).getString("postName"), "waiterState", w.getString("state"));
        for (String m : MEASURES) {
            BigDecimal target = t.getBigDecimal(key(m));
            BigDecimal dayTarget = target.divide(t.getBigDecimal("days"), m.endsWith("Num") ? 0 : 2, RoundingMode.DOWN);
            p.put("target" + m, number(m, target));
            p.put("actual" + m, number(m, all.getBigDecimal(m)));
            p.put("ratio" + m, ratio(all.getBigDecimal(m), target));
            p.put("dayTarget" + m, number(m, dayTarget));
            p.put("dayActual" + m, number(m, daily.getBigDecimal(m)));
            p.put("dayRatio" + m, ratio(daily.getBigDecimal(m), dayTarget));
        }
        return gw(List.of(p));
    }

    /** data {targetId, sortWay (e.g. PAY_AMOUNT_DESC, PAY_NUM_PERCENTAGE_ASC), postId}: the store's clerks in that order. */
    Reply ranking(Req r) {
        JSONObject mine = s.find("kpiTargets", "targetId", r.data().getString("targetId"));
        if (mine == null) return gwError("工作目标不存在");
        String sortWay = r.data().getString("sortWay") == null ? "PAY_AMOUNT_DESC" : r.data().getString("sortWay");
        String measure = measure(sortWay);
        boolean percentage = sortWay.contains("PERCENTAGE");
        List<JSONObject> targets = new ArrayList<>();
        for (JSONObject t : s.list("kpiTargets")) {
            if (!t.getString("storeId").equals(mine.getString("storeId"))) continue;
            if (r.data().getString("postId") != null && !t.getString("postId").equals(r.data().getString("postId"))) continue;
            targets.add(t);
        }
        Comparator<JSONObject> order = Comparator.comparing(t -> {
            BigDecimal done = actual(t, null).getBigDecimal(measure);
            return percentage ? done.divide(t.getBigDecimal(key(measure)), 4, RoundingMode.HALF_UP) : done;
        });
        targets.sort(sortWay.endsWith("_DESC") ? order.reversed() : order);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : targets) {
            rows.add(obj("name", s.find("waiters", "sysNo", t.getString("waiterId")).getString("waiterName"), "postName", post(t).getString("postName")));
        }
        return gw(rows);
    }

    /** data {storeId, waiterId}: the clerk's post, grade and salary, and what the next level asks. */
    Reply waiterInfo(Req r) {
        JSONObject w = s.find("waiters", "sysNo", r.data().getString("waiterId"));
        JSONObject info = s.find("clerkInfo", "waiterId", r.data().getString("waiterId"));
        if (w == null || info == null) return gwError("暂无店员信息");
        JSONObject t = s.find("kpiTargets", "waiterId", w.getString("sysNo"));
        String phone = w.getString("mobilePhone");
        return gw(new JSONObject(info).fluentPut("waiterName", w.getString("waiterName")).fluentPut("waiterId", w.getString("sysNo"))
                .fluentPut("waiterMaskPhone", phone.substring(0, 3) + "****" + phone.substring(7))
                .fluentPut("existLowerLevel", t == null ? 0 : t.getIntValue("existLowerLevel")));
    }

    // ---------------------------------------------------------------- records

    /** What the target's waiter did in its cycle, or on that day only. */
    private JSONObject actual(JSONObject t, LocalDate day) {
        JSONObject sum = new JSONObject();
        for (String m : MEASURES) sum.put(m, BigDecimal.ZERO);
        for (JSONObject rec : s.list("kpiRecords")) {
            LocalDate on = LocalDate.now().minusDays(rec.getIntValue("daysAgo"));
            if (!rec.getString("waiterId").equals(t.getString("waiterId")) || on.isBefore(start(t)) || on.isAfter(end(t))) continue;
            if (day != null && !on.equals(day)) continue;
            for (String m : MEASURES) sum.put(m, sum.getBigDecimal(m).add(rec.getBigDecimal(key(m))));
        }
        return sum;
    }

    private List<JSONObject> posts(String storeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.list("kpiPosts")) if (p.getString("storeId").equals(storeId)) out.add(obj("postId", p.getIntValue("postId"), "postName", p.getString("postName")));
        return out;
    }

    private JSONObject post(JSONObject t) {
        return s.find("kpiPosts", "postId", t.getString("postId"));
    }

    private static LocalDate start(JSONObject t) {
        return LocalDate.now().minusDays(t.getIntValue("startDaysAgo"));
    }

    private static LocalDate end(JSONObject t) {
        return start(t).plusDays(t.getIntValue("days") - 1);
    }

    /** The seed's key of a measure ("PayAmount" is "payAmount"). */
    private static String key(String measure) {
        return Character.toLowerCase(measure.charAt(0)) + measure.substring(1);
    }

    /** The measure a sort way names: PAY_AMOUNT_DESC is PayAmount. */
    private static String measure(String sortWay) {
        StringBuilder m = new StringBuilder();
        for (String word : sortWay.replace("_PERCENTAGE", "").replaceAll("_(ASC|DESC)$", "").split("_")) {
            m.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return m.toString();
    }

    /** Counts as whole numbers, amounts as plain text. */
    private static Object number(String measure, BigDecimal v) {
        return measure.endsWith("Num") ? (Object) v.intValue() : v.stripTrailingZeros().toPlainString();
    }

    private static String ratio(BigDecimal done, BigDecimal target) {
        if (target.signum() == 0) return "0%";
        return done.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
    }
}
