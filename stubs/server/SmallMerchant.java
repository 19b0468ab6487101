package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server: the small merchant (小微商户, a store of type 5) of the .NET API. It logs in as a
 * store ("merchantStores": its beans ConvertCurrency, its money to take UnProfit, its Deposit and
 * DepositOwed). It buys goods from the platform's supply ("smallSupplies", goods with a bean price
 * Beans, a cash price Price, the supply's Inventory; Inner ones for its own use) with beans or cash;
 * the purchases ("smallPurchases") come to its stock ("smallStock") and can go back to the supplier
 * ("smallReturns"). Its customers' payments ("storeIncomes"), bean orders ("sceneOrders") and its
 * share of the platform's activities ("smallActivityProfits") make its reports.
 */
final class SmallMerchant extends Area {
    private final Merchant merchant;

    SmallMerchant(ReplacementServer s, Merchant merchant) {
        super(s);
        this.merchant = merchant;
        on(UrlUtils.API_SMALL_MERCHANT_STORE_LOADSTORE, this::loadStore);
        on(UrlUtils.API_CheckSmallStoreNetPay, this::netPay);
        on(UrlUtils.URL_Aread + "小商户首页活动广告位.html", this::advert);
        on(UrlUtils.API_GET_STOREPURCHASEINFO, this::supply);
        on(UrlUtils.API_PRESENT_STORE_PURCHASE, this::buyWithBeans);
        on(UrlUtils.API_GET_PresentStorePurchaseOrder, this::purchaseGoods);
        on(UrlUtils.API_SMALLREPLENSCHECK, this::checkPurchase);
        on(UrlUtils.ALIPAY_URL_SMALLMERCHANT, this::alipayPurchase);
        on(UrlUtils.ALIPAY_URL_MERCHANT_PayDeposit, this::alipayDepositOwed);
        on(UrlUtils.ALIPAY_URL, this::alipayDeposit);
        merchant.otherPrepays.put("7", this::wechatPurchase);
        merchant.otherPrepays.put("8", this::wechatDepositOwed);
        onAlipayNotice(this::alipayNotice);
        on(UrlUtils.API_GET_SMALL_STORE_STOCK, this::stock);
        on(UrlUtils.API_GET_SMALLORDERLIST, this::purchases);
        on(UrlUtils.API_GET_SMALLPROFIT, this::receivables);
        on(UrlUtils.API_GetSmallUnProfit, merchant::unProfit);
        on(UrlUtils.API_SmallStoreGetCash, merchant::takeProfit);
        on(UrlUtils.API_GetSmallActivityProfit, this::activityProfits);
        on(UrlUtils.API_GET_SmallStoreActivity, this::activityDays);
        on(UrlUtils.API_GET_GetSmallStoreActivityTop, this::activityTop);
        on(UrlUtils.API_GetSmallOrderList, this::sceneOrders);
        on(UrlUtils.API_SMALL_REFUNDS, this::returnable);
        on(UrlUtils.API_SMALL_REFUNDS_DETIAL, this::returnDetail);
        on(UrlUtils.API_SMALL_RETURNGOOD_SUBMIT, this::returnGoods);
        on(UrlUtils.API_RETURN_GOODORDER_LISTPOST, this::returns);
        on(UrlUtils.API_CANCEL_RETURN_GOODORDER, this::cancelReturn);
    }

    // ---------------------------------------------------------------- dashboard

    /**
     * StoreId: the store's name, beans, money to take, its newest notices, and what its customers paid
     * (GatheringMoney), what its goods cost (CostMoney) and the difference (ProfitsMoney).
     */
    Reply loadStore(Req r) {
        JSONObject st = merchant.store(r.p("StoreId"));
        if (st == null) return netError(1002, "商户不存在");
        JSONArray notices = new JSONArray();
        for (JSONObject n : merchant.mine("storeNotices", st.getString("StoreSysNo"))) {
            notices.add(obj("StoreSysNo", st.get("StoreSysNo"), "NoticeTitle", n.get("Title"), "NoticeContent", n.get("Content"), "CreateTime", n.get("Time")));
        }
        double gathering = 0, cost = 0;
        for (JSONObject in : merchant.mine("storeIncomes", st.getString("StoreSysNo"))) gathering += in.getDoubleValue("TotalAmount");
        for (JSONObject p : merchant.mine("smallPurchases", st.getString("StoreSysNo"))) {
            if (p.getIntValue("Status") != 1 && p.getIntValue("Status") != -1) cost += p.getDoubleValue("Money");
        }
        return net(obj("code", 1, "StoreStatus", st.getString("Status"), "storename", st.get("StorerName"), "storebean", st.getIntValue("ConvertCurrency"),
                "getmoney", st.getDoubleValue("UnProfit"), "listnotice", notices, "GatheringMoney", gathering, "CostMoney", cost,
                "ProfitsMoney", gathering - cost));
    }

    /** storesysno: whether a deposit is owed (show) and how much (money; the deposit paid when none is owed). */
    Reply netPay(Req r) {
        JSONObject st = merchant.store(r.p("storesysno"));
        if (st == null) return net(obj("success", false, "show", false, "money", 0));
        double owed = st.getDoubleValue("DepositOwed");
        return net(obj("success", true, "show", owed > 0, "money", owed > 0 ? owed : st.getDoubleValue("Deposit")));
    }

    /** The dashboard's advert, a page the platform edits (its span's data-shows tells whether the share-out activity is on). */
    Reply advert(Req r) {
        String html = s.db.getJSONObject("htmlAdverts").getString("小商户首页活动广告位");
        return new Reply(200, "text/html; charset=utf-8", String.valueOf(html).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- buying goods

    /**
     * StoreSysNo, type ("1": goods for the store's own use): the store's beans (Balance) and the goods
     * on offer, priced in beans for a store that buys with beans, in yuan for one that buys with cash
     * (a new small store, or its own use).
     */
    Reply supply(Req r) {
        JSONObject st = merchant.store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        boolean inner = "1".equals(r.p("type"));
        boolean cash = inner || st.getIntValue("NewSmallStoreType") == 1;
        JSONArray goods = new JSONArray();
        for (JSONObject sup : s.list("smallSupplies")) {
            if (sup.getBooleanValue("Inner") != inner) continue;
            JSONObject g = s.goods(sup.getIntValue("ProductSysNo"));
            goods.add(obj("ProductSysNo", sup.get("ProductSysNo"), "ProductName", g.get("productName"), "ProductStandard", g.get("productTitle"),
                    "MarketPrice", String.valueOf(g.get("priceBasicPrice")), "CurrentPrice", String.valueOf(g.get("priceCurrentPrice")),
                    "Price", String.valueOf(cash ? sup.get("Price") : sup.get("Beans")), "Inventory", sup.getString("Inventory"),
                    "ShelflifeScope", g.get("shelfLifeScope"), "ProductImg", UrlUtils.goods_pic + sup.get("ProductSysNo") + "/AppPic/1.jpg"));
        }
        return net(obj("Balance", st.getIntValue("ConvertCurrency"), "ProductList", goods));
    }

    /**
     * StoreSysNo, productids, productnums (comma separated, in step): a purchase paid with the store's
     * beans, on its way (status 0); {ret: {success, msg, ExtMsg: the order, data: [{PointPay}]}}.
     */
    Reply buyWithBeans(Req r) {
        JSONObject st = merchant.store(r.p("StoreSysNo"));
        if (st == null) return netError(1002, "商户不存在");
        Map<Integer, Integer> lines = lines(String.valueOf(r.p("productids")).split(","), String.valueOf(r.p("productnums")).split(","));
        String why = lines == null ? "请选择采购产品" : shortOf(lines, false);
        int beans = lines == null ? 0 : (int) total(lines, "Beans");
        if (why == null && beans > st.getIntValue("ConvertCurrency")) why = "转换豆余额不足";
        if (why != null) return net(obj("ret", obj("success", false, "msg", why)));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - beans);
        JSONObject order = purchase(st, lines, false, 0, 1);
        order.put("Beans", beans);
        take(lines);
        return net(obj("ret", obj("success", true, "msg", "补货成功", "ExtMsg", order.get("OrderID"), "data", new JSONArray().fluentAdd(obj("PointPay", beans)))));
    }

    /** orderId: the goods of one of the store's purchases ({ProductOtherInfo}). */
    Reply purchaseGoods(Req r) {
        JSONObject order = s.find("smallPurchases", "OrderID", r.p("orderId"));
        if (order == null) return netError(1002, "订单不存在");
        JSONArray goods = new JSONArray();
        for (JSONObject item : objects(order.getJSONArray("Items"))) {
            goods.add(obj("OrderMasterID", order.get("OrderID"), "Product_SysNo", String.valueOf(item.get("ProductSysNo")),
                    "ProductName", s.goods(item.getIntValue("ProductSysNo")).get("productName"), "PayType", String.valueOf(order.get("PayType")),
                    "Price_CurrentPoint", String.valueOf(item.getIntValue("Point") * item.getIntValue("Quantity")),
                    "Price_CurrentPrice", String.valueOf(item.get("Price"))));
        }
        return net(obj("ProductOtherInfo", goods));
    }

    /** StoreSysNo, ProductSysNos ("id,count|id,count"), Type ("1": own use): whether the purchase can be made ({Result: {success, msg}}). */
    Reply checkPurchase(Req r) {
        Map<Integer, Integer> lines = lines(r.p("ProductSysNos"));
        String why = merchant.store(r.p("StoreSysNo")) == null ? "商户不存在" : lines == null ? "请选择采购产品" : shortOf(lines, "1".equals(r.p("Type")));
        return net(obj("Result", obj("success", why == null ? "true" : "false", "msg", why == null ? "" : why)));
    }

    /** StoreSysNo, ProductSysNos, Type: a purchase paid in cash, waiting for Alipay (status 1); the Alipay order string. */
    Reply alipayPurchase(Req r) {
        JSONObject order = cashPurchase(r.p("StoreSysNo"), r.p("ProductSysNos"), r.p("Type"));
        return order == null ? plain("") : plain(alipayOrder(order.getString("OrderID"), Merchant.amount(order.getDoubleValue("Money")), "小商户采购"));
    }

    /** storeSysNo, productInfo, Type: the same purchase paid with WeChat: its prepay. */
    Reply wechatPurchase(Req r) {
        JSONObject order = cashPurchase(r.p("storeSysNo"), r.p("productInfo"), r.p("Type"));
        return order == null ? netError(1002, "下单失败，请重新选择商品") : merchant.prepay(order.getString("OrderID"), Merchant.amount(order.getDoubleValue("Money")));
    }

    private JSONObject cashPurchase(String store, String products, String type) {
        JSONObject st = merchant.store(store);
        Map<Integer, Integer> lines = lines(products);
        boolean inner = "1".equals(type);
        if (st == null || lines == null || shortOf(lines, inner) != null) return null;
        JSONObject order = purchase(st, lines, inner, 1, 0);
        order.put("Money", total(lines, "Price"));
        return order;
    }

    // ---------------------------------------------------------------- deposits

    /** storesysno, usersysno: the Alipay order string of the deposit the store owes (empty when it owes none). */
    Reply alipayDepositOwed(Req r) {
        JSONObject trade = depositOwed(r.p("storesysno"));
        return trade == null ? plain("") : plain(alipayOrder(trade.getString("OrderID"), trade.getString("Money"), "小商户押金"));
    }

    /** storeSysNo, storeUserSysNo, productname: the same deposit paid with WeChat: its prepay. */
    Reply wechatDepositOwed(Req r) {
        JSONObject trade = depositOwed(r.p("storeSysNo"));
        return trade == null ? netError(1002, "没有需要缴纳的押金") : merchant.prepay(trade.getString("OrderID"), trade.getString("Money"));
    }

    private JSONObject depositOwed(String store) {
        JSONObject st = merchant.store(store);
        if (st == null || st.getDoubleValue("DepositOwed") <= 0) return null;
        JSONObject trade = obj("OrderID", "D" + (800000 + s.list("smallTrades").size() + 1), "StoreSysNo", st.get("StoreSysNo"),
                "Kind", "deposit", "Money", Merchant.amount(st.getDoubleValue("DepositOwed")), "Status", "待支付");
        s.list("smallTrades").add(trade);
        return trade;
    }

    /**
     * CustomerSysNo (store), BeanAmount, OrderNum: the Alipay order string of a deposit the store chose
     * (the order its convert item made, waiting); paid, it is the store's deposit and brings its beans.
     */
    Reply alipayDeposit(Req r) {
        JSONObject order = s.find("storeRecharges", "Pid", String.valueOf(r.p("OrderNum")));
        if (order == null || !order.getString("StoreSysNo").equals(r.p("CustomerSysNo")) || !"待支付".equals(order.getString("Status"))) return plain("");
        s.list("smallTrades").add(obj("OrderID", order.get("Pid"), "StoreSysNo", order.get("StoreSysNo"), "Kind", "recharge",
                "Money", order.get("Money"), "Status", "待支付"));
        return plain(alipayOrder(order.getString("Pid"), order.getString("Money"), "小商户缴纳押金"));
    }

    /** Alipay's notice for the small merchant's trades: a purchase goes on its way, a deposit is the store's. */
    Reply alipayNotice(Req r) {
        String id = String.valueOf(r.p("out_trade_no"));
        JSONObject order = s.find("smallPurchases", "OrderID", id);
        JSONObject trade = s.find("smallTrades", "OrderID", id);
        if (order == null && trade == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status"))) {
            if (order != null && order.getIntValue("Status") == 1) {
                order.put("Status", 2);
                Map<Integer, Integer> lines = new LinkedHashMap<>();
                for (JSONObject item : objects(order.getJSONArray("Items"))) lines.put(item.getIntValue("ProductSysNo"), item.getIntValue("Quantity"));
                take(lines);
            } else if (trade != null && "待支付".equals(trade.getString("Status"))) {
                trade.put("Status", "已支付");
                JSONObject st = merchant.store(trade.getString("StoreSysNo"));
                st.put("Deposit", st.getDoubleValue("Deposit") + trade.getDoubleValue("Money"));
                if ("deposit".equals(trade.getString("Kind"))) st.put("DepositOwed", 0);
                JSONObject recharge = s.find("storeRecharges", "Pid", id);
                if (recharge != null) {
                    recharge.put("Status", "已支付");
                    st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") + recharge.getIntValue("PointCount"));
                }
            }
        }
        return plain("success");
    }

    // ---------------------------------------------------------------- stock and purchases

    /** StoreSysNo: the goods in the store ({ProductList}). */
    Reply stock(Req r) {
        JSONArray goods = new JSONArray();
        for (JSONObject line : merchant.mine("smallStock", r.p("StoreSysNo"))) goods.add(stockView(line));
        return net(obj("ProductList", goods));
    }

    /**
     * storesysno, page, status (the statuses asked for, comma separated), source ("17": the store's own
     * use, else its goods for sale), starttime, endtime (days): ten of the store's purchases a page
     * ({Masters, Page: {HasNext}}).
     */
    Reply purchases(Req r) {
        List<String> statuses = r.p("status") == null ? null : List.of(r.p("status").split(","));
        int source = "17".equals(r.p("source")) ? 17 : 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : merchant.mine("smallPurchases", r.p("storesysno"))) {
            if (p.getIntValue("Source") != source || statuses != null && !statuses.contains(p.getString("Status"))) continue;
            if (!within(p.getString("OrderDate"), r.p("starttime"), r.p("endtime"))) continue;
            JSONArray items = new JSONArray();
            for (JSONObject item : objects(p.getJSONArray("Items"))) {
                items.add(obj("SOSysNo", p.get("SysNo"), "SysNo", item.get("ProductSysNo"), "Product_PromotionTitle", s.goods(item.getIntValue("ProductSysNo")).get("productName"),
                        "OrderDate", p.get("OrderDate"), "Quantity", item.get("Quantity"), "Price", item.get("Price"), "Point", item.get("Point"),
                        "ImgUrl", UrlUtils.goods_pic + item.get("ProductSysNo") + "/AppPic/1.jpg"));
            }
            rows.add(obj("SysNo", p.get("SysNo"), "Status", p.get("Status"), "Items", items));
        }
        int page = r.i("page", 1);
        return net(obj("Masters", Merchant.pageOf(rows, page, 10), "Page", obj("PageIndex", page, "HasNext", rows.size() > page * 10)));
    }

    // ---------------------------------------------------------------- reports

    /**
     * SysNo, StartDate, EndDate (days, or blank for today), PageIndex, PageCount: the customers'
     * payments ({list}) with their amounts (royalty_amount) and meal money (TotalMealMoney).
     */
    Reply receivables(Req r) {
        String start = blank(r.p("StartDate")) ? LocalDate.now().toString() : r.p("StartDate");
        String end = blank(r.p("EndDate")) ? start : r.p("EndDate");
        List<JSONObject> rows = new ArrayList<>();
        double amount = 0, meals = 0;
        for (JSONObject in : merchant.mine("storeIncomes", r.p("SysNo"))) {
            if (!within(in.getString("CreateTime"), start, end)) continue;
            rows.add(in);
            amount += in.getDoubleValue("TotalAmount");
            meals += in.getDoubleValue("MealMoney");
        }
        return net(obj("list", Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10)), "royalty_amount", Merchant.amount(amount),
                "TotalMealMoney", Merchant.amount(meals)));
    }

    /** sysno, startdate, enddate (or blank: all), pageindex, pagecount: the store's share of the activities ({list, people_num, profit}). */
    Reply activityProfits(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        double profit = 0;
        for (JSONObject a : merchant.mine("smallActivityProfits", r.p("sysno"))) {
            if (!within(a.getString("createtime"), r.p("startdate"), r.p("enddate"))) continue;
            rows.add(a);
            profit += a.getDoubleValue("total_amount");
        }
        return net(obj("list", Merchant.pageOf(rows, r.i("pageindex", 1), r.i("pagecount", 10)), "people_num", String.valueOf(rows.size()),
                "profit", Merchant.amount(profit)));
    }

    /** StoreSysNo, PageIndex, PageSize: the store's activity earnings, in all, today and by day ({list: [{daytime, dayamount, daycount}]}). */
    Reply activityDays(Req r) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        double total = 0;
        for (JSONObject a : merchant.mine("smallActivityProfits", r.p("StoreSysNo"))) {
            String day = a.getString("createtime").substring(0, 10);
            JSONObject d = days.computeIfAbsent(day, k -> obj("daytime", k, "dayamount", 0.0, "daycount", 0));
            d.put("dayamount", d.getDoubleValue("dayamount") + a.getDoubleValue("total_amount"));
            d.put("daycount", d.getIntValue("daycount") + 1);
            total += a.getDoubleValue("total_amount");
        }
        List<JSONObject> rows = new ArrayList<>(days.values());
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("RowNum", i + 1);
        JSONObject today = days.getOrDefault(LocalDate.now().toString(), obj("dayamount", 0.0, "daycount", 0));
        return net(obj("totalamount", Merchant.amount(total), "totalcount", merchant.mine("smallActivityProfits", r.p("StoreSysNo")).size(),
                "todayamount", Merchant.amount(today.getDoubleValue("dayamount")), "todaycount", today.getIntValue("daycount"),
                "list", Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageSize", 10))));
    }

    /** Top: the stores that earned the most from the activities ({list: [{StorerName, totalamount}]}). */
    Reply activityTop(Req r) {
        Map<String, Integer> byStore = new LinkedHashMap<>();
        for (JSONObject a : s.list("smallActivityProfits")) byStore.merge(a.getString("StoreSysNo"), a.getIntValue("total_amount"), Integer::sum);
        List<JSONObject> rows = new ArrayList<>();
        byStore.forEach((store, amount) -> rows.add(obj("StorerName", merchant.store(store).get("StorerName"), "totalamount", amount)));
        rows.sort((a, b) -> b.getIntValue("totalamount") - a.getIntValue("totalamount"));
        return net(obj("list", rows.subList(0, Math.min(rows.size(), r.i("Top", 10)))));
    }

    /**
     * storesysno, begintime, endtime (days or blank), page, rows: the customers' bean orders ({result:
     * {list, daytakebean, alltakebean, daytakemoney, alltakemoney}}), today's and all.
     */
    Reply sceneOrders(Req r) {
        String today = LocalDate.now().toString();
        List<JSONObject> rows = new ArrayList<>();
        int dayBeans = 0, allBeans = 0;
        double dayMoney = 0, allMoney = 0;
        for (JSONObject o : merchant.mine("sceneOrders", r.p("storesysno"))) {
            allBeans += o.getIntValue("TotalPayBean");
            allMoney += o.getDoubleValue("ProductPice") * o.getIntValue("ProductNum");
            if (o.getString("CreateTime").startsWith(today)) {
                dayBeans += o.getIntValue("TotalPayBean");
                dayMoney += o.getDoubleValue("ProductPice") * o.getIntValue("ProductNum");
            }
            if (within(o.getString("CreateTime"), r.p("begintime"), r.p("endtime"))) rows.add(o);
        }
        return net(obj("result", obj("list", Merchant.pageOf(rows, r.i("page", 1), r.i("rows", 10)), "daytakebean", String.valueOf(dayBeans),
                "alltakebean", String.valueOf(allBeans), "daytakemoney", Merchant.amount(dayMoney), "alltakemoney", Merchant.amount(allMoney))));
    }

    // ---------------------------------------------------------------- returns

    /** StoreSysNo: the goods the store has, which can go back ({list}). */
    Reply returnable(Req r) {
        JSONArray goods = new JSONArray();
        for (JSONObject line : merchant.mine("smallStock", r.p("StoreSysNo"))) {
            if (line.getIntValue("SoldCount") > 0) goods.add(stockView(line));
        }
        return net(obj("list", goods));
    }

    /** productid, productnum (comma separated, in step): those goods with the count going back, and the reasons to choose from. */
    Reply returnDetail(Req r) {
        Map<Integer, Integer> lines = lines(String.valueOf(r.p("productid")).split(","), String.valueOf(r.p("productnum")).split(","));
        if (lines == null) return netError(1002, "请选择退货商品");
        JSONArray goods = new JSONArray();
        lines.forEach((id, count) -> {
            JSONObject g = s.goods(id);
            goods.add(obj("ProductSysNo", id, "ProductName", g.get("productName"), "Brand_Name", g.get("brandName"), "SoldCount", count,
                    "ExchangePrice", supplyOf(id).getIntValue("Beans"), "Price", supplyOf(id).getDoubleValue("Price")));
        });
        return net(obj("productlist", goods, "reasonlist", s.list("smallReturnReasons")));
    }

    /**
     * productid, productnum, productreason (the reasons' keys), remark, storeid: the goods go back to
     * the supplier, waiting for its review (待审核), and leave the store's stock ({code: 1}; 0 and why).
     */
    Reply returnGoods(Req r) {
        JSONObject st = merchant.store(r.p("storeid"));
        Map<Integer, Integer> lines = lines(String.valueOf(r.p("productid")).split(","), String.valueOf(r.p("productnum")).split(","));
        String why = st == null ? "商户不存在" : lines == null ? "请选择退货商品" : blank(r.p("productreason")) ? "请选择退货原因" : null;
        for (Map.Entry<Integer, Integer> line : why == null ? lines.entrySet() : List.<Map.Entry<Integer, Integer>>of()) {
            JSONObject have = stockLine(st.getString("StoreSysNo"), line.getKey());
            if (have == null || have.getIntValue("SoldCount") < line.getValue()) why = s.goods(line.getKey()).getString("productName") + "库存不足";
        }
        if (why != null) return Reply.json(new JSONObject(true).fluentPut("Result", obj("code", 1001, "msg", why)).fluentPut("Content", obj("code", 0)).toJSONString());
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            JSONObject have = stockLine(st.getString("StoreSysNo"), line.getKey());
            have.put("SoldCount", have.getIntValue("SoldCount") - line.getValue());
            s.list("smallReturns").add(obj("SysNo", 600 + s.list("smallReturns").size() + 1, "StoreSysNo", st.get("StoreSysNo"), "ProductId", line.getKey(),
                    "ProductName", s.goods(line.getKey()).get("productName"), "ProductNum", String.valueOf(line.getValue()),
                    "ProductPrice", String.valueOf(supplyOf(line.getKey()).getIntValue("Beans") * line.getValue()), "Status", "待审核",
                    "Reason", r.p("productreason"), "Remark", r.p("remark"), "CreateTime", Merchant.now().replace("T", " ")));
        }
        return net(obj("code", 1));
    }

    /** storesysno, begintime, endtime (days or blank), page, rows: the store's returns ({result: {list}}). */
    Reply returns(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ret : merchant.mine("smallReturns", r.p("storesysno"))) {
            if (within(ret.getString("CreateTime"), r.p("begintime"), r.p("endtime"))) rows.add(ret);
        }
        return net(obj("result", obj("list", Merchant.pageOf(rows, r.i("page", 1), r.i("rows", 10)))));
    }

    /** ReturnGoodSysNo: a return still waiting for review is withdrawn; its goods are the store's again ({result: {code}}). */
    Reply cancelReturn(Req r) {
        JSONObject ret = s.find("smallReturns", "SysNo", r.p("ReturnGoodSysNo"));
        if (ret == null || !"待审核".equals(ret.getString("Status"))) return net(obj("result", obj("code", 0)));
        ret.put("Status", "已取消");
        JSONObject have = stockLine(ret.getString("StoreSysNo"), ret.getIntValue("ProductId"));
        have.put("SoldCount", have.getIntValue("SoldCount") + ret.getIntValue("ProductNum"));
        return net(obj("result", obj("code", 1)));
    }

    // ---------------------------------------------------------------- helpers

    /** A purchase of the store, recorded (ids from 9001; source 17 for its own use). */
    private JSONObject purchase(JSONObject st, Map<Integer, Integer> lines, boolean inner, int status, int payType) {
        JSONArray items = new JSONArray();
        lines.forEach((id, count) -> items.add(obj("ProductSysNo", id, "Quantity", count, "Price", supplyOf(id).getDoubleValue("Price"),
                "Point", supplyOf(id).getIntValue("Beans"))));
        int no = 9001 + s.list("smallPurchases").size();
        JSONObject order = obj("SysNo", no, "OrderID", "SP" + no, "StoreSysNo", st.get("StoreSysNo"), "Source", inner ? 17 : 0, "Status", status,
                "PayType", payType, "Items", items, "OrderDate", Merchant.now().replace("T", " "), "Money", 0);
        s.list("smallPurchases").add(order);
        return order;
    }

    /** The goods' supply records; null when one isn't on offer (of that kind). */
    private JSONObject supplyOf(int productId) {
        return s.find("smallSupplies", "ProductSysNo", productId);
    }

    /** Why the supply can't serve these counts, or null. */
    private String shortOf(Map<Integer, Integer> lines, boolean inner) {
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            JSONObject sup = supplyOf(line.getKey());
            if (sup == null || sup.getBooleanValue("Inner") != inner) return "商品" + line.getKey() + "不可采购";
            if (line.getValue() > sup.getIntValue("Inventory")) return s.goods(line.getKey()).getString("productName") + "库存不足";
        }
        return null;
    }

    private double total(Map<Integer, Integer> lines, String price) {
        double sum = 0;
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) sum += supplyOf(line.getKey()).getDoubleValue(price) * line.getValue();
        return sum;
    }

    /** The supply gives out these goods. */
    private void take(Map<Integer, Integer> lines) {
        lines.forEach((id, count) -> supplyOf(id).put("Inventory", supplyOf(id).getIntValue("Inventory") - count));
    }

    /** "id,count|id,count": goods and counts; null when none is chosen or a count isn't a positive number. */
    private static Map<Integer, Integer> lines(String idsAndCounts) {
        if (blank(idsAndCounts)) return null;
        List<String> ids = new ArrayList<>(), counts = new ArrayList<>();
        for (String pair : idsAndCounts.split("\\|")) {
            String[] idCount = pair.split(",");
            if (idCount.length != 2) return null;
            ids.add(idCount[0]);
            counts.add(idCount[1]);
        }
        return lines(ids.toArray(new String[0]), counts.toArray(new String[0]));
    }

    private static Map<Integer, Integer> lines(String[] ids, String[] counts) {
        if (ids.length != counts.length) return null;
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        try {
            for (int i = 0; i < ids.length; i++) {
                int count = Integer.parseInt(counts[i].trim());
                if (count <= 0) return null;
                lines.merge(Integer.parseInt(ids[i].trim()), count, Integer::sum);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return lines.isEmpty() ? null : lines;
    }

    private JSONObject stockLine(String store, int productId) {
        for (JSONObject line : merchant.mine("smallStock", store)) {
            if (line.getIntValue("ProductSysNo") == productId) return line;
        }
        return null;
    }

    /** A goods of the store's stock, as the stock and the returns list read it (the goods hold no English brand name: Brand_EName ""). */
    private JSONObject stockView(JSONObject line) {
        JSONObject g = s.goods(line.getIntValue("ProductSysNo"));
        JSONObject sup = supplyOf(line.getIntValue("ProductSysNo"));
        return obj("ProductSysNo", line.get("ProductSysNo"), "ProductName", g.get("productName"), "Brand_EName", "", "Brand_Name", g.get("brandName"),
                "SoldCount", line.get("SoldCount"), "ExchangePrice", sup == null ? 0 : sup.getIntValue("Beans"),
                "Price", sup == null ? 0 : sup.getDoubleValue("Price"), "CurrentPrice", g.get("priceCurrentPrice"), "ShelflifeScope", g.get("shelfLifeScope"));
    }

    /** Whether the time (starting "yyyy-MM-dd") falls on or between the days given (blank: no bound). */
    private static boolean within(String time, String start, String end) {
        String day = String.valueOf(time).substring(0, 10);
        return (blank(start) || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (blank(end) || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private String alipayOrder(String orderId, String money, String subject) {
        // This stub's order string is not signed and has no sign, sign_type, timestamp, charset,
        // version or biz_content. Alipay's app-pay order string is signed, and it carries
        // out_trade_no, total_amount and subject inside biz_content rather than as top-level
        // parameters.
        return "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + money
                + "&subject=" + subject + "&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY;
    }

    private static Reply plain(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
