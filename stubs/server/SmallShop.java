package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement server: the small shop (share to earn). A user's shop (shops) shares activities
 * (shareActs); each share is a record (shopShares) whose commission is what the shop's orders
 * (shopOrders) of that activity earned. Earnings less withdrawals (shopWithdrawals) can be withdrawn.
 */
final class SmallShop extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    SmallShop(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_SHOP_CHECKCELLSHOP_USER, this::checkCellShopUser);
        on(UrlUtils.API_LOGIN_USERAGREEMENT, this::userAgreement);
        on(UrlUtils.API_SHOPAPP_SETSHOP, this::setShop);
        on(UrlUtils.API_SHOPAPP_EDITSETSHOP, this::editSetShop);
        on(UrlUtils.API_SHOP_QUERYSHARERATE, this::queryShareRate);
        on(UrlUtils.API_SHOP_QUERYSHAREACTLIST, this::queryShareActList);
        on(UrlUtils.API_SHOP_SHAREACTMODE, this::shareActMode);
        on(UrlUtils.API_SHOP_UPDATESHARETYPE, this::updateShareType);
        on(UrlUtils.API_SHOP_SHOPINFO, this::shopInfo);
        on(UrlUtils.API_SHOP_SHOPPRODUCTS, this::shopProducts);
        on(UrlUtils.API_SHOP_SHOPHISTORYPRODUCTS, this::shopHistoryProducts);
        on(UrlUtils.API_SHOP_SHOPSVIEW, this::shopsView);
        on(UrlUtils.API_SHOP_GETSHOPHISOTYLIST, this::shopHistoryList);
        on(UrlUtils.API_SHOP_DELSHARE, this::delShare);
        on(UrlUtils.API_SHOP_GETSHOPINFO, this::getShopInfo);
        on(UrlUtils.API_SHOP_SELECTORDERLIST, this::selectOrderList);
        on(UrlUtils.API_SHOP_SELECTMESSAGELIST, this::selectMessageList);
        on(UrlUtils.API_SHOP_WITHDRAWVIEW, this::withdrawView);
        on(UrlUtils.API_SHOP_WITHDRAWCASH, this::withdrawCash);
        on(UrlUtils.API_SHOP_SELECTWITHDRAWLIST, this::selectWithdrawList);
    }

    /** customerCode: the user's shop; customerCode empty until the user has one, shopId null until it is set up. */
    Reply checkCellShopUser(Req r) {
        if (s.user(String.valueOf(r.p("customerCode"))) == null) return error("用户不存在");
        JSONObject shop = s.find("shops", "customerCode", r.p("customerCode"));
        return ok(obj("customerCode", shop == null ? "" : shop.get("customerCode"), "shopId", shop == null ? null : shop.get("shopId")));
    }

    /** The user agreement page shown before opening a shop. */
    Reply userAgreement(Req r) {
        String html = "<html><body><h3>用户服务协议</h3><p>" + s.db.getString("shopAgreement") + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** customerCode, shopName, shareActId, filesbase64 (optional sign picture): opens the user's shop; message {shopId}. */
    Reply setShop(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        if (s.find("shops", "customerCode", u.get("customerCode")) != null) return error("您已开通店铺");
        if (isEmpty(r.p("shopName"))) return error("请输入店铺名字");
        int id = 501;
        for (JSONObject shop : s.list("shops")) id = Math.max(id, shop.getIntValue("shopId") + 1);
        JSONObject shop = obj("shopId", id, "customerCode", u.get("customerCode"), "cellPhone", u.get("cellPhone"),
                "shopName", r.p("shopName"), "shopImageUrl", "", "starLevel", 0, "aliAccount", "", "aliUserName", "",
                "createDate", now());
        picture(shop, r);
        s.list("shops").add(shop);
        return ok(obj("shopId", String.valueOf(id)));
    }

    /** shopId, customerCode, shopName, filesbase64 (optional): the shop's new name and sign picture. */
    Reply editSetShop(Req r) {
        JSONObject shop = s.find("shops", "shopId", r.p("shopId"));
        if (shop == null || !shop.getString("customerCode").equals(r.p("customerCode"))) return error("店铺不存在");
        if (isEmpty(r.p("shopName"))) return error("请输入店铺名字");
        shop.put("shopName", r.p("shopName"));
        picture(shop, r);
        return ok("修改成功");
    }

    /** The share of a friend's purchase that a shop earns, as a fraction. */
    Reply queryShareRate(Req r) {
        return ok(String.valueOf(s.db.getDoubleValue("shareRate")));
    }

    /** limit, offset, key (optional): the activities a shop can share, each with its pictures. */
    Reply queryShareActList(Req r) {
        String key = r.p("key");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject act : s.list("shareActs")) {
            String words = act.getString("name") + act.getString("mainTitle") + act.getString("secondTitle") + act.getString("descr");
            if (isEmpty(key) || words.contains(key)) found.add(actView(act));
        }
        return listed(page(found, r), "rate", s.db.getDoubleValue("shareRate"));
    }

    /** shareActId, customerCode: how the activity is shared (titles, main picture, goods pictures). */
    Reply shareActMode(Req r) {
        JSONObject act = s.find("shareActs", "id", r.p("shareActId"));
        if (act == null) return error("分享活动不存在");
        return ok(actView(act));
    }

    /** shareActId, customerCode: the customer's shop shares the activity; its share record is made once. */
    Reply updateShareType(Req r) {
        JSONObject shop = s.find("shops", "customerCode", r.p("customerCode"));
        if (shop == null) return error("您还未开通店铺");
        if (s.find("shareActs", "id", r.p("shareActId")) == null) return error("分享活动不存在");
        for (JSONObject rec : s.list("shopShares")) {
            if (rec.getString("shopId").equals(shop.getString("shopId")) && rec.getString("shareActId").equals(r.p("shareActId"))) {
                rec.put("createDate", now());
                return ok("分享成功");
            }
        }
        int recId = 1;
        for (JSONObject rec : s.list("shopShares")) recId = Math.max(recId, rec.getIntValue("recId") + 1);
        s.list("shopShares").add(obj("recId", recId, "shopId", shop.get("shopId"), "shareActId", Integer.parseInt(r.p("shareActId")),
                "number", 0, "createDate", now()));
        return ok("分享成功");
    }

    /** shopId: the shop as its link page shows it. */
    Reply shopInfo(Req r) {
        JSONObject shop = s.find("shops", "shopId", r.p("shopId"));
        return shop == null ? error("店铺不存在") : ok(shopView(shop));
    }

    /** shareActId, shopId, limit, offset: the activity's goods; message carries {status, message: subtitle, rows}. */
    Reply shopProducts(Req r) {
        JSONObject act = s.find("shareActs", "id", r.p("shareActId"));
        if (act == null || s.find("shops", "shopId", r.p("shopId")) == null) return error("分享活动不存在");
        List<JSONObject> goods = goodsOf(act, r.p("shopId"));
        return ok(obj("status", "OK", "message", act.get("mainTitle"), "total", goods.size(), "rows", page(goods, r)));
    }

    /** shareActId, shopId, limit, offset: goods of the shop's other shared activities. */
    Reply shopHistoryProducts(Req r) {
        List<JSONObject> goods = new ArrayList<>();
        Set<Object> seen = new LinkedHashSet<>();
        for (JSONObject rec : mine("shopShares", r.p("shopId"))) {
            JSONObject act = s.find("shareActs", "id", rec.get("shareActId"));
            if (act == null || act.getString("id").equals(r.p("shareActId"))) continue;
            for (JSONObject g : goodsOf(act, r.p("shopId"))) {
                if (seen.add(g.get("productId"))) goods.add(g);
            }
        }
        return ok(obj("status", "OK", "total", goods.size(), "rows", page(goods, r)));
    }

    /** shopId: the shop's name, picture and earnings for the records page. */
    Reply shopsView(Req r) {
        JSONObject shop = s.find("shops", "shopId", r.p("shopId"));
        if (shop == null) return error("店铺不存在");
        return ok(obj("shop", shopView(shop), "shopAewardAmount", earned(shop)));
    }

    /** shopId, limit, offset, sort (number: views, commission), orderBy (ASC, DESC): the shop's share records. */
    Reply shopHistoryList(Req r) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject rec : mine("shopShares", r.p("shopId"))) {
            JSONObject act = s.find("shareActs", "id", rec.get("shareActId"));
            JSONObject view = actView(act);
            view.remove("id");
            JSONArray pictures = new JSONArray();
            for (JSONObject item : objects((JSONArray) view.remove("items"))) pictures.add(obj("imageUrl", item.get("imgUrl")));
            view.putAll(obj("recId", rec.get("recId"), "shareActId", rec.get("shareActId"), "number", rec.get("number"),
                    "commission", commission(rec), "createDate", rec.get("createDate"), "shopProductList", pictures));
            records.add(view);
        }
        Comparator<JSONObject> order = Comparator.comparingDouble(v -> v.getDoubleValue("commission".equals(r.p("sort")) ? "commission" : "number"));
        records.sort("DESC".equals(r.p("orderBy")) ? order.reversed() : order);
        return listed(page(records, r));
    }

    /** recId: removes that share record. */
    Reply delShare(Req r) {
        boolean removed = s.list("shopShares").removeIf(rec -> rec.getString("recId").equals(r.p("recId")));
        return removed ? ok("删除成功") : error("分享记录不存在");
    }

    /** cellPhone: the account centre of the shop of the user with this phone: earnings, withdrawn, withdrawable, messages. */
    Reply getShopInfo(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("cellPhone")));
        JSONObject shop = u == null ? null : s.find("shops", "customerCode", u.get("customerCode"));
        if (shop == null) return error("店铺不存在");
        return ok(obj("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "imageUrl", shop.get("shopImageUrl"),
                "shopAwardAmount", earned(shop), "withdrawAmount", withdrawn(shop), "canWithAmount", withdrawable(shop),
                "messageList", newestFirst(mine("shopMessages", shop.getString("shopId")))));
    }

    /** shopId, limit, offset: the orders that earned the shop its income, newest first. */
    Reply selectOrderList(Req r) {
        List<JSONObject> orders = new ArrayList<>(mine("shopOrders", r.p("shopId")));
        orders.sort(Comparator.comparing((JSONObject o) -> o.getString("confirmDate")).reversed());
        return ok("成功", page(orders, r));
    }

    /** shopId, limit, offset (counted from 0 here): the shop's notices, newest first. */
    Reply selectMessageList(Req r) {
        List<JSONObject> messages = newestFirst(mine("shopMessages", r.p("shopId")));
        int from = Math.max(0, r.i("offset", 0));
        return ok("成功", messages.subList(Math.min(from, messages.size()), Math.min(from + r.i("limit", 10), messages.size())));
    }

    /** shopId: the shop's Alipay account and what it can withdraw. */
    Reply withdrawView(Req r) {
        JSONObject shop = s.find("shops", "shopId", r.p("shopId"));
        if (shop == null) return error("店铺不存在");
        return ok(obj("aliAccount", shop.get("aliAccount"), "aliUserName", shop.get("aliUserName"), "canWithAmount", withdrawable(shop)));
    }

    /** shopId, customerCode, cellPhone, aliAccount, aliUserName, withdrawAmount: a withdrawal up to the withdrawable amount. */
    Reply withdrawCash(Req r) {
        JSONObject shop = s.find("shops", "shopId", r.p("shopId"));
        if (shop == null || !shop.getString("customerCode").equals(r.p("customerCode"))) return error("店铺不存在");
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(r.p("withdrawAmount"))).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return error("提现金额格式不正确");
        }
        if (amount.signum() <= 0) return error("提现金额必须大于0");
        if (amount.doubleValue() > withdrawable(shop)) return error("提现金额超过可提现金额" + money(withdrawable(shop)) + "元");
        if (isEmpty(r.p("aliAccount")) || isEmpty(r.p("aliUserName"))) return error("请填写支付宝账号和真实姓名");
        shop.put("aliAccount", r.p("aliAccount"));
        shop.put("aliUserName", r.p("aliUserName"));
        String time = now();
        s.list("shopWithdrawals").add(obj("shopId", shop.get("shopId"), "amount", amount.doubleValue(), "status", 1, "withState", "提现中",
                "serialNumber", "W" + time.replaceAll("\\D", "") + s.list("shopWithdrawals").size(), "withdrawTime", time, "failMsg", ""));
        s.list("shopMessages").add(obj("shopId", shop.get("shopId"), "messageTitle", "提现申请",
                "messageDesc", "您申请提现" + money(amount.doubleValue()) + "元，正在处理", "createDate", time));
        return ok("提现申请已提交，提现" + money(amount.doubleValue()) + "元到支付宝" + r.p("aliAccount"));
    }

    /** shopId, limit, offset: the shop's withdrawals, newest first. */
    Reply selectWithdrawList(Req r) {
        List<JSONObject> list = new ArrayList<>(mine("shopWithdrawals", r.p("shopId")));
        list.sort(Comparator.comparing((JSONObject w) -> w.getString("withdrawTime")).reversed());
        return ok("成功", page(list, r));
    }

    // ---------------------------------------------------------------- the shop's money

    /** All the shop's commissions. */
    private double earned(JSONObject shop) {
        double sum = 0;
        for (JSONObject o : mine("shopOrders", shop.getString("shopId"))) sum += o.getDoubleValue("awardAmount");
        return round(sum);
    }

    /** Withdrawals that did not fail (status 0 is a failed one, its money stays in the shop). */
    private double withdrawn(JSONObject shop) {
        double sum = 0;
        for (JSONObject w : mine("shopWithdrawals", shop.getString("shopId"))) {
            if (w.getIntValue("status") != 0) sum += w.getDoubleValue("amount");
        }
        return round(sum);
    }

    private double withdrawable(JSONObject shop) {
        return round(earned(shop) - withdrawn(shop));
    }

    /** What a share record earned: the commission of the shop's orders of that activity. */
    private double commission(JSONObject rec) {
        double sum = 0;
        for (JSONObject o : mine("shopOrders", rec.getString("shopId"))) {
            if (rec.getString("shareActId").equals(o.getString("shareActId"))) sum += o.getDoubleValue("awardAmount");
        }
        return round(sum);
    }

    // ---------------------------------------------------------------- views of the data

    private JSONObject actView(JSONObject act) {
        JSONObject view = (JSONObject) act.clone();
        view.remove("products");
        JSONArray items = new JSONArray();
        for (Object id : act.getJSONArray("products")) items.add(obj("imgUrl", UrlUtils.goods_pic + id + "/AppPic/1.jpg"));
        view.put("items", items);
        return view;
    }

    private List<JSONObject> goodsOf(JSONObject act, String shopId) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : act.getJSONArray("products")) {
            JSONObject g = s.goods(Integer.parseInt(String.valueOf(id)));
            if (g == null) continue;
            goods.add(obj("productId", g.get("productId"), "productName", g.get("productName"), "productTitle", g.get("productTitle"),
                    "imageUrl", UrlUtils.goods_pic + id + "/AppPic/1.jpg", "priceBasicPrice", g.get("priceBasicPrice"),
                    "priceCurrentPrice", g.get("priceCurrentPrice"), "sharePrice", g.get("priceCurrentPrice"),
                    "priceCurrentBean", g.get("priceCurrentBean"), "requestBuyLimit", g.get("requestBuyLimit"),
                    "shareActId", act.get("id"), "shopId", Integer.parseInt(shopId)));
        }
        return goods;
    }

    private JSONObject shopView(JSONObject shop) {
        JSONObject view = (JSONObject) shop.clone();
        view.put("awardAmount", earned(shop));
        view.put("withdrawAmount", withdrawn(shop));
        view.put("status", 1);
        return view;
    }

    /** The shop's sign picture, if the request brings one (base64): kept, and served from the picture host. */
    private static void picture(JSONObject shop, Req r) {
        String base64 = r.p("filesbase64");
        if (isEmpty(base64)) return;
        byte[] picture = Base64.getMimeDecoder().decode(base64);
        shop.put("shopImageBytes", picture.length);
        shop.put("shopImageUrl", "http://img.mallhost.example/UploadFiles/Shop/" + shop.get("shopId") + "_" + picture.length + ".png");
    }

    private List<JSONObject> mine(String list, String shopId) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : s.list(list)) {
            if (o.getString("shopId").equals(shopId)) mine.add(o);
        }
        return mine;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> messages) {
        List<JSONObject> sorted = new ArrayList<>(messages);
        sorted.sort(Comparator.comparing((JSONObject m) -> m.getString("createDate")).reversed());
        return sorted;
    }

    /** A list answer whose rows are a JSON array (the beans of these lists read rows as a list). */
    private static Reply listed(JSONArray rows, Object... more) {
        JSONObject body = obj("status", "OK", "message", "成功", "rows", rows);
        body.putAll(obj(more));
        return Reply.json(body.toJSONString());
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
