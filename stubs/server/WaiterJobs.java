package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: the waiter's job search (服务员求职). Companies and their positions (companies,
 * positions: a position names its options by id and its place by the areas list's codes; auditStatus 6
 * is a stopped posting), the options the filters offer (jobOptions: salarys, educations, experiences,
 * personSizes, positionTypes, each {name, value}), the customers' resumes (resumes) and every
 * application (positionApplies: positionId, customerId, applyDate, readStatus 2 once the company read it).
 */
final class WaiterJobs extends Area {

    WaiterJobs(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_waiterGetResume, this::resume);
        on(UrlUtils.queryPositionList, this::positions);
        on(UrlUtils.queryPositionDetail, this::detail);
        on(UrlUtils.queryCompanyDetail, this::company);
        on(UrlUtils.applyPosition, this::apply);
        on(UrlUtils.queryCastPositionList, this::applied);
        on(UrlUtils.querySalarys, r -> gw(options("salarys")));
        on(UrlUtils.queryEducations, r -> gw(options("educations")));
        on(UrlUtils.queryExperiences, r -> gw(options("experiences")));
        on(UrlUtils.queryPersonSizes, r -> gw(options("personSizes")));
        on(UrlUtils.queryPositionTypes, r -> gw(options("positionTypes")));
        on(UrlUtils.getProvinces, r -> gw(places(null, "province")));
        on(UrlUtils.getCity, r -> gw(places(r.data().getString("provinceId"), "city")));
        on(UrlUtils.getDistrict, r -> gw(places(r.data().getString("cityId"), "district")));
    }

    /** data {customerId}: the customer's resume; without one, only the customer (no resumeId). */
    Reply resume(Req r) {
        String customerId = r.data().getString("customerId");
        JSONObject resume = s.find("resumes", "customerId", customerId);
        if (resume == null) {
            JSONObject u = s.user(customerId);
            return gw(obj("customer", obj("customerName", u == null ? "" : u.getString("userName"), "customerPhone", u == null ? "" : u.getString("cellPhone"))));
        }
        JSONObject customer = (JSONObject) resume.clone();
        customer.remove("resumeIntentions");
        customer.remove("resumeWorkexps");
        return gw(obj("customer", customer, "resumeIntentions", resume.getJSONArray("resumeIntentions"), "resumeWorkexps", resume.getJSONArray("resumeWorkexps")));
    }

    /** page, size, data: the open positions that match every filter given (position: part of the name). */
    Reply positions(Req r) {
        JSONObject d = r.data();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : s.list("positions")) {
            if (p.getIntValue("auditStatus") == 6) continue;
            if (d.getString("position") != null && !p.getString("position").contains(d.getString("position"))) continue;
            if (!matches(p, d, "salaryId", "educationRequiredId", "experienceRequiredId", "positionTypeId", "provinceId", "cityId", "districtId")) continue;
            if (d.getString("personSizeId") != null && !d.getString("personSizeId").equals(company(p).getString("personSizeId"))) continue;
            if (d.getString("cityId") == null && d.getString("cityName") != null && !d.getString("cityName").equals(place(p.getString("cityId")))) continue;
            rows.add(row(p));
        }
        return gw(Merchant.pageOf(rows, r.i("page", 1), r.i("size", 10)));
    }

    /** data {positionId}: the position with its company. */
    Reply detail(Req r) {
        JSONObject p = s.find("positions", "positionId", r.data().getString("positionId"));
        if (p == null) return gwError("职位不存在");
        JSONObject c = company(p);
        return gw(row(p).fluentPut("companyId", c.getString("companyId")).fluentPut("companyImg", c.getString("companyImg"))
                .fluentPut("industryTypeName", c.getString("industryTypeName")).fluentPut("workingAddress", p.getString("workingAddress"))
                .fluentPut("jobContent", p.getString("jobContent")).fluentPut("jobRequired", p.getString("jobRequired"))
                .fluentPut("jobSpecialExplain", p.getString("jobSpecialExplain")));
    }

    /** data {companyId}: the company and its open positions. */
    Reply company(Req r) {
        JSONObject c = s.find("companies", "companyId", r.data().getString("companyId"));
        if (c == null) return gwError("公司不存在");
        JSONArray positions = new JSONArray();
        for (JSONObject p : s.list("positions")) {
            if (p.getString("companyId").equals(c.getString("companyId")) && p.getIntValue("auditStatus") != 6) positions.add(row(p));
        }
        return gw(obj("companyName", c.getString("companyName"), "companyImg", c.getString("companyImg"), "companyAddress", c.getString("companyAddress"),
                "industryName", c.getString("industryName"), "industryTypeName", c.getString("industryTypeName"),
                "personSizeName", name("personSizes", c.getString("personSizeId")), "positionList", positions));
    }

    /** data {positionId, customerId}: sends the customer's resume (4008 without one, 5006 while it has no job intention). */
    Reply apply(Req r) {
        String customerId = r.data().getString("customerId");
        JSONObject p = s.find("positions", "positionId", r.data().getString("positionId"));
        JSONObject resume = s.find("resumes", "customerId", customerId);
        if (p == null || p.getIntValue("auditStatus") == 6) return gwError("该职位已停止招聘");
        if (resume == null) return gwCode(4008, "您还没有简历");
        if (resume.getJSONArray("resumeIntentions") == null || resume.getJSONArray("resumeIntentions").isEmpty()) return gwCode(5006, "请完善简历信息");
        s.list("positionApplies").add(obj("positionId", p.getIntValue("positionId"), "customerId", customerId,
                "applyDate", LocalDate.now().toString(), "readStatus", 1));
        return gw(obj("positionId", p.getIntValue("positionId")));
    }

    /** page, size, data {customerId}: the positions the customer applied to, the latest first, each with its dates. */
    Reply applied(Req r) {
        String customerId = r.data().getString("customerId");
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> applies = s.list("positionApplies");
        for (int i = applies.size() - 1; i >= 0; i--) {
            JSONObject a = applies.get(i);
            if (!a.getString("customerId").equals(customerId)) continue;
            JSONObject row = null;
            for (JSONObject o : rows) if (o.getString("positionId").equals(a.getString("positionId"))) row = o;
            if (row == null) {
                JSONObject p = s.find("positions", "positionId", a.getString("positionId"));
                rows.add(row = row(p).fluentPut("auditStatus", p.getIntValue("auditStatus")).fluentPut("readStatus", a.getIntValue("readStatus"))
                        .fluentPut("applyDateList", new JSONArray()));
            }
            row.getJSONArray("applyDateList").add(a.getString("applyDate"));
        }
        return gw(Merchant.pageOf(rows, r.i("page", 1), r.i("size", 10)));
    }

    // ---------------------------------------------------------------- records

    private static boolean matches(JSONObject p, JSONObject d, String... keys) {
        for (String k : keys) if (d.getString(k) != null && !d.getString(k).equals(p.getString(k))) return false;
        return true;
    }

    /** A position as the lists show it, its options and places by name. */
    private JSONObject row(JSONObject p) {
        JSONObject c = company(p);
        return obj("positionId", p.getIntValue("positionId"), "position", p.getString("position"), "companyName", c.getString("companyName"),
                "salary", name("salarys", p.getString("salaryId")), "educationRequired", name("educations", p.getString("educationRequiredId")),
                "experienceRequired", name("experiences", p.getString("experienceRequiredId")), "industryName", c.getString("industryName"),
                "personSizeName", name("personSizes", c.getString("personSizeId")), "cityName", place(p.getString("cityId")),
                "districtName", place(p.getString("districtId")));
    }

    private JSONObject company(JSONObject p) {
        return s.find("companies", "companyId", p.getString("companyId"));
    }

    private List<JSONObject> options(String kind) {
        return objects(s.db.getJSONObject("jobOptions").getJSONArray(kind));
    }

    private String name(String kind, String value) {
        for (JSONObject o : options(kind)) if (o.getString("value").equals(value)) return o.getString("name");
        return "";
    }

    /** The provinces, a province's cities or a city's districts, from the areas list. */
    private List<JSONObject> places(String parent, String level) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject province : s.list("areas")) {
            if (level.equals("province")) rows.add(obj("provinceId", province.getString("value"), "provinceName", province.getString("text")));
            for (JSONObject city : objects(province.getJSONArray("children"))) {
                if (level.equals("city") && province.getString("value").equals(parent)) rows.add(obj("cityId", city.getString("value"), "cityName", city.getString("text")));
                for (JSONObject district : objects(city.getJSONArray("children"))) {
                    if (level.equals("district") && city.getString("value").equals(parent)) rows.add(obj("districtId", district.getString("value"), "districtName", district.getString("text")));
                }
            }
        }
        return rows;
    }

    /** The name of a city or district by its code. */
    private String place(String code) {
        for (JSONObject province : s.list("areas")) {
            for (JSONObject city : objects(province.getJSONArray("children"))) {
                if (city.getString("value").equals(code)) return city.getString("text");
                for (JSONObject district : objects(city.getJSONArray("children"))) {
                    if (district.getString("value").equals(code)) return district.getString("text");
                }
            }
        }
        return "";
    }
}
