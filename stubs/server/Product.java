package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/** Replacement server: a product's detail (specs, pictures, activity price), its recent buyers and its share link. */
final class Product extends Area {

    Product(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_PRODUCE_PROPERTY_NEW, this::property);
        on(UrlUtils.api_activity_product_detail, this::activityProductDetail);
        on(UrlUtils.API_GOOD_BIG_PIC_NEW, this::bigPictures);
        on(UrlUtils.API_PRODUCE_PURCHASEHISTORY, this::purchaseHistory);
        on(UrlUtils.API_getShareUrl_jiedou, this::shareUrl);
    }

    /** productId, tigger: {productId, tigger, productDetails (null when off the shelf), skuList (the goods of its spec group)}. */
    Reply property(Req r) {
        JSONObject g = s.goods(r.i("productId", -1));
        if (g != null && g.containsKey("isPutaway") && g.getIntValue("isPutaway") != 1) g = null;
        JSONArray skus = new JSONArray();
        JSONObject spec = g == null ? null : s.find("specs", "productId", g.get("productId"));
        for (JSONObject other : s.list("specs")) {
            if (spec == null || other.getIntValue("group") != spec.getIntValue("group")) continue;
            JSONObject sg = s.goods(other.getIntValue("productId"));
            skus.add(obj("product_id", sg.get("productId"), "sku_name", sg.get("productTitle"), "attr_name", other.get("attrName"),
                    "attr_name_ext", other.get("attrNameExt"), "images", picture(sg, "AppPic", 1),
                    "requestBuyLimit", sg.getIntValue("requestBuyLimit"), "priceCurrentPrice", sg.get("priceCurrentPrice")));
        }
        return ok(obj("productId", r.i("productId", -1), "tigger", r.i("tigger", 0), "productDetails", details(g), "skuList", skus));
    }

    /** activityId, productId: the detail with the activity's cash price (null details when the goods is not in it). */
    Reply activityProductDetail(Req r) {
        JSONObject a = s.find("activities", "id", r.p("activityId"));
        if (a == null) return error("活动不存在");
        JSONObject details = null;
        for (JSONObject item : objects(a.getJSONArray("items"))) {
            if (item.getIntValue("productId") == r.i("productId", -1)) {
                details = details(s.goods(item.getIntValue("productId"))).fluentPut("cashPrice", item.get("cashPrice"));
            }
        }
        return ok(obj("productId", r.i("productId", -1), "tigger", 0, "productDetails", details));
    }

    /** productId: the URLs of its top pictures. */
    Reply bigPictures(Req r) {
        JSONObject g = s.goods(r.i("productId", -1));
        if (g == null) return error("商品不存在");
        List<String> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) pictures.add(picture(g, "AppPic", i));
        return ok(pictures);
    }

    /** productId: who bought it lately, {nickName, second (since the order)}, newest first. */
    Reply purchaseHistory(Req r) {
        JSONArray buyers = new JSONArray();
        List<JSONObject> orders = new ArrayList<>(s.list("orders"));
        orders.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        for (JSONObject o : orders) {
            for (JSONObject item : objects(o.getJSONArray("items"))) {
                if (item.getIntValue("productId") != r.i("productId", -1) || buyers.size() >= 10) continue;
                JSONObject u = s.user(o.getString("customerCode"));
                long second = Math.max(1, (System.currentTimeMillis() - o.getLongValue("createTime")) / 1000);
                buyers.add(obj("nickName", u == null ? "" : u.get("nickName"), "second", second));
            }
        }
        return ok(buyers);
    }

    /** productId, customerCode: the mini-program page that shares the goods for that user, with its titles. */
    Reply shareUrl(Req r) {
        JSONObject g = s.goods(r.i("productId", -1));
        if (g == null) return error("商品不存在");
        return ok(obj("shareUrl", "pages/product/product-view/product-view?productId=" + g.get("productId") + "&shareCode=" + r.p("customerCode"),
                "mainTitle", g.get("productTitle"), "secondTitle", g.get("productPromotionTitle")));
    }

    private static JSONObject details(JSONObject g) {
        if (g == null) return null;
        StringBuilder desc = new StringBuilder();
        for (int i = 1; i <= 2; i++) desc.append("<p><img src=\"").append(picture(g, "AppDesc", i)).append("\"/></p>");
        return obj("productId", g.get("productId"), "productName", g.get("productName"), "productTitle", g.get("productTitle"),
                "productCode", "P" + g.get("productId"), "sourceType", g.get("sourceType"), "priceCurrentPrice", g.get("priceCurrentPrice"),
                "priceBasicPrice", g.get("priceBasicPrice"), "priceBeforePrice", g.get("priceBasicPrice"),
                "priceCurrentBean", g.get("priceCurrentBean"), "stockNum", g.get("stockNum"), "shelfLifeScope", g.get("shelfLifeScope"),
                "requestBuyLimit", g.getIntValue("requestBuyLimit"), "productVirtualNum", g.get("soldNumber"), "productAppDesc", desc.toString());
    }

    static String picture(JSONObject g, String kind, int n) {
        return UrlUtils.goods_pic + g.get("productId") + "/" + kind + "/" + n + ".jpg";
    }
}
