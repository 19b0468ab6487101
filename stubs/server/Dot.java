/*
 * Stands in for the dot (网点) server and for Alipay's side of a payment, keeping all state in the
 * lists of the shared ReplacementServer (dots, dotProducts, dotCarts, dotAddresses, dotOrders,
 * alipayTrades, largePurchasers), apart from the phones in verifiedPhones. The constructor maps
 * each app URL to one handler. A phone must pass sendCode, then verifyCode, before a single
 * createUser call for it succeeds. alipayOrder and payPermission record a pending trade through
 * trade(), and alipayNotify applies that trade's effect the first time it is reported paid.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Replacement server: the dots (网点) and their .NET "Wd" API (login, register, password, buying
 * catalogue, cart, addresses, orders, own goods, real-name applications), the dot home pages, the
 * area list, the large-purchase permission of the Java API, and Alipay's side of a payment: the
 * order string it is handed and the notice it sends back when paid.
 */
final class Dot extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Random random = new Random();
    /** Phones whose SMS code was checked (VerifyCode): they may register or reset a password. */
    private final Set<String> verifiedPhones = new HashSet<>();

    Dot(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_Login, this::login);
        onType(UrlUtils.API_LOGINSENDMSG, "2", this::loginSendMsg);
        onType(UrlUtils.API_LOGINVALIDATION, "2", this::loginValidation);
        onType(UrlUtils.API_LOGINSENDMSG, "5", this::loginSendMsg); // the older shopper login's
        onType(UrlUtils.API_LOGINVALIDATION, "5", this::loginValidation);
        on(UrlUtils.API_SendCode, this::sendCode);
        on(UrlUtils.API_VerifyCode, this::verifyCode);
        on(UrlUtils.API_CreateUser, this::createUser);
        on(UrlUtils.API_WD_ModifyPassWord, this::modifyPassword);
        on(UrlUtils.API_GetSelf, this::self);
        on(UrlUtils.API_AuthenApply, this::authenApply);
        on("http://upload.example/Content/StoreRealNameImage", this::upload);
        on(UrlUtils.dot_shouye + "/app网点首页产品列表.html", this::homeProducts);
        on(UrlUtils.dot_shouye + "/app网点首页广告位.html", this::homeAdverts);
        on(UrlUtils.API_DOT_SEARCH_PRODUCTS, this::searchProducts);
        on(UrlUtils.API_CommonSetShopCar, this::setShopCar);
        on(UrlUtils.API_DOT_QUERY_SHOP_CAR, this::queryShopCar);
        on(UrlUtils.API_GetWdAddressList, this::addressList);
        on(UrlUtils.API_GetDefaultWdAddress, this::defaultAddress);
        on(UrlUtils.API_AddWdAddress, this::saveAddress);
        on(UrlUtils.API_SetDefaultWdAddresss, this::setDefaultAddress);
        on(UrlUtils.API_DeleteWdAddress, this::deleteAddress);
        on(UrlUtils.API_DELETE_ADDRESS, this::deleteAddress);
        on(UrlUtils.API_GetConfirmWdOrder, this::confirmOrder);
        on(UrlUtils.ALIPAY_URL_DOT, this::alipayOrder);
        on(UrlUtils.API_GetWdOrderByType, this::ordersByType);
        on(UrlUtils.API_GetWdProductByType, this::productsByType);
        on(UrlUtils.API_UpdateWdProductStatus, this::takeDown);
        on(UrlUtils.API_UpdateWdProductInfo, this::updateProduct);
        on(UrlUtils.API_GETUSERPERMISSION, this::userPermission);
        on(UrlUtils.API_GETPERMISSIONPAYAMOUNT, this::permissionPayAmount);
        on(UrlUtils.API_PAYPERMISSION, this::payPermission);
        onAlipayNotice(this::alipayNotify);
    }

    // ---------------------------------------------------------------- account

    /** tel, Pwd: {code:1, model: the dot} or {code:0, msg}. */
    Reply login(Req r) {
        JSONObject d = dot(r.p("tel"));
        if (d == null || !d.getString("UserPwd").equals(r.p("Pwd"))) return net(obj("code", 0, "msg", "账号或密码错误"));
        return net(obj("code", 1, "model", model(d)));
    }

    /** Phone, type (5: the older shopper login's), validate (the slider's token): an SMS code to a dot's (a user's) phone. */
    Reply loginSendMsg(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        boolean shopper = "5".equals(r.p("type"));
        if (r.p("validate") == null || r.p("validate").isEmpty()) return net(obj("Code", "0", "msg", "请先完成滑动验证"));
        if (shopper ? s.user(phone) == null : dot(phone) == null) return net(obj("Code", "0", "msg", shopper ? "该手机号未注册" : "该手机号未注册网点"));
        s.sendSms(phone, code());
        return net(obj("Code", "1", "msg", "验证码已发送"));
    }

    /** Phone, VerificationCode: {wdmodel: {code:1, model}} when the code is the one sent; type 5: {customerLogin: the user's login}. */
    Reply loginValidation(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        if ("5".equals(r.p("type"))) {
            JSONObject u = s.user(phone);
            if (u == null || !s.takeSms(phone, r.p("VerificationCode"))) return netError(1002, "验证码错误");
            return net(obj("customerLogin", OldShopper.loginRecord(u)));
        }
        JSONObject d = dot(phone);
        if (d == null) return net(obj("wdmodel", obj("code", 0, "msg", "该手机号未注册网点")));
        if (!s.takeSms(phone, r.p("VerificationCode"))) return net(obj("wdmodel", obj("code", 0, "msg", "验证码错误")));
        return net(obj("wdmodel", obj("code", 1, "model", model(d))));
    }

    /** tel, type (1 register, 2 forgotten password): an SMS code. */
    Reply sendCode(Req r) {
        String phone = String.valueOf(r.p("tel"));
        boolean register = "1".equals(r.p("type"));
        if (register && dot(phone) != null) return net(obj("code", 0, "msg", "该手机号已注册"));
        if (!register && dot(phone) == null) return net(obj("code", 0, "msg", "该手机号未注册"));
        s.sendSms(phone, code());
        return net(obj("code", 1, "msg", "发送成功"));
    }

    /** tel, code: takes the SMS code; the phone may then register or set a new password. */
    Reply verifyCode(Req r) {
        String phone = String.valueOf(r.p("tel"));
        if (!s.takeSms(phone, r.p("code"))) return net(obj("code", 0, "msg", "验证码错误"));
        verifiedPhones.add(phone);
        return net(obj("code", 1));
    }

    /** tel, type (1 a new dot, 2 a new password), pwd: for a phone whose code was checked. */
    Reply createUser(Req r) {
        String phone = String.valueOf(r.p("tel"));
        String pwd = r.p("pwd");
        if (!verifiedPhones.remove(phone) || pwd == null || pwd.length() < 6) return net(obj("code", 0, "msg", "校验已失效"));
        JSONObject d = dot(phone);
        if ("1".equals(r.p("type"))) {
            if (d != null) return net(obj("code", 0, "msg", "该手机号已注册"));
            int no = 501;
            for (JSONObject o : s.list("dots")) no = Math.max(no, o.getIntValue("UserSysNo") + 1);
            s.list("dots").add(obj("UserSysNo", no, "TelPhone", phone, "UserPwd", pwd, "CreateTime", now(), "WxOpenId", "",
                    "Authen", JSONArray.parseArray("[2, 2]")));
        } else {
            if (d == null) return net(obj("code", 0, "msg", "该手机号未注册"));
            d.put("UserPwd", pwd);
        }
        return net(obj("code", 1));
    }

    /** UserId, OldPassWord, NewPassWord. */
    Reply modifyPassword(Req r) {
        JSONObject d = dot(r.i("UserId", 0));
        if (d == null) return netError(1002, "网点不存在");
        if (!d.getString("UserPwd").equals(r.p("OldPassWord"))) return netError(1002, "原密码错误");
        String pwd = r.p("NewPassWord");
        if (pwd == null || pwd.length() < 6) return net(obj("code", 0));
        d.put("UserPwd", pwd);
        return net(obj("code", 1));
    }

    /** SysNo, Type 0 (buying: orders and cart) or 1 (selling: goods): counts and that side's real-name state. */
    Reply self(Req r) {
        JSONObject d = dot(r.i("SysNo", 0));
        if (d == null) return netError(1002, "网点不存在");
        int type = r.i("Type", 0);
        int no = d.getIntValue("UserSysNo");
        JSONObject self = obj("Authen", d.getJSONArray("Authen").getIntValue(type));
        if (type == 0) {
            self.put("SendShop", orders(no, 2).size());
            self.put("ShopCar", cart(no).size());
            self.put("AcceptShop", orders(no, 3).size());
        } else {
            int unverify = 0, sell = 0;
            for (JSONObject p : ownProducts(no)) {
                if (p.getIntValue("Status") == 0) unverify++;
                if (p.getIntValue("Status") == 2) sell++;
            }
            self.put("UnVerify", unverify);
            self.put("SellNum", sell);
        }
        return net(self);
    }

    /** ApplySysNo, Type (0 store for buying, 1 company for selling) and the form: the side is under review. */
    Reply authenApply(Req r) {
        JSONObject d = dot(r.i("ApplySysNo", 0));
        if (d == null) return netError(1002, "网点不存在");
        int type = r.i("Type", 0);
        JSONObject apply = obj("ApplySysNo", d.get("UserSysNo"), "Type", type, "CreateTime", now());
        for (String k : new String[]{"CompanyName", "CompanyAddress", "Phone", "DoorPhoto", "BusinessId", "BusinessPhoto", "Name",
                "IdCard", "IdCardUpPhoto", "IdCardDownPhoto"}) {
            if (r.p(k) != null) apply.put(k, r.p(k));
        }
        s.list("dotAuthenApplies").add(apply);
        d.getJSONArray("Authen").set(type, 0);
        return Reply.json(obj("Result", obj("Code", 1001, "Msg", "调用成功"), "Content", "").toJSONString());
    }

    /** Multipart customerSysno, dfiles1 (a data URI, URL-encoded): the stored picture's address. */
    Reply upload(Req r) {
        String data = r.p("dfiles1");
        if (data == null || !data.startsWith("data%3Aimage")) return plainText("");
        List<JSONObject> uploads = s.list("uploads");
        String url = "http://img.mallhost.example/Content/StoreRealNameImage/" + r.p("customerSysno") + "_" + (uploads.size() + 1) + ".jpg";
        uploads.add(obj("customerSysno", r.p("customerSysno"), "url", url, "size", data.length()));
        return plainText(url);
    }

    // ---------------------------------------------------------------- buying

    /** The dot home's product list: one li per product on sale, its facts in eight labels (the fourth shown as 市场价, the fifth as 供应价). */
    Reply homeProducts(Req r) {
        StringBuilder html = new StringBuilder("<ul class=\"nDotPur\">");
        for (JSONObject p : onSale()) {
            html.append("<li sysno=\"").append(p.get("SysNo")).append("\" limit=\"").append(p.get("MinBuyNumber")).append("\">")
                    .append("<img src=\"").append(p.get("ProductImage")).append("\"><h2>").append(p.get("ProductName")).append("</h2>")
                    .append("<div class=\"nDotPurTxts\">");
            Object[] facts = {p.get("ProductSpecs"), p.get("ProductDate"), p.get("ShelfLife"), p.get("MarketPrice"), p.get("SupplyPrice"),
                    p.get("Discount"), p.getIntValue("Freight") == 0 ? "包邮" : p.get("Freight"), p.get("Inventory")};
            for (Object f : facts) html.append("<span><label>").append(f).append("</label></span>");
            html.append("</div></li>");
        }
        return html(html.append("</ul>").toString());
    }

    /** The dot home's banner: one slider item per product on sale, its picture and its product link (name). */
    Reply homeAdverts(Req r) {
        StringBuilder html = new StringBuilder("<div class=\"mui-slider\">");
        for (JSONObject p : onSale()) {
            html.append("<div class=\"mui-slider-item\"><span name=\"/Product/").append(p.get("SysNo")).append("\"><img src=\"")
                    .append(p.get("ProductImage")).append("\"></span></div>");
        }
        return html(html.append("</div>").toString());
    }

    /** Key, SortType (0, Asc, Desc by supply price), CurrentPage, PageCount: {List}. */
    Reply searchProducts(Req r) {
        String key = r.p("Key") == null ? "" : r.p("Key");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : onSale()) {
            if (p.getString("ProductName").contains(key)) found.add(searchView(p));
        }
        if ("Asc".equals(r.p("SortType"))) found.sort(Comparator.comparingDouble(p -> p.getDoubleValue("SupplyPrice")));
        if ("Desc".equals(r.p("SortType"))) found.sort(Comparator.comparingDouble(p -> -p.getDoubleValue("SupplyPrice")));
        int size = r.i("PageCount", 10);
        int from = (Math.max(1, r.i("CurrentPage", 1)) - 1) * size;
        return net(obj("List", new JSONArray(new ArrayList<Object>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))))));
    }

    /** SysNo (the dot), ProductSysNo, Number: adds to the cart line; -1 removes it. Content true when done. */
    Reply setShopCar(Req r) {
        int no = r.i("SysNo", 0);
        JSONObject p = s.find("dotProducts", "SysNo", r.p("ProductSysNo"));
        if (dot(no) == null || p == null) return netError(1002, "商品不存在");
        int number = r.i("Number", 0);
        JSONObject line = null;
        for (JSONObject c : cart(no)) if (c.getIntValue("ProductSysNo") == p.getIntValue("SysNo")) line = c;
        if (number == -1) {
            if (line != null) s.list("dotCarts").remove(line);
            return Reply.json(obj("Result", obj("Code", 1001, "Msg", "成功"), "Content", true).toJSONString());
        }
        if (number <= 0) return netError(1002, "数量不正确");
        if (line == null) s.list("dotCarts").add(line = obj("SysNo", no, "ProductSysNo", p.get("SysNo"), "Count", 0));
        int count = line.getIntValue("Count") + number;
        if (count > p.getIntValue("Inventory")) return netError(1002, "库存不足");
        line.put("Count", count);
        return Reply.json(obj("Result", obj("Code", 1001, "Msg", "成功"), "Content", true).toJSONString());
    }

    /** SysNo (the dot): its cart lines with their products. */
    Reply queryShopCar(Req r) {
        JSONArray lines = new JSONArray();
        for (JSONObject c : cart(r.i("SysNo", 0))) {
            JSONObject p = s.find("dotProducts", "SysNo", c.get("ProductSysNo"));
            lines.add(obj("SysNo", p.get("SysNo"), "Count", c.get("Count"), "Title", p.get("ProductName"), "Img", p.get("ProductImage"),
                    "Norms", p.get("ProductSpecs"), "ProduceDate", p.get("ProductDate"), "QualityDate", p.get("ShelfLife"),
                    "SalePrice", p.get("MarketPrice"), "ProducePrice", p.get("SupplyPrice"), "Rate", p.get("Discount"),
                    "Express", p.getIntValue("Freight") == 0 ? "包邮" : p.getString("Freight"), "Inventory", p.getString("Inventory"),
                    "MinNumber", p.get("MinBuyNumber")));
        }
        return net(lines.toJSONString());
    }

    /** CustomerSysNo: {WdAddressList}, the default first. */
    Reply addressList(Req r) {
        List<JSONObject> mine = addresses(r.i("CustomerSysNo", 0));
        mine.sort((a, b) -> Boolean.compare(b.getBooleanValue("IsDefault"), a.getBooleanValue("IsDefault")));
        return net(obj("WdAddressList", new JSONArray(new ArrayList<Object>(mine))));
    }

    /** CustomerSysNo: {WdAddress}, SysNo 0 when the dot has no default address. */
    Reply defaultAddress(Req r) {
        for (JSONObject a : addresses(r.i("CustomerSysNo", 0))) if (a.getBooleanValue("IsDefault")) return net(obj("WdAddress", a));
        return net(obj("WdAddress", obj("SysNo", 0)));
    }

    /** SysNo (0 new), CustomerSysNo, ReceiveName, ReceiveCellPhone, City, Address: a dot's first address is its default. */
    Reply saveAddress(Req r) {
        int no = r.i("CustomerSysNo", 0);
        if (dot(no) == null) return netError(1002, "网点不存在");
        JSONObject a;
        if (r.i("SysNo", 0) > 0) {
            a = address(r);
            if (a == null) return netError(1002, "地址不存在");
        } else {
            int id = 1;
            for (JSONObject o : s.list("dotAddresses")) id = Math.max(id, o.getIntValue("SysNo") + 1);
            a = obj("SysNo", id, "CustomerSysNo", no, "IsDefault", addresses(no).isEmpty());
            s.list("dotAddresses").add(a);
        }
        for (String k : new String[]{"ReceiveName", "ReceiveCellPhone", "City", "Address"}) a.put(k, r.p(k));
        return net("");
    }

    /** SysNo, CustomerSysNo: that address becomes the default. */
    Reply setDefaultAddress(Req r) {
        JSONObject a = address(r);
        if (a == null) return netError(1002, "地址不存在");
        for (JSONObject o : addresses(a.getIntValue("CustomerSysNo"))) o.put("IsDefault", o == a);
        return net("");
    }

    /** SysNo (and CustomerSysNo): deletes that address. */
    Reply deleteAddress(Req r) {
        JSONObject a = s.find("dotAddresses", "SysNo", r.p("SysNo"));
        if (a == null || (r.p("CustomerSysNo") != null && !r.p("CustomerSysNo").equals(a.getString("CustomerSysNo")))) {
            return netError(1002, "地址不存在");
        }
        s.list("dotAddresses").remove(a);
        return net("");
    }

    /** CustomerSysNo, ProductSysNos ("sysNo,count" joined by "|"): {OrderItems, TotalFreight, TotalPay}. */
    Reply confirmOrder(Req r) {
        List<JSONObject> items = items(r.p("ProductSysNos"));
        if (items == null) return netError(1002, "商品不存在或库存不足");
        JSONArray views = new JSONArray();
        for (JSONObject i : items) {
            JSONObject p = s.find("dotProducts", "SysNo", i.get("ProductSysNo"));
            views.add(obj("ProductSysNo", p.getString("SysNo"), "ProductName", p.get("ProductName"), "ProductSpecs", p.get("ProductSpecs"),
                    "Quantity", i.getString("Count"), "Price", i.getString("Price"), "PostFee", p.getString("Freight"),
                    "ProductImage", p.get("ProductImage"), "MarketPrice", p.getString("MarketPrice"), "Discount", p.get("Discount")));
        }
        return net(obj("OrderItems", views, "TotalFreight", money(freight(items)), "TotalPay", money(total(items))));
    }

    /** CustomerSysNo, ProductSysNos, OrderAmount: an unpaid order to the dot's default address; the Alipay order string. */
    Reply alipayOrder(Req r) {
        int no = r.i("CustomerSysNo", 0);
        List<JSONObject> items = items(r.p("ProductSysNos"));
        JSONObject address = null;
        for (JSONObject a : addresses(no)) if (a.getBooleanValue("IsDefault")) address = a;
        if (dot(no) == null || items == null || address == null) return plainText("");
        double total = total(items);
        if (r.p("OrderAmount") == null || Math.abs(Double.parseDouble(r.p("OrderAmount")) - total) > 0.001) return plainText("");
        int id = 8001;
        for (JSONObject o : s.list("dotOrders")) id = Math.max(id, o.getIntValue("SysNo") + 1);
        s.list("dotOrders").add(obj("SysNo", id, "CustomerSysNo", no, "Status", 1, "TotalPay", total, "Items", new JSONArray(new ArrayList<Object>(items)),
                "AddressSysNo", address.get("SysNo"), "CreateTime", now()));
        return plainText(trade("WD" + id, "dotOrder", id, total, "网点采购订单" + id));
    }

    /** CustomerID, Type (0 all, 1 to ship, 2 to receive), PageIndex: {OrderInfo, OrderCount}. */
    Reply ordersByType(Req r) {
        int no = r.i("CustomerID", 0);
        int type = r.i("Type", 0);
        List<JSONObject> mine = type == 0 ? orders(no, 0) : orders(no, type + 1);
        mine.sort((a, b) -> b.getIntValue("SysNo") - a.getIntValue("SysNo"));
        JSONArray info = new JSONArray();
        int from = (Math.max(1, r.i("PageIndex", 1)) - 1) * 10;
        for (int i = from; i < mine.size() && i < from + 10; i++) {
            JSONObject o = mine.get(i);
            JSONArray products = new JSONArray();
            for (JSONObject item : objects(o.getJSONArray("Items"))) {
                JSONObject p = s.find("dotProducts", "SysNo", item.get("ProductSysNo"));
                JSONObject view = productView(p);
                view.put("Inventory", item.get("Count"));
                products.add(view);
            }
            info.add(obj("SysNo", o.getString("SysNo"), "Status", o.getString("Status"), "TotalPay", o.getString("TotalPay"), "ProductList", products));
        }
        return net(obj("OrderInfo", info, "OrderCount", obj("WaitShipCount", orders(no, 2).size(), "WaitSignCount", orders(no, 3).size())));
    }

    // ---------------------------------------------------------------- selling

    /** CustomerID, Type (0 all, 1 awaiting review, 2 refused, 3 taken down), PageIndex: {ProductInfo}. */
    Reply productsByType(Req r) {
        int[] statusOfType = {-1, 0, 3, 4};
        int type = r.i("Type", 0);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject p : ownProducts(r.i("CustomerID", 0))) {
            if (type == 0 || (type < statusOfType.length && p.getIntValue("Status") == statusOfType[type])) mine.add(productView(p));
        }
        int from = (Math.max(1, r.i("PageIndex", 1)) - 1) * 10;
        return net(obj("ProductInfo", new JSONArray(new ArrayList<Object>(mine.subList(Math.min(from, mine.size()), Math.min(from + 10, mine.size()))))));
    }

    /** CustomerID, ProductSysNo: the dot takes its product off sale. Content.Result is {success}. */
    Reply takeDown(Req r) {
        JSONObject p = s.find("dotProducts", "SysNo", r.p("ProductSysNo"));
        if (p == null || !p.getString("CreateUserSysNo").equals(r.p("CustomerID"))) return net(obj("Result", obj("success", false)));
        p.put("Status", 4);
        return net(obj("Result", obj("success", true)));
    }

    /**
     * ProductSysNo and the form: a refused or taken-down product is changed and waits for review again.
     * updateresualt 1 done, 2 supply price not below market price, 3 approved or in review, 0 no such product.
     */
    Reply updateProduct(Req r) {
        JSONObject p = s.find("dotProducts", "SysNo", r.p("ProductSysNo"));
        if (p == null) return net(obj("updateresualt", "0"));
        int status = p.getIntValue("Status");
        if (status == 0 || status == 2) return net(obj("updateresualt", "3"));
        double supply = Double.parseDouble(r.p("supplyprice"));
        double market = Double.parseDouble(r.p("marketprice"));
        if (supply <= 0 || supply >= market) return net(obj("updateresualt", "2"));
        p.put("ProductName", r.p("productname"));
        p.put("ProductSpecs", r.p("standard"));
        p.put("ProductDate", r.p("dateofmanufacture"));
        p.put("ShelfLife", r.p("expirationdate"));
        p.put("SupplyPrice", (int) supply);
        p.put("MarketPrice", (int) market);
        p.put("Discount", String.format("%.1f", supply * 10 / market));
        p.put("Inventory", r.i("inventory", 0));
        if (r.p("imgurl") != null && !r.p("imgurl").isEmpty()) p.put("ProductImage", r.p("imgurl"));
        p.put("Status", 0);
        return net(obj("updateresualt", "1"));
    }

    // ---------------------------------------------------------------- large purchase (Java API)

    /** customerCode: message "1" once the user may buy at dot prices, else "0". */
    Reply userPermission(Req r) {
        if (s.user(String.valueOf(r.p("customerCode"))) == null) return error("用户不存在");
        return ok(permitted(r.p("customerCode")) ? "1" : "0");
    }

    /** customerCode: the price of the permission, what the user's conversion beans cover and what is left to pay. */
    Reply permissionPayAmount(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        if (permitted(u.getString("customerCode"))) return errorCode(2001, "您已开通大额采购权限");
        double total = s.db.getJSONObject("largePurchase").getDoubleValue("totalAmount");
        double beans = Math.min(total, u.getDoubleValue("converBeanAmount"));
        return ok(obj("totalAmount", total, "converBeanAmount", beans, "paymentAmount", total - beans));
    }

    /**
     * customerCode, converBeanAmount, payAmount, amount (JSON body): with nothing to pay the beans are taken
     * and the permission is granted; else message {aliPay} is the order string of the rest, and both happen
     * when Alipay reports it paid.
     */
    Reply payPermission(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        if (permitted(u.getString("customerCode"))) return errorCode(2001, "您已开通大额采购权限");
        double total = s.db.getJSONObject("largePurchase").getDoubleValue("totalAmount");
        double beans = Double.parseDouble(r.p("converBeanAmount"));
        double pay = Double.parseDouble(r.p("payAmount"));
        if (beans > u.getDoubleValue("converBeanAmount") || Math.abs(beans + pay - total) > 0.001) return error("支付金额不正确");
        if (pay == 0) {
            grantPermission(u, beans);
            return ok("");
        }
        String no = "PERM" + (s.list("alipayTrades").size() + 1);
        return ok(obj("aliPay", trade(no, "permission", u.getString("customerCode"), pay, "开通大额采购权限")));
    }

    // ---------------------------------------------------------------- Alipay

    /** Alipay's notice (form out_trade_no, trade_status): a paid trade takes effect once. Answers "success"; null for another area's trade. */
    Reply alipayNotify(Req r) {
        JSONObject t = s.find("alipayTrades", "outTradeNo", r.p("out_trade_no"));
        if (t == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status")) && !t.getBooleanValue("paid")) {
            t.put("paid", true);
            if ("permission".equals(t.getString("kind"))) {
                JSONObject u = s.user(t.getString("ref"));
                grantPermission(u, Math.min(u.getDoubleValue("converBeanAmount"),
                        s.db.getJSONObject("largePurchase").getDoubleValue("totalAmount") - t.getDoubleValue("amount")));
            } else {
                JSONObject o = s.find("dotOrders", "SysNo", t.get("ref"));
                o.put("Status", 2);
                for (JSONObject item : objects(o.getJSONArray("Items"))) {
                    JSONObject p = s.find("dotProducts", "SysNo", item.get("ProductSysNo"));
                    p.put("Inventory", p.getIntValue("Inventory") - item.getIntValue("Count"));
                    s.list("dotCarts").removeIf(c -> c.getIntValue("SysNo") == o.getIntValue("CustomerSysNo")
                            && c.getIntValue("ProductSysNo") == p.getIntValue("SysNo"));
                }
            }
        }
        return plainText("success");
    }

    /** A pending Alipay trade; the order string the app hands to the Alipay SDK. */
    private String trade(String outTradeNo, String kind, Object ref, double amount, String subject) {
        s.list("alipayTrades").add(obj("outTradeNo", outTradeNo, "kind", kind, "ref", ref, "amount", amount, "paid", false));
        // Alipay's real app order string also carries signed fields such as app_id, method and
        // sign; this one holds only the trade number, amount, subject and notify address, and
        // nothing in it is signed.
        return "out_trade_no=" + outTradeNo + "&total_amount=" + money(amount) + "&subject=" + subject
                + "&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY;
    }

    // ---------------------------------------------------------------- helpers

    private void grantPermission(JSONObject u, double beans) {
        u.put("converBeanAmount", u.getDoubleValue("converBeanAmount") - beans);
        s.list("largePurchasers").add(obj("customerCode", u.getString("customerCode"), "time", now()));
    }

    private static Reply plainText(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String body) {
        return new Reply(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private boolean permitted(String customerCode) {
        return s.find("largePurchasers", "customerCode", customerCode) != null;
    }

    private static Reply errorCode(int code, String message) {
        return Reply.json(obj("status", "ERROR", "code", code, "message", message).toJSONString());
    }

    private JSONObject dot(Object phoneOrNo) {
        for (JSONObject d : s.list("dots")) {
            if (String.valueOf(phoneOrNo).equals(d.getString("TelPhone")) || String.valueOf(phoneOrNo).equals(d.getString("UserSysNo"))) return d;
        }
        return null;
    }

    /** The dot as the app keeps it (no password, no review state). */
    private static JSONObject model(JSONObject d) {
        return obj("UserSysNo", d.get("UserSysNo"), "TelPhone", d.get("TelPhone"), "CreateTime", d.get("CreateTime"), "WxOpenId", d.get("WxOpenId"));
    }

    private List<JSONObject> onSale() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.list("dotProducts")) if (p.getIntValue("Status") == 2 && p.getIntValue("Inventory") > 0) out.add(p);
        return out;
    }

    private List<JSONObject> ownProducts(int dot) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.list("dotProducts")) if (p.getIntValue("CreateUserSysNo") == dot) out.add(p);
        return out;
    }

    private static JSONObject searchView(JSONObject p) {
        return obj("SysNo", p.get("SysNo"), "ProductName", p.get("ProductName"), "ProductDate", p.get("ProductDate"), "ProductImage", p.get("ProductImage"),
                "CreateTime", p.get("CreateTime"), "ShelfLife", p.get("ShelfLife"), "ProductSpecs", p.get("ProductSpecs"),
                "CreateUserSysNo", p.get("CreateUserSysNo"), "MarketPrice", p.getString("MarketPrice"), "ExpirationDate", p.get("ShelfLife"),
                "MinBuyNumber", p.getString("MinBuyNumber"), "SupplyPrice", p.get("SupplyPrice"), "Discount", p.get("Discount"),
                "Status", p.get("Status"), "SalePrice", p.getString("SupplyPrice"), "Inventory", p.getString("Inventory"),
                "PostFee", p.getString("Freight"));
    }

    private static JSONObject productView(JSONObject p) {
        JSONObject view = obj();
        for (String k : new String[]{"SysNo", "ProductName", "ProductSpecs", "ProductDate", "ShelfLife", "MarketPrice", "SupplyPrice",
                "Discount", "Freight", "Inventory", "ProductImage", "Status", "Note"}) {
            view.put(k, p.get(k));
        }
        return view;
    }

    private List<JSONObject> cart(int dot) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.list("dotCarts")) if (c.getIntValue("SysNo") == dot) out.add(c);
        return out;
    }

    private List<JSONObject> addresses(int dot) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : s.list("dotAddresses")) if (a.getIntValue("CustomerSysNo") == dot) out.add(a);
        return out;
    }

    private JSONObject address(Req r) {
        JSONObject a = s.find("dotAddresses", "SysNo", r.p("SysNo"));
        return a != null && a.getString("CustomerSysNo").equals(r.p("CustomerSysNo")) ? a : null;
    }

    /** The dot's orders in this status (0: all). */
    private List<JSONObject> orders(int dot, int status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list("dotOrders")) {
            if (o.getIntValue("CustomerSysNo") == dot && (status == 0 || o.getIntValue("Status") == status)) out.add(o);
        }
        return out;
    }

    /** "sysNo,count|sysNo,count": lines at supply price, each at least the product's minimum and at most its stock; null if any is not. */
    private List<JSONObject> items(String spec) {
        if (spec == null || spec.isEmpty()) return null;
        List<JSONObject> items = new ArrayList<>();
        for (String part : spec.split("\\|")) {
            String[] f = part.split(",");
            JSONObject p = s.find("dotProducts", "SysNo", f[0].trim());
            int count = f.length > 1 ? Integer.parseInt(f[1].trim()) : 1;
            if (p == null || p.getIntValue("Status") != 2 || count < p.getIntValue("MinBuyNumber") || count > p.getIntValue("Inventory")) return null;
            items.add(obj("ProductSysNo", p.get("SysNo"), "Count", count, "Price", p.get("SupplyPrice"), "Freight", p.get("Freight")));
        }
        return items;
    }

    private static double freight(List<JSONObject> items) {
        double f = 0;
        for (JSONObject i : items) f += i.getDoubleValue("Freight");
        return f;
    }

    private static double total(List<JSONObject> items) {
        double t = freight(items);
        for (JSONObject i : items) t += i.getDoubleValue("Price") * i.getIntValue("Count");
        return t;
    }

    /** A money amount as the app shows it: 138 for whole yuan, else two decimals. */
    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
