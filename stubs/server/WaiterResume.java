package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Replacement server: the waiter's resume (我的简历). One resume per waiter (resumes, by the user's
 * customer code): the person, work experiences (resumeWorkexps) and up to three job intentions
 * (resumeIntentions), each kept with the ids the app sends and the names they stand for (industrys,
 * the job search's jobOptions and the areas tree's cities).
 */
final class WaiterResume extends Area {
    /** The most job intentions a resume holds. */
    private static final int MAX_INTENTIONS = 3;

    WaiterResume(ReplacementServer s) {
        super(s);
        onGateway(UrlUtils.query_refreshResume, this::refresh);
        onGateway(UrlUtils.API_updateResumeWorkexp, this::updateWorkexp);
        onGateway(UrlUtils.API_deleteResumeItem, this::deleteItem);
        onGateway(UrlUtils.API_queryAllIndustrys, r -> gw(s.db.getJSONArray("industrys")));
        onGateway(UrlUtils.API_queryPositionTypes, r -> gw(options("positionTypes")));
        onGateway(UrlUtils.API_updateResumeIntention, this::updateIntention);
        onGateway(UrlUtils.API_updateResumeCustomer, this::updateCustomer);
    }

    /**
     * data {resumeId (none: a new resume), customerId, customerName, sex, birthday, customerPhone, educationId,
     * education, firstWorkDate, workStatus, advantage, isOpen}: the person of the user's resume.
     */
    Reply updateCustomer(Req r) {
        JSONObject d = r.data();
        JSONObject resume = d.getString("resumeId") == null ? null : mine(r, d.getString("resumeId"));
        if (resume == null) {
            if (d.getString("resumeId") != null) return gwError("简历不存在");
            if (s.find("resumes", "customerId", r.user.getString("customerCode")) != null) return gwError("您已创建简历");
            resume = obj("resumeId", "R" + r.user.getString("customerCode"), "customerId", r.user.getString("customerCode"),
                    "resumeWorkexps", new JSONArray(), "resumeIntentions", new JSONArray());
            s.list("resumes").add(resume);
        }
        for (String key : new String[]{"customerName", "sex", "birthday", "customerPhone", "educationId", "education", "firstWorkDate", "workStatus", "advantage", "isOpen"}) {
            resume.put(key, d.getString(key));
        }
        resume.put("age", String.valueOf(Period.between(LocalDate.parse(d.getString("birthday")), LocalDate.now()).getYears()));
        return gw("");
    }

    /** data {resumeId}: the resume is refreshed (moves up in the employers' lists). */
    Reply refresh(Req r) {
        JSONObject resume = mine(r, r.data().getString("resumeId"));
        if (resume == null) return gwError("简历不存在");
        resume.put("refreshTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return gw("");
    }

    /** data {resumeWorkexpId (to change one), resumeId, companyName, firstTypeId, secondTypeId, inWorkDate, outWorkDate, positionTypeId, jobContent, jobAchievement, department}. */
    Reply updateWorkexp(Req r) {
        JSONObject d = r.data();
        JSONObject resume = mine(r, d.getString("resumeId"));
        if (resume == null) return gwError("简历不存在");
        JSONObject second = industry(d.getString("firstTypeId"), d.getString("secondTypeId"));
        if (second == null) return gwError("请选择行业");
        if (option("positionTypes", d.getString("positionTypeId")) == null) return gwError("请选择职位名称");
        if (d.getString("outWorkDate").compareTo(d.getString("inWorkDate")) < 0) return gwError("结束时间不得小于开始时间");
        JSONObject exp = d.getString("resumeWorkexpId") == null ? null : item(resume, "resumeWorkexps", "resumeWorkexpId", d.getString("resumeWorkexpId"));
        if (exp == null) {
            if (d.getString("resumeWorkexpId") != null) return gwError("工作经历不存在");
            exp = obj("resumeWorkexpId", "W" + nextId(resume, "resumeWorkexps", "resumeWorkexpId"));
            resume.getJSONArray("resumeWorkexps").add(exp);
        }
        for (String key : new String[]{"companyName", "firstTypeId", "secondTypeId", "inWorkDate", "outWorkDate", "positionTypeId", "jobContent", "jobAchievement", "department"}) {
            exp.put(key, d.getString(key));
        }
        exp.put("firstTypeName", s.find("industrys", "value", d.getString("firstTypeId")).getString("name"));
        exp.put("secondTypeName", second.getString("name"));
        exp.put("position", option("positionTypes", d.getString("positionTypeId")).getString("name"));
        return gw("");
    }

    /** data {resumeWorkexpId} or {resumeIntentionId}: that item leaves the user's resume. */
    Reply deleteItem(Req r) {
        JSONObject resume = s.find("resumes", "customerId", r.user.getString("customerCode"));
        String exp = r.data().getString("resumeWorkexpId");
        String intention = r.data().getString("resumeIntentionId");
        boolean removed = resume != null && (exp != null
                ? resume.getJSONArray("resumeWorkexps").remove(item(resume, "resumeWorkexps", "resumeWorkexpId", exp))
                : resume.getJSONArray("resumeIntentions").remove(item(resume, "resumeIntentions", "resumeIntentionId", intention)));
        return removed ? gw("") : gwError("该条目不存在");
    }

    /** data {resumeIntentionId (to change one), resumeId, expectPositionId, expectSalaryId, expectCityId}. */
    Reply updateIntention(Req r) {
        JSONObject d = r.data();
        JSONObject resume = mine(r, d.getString("resumeId"));
        if (resume == null) return gwError("简历不存在");
        JSONObject city = city(d.getString("expectCityId"));
        JSONObject position = option("positionTypes", d.getString("expectPositionId"));
        JSONObject salary = option("salarys", d.getString("expectSalaryId"));
        if (city == null) return gwError("请选择城市");
        if (position == null) return gwError("请选择职位");
        if (salary == null) return gwError("请选择薪资");
        JSONObject intention = d.getString("resumeIntentionId") == null ? null
                : item(resume, "resumeIntentions", "resumeIntentionId", d.getString("resumeIntentionId"));
        if (intention == null) {
            if (d.getString("resumeIntentionId") != null) return gwError("求职意向不存在");
            if (resume.getJSONArray("resumeIntentions").size() >= MAX_INTENTIONS) return gwError("求职意向最多只能添加3条");
            intention = obj("resumeIntentionId", "I" + nextId(resume, "resumeIntentions", "resumeIntentionId"));
            resume.getJSONArray("resumeIntentions").add(intention);
        }
        for (String key : new String[]{"expectPositionId", "expectSalaryId", "expectCityId"}) intention.put(key, d.getString(key));
        intention.fluentPut("expectCity", city.getString("text")).fluentPut("expectPosition", position.getString("name"))
                .fluentPut("expectSalary", salary.getString("name"));
        return gw("");
    }

    // ---------------------------------------------------------------- records

    /** The user's own resume of this id, or null. */
    private JSONObject mine(Req r, String resumeId) {
        JSONObject resume = s.find("resumes", "resumeId", resumeId);
        return resume != null && resume.getString("customerId").equals(r.user.getString("customerCode")) ? resume : null;
    }

    private static JSONObject item(JSONObject resume, String list, String key, String id) {
        for (JSONObject o : objects(resume.getJSONArray(list))) if (id.equals(o.getString(key))) return o;
        return null;
    }

    /** One more than the highest number after the letter among the list's ids (W1, W2, ...). */
    private static int nextId(JSONObject resume, String list, String key) {
        int next = 1;
        for (JSONObject o : objects(resume.getJSONArray(list))) next = Math.max(next, Integer.parseInt(o.getString(key).substring(1)) + 1);
        return next;
    }

    /** The job search's options of that kind ({name, value}). */
    private List<JSONObject> options(String kind) {
        return objects(s.db.getJSONObject("jobOptions").getJSONArray(kind));
    }

    private JSONObject option(String kind, String value) {
        for (JSONObject o : options(kind)) if (o.getString("value").equals(value)) return o;
        return null;
    }

    /** The second-level industry of that first-level one, or null. */
    private JSONObject industry(String firstId, String secondId) {
        JSONObject first = s.find("industrys", "value", firstId);
        if (first == null) return null;
        for (JSONObject second : objects(first.getJSONArray("itemList"))) if (second.getString("value").equals(secondId)) return second;
        return null;
    }

    /** A city of the areas tree (a province's child) by its code, or null. */
    private JSONObject city(String cityId) {
        for (JSONObject province : s.list("areas")) {
            List<JSONObject> cities = objects(province.getJSONArray("children"));
            for (JSONObject c : cities) if (c.getString("value").equals(cityId)) return c;
        }
        return null;
    }
}
