package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Replacement server: update check, home page, adverts, day envelope, activities, categories, goods lists. */
final class Mall extends Area {

    Mall(ReplacementServer s) {
        super(s);
        on(UrlUtils.GET_UPDATEAPP_INFORMATION, this::update);
        on(UrlUtils.API_advertise, this::advertise);
        on(UrlUtils.API_CUSENVELOPE_CHECKUSERDAYENV, this::checkUserDayEnv);
        on(UrlUtils.API_takeIndexEnv, this::takeIndexEnv);
        on(UrlUtils.API_HOME_QUERY, this::homeQuery);
        on(UrlUtils.API_ACTIVITY_QUERYACTIVITY, this::queryActivity);
        on(UrlUtils.API_ACTIVITY_QUERYITEM, this::queryItem);
        on(UrlUtils.API_QUERYFIRSTTYPETREEUSINGGET, this::firstTypeTree);
        on(UrlUtils.API_SECOND_CLASSIFICATION, this::secondClassification);
        on(UrlUtils.API_GET_GOODS_SEARCH_SECOND, this::goodsSearchSecond);
    }

    /** The latest release, {"Android": "{version, newVersion, url, force, updateUser, ...}"}. */
    Reply update(Req r) {
        return Reply.json(obj("Android", text(s.db.getJSONObject("release"))).toJSONString());
    }

    /** The start-up advert: code 1 (unless closed by the user) or 2 (always) shows it. */
    Reply advertise(Req r) {
        JSONObject advert = s.db.getJSONObject("advert");
        if (advert == null || advert.getIntValue("code") == 0) return error("暂无广告");
        return okCode(advert.getIntValue("code"), advert);
    }

    /** customerCode: OK while today's envelope is still to be taken. */
    Reply checkUserDayEnv(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        String why = envelopeRefusal(u);
        return why == null ? ok("有红包可领取") : error(why);
    }

    /** customerCode: takes today's envelope into the user's balance; message is the amount. */
    Reply takeIndexEnv(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        String why = envelopeRefusal(u);
        if (why != null) return error(why);
        double amount = s.db.getJSONObject("dayEnvelope").getDoubleValue("amount");
        u.put("beanAmount", Math.round((u.getDoubleValue("beanAmount") + amount) * 100) / 100.0);
        u.put("envelopeDate", LocalDate.now().toString());
        return ok(String.valueOf(amount));
    }

    private String envelopeRefusal(JSONObject u) {
        if (u == null) return "用户不存在";
        if (s.db.getJSONObject("dayEnvelope") == null) return "暂无红包";
        if (LocalDate.now().toString().equals(u.getString("envelopeDate"))) return "今日红包已领取";
        return null;
    }

    /** type: the home page of that type: tabs (top categories), banners, navigation, floors, ... */
    Reply homeQuery(Req r) {
        JSONObject home = s.db.getJSONObject("home").getJSONObject(String.valueOf(r.p("type")));
        if (home == null) home = new JSONObject();
        JSONArray types = new JSONArray();
        for (JSONObject c : objects(children(0))) {
            types.add(obj("id", c.get("id"), "name", c.get("name"), "imgUrl", c.get("imgUrl"), "jumpType", 4, "jumpId", c.get("id")));
        }
        JSONArray floors = new JSONArray();
        for (JSONObject f : list(home, "floors")) {
            JSONObject floor = (JSONObject) f.clone();
            floor.put("proProductVos", goodsViews(floor.remove("products")));
            floors.add(floor);
        }
        JSONArray activities = new JSONArray();
        for (JSONObject a : s.list("activities")) activities.add(activity(a));
        return ok(obj("homeTypes", types, "homeBanners", list(home, "banners"), "homeFloors", floors,
                "homeCopywrs", list(home, "copywrs"), "homeNavigs", list(home, "navigs"),
                "homeAdvertise", list(home, "advertise"), "homeRecommend", goodsViews(home.get("recommend")),
                "homeActivity", activities));
    }

    /** limit, offset: the activities (the new-user floor is the first). */
    Reply queryActivity(Req r) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject a : s.list("activities")) all.add(activity(a));
        return ok("成功", page(all, r));
    }

    /** activityId, limit, offset: the activity's goods with their activity prices. */
    Reply queryItem(Req r) {
        JSONObject a = s.find("activities", "id", r.p("activityId"));
        if (a == null) return error("活动不存在");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : list(a, "items")) {
            JSONObject view = goodsView(s.goods(item.getIntValue("productId")));
            view.putAll(item);
            view.put("activityId", a.get("id"));
            view.put("imageUrl", view.get("imgUrl"));
            items.add(view);
        }
        return ok("成功", page(items, r));
    }

    /** type: the category tree, top level with its second and third levels. */
    Reply firstTypeTree(Req r) {
        JSONArray tree = new JSONArray();
        for (JSONObject top : objects(children(0))) {
            JSONArray seconds = new JSONArray();
            for (JSONObject second : objects(children(top.getIntValue("id")))) {
                seconds.add(((JSONObject) second.clone()).fluentPut("proProductLevelTypeVos", children(second.getIntValue("id"))));
            }
            tree.add(((JSONObject) top.clone()).fluentPut("proProductSecondTypeVos", seconds));
        }
        return ok(tree);
    }

    /** typeId: the second-level categories under a top category. */
    Reply secondClassification(Req r) {
        return ok(obj("phTypeList", children(r.i("typeId", -1))));
    }

    /** typeId (top category), parentId (second level, optional), sourceType, limit, offset: goods. */
    Reply goodsSearchSecond(Req r) {
        int typeId = r.i("typeId", -1);
        int parentId = r.i("parentId", -1);
        int sourceType = r.i("sourceType", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : s.list("goods")) {
            JSONObject view = goodsView(g);
            if (view.getIntValue("typeId") == typeId && (parentId < 0 || view.getIntValue("parentId") == parentId)
                    && (sourceType < 0 || g.getIntValue("sourceType") == sourceType)) {
                found.add(view);
            }
        }
        return ok("成功", page(found, r));
    }

    // ---------------------------------------------------------------- views of the data

    /** A category's children (0: the top level), each with its picture. */
    JSONArray children(int parentId) {
        JSONArray list = new JSONArray();
        for (JSONObject c : s.list("categories")) {
            if (c.getIntValue("parentId") == parentId) {
                JSONObject view = (JSONObject) c.clone();
                view.putIfAbsent("imgUrl", "http://img.mallhost.example/UploadFiles/Category/" + c.get("id") + ".png");
                list.add(view);
            }
        }
        return list;
    }

    /** Goods as the lists show them: picture, top category (typeId) and second level (parentId). */
    JSONObject goodsView(JSONObject g) {
        JSONObject view = (JSONObject) g.clone();
        view.putIfAbsent("imgUrl", UrlUtils.goods_pic + g.get("productId") + "/AppPic/1.jpg");
        List<Integer> path = new ArrayList<>();
        for (JSONObject c = s.category(g.getIntValue("categoryId")); c != null; c = s.category(c.getIntValue("parentId"))) {
            path.add(0, c.getIntValue("id"));
        }
        view.put("typeId", path.isEmpty() ? 0 : path.get(0));
        view.put("parentId", path.size() < 2 ? 0 : path.get(1));
        return view;
    }

    private JSONArray goodsViews(Object productIds) {
        JSONArray views = new JSONArray();
        if (productIds instanceof List) {
            for (Object id : (List<?>) productIds) {
                JSONObject g = s.goods(Integer.parseInt(String.valueOf(id)));
                if (g != null) views.add(goodsView(g));
            }
        }
        return views;
    }

    /** An activity without its items, with the stock of its goods (stockNum; 0 draws its tile sold out). */
    private JSONObject activity(JSONObject a) {
        JSONObject view = (JSONObject) a.clone();
        int stock = 0;
        for (JSONObject item : list(a, "items")) {
            JSONObject g = s.goods(item.getIntValue("productId"));
            if (g != null) stock += g.getIntValue("stockNum");
        }
        view.remove("items");
        view.put("stockNum", stock);
        return view;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        return objects(o.getJSONArray(key));
    }
}
