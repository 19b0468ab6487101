package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Replacement server: the operations centre (机构, "organs") of the .NET API. An organ logs in by its
 * id, account and password or by an SMS code; it keeps conversion beans (ConvertCurrency), which it
 * recharges by Alipay, spends on purchases for its big and small merchants (its goods are mall goods
 * at organ prices, "organProducts") and withdraws to the account it binds. The screens name the organ
 * by any of its four numbers (organid, OrganSysNo, userid, organuserid), so each is looked up by all.
 */
final class Mechanism extends Area {
    /** What the small-merchant purchase screen sends as its key while nothing is searched (its own hint). */
    private static final String NO_KEY = "请输入产品名称";
    private final Random random = new Random();

    Mechanism(ReplacementServer s) {
        super(s);
        on(UrlUtils.API_ORGAN_LOGIN, this::login);
        onType(UrlUtils.API_LOGINSENDMSG, "4", this::loginSendMsg);
        onType(UrlUtils.API_LOGINVALIDATION, "4", this::loginValidation);
        on(UrlUtils.API_GET_ORGAN_CONVERT_CURRENCY, this::convertCurrency);
        on(UrlUtils.API_InsertOrganConvertItem, this::newRecharge);
        on(UrlUtils.ALIPAY_URL_Oragan, this::alipayRecharge);
        onAlipayNotice(this::alipayNotify);
        on(UrlUtils.API_BuyRecord, this::rechargeRecords);
        on(UrlUtils.API_StoreQuery, this::stores);
        on(UrlUtils.API_GiveBeanRecord, this::beanIncomes);
        on(UrlUtils.URL_Aread + "机构商品列表页轮播图APP.html", this::bannerPage);
        on(UrlUtils.API_OrganProducts, this::bigProducts);
        on(UrlUtils.API_SetOrganShopCar, this::setCart);
        on(UrlUtils.API_QueryOrganShopCar, this::cart);
        on(UrlUtils.API_GetOrganAdress, this::address);
        on(UrlUtils.API_Deal_OrderForOrgan, this::bigOrder);
        on(UrlUtils.API_GetOrganOrderList, this::orders);
        on(UrlUtils.API_PurchaseBackBeanRecordOrgan, this::backBeans);
        on(UrlUtils.API_ORGANSMALLPRODUCTLIST, this::smallProducts);
        on(UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR, this::editSmallCart);
        on(UrlUtils.API_CLEARORGANSHOPSMALLCAR, this::clearSmallCart);
        on(UrlUtils.API_ORGANSMALLCONFIRMORDERLIST, this::smallAddress);
        on(UrlUtils.API_ORGANSMALLORDERCREATE, this::smallOrder);
        on(UrlUtils.API_GetOrganSearchProducts, this::search);
        on(UrlUtils.API_PRODUCT_SYSNO, this::describe);
        on(UrlUtils.API_GetOrganAccount, this::account);
        on(UrlUtils.API_BindOrganAccount, this::bindAccount);
        on(UrlUtils.API_AddOrganCashApply, this::cashApply);
        on(UrlUtils.API_GETORGANCASHRECORD, this::cashRecords);
    }

    // ---------------------------------------------------------------- login and dashboard

    /** OrganId, OrganNumber, OrganPwd: the organ's login bean ({code 1, ...}) or {code 2, msg}. */
    Reply login(Req r) {
        JSONObject o = s.find("organs", "organid", String.valueOf(r.p("OrganId")));
        if (o == null || !o.getString("OrganNumber").equals(r.p("OrganNumber")) || !o.getString("OrganPwd").equals(r.p("OrganPwd"))) {
            return net(obj("code", 2, "msg", "机构ID、账号或密码错误"));
        }
        return net(loginBean(o));
    }

    /** Phone, validate (the slider's token): an SMS code to an organ's phone; Code "1" when sent. */
    Reply loginSendMsg(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        if (r.p("validate") == null || r.p("validate").isEmpty()) return net(obj("Code", "0", "msg", "请先完成滑动验证"));
        if (s.find("organs", "Phone", phone) == null) return net(obj("Code", "0", "msg", "该手机号未开通机构"));
        s.sendSms(phone, String.format("%06d", random.nextInt(1000000)));
        return net(obj("Code", "1", "msg", "验证码已发送"));
    }

    /** Phone, VerificationCode: the last code sent to that phone logs its organ in ({OrganLogin}). */
    Reply loginValidation(Req r) {
        String phone = String.valueOf(r.p("Phone"));
        JSONObject o = s.find("organs", "Phone", phone);
        if (o == null) return net(obj("OrganLogin", obj("code", 2, "msg", "该手机号未开通机构")));
        if (!s.takeSms(phone, r.p("VerificationCode"))) return net(obj("OrganLogin", obj("code", 2, "msg", "验证码错误")));
        return net(obj("OrganLogin", loginBean(o)));
    }

    private static JSONObject loginBean(JSONObject o) {
        return obj("code", 1, "msg", "登录成功", "organid", o.get("organid"), "OrganSysNo", o.get("OrganSysNo"), "userid", o.get("userid"),
                "organuserid", o.get("organuserid"), "organname", o.get("organname"));
    }

    /** OrganID: the beans the organ holds ({ConvertCurrency}). */
    Reply convertCurrency(Req r) {
        JSONObject o = organ(r.p("OrganID"));
        return o == null ? netError(1002, "机构不存在") : net(obj("ConvertCurrency", o.getIntValue("ConvertCurrency")));
    }

    // ---------------------------------------------------------------- recharge

    /** organSysNo, money, rate: a recharge of money x 10 / rate beans, waiting for its payment ({Pid}). */
    Reply newRecharge(Req r) {
        JSONObject o = organ(r.p("organSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        double money;
        try {
            money = Double.parseDouble(String.valueOf(r.p("money")));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) return netError(1002, "充值金额不正确");
        int beans = (int) Math.round(money * 10 / o.getDoubleValue("BeanRate"));
        String pid = "OR" + (600000 + s.list("organRecharges").size() + 1);
        s.list("organRecharges").add(obj("Pid", pid, "OrganSysNo", o.get("OrganSysNo"), "Money", Merchant.amount(money),
                "PointCount", String.valueOf(beans), "PointName", "转换豆", "Status", "待支付", "FromType", "1", "PresentTime", Merchant.now()));
        return net(obj("Pid", pid));
    }

    /** CustomerSysNo, BeanAmount, OrderNum: the Alipay order string of the organ's waiting recharge. */
    Reply alipayRecharge(Req r) {
        JSONObject order = s.find("organRecharges", "Pid", String.valueOf(r.p("OrderNum")));
        JSONObject o = organ(r.p("CustomerSysNo"));
        if (order == null || o == null || !order.getString("OrganSysNo").equals(o.getString("OrganSysNo"))) return plain("0");
        return plain("app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + order.getString("Pid") + "&total_amount="
                + order.getString("Money") + "&subject=机构充豆&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY);
    }

    /** Alipay's notice of a paid organ recharge: it is paid, and its beans go to the organ. */
    Reply alipayNotify(Req r) {
        JSONObject order = s.find("organRecharges", "Pid", String.valueOf(r.p("out_trade_no")));
        if (order == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status")) && "待支付".equals(order.getString("Status"))) {
            order.put("Status", "已支付");
            JSONObject o = organ(order.getString("OrganSysNo"));
            o.put("ConvertCurrency", o.getIntValue("ConvertCurrency") + order.getIntValue("PointCount"));
        }
        return plain("success");
    }

    /** The waiting recharge of an organ named by any of its numbers, for the WeChat prepay (null when none). */
    static JSONObject waitingRecharge(ReplacementServer s, String organ) {
        JSONObject o = organ(s, organ);
        if (o == null) return null;
        JSONObject waiting = null;
        for (JSONObject order : s.list("organRecharges")) {
            if (order.getString("OrganSysNo").equals(o.getString("OrganSysNo")) && "待支付".equals(order.getString("Status"))) waiting = order;
        }
        return waiting;
    }

    /** OrganSysNo, StartTime, EndTime (dates or blank), Size, Page: the organ's recharges ({List}). */
    Reply rechargeRecords(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        return net(obj("List", Merchant.pageOf(inRange(mine("organRecharges", o), "PresentTime", r), r.i("Page", 1), r.i("Size", 10))));
    }

    // ---------------------------------------------------------------- merchants and bean report

    /** OrganSysNo, StoreName (part of the name, or blank), PageIndex, PageCount: the organ's merchants. */
    Reply stores(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (Object no : o.getJSONArray("stores")) {
            JSONObject st = s.find("merchantStores", "StoreSysNo", no);
            if (st == null || !st.getString("StorerName").contains(String.valueOf(r.p("StoreName")).replace("null", ""))) continue;
            rows.add(obj("StorerName", st.get("StorerName"), "ConvertCurrency", st.getIntValue("ConvertCurrency"),
                    "Address", st.get("Address"), "rate", st.getIntValue("DistributeRate")));
        }
        return net(Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10)));
    }

    /** OrganSysNo, date (a day, or blank for all), PageIndex, PageCount: the beans the organ's merchants brought in. */
    Reply beanIncomes(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        String day = String.valueOf(r.p("date")).replace("null", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject in : mine("organBeanIncomes", o)) {
            if (!in.getString("CreateTime").startsWith(day)) continue;
            JSONObject st = s.find("merchantStores", "StoreSysNo", in.get("StoreSysNo"));
            rows.add(obj("StoreSysNo", in.get("StoreSysNo"), "StorerName", st.get("StorerName"), "ConvertCurrency", in.get("ConvertCurrency"),
                    "CreateTime", in.get("CreateTime")));
        }
        return net(Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10)));
    }

    // ---------------------------------------------------------------- purchase for big merchants

    /** The purchase home's banner page: a slide per goods shown there, its picture and (in the span's name) its number. */
    Reply bannerPage(Req r) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"swiper-wrapper\">");
        for (JSONObject p : s.list("organProducts")) {
            if (!p.getBooleanValue("Banner")) continue;
            JSONObject g = s.goods(p.getIntValue("ProductSysNo"));
            html.append("<div class=\"swiper-slide\"><span name=\"/Product/").append(g.get("productId")).append("\"><img src=\"")
                    .append(Product.picture(g, "AppPic", 1)).append("\"></span></div>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</div></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** key (part of the name, or blank), Page: the goods organs buy for big merchants ({Result}). */
    Reply bigProducts(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject p : s.list("organProducts")) {
            JSONObject g = s.goods(p.getIntValue("ProductSysNo"));
            if (p.getBooleanValue("Small") || !matches(g, r.p("key"))) continue;
            rows.add(obj("SysNo", g.get("productId"), "ImgPath", Product.picture(g, "AppPic", 1), "ProductName", g.get("productTitle"),
                    "CurrencyPoint", p.get("CurrencyPoint"), "GoldenPoint", 0, "GoldenSpecialPoint", 0, "Price_PayType", 1, "IsStockProduct", 0,
                    "ProductNum", p.get("Stock"), "Product_Unit", p.get("Product_Unit"), "Product_UnitDescription", p.get("Product_UnitDescription")));
        }
        return net(obj("Result", rows));
    }

    /**
     * OrganSysNo, ProductSysNo, Number: Number above 0 adds that many to the organ's cart; -1 takes
     * ProductSysNo out, -2 every product of ProductSysNos (a comma list). Content true when done.
     */
    Reply setCart(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        int number = r.i("Number", 0);
        List<JSONObject> cart = objects(o.getJSONArray("cart"));
        if (number == -1 || number == -2) {
            List<String> gone = number == -1 ? List.of(String.valueOf(r.p("ProductSysNo"))) : List.of(String.valueOf(r.p("ProductSysNos")).split(","));
            cart.removeIf(line -> gone.contains(line.getString("ProductSysNo")));
            return net(true);
        }
        JSONObject p = s.find("organProducts", "ProductSysNo", r.p("ProductSysNo"));
        if (p == null || number <= 0) return net(false);
        if (p.containsKey("Activity")) return netError(1002, "活动商品，不允许加入兑换箱");
        if (o.getJSONArray("cart") == null) o.put("cart", new JSONArray());
        cart = objects(o.getJSONArray("cart"));
        JSONObject line = null;
        for (JSONObject l : cart) if (l.getString("ProductSysNo").equals(p.getString("ProductSysNo"))) line = l;
        if (line == null) cart.add(line = obj("ProductSysNo", p.getIntValue("ProductSysNo"), "Count", 0));
        line.put("Count", line.getIntValue("Count") + number);
        return net(true);
    }

    /** OrganSysNo: the organ's cart, a line per product ("[]" when empty). */
    Reply cart(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        JSONArray lines = new JSONArray();
        for (JSONObject l : objects(o.getJSONArray("cart"))) {
            JSONObject p = s.find("organProducts", "ProductSysNo", l.get("ProductSysNo"));
            JSONObject g = s.goods(p.getIntValue("ProductSysNo"));
            lines.add(obj("SysNo", g.get("productId"), "Count", l.get("Count"), "Title", g.get("productTitle"), "cb", p.get("CurrencyPoint"),
                    "gb", 0, "gpb", 0, "pType", 1, "allNumber", p.get("Stock"), "Product_Unit", p.get("Product_Unit"), "Product_UnitDescription", p.get("Product_UnitDescription")));
        }
        return net(lines);
    }

    /** c_OrganSysNo: the organ's receiving address ({Result: [address]}). */
    Reply address(Req r) {
        JSONObject o = organ(r.p("c_OrganSysNo"));
        return o == null ? netError(1002, "机构不存在") : net(obj("Result", List.of(addressOf(o))));
    }

    /**
     * c_OrganSysno, b_AddressSysNo, ProductInfo ("product,count|..."), Instruction: an order of the
     * organ's, paid at once in its beans ({DealResualt: "True|order" or "False|why"}).
     */
    Reply bigOrder(Req r) {
        JSONObject o = organ(r.p("c_OrganSysno"));
        if (o == null) return netError(1002, "机构不存在");
        List<int[]> lines = new ArrayList<>();
        for (String pair : String.valueOf(r.p("ProductInfo")).split("\\|")) {
            String[] idCount = pair.split(",");
            if (idCount.length == 2) lines.add(new int[]{Integer.parseInt(idCount[0].trim()), Integer.parseInt(idCount[1].trim())});
        }
        String why = lines.isEmpty() ? "请选择要兑换的商品" : null;
        for (int[] line : lines) {
            JSONObject p = s.find("organProducts", "ProductSysNo", line[0]);
            if (why == null && (p == null || p.getBooleanValue("Small"))) why = "商品不存在";
            else if (why == null && line[1] > p.getIntValue("Stock")) why = s.goods(line[0]).getString("productTitle") + "库存不足";
        }
        if (why == null && cost(lines) > o.getIntValue("ConvertCurrency")) why = "转换豆余额不足";
        if (why != null) return net(obj("DealResualt", "False|" + why));
        JSONObject order = placeOrder(o, lines, 0, r.p("Instruction"));
        return net(obj("DealResualt", "True|" + order.getString("OrderMasterID")));
    }

    /**
     * OrganSysNo, OrderStatus (-1 all, 1 waiting to ship, 2 shipped), PageIndex (from 0), Limit,
     * source (15: the purchases for small merchants; none: for big ones): the organ's orders ({OrderList}).
     */
    Reply orders(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        int source = r.i("source", 0);
        int status = r.i("OrderStatus", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : mine("organOrders", o)) {
            int st = order.getIntValue("Status");
            boolean shown = status == -1 || status == 1 && (st == 0 || st == 2 || st == 5) || status == 2 && st == 3;
            if (order.getIntValue("Source") == source && shown) rows.add(order);
        }
        return net(obj("OrderList", Merchant.pageOf(rows, r.i("PageIndex", 0) + 1, r.i("Limit", 10))));
    }

    /** OrganSysNo, StartTime, EndTime (dates or blank), Size, Page: the beans given back to the organ ({List}). */
    Reply backBeans(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        return net(obj("List", Merchant.pageOf(inRange(mine("organBackBeans", o), "BackTime", r), r.i("Page", 1), r.i("Size", 10))));
    }

    // ---------------------------------------------------------------- purchase for small merchants

    /**
     * Key (part of the name; the screen's hint for none), OrganSysNo, Page (from 1), Rows, Sidx,
     * Sord: the goods organs buy for small merchants ({list}, each with the count in the organ's
     * small cart) and that cart ({shopcarlist}).
     */
    Reply smallProducts(Req r) {
        JSONObject o = organ(r.p("OrganSysNo"));
        if (o == null) return netError(1002, "机构不存在");
        String key = NO_KEY.equals(r.p("Key")) ? "" : r.p("Key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : s.list("organProducts")) {
            JSONObject g = s.goods(p.getIntValue("ProductSysNo"));
            if (p.getBooleanValue("Small") && matches(g, key)) rows.add(smallRow(p, g, smallCount(o, g.getIntValue("productId"))));
        }
        String by = String.valueOf(r.p("Sidx"));
        Comparator<JSONObject> order = Comparator.comparing(row -> String.valueOf(row.get(by)));
        rows.sort("asc".equals(r.p("Sord")) ? order : order.reversed());
        JSONArray cart = new JSONArray();
        for (JSONObject l : objects(o.getJSONArray("smallCart"))) {
            JSONObject p = s.find("organProducts", "ProductSysNo", l.get("ProductSysNo"));
            cart.add(smallRow(p, s.goods(p.getIntValue("ProductSysNo")), l.getIntValue("Count")));
        }
        return net(obj("list", Merchant.pageOf(rows, r.i("Page", 1), r.i("Rows", 10)), "shopcarlist", cart));
    }

    /** OrganId, Product, Type (1 one more, 2 one fewer, 3 set), Number (the step or count; -1 takes it out): {code 1}. */
    Reply editSmallCart(Req r) {
        JSONObject o = organ(r.p("OrganId"));
        JSONObject p = s.find("organProducts", "ProductSysNo", r.p("Product"));
        if (o == null || p == null || !p.getBooleanValue("Small")) return net(obj("code", 0, "msg", "商品不存在"));
        if (o.getJSONArray("smallCart") == null) o.put("smallCart", new JSONArray());
        List<JSONObject> cart = objects(o.getJSONArray("smallCart"));
        int id = p.getIntValue("ProductSysNo");
        int count = smallCount(o, id);
        int number = r.i("Number", 0);
        int type = r.i("Type", 0);
        count = number == -1 ? 0 : type == 1 ? count + number : type == 2 ? count - number : type == 3 ? number : count;
        if (count > p.getIntValue("Stock")) return net(obj("code", 0, "msg", "库存不足"));
        cart.removeIf(l -> l.getIntValue("ProductSysNo") == id);
        if (count > 0) cart.add(obj("ProductSysNo", id, "Count", count));
        return net(obj("code", 1, "msg", "操作成功"));
    }

    /** Organ: empties the organ's small cart ({code 1}). */
    Reply clearSmallCart(Req r) {
        JSONObject o = organ(r.p("Organ"));
        if (o == null) return netError(1002, "机构不存在");
        o.put("smallCart", new JSONArray());
        return net(obj("code", 1));
    }

    /** OrganId, OrganUserId: the address the small-merchant order goes to ({result}). */
    Reply smallAddress(Req r) {
        JSONObject o = organ(r.p("OrganId"));
        if (o == null) return netError(1002, "机构不存在");
        JSONObject a = addressOf(o);
        return net(obj("result", obj("AresSysNo", a.get("Area_SysNo"), "ContactName", a.get("ContactName"), "ContactMobile", a.get("ContactMobile"),
                "Address", a.getString("Area_ProvinceName") + a.getString("Area_CityName") + a.getString("Area_DistrictName") + a.getString("Address"))));
    }

    /** OrganId, OrganUser, AddressSysNo, mark: the organ's small cart becomes an order paid in its beans ({success, msg}). */
    Reply smallOrder(Req r) {
        JSONObject o = organ(r.p("OrganId"));
        if (o == null) return netError(1002, "机构不存在");
        List<int[]> lines = new ArrayList<>();
        for (JSONObject l : objects(o.getJSONArray("smallCart"))) lines.add(new int[]{l.getIntValue("ProductSysNo"), l.getIntValue("Count")});
        String why = lines.isEmpty() ? "兑换箱没有商品" : cost(lines) > o.getIntValue("ConvertCurrency") ? "转换豆余额不足" : null;
        if (why != null) return net(obj("success", false, "msg", why));
        JSONObject order = placeOrder(o, lines, 15, r.p("mark"));
        o.put("smallCart", new JSONArray());
        return net(obj("success", true, "msg", order.getString("OrderMasterID")));
    }

    // ---------------------------------------------------------------- goods search and detail

    /**
     * keyWord, IsExchange / IsGolden / IsGoldenSpecial (the pay kinds shown), Sort (2 price up, 3
     * down, else as listed), PageIndex (from 1), PageCount: the organ goods ({Products}).
     */
    Reply search(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        boolean exchange = !"false".equals(r.p("IsExchange"));
        for (JSONObject p : s.list("organProducts")) {
            JSONObject g = s.goods(p.getIntValue("ProductSysNo"));
            if (!exchange || !matches(g, r.p("keyWord"))) continue;
            rows.add(obj("ProductSysNo", g.get("productId"), "ProductName", g.get("productTitle"), "PayType", 1, "CurrencyPoint", price(p),
                    "ExchangePrice", price(p), "GoldenPoint", 0, "GoldenSpecialPoint", 0, "Status", 0, "Active_Status", 0));
        }
        int sort = r.i("Sort", -1);
        if (sort == 2 || sort == 3) {
            Comparator<JSONObject> byPrice = Comparator.comparingInt(row -> row.getIntValue("CurrencyPoint"));
            rows.sort(sort == 2 ? byPrice : byPrice.reversed());
        }
        return net(obj("Products", Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10))));
    }

    /** An organ goods' facts at its organ price, in conversion beans (ProductOtherInfo's entry, for the older product address); null for other goods. */
    static JSONObject facts(ReplacementServer s, int productId) {
        JSONObject p = s.find("organProducts", "ProductSysNo", productId);
        if (p == null) return null;
        return obj("Product_SysNo", String.valueOf(productId), "ProductName", s.goods(productId).get("productTitle"),
                "AvailableQty", p.getString("Stock"), "Comments", p.getString("Product_UnitDescription") + "/" + p.getString("Product_Unit"),
                "PayType", "1", "Price_CurrentPoint", p.getString("CurrencyPoint"), "Price_CurrentGolden", "0", "Price_CurrentGoldenSpecial", "0");
    }

    /** The activity an organ goods is in (JudgeActivity's entries, for the older product address; ShoppingCart -1: it can't go in a cart). */
    static JSONArray activity(ReplacementServer s, int productId) {
        JSONObject p = s.find("organProducts", "ProductSysNo", productId);
        JSONArray in = new JSONArray();
        if (p == null || !p.containsKey("Activity")) return in;
        JSONObject a = p.getJSONObject("Activity");
        in.add(obj("Product_SysNo", productId, "Price_PayType", 1, "CurrencyPoint", a.get("CurrencyPoint"), "GoldenPoint", 0,
                "GoldenSpecialPoint", 0, "ShoppingCart", a.get("ShoppingCart"), "MailType", 0));
        return in;
    }

    /** product_SysNo: the goods' picture description ({ProductDescribe: [{DetailForApp}]}). */
    Reply describe(Req r) {
        JSONObject g = s.goods(r.i("product_SysNo", -1));
        if (g == null) return netError(1002, "商品不存在");
        StringBuilder html = new StringBuilder();
        for (int i = 1; i <= 2; i++) html.append("<p><img src=\"").append(Product.picture(g, "AppDesc", i)).append("\"/></p>");
        return net(obj("ProductDescribe", List.of(obj("Product_SysNo", g.get("productId"), "DetailForApp", html.toString()))));
    }

    // ---------------------------------------------------------------- withdrawal

    /** OrganID: the account withdrawals are paid to (BankNo "" while none is bound; BindType 0 card, 1 Alipay) and the fee. */
    Reply account(Req r) {
        JSONObject o = organ(r.p("OrganID"));
        if (o == null) return netError(1002, "机构不存在");
        return net(obj("BankNo", o.getString("BankNo"), "BankOwnerName", o.getString("BankOwnerName"), "BankName", o.getString("BankName"),
                "BindType", o.getIntValue("BindType"), "withdrawalRate", o.getString("withdrawalRate")));
    }

    /** SysNo, BankName, BankNo, BankOwnerName, BindType: binds the account withdrawals are paid to ({Result: 1}; 0 with a blank number or name). */
    Reply bindAccount(Req r) {
        JSONObject o = organ(r.p("SysNo"));
        if (o == null) return netError(1002, "机构不存在");
        String no = String.valueOf(r.p("BankNo")).trim();
        String owner = String.valueOf(r.p("BankOwnerName")).trim();
        if (no.isEmpty() || owner.isEmpty() || "null".equals(no) || "null".equals(owner)) return net(obj("Result", 0));
        o.put("BankNo", no);
        o.put("BankOwnerName", owner);
        o.put("BankName", r.p("BankName"));
        o.put("BindType", r.i("BindType", 0));
        return net(obj("Result", 1));
    }

    /**
     * OrganID, CashBeans, CashMoney: a withdrawal to the bound account, waiting for review; the
     * beans leave the organ at once ({Result: "2"}; "1" beyond its beans, "3" when the money is not
     * the beans x its rate / 10 less the fee).
     */
    Reply cashApply(Req r) {
        JSONObject o = organ(r.p("OrganID"));
        if (o == null) return netError(1002, "机构不存在");
        if (String.valueOf(o.getString("BankNo")).isEmpty()) return netError(1002, "请先绑定收款账户");
        int beans = r.i("CashBeans", 0);
        if (beans <= 0 || beans > o.getIntValue("ConvertCurrency")) return net(obj("Result", "1"));
        int money = (int) (beans * o.getDoubleValue("WithdrawRMBRate") * 0.1 * (1 - o.getDoubleValue("withdrawalRate")));
        if (r.i("CashMoney", -1) != money) return net(obj("Result", "3"));
        o.put("ConvertCurrency", o.getIntValue("ConvertCurrency") - beans);
        s.list("organCash").add(obj("OrganSysNo", o.get("OrganSysNo"), "Money", String.valueOf(money), "PointCount", String.valueOf(beans),
                "PointName", "转换豆", "Status", "审核中", "PresentTime", Merchant.now(), "Account", o.getString("BankName") + " " + o.getString("BankNo")));
        return net(obj("Result", "2"));
    }

    /** OrganID, StartTime, EndTime (dates or blank), Size, Page: the organ's withdrawals ({List}). */
    Reply cashRecords(Req r) {
        JSONObject o = organ(r.p("OrganID"));
        if (o == null) return netError(1002, "机构不存在");
        return net(obj("List", Merchant.pageOf(inRange(mine("organCash", o), "PresentTime", r), r.i("Page", 1), r.i("Size", 10))));
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject organ(String no) {
        return organ(s, no);
    }

    /** The organ of any of its numbers, or null. */
    static JSONObject organ(ReplacementServer s, String no) {
        for (String key : new String[]{"OrganSysNo", "organid", "userid", "organuserid"}) {
            JSONObject o = s.find("organs", key, String.valueOf(no));
            if (o != null) return o;
        }
        return null;
    }

    /** The records of a list that belong to this organ, newest first as they were added. */
    private List<JSONObject> mine(String list, JSONObject organ) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : s.list(list)) if (organ.getString("OrganSysNo").equals(x.getString("OrganSysNo"))) out.add(0, x);
        return out;
    }

    /** The rows whose time lies within StartTime..EndTime (days or months), all when they are not dates. */
    private static List<JSONObject> inRange(List<JSONObject> rows, String timeKey, Req r) {
        String start = String.valueOf(r.p("StartTime"));
        String end = String.valueOf(r.p("EndTime"));
        if (!start.matches("\\d{4}-\\d{2}(-\\d{2})?") || !end.matches("\\d{4}-\\d{2}(-\\d{2})?")) return rows;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows) {
            String time = x.getString(timeKey);
            if (time.compareTo(start) >= 0 && time.substring(0, end.length()).compareTo(end) <= 0) out.add(x);
        }
        return out;
    }

    private static boolean matches(JSONObject g, String key) {
        return key == null || key.isEmpty() || g.getString("productTitle").contains(key);
    }

    private static int price(JSONObject p) {
        return p.containsKey("Activity") ? p.getJSONObject("Activity").getIntValue("CurrencyPoint") : p.getIntValue("CurrencyPoint");
    }

    private int cost(List<int[]> lines) {
        int sum = 0;
        for (int[] line : lines) sum += price(s.find("organProducts", "ProductSysNo", line[0])) * line[1];
        return sum;
    }

    private int smallCount(JSONObject o, int productId) {
        for (JSONObject l : objects(o.getJSONArray("smallCart"))) if (l.getIntValue("ProductSysNo") == productId) return l.getIntValue("Count");
        return 0;
    }

    private static JSONObject smallRow(JSONObject p, JSONObject g, int count) {
        return obj("SysNo", g.get("productId"), "ImgPath", Product.picture(g, "AppPic", 1), "ProductName", g.get("productTitle"),
                "CurrencyPoint", p.get("CurrencyPoint"), "GoldenPoint", 0, "GoldenSpecialPoint", 0, "Price_PayType", 1, "IsStockProduct", 0,
                "ProductNum", count, "Product_Unit", p.get("Product_Unit"), "Product_UnitDescription", p.get("Product_UnitDescription"),
                "Product_Warranty", p.get("Product_Warranty"), "ShelflifeScope", p.get("Product_Warranty"));
    }

    private static JSONObject addressOf(JSONObject o) {
        return obj("ContactName", o.get("ContactName"), "ContactMobile", o.get("ContactMobile"), "Area_ProvinceName", o.get("Area_ProvinceName"),
                "Area_CityName", o.get("Area_CityName"), "Area_DistrictName", o.get("Area_DistrictName"), "Address", o.get("Address"),
                "Area_SysNo", o.get("Area_SysNo"));
    }

    /** An order of the organ's (Source 0 for big merchants, 15 for small ones), paid in its beans: they and the stock go down. */
    private JSONObject placeOrder(JSONObject o, List<int[]> lines, int source, String memo) {
        int sysNo = 880000 + s.list("organOrders").size() + 1;
        JSONArray items = new JSONArray();
        for (int[] line : lines) {
            JSONObject p = s.find("organProducts", "ProductSysNo", line[0]);
            JSONObject g = s.goods(line[0]);
            p.put("Stock", p.getIntValue("Stock") - line[1]);
            items.add(obj("SysNo", sysNo * 10 + items.size(), "SOSysNo", sysNo, "ProductSysNo", line[0], "Quantity", line[1], "Point", price(p),
                    "PayType", 1, "ProductName", g.get("productTitle"), "ProductMasterImg", Product.picture(g, "AppPic", 1)));
        }
        int total = cost(lines);
        o.put("ConvertCurrency", o.getIntValue("ConvertCurrency") - total);
        JSONObject order = obj("SysNo", sysNo, "OrderMasterID", "JG" + sysNo, "OrganSysNo", o.get("OrganSysNo"), "Status", 0, "Source", source,
                "OrderDate", netDate(System.currentTimeMillis()), "PointPay", total, "GoldenPay", 0, "GoldenSpecialPay", 0,
                "IsBlendPay", 0, "Memo", memo, "Order_Item", items);
        s.list("organOrders").add(order);
        return order;
    }

    private static Reply plain(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
