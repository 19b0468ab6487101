package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Replacement server: the merchant's mini supermarket (.NET API). The platform's goods a store buys
 * ("miniGoods", by ProductSysNo, priced in conversion beans, with their stock), the store's cart
 * ("miniCarts"), its shipping address ("storeAddresses"), its purchase orders ("purchaseOrders":
 * paid from the store's conversion beans at once), the beans given back for cancelled purchases
 * ("purchaseBackBeans"), the store's shelf stock ("storeStock") and its customers' exchanges
 * ("storeExchanges"); each record keyed by StoreSysNo.
 */
final class Mini extends Area {
    private final Merchant merchant;

    Mini(ReplacementServer s, Merchant merchant) {
        super(s);
        this.merchant = merchant;
        on(UrlUtils.MERCHANT_BARNER, this::homePage);
        on(UrlUtils.API_GET_WAITERNOTIC, this::notices);
        on(UrlUtils.API_GetStoreDefaultProductList, this::defaultGoods);
        on(UrlUtils.API_QueryStoreShops, this::searchGoods);
        on(UrlUtils.API_SetStoreShopCar, this::setCart); // the same address as API_ADD_SHOPPING_CAR_MERCHANT
        on(UrlUtils.API_QueryStoreShopCar, this::cart);
        on(UrlUtils.API_GetMerchantAdress, this::address);
        on(UrlUtils.API_ModifyStoreShippingAdr, this::setAddress);
        on(UrlUtils.API_Deal_OrderForMerchant, this::order);
        on(UrlUtils.API_GetPurchaseOrderList, this::orders);
        on(UrlUtils.API_Store_CancelOrder, this::cancelItem);
        on(UrlUtils.API_CancelOrder, this::cancelOrder);
        on(UrlUtils.API_DeleteOrder_MINI, this::deleteOrder);
        on(UrlUtils.API_PurchaseBackBeanRecord, this::backBeans);
        on(UrlUtils.API_GETISPLIST, this::stock);
    }

    // ---------------------------------------------------------------- buying stock

    /** The mini supermarket's home page as the app parses it: slides (mui-slider-item) and the category menu (nMerListImg). */
    Reply homePage(Req r) {
        JSONObject home = s.db.getJSONObject("miniHome");
        StringBuilder html = new StringBuilder("<div class=\"mui-slider\">");
        for (JSONObject slide : objects(home.getJSONArray("slides"))) {
            html.append("<div class=\"mui-slider-item\"><a data-views=\"").append(slide.getString("link")).append("\"><img src=\"")
                    .append(slide.getString("pic")).append("\" name=\"").append(slide.getString("link")).append("\"></a></div>");
        }
        html.append("</div><div class=\"nMerListImg\">");
        for (JSONObject item : objects(home.getJSONArray("menu"))) {
            html.append("<span><img src=\"").append(item.getString("icon")).append("\">").append(item.getString("title")).append("</span>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</div>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** NewsType (5 the mini supermarket's, 7 the operations centre's, 8 the dot's), SysNo (after which), Top (how many): the newest notices of that type ({NewsList}). */
    Reply notices(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject n : s.list("news")) {
            if (String.valueOf(r.p("NewsType")).equals(n.getString("News_NewsType")) && n.getIntValue("News_SysNo") > r.i("SysNo", 0)) list.add(0, n);
        }
        while (list.size() > r.i("Top", list.size())) list.remove(list.size() - 1);
        return net(obj("NewsList", list));
    }

    /** StoreSysNo: the goods the mini supermarket's home offers every store ({ProductList: [{ProductSysNo, Price}]}). */
    Reply defaultGoods(Req r) {
        if (store(r.p("StoreSysNo")) == null) return netError(1002, "商户不存在");
        JSONArray list = new JSONArray();
        for (JSONObject g : s.list("miniGoods")) {
            if (g.getBooleanValue("OnHome")) list.add(obj("ProductSysNo", g.get("ProductSysNo"), "Price", g.getString("Price")));
        }
        return net(obj("ProductList", list));
    }

    /**
     * StoreSysNo, ShopName (a word of the title or the category; empty for all), OrderBy (1 cheapest
     * first, 2 dearest first), PageIndex (from 1), PageCount: the goods on offer, with the store's cart count.
     */
    Reply searchGoods(Req r) {
        String word = r.p("ShopName") == null ? "" : r.p("ShopName").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : s.list("miniGoods")) {
            if (!(g.getString("Title") + " " + g.getString("Category")).contains(word)) continue;
            JSONObject line = cartLine(r.p("StoreSysNo"), g.getIntValue("ProductSysNo"));
            rows.add(obj("SysNo", g.get("ProductSysNo"), "Title", g.get("Title"), "Product_Title", g.get("Title"), "PayType", 1,
                    "PCPrice", g.getIntValue("Price"), "ACPrice", 0, "IsR", g.getIntValue("Stock") > 0 ? 0 : 1,
                    "Product_Unit", g.get("Unit"), "Product_UnitDescription", g.get("UnitDescription"),
                    "ProductNum", line == null ? 0 : line.getIntValue("Count")));
        }
        int order = r.i("OrderBy", 0);
        if (order == 1 || order == 2) rows.sort((a, b) -> (order == 1 ? 1 : -1) * (a.getIntValue("PCPrice") - b.getIntValue("PCPrice")));
        return net(Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10)));
    }

    /**
     * A goods' name, price, stock and words as the older product facts give them (ProduceOtherInfoBean;
     * WaiterGoods answers them for the mini goods too); null once off sale.
     */
    static JSONObject facts(JSONObject g) {
        return g.getBooleanValue("OffSale") ? null : obj("Product_SysNo", g.getString("ProductSysNo"), "ProductName", g.get("Title"), "PayType", "1",
                "Price_CurrentPoint", g.getString("Price"), "Price_CurrentGolden", "0", "Price_CurrentGoldenSpecial", "0",
                "AvailableQty", g.getString("Stock"), "Comments", g.get("Comments"));
    }

    /**
     * StoreSysNo, ProductSysNo, Number: the goods' count in the store's cart is set to Number (0
     * takes it out); Number -1 takes ProductSysNo out, -2 takes out each of ProductSysNos (comma
     * separated). Content true once done; false for goods not on offer or past their stock.
     */
    Reply setCart(Req r) {
        String storeNo = r.p("StoreSysNo");
        if (store(storeNo) == null) return netError(1002, "商户不存在");
        int number = r.i("Number", 0);
        List<JSONObject> carts = s.list("miniCarts");
        if (number == -2) {
            for (String id : String.valueOf(r.p("ProductSysNos")).split(",")) carts.remove(cartLine(storeNo, parse(id)));
            return net(true);
        }
        int id = parse(r.p("ProductSysNo"));
        JSONObject line = cartLine(storeNo, id);
        if (number <= 0) {
            carts.remove(line);
            return net(true);
        }
        JSONObject g = goods(String.valueOf(id));
        if (g == null || g.getBooleanValue("OffSale") || number > g.getIntValue("Stock")) return net(false);
        if (line == null) carts.add(line = obj("StoreSysNo", Integer.parseInt(storeNo), "ProductSysNo", id));
        line.put("Count", number);
        return net(true);
    }

    /** StoreSysNo: the store's cart (MiniShopDataBean rows; "[]" when empty). */
    Reply cart(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject line : s.list("miniCarts")) {
            JSONObject g = goods(line.getString("ProductSysNo"));
            if (!String.valueOf(r.p("StoreSysNo")).equals(line.getString("StoreSysNo")) || g == null) continue;
            rows.add(obj("SysNo", g.get("ProductSysNo"), "Count", line.get("Count"), "Title", g.get("Title"), "cb", g.getIntValue("Price"),
                    "gb", 0, "gpb", 0, "pType", 1, "allNumber", g.getIntValue("Stock"), "IsR", g.getIntValue("Stock") > 0 ? 0 : 1,
                    "Product_Unit", g.get("Unit"), "Product_UnitDescription", g.get("UnitDescription")));
        }
        return net(rows);
    }

    /** c_StoreSysNo: the store's shipping address ({Result: [ReceiveAddressMerchantBean]}; empty while it has none). */
    Reply address(Req r) {
        JSONObject a = s.find("storeAddresses", "StoreSysNo", r.p("c_StoreSysNo"));
        return net(obj("Result", a == null ? new JSONArray() : new JSONArray().fluentAdd(a)));
    }

    /**
     * StoreSysNo, Contact, CellPhone, ProvinceName, CityName, DistrictName, Address: the store's
     * shipping address, its area number found from the names in the area tree ({Result: {success, msg}}).
     */
    Reply setAddress(Req r) {
        if (store(r.p("StoreSysNo")) == null) return netError(1002, "商户不存在");
        String area = areaOf(r.p("ProvinceName"), r.p("CityName"), r.p("DistrictName"));
        if (area == null) return net(obj("Result", obj("success", false, "msg", "所在地区不存在")));
        JSONObject a = s.find("storeAddresses", "StoreSysNo", r.p("StoreSysNo"));
        if (a == null) s.list("storeAddresses").add(a = obj("StoreSysNo", Integer.parseInt(r.p("StoreSysNo"))));
        for (String key : new String[]{"Contact", "CellPhone", "ProvinceName", "CityName", "DistrictName", "Address"}) a.put(key, r.p(key));
        a.put("AreaSysNo", Integer.parseInt(area));
        return net(obj("Result", obj("success", true, "msg", "修改成功")));
    }

    /**
     * c_StoreSysno, b_AddressSysNo (the address's area), ProductInfo ("id,count|id,count"),
     * Instruction: a purchase order paid at once from the store's conversion beans, the goods taken
     * from stock ({DealResualt: "True|order number"}, or "False|why").
     */
    Reply order(Req r) {
        JSONObject st = store(r.p("c_StoreSysno"));
        if (st == null) return netError(1002, "商户不存在");
        JSONObject address = s.find("storeAddresses", "StoreSysNo", st.getString("StoreSysNo"));
        if (address == null) return deal("False|请选择收货地址");
        int orderNo = 8001;
        for (JSONObject o : s.list("purchaseOrders")) orderNo = Math.max(orderNo, o.getIntValue("SysNo") + 1);
        List<JSONObject> items = new ArrayList<>();
        int total = 0;
        for (String part : String.valueOf(r.p("ProductInfo")).split("\\|")) {
            String[] idCount = part.split(",");
            JSONObject g = goods(idCount[0]);
            int count = idCount.length > 1 ? parse(idCount[1]) : 0;
            if (g == null || g.getBooleanValue("OffSale") || count <= 0) return deal("False|商品已下架");
            if (count > g.getIntValue("Stock")) return deal("False|" + g.getString("Title") + "库存不足");
            items.add(obj("SysNo", orderNo * 10 + items.size() + 1, "ProductSysNo", g.get("ProductSysNo"),
                    "ProductName", g.get("Title"), "Quantity", count, "Point", g.getIntValue("Price"), "PayType", 1, "Status", 0));
            total += count * g.getIntValue("Price");
        }
        if (total > st.getIntValue("ConvertCurrency")) return deal("False|转换豆余额不足，请充值后再兑换");
        for (JSONObject item : items) {
            JSONObject g = goods(item.getString("ProductSysNo"));
            g.put("Stock", g.getIntValue("Stock") - item.getIntValue("Quantity"));
        }
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") - total);
        long now = System.currentTimeMillis();
        String no = "CG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + st.getString("StoreSysNo");
        s.list("purchaseOrders").add(obj("SysNo", orderNo, "OrderMasterID", no, "StoreSysNo", st.get("StoreSysNo"),
                "Status", 0, "Time", now, "PointPay", total, "Memo", r.p("Instruction"), "Address", address.clone(), "Items", items));
        merchant.logBeans(st, 3, total, "采购订单" + no, null);
        return deal("True|" + no);
    }

    /**
     * keyWord, PageIndex (from 1), PageCount: the goods on offer under a search word, as the
     * operations tab's materials and publicity buttons ask the goods search (mini=true) for them ({Products}).
     */
    static Reply materials(ReplacementServer s, Req r) {
        String word = r.p("keyWord") == null ? "" : r.p("keyWord").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : s.list("miniGoods")) {
            if (!(g.getString("Title") + " " + g.getString("Keywords")).contains(word) || g.getBooleanValue("OffSale")) continue;
            rows.add(obj("ProductSysNo", g.get("ProductSysNo"), "ProductName", g.get("Title"), "PayType", 1, "ExchangePrice", g.getIntValue("Price"),
                    "CurrencyPoint", -9999, "GoldenPoint", -9999, "GoldenSpecialPoint", -9999, "Status", 0, "Active_Status", 0));
        }
        return net(obj("Products", Merchant.pageOf(rows, r.i("PageIndex", 1), r.i("PageCount", 10))));
    }

    private static Reply deal(String result) {
        return net(obj("DealResualt", result));
    }

    // ---------------------------------------------------------------- stock and purchase orders

    /**
     * StoreSysNo, OrderStatus (-1 all, 1 to ship, 2 shipped), DateFilter ("start,end" days or empty),
     * PageIndex (from 0), Limit: the store's purchase orders, newest first ({OrderList, TotalBean}:
     * the beans the listed orders still hold).
     */
    Reply orders(Req r) {
        int status = r.i("OrderStatus", -1);
        String[] range = String.valueOf(r.p("DateFilter")).split(",");
        List<JSONObject> rows = new ArrayList<>();
        int beans = 0;
        for (JSONObject o : merchant.mine("purchaseOrders", r.p("StoreSysNo"))) {
            int st = o.getIntValue("Status");
            if (status == 1 && st != 0 && st != 2 && st != 5 || status == 2 && st != 3) continue;
            if (range.length == 2 && !within(day(o.getLongValue("Time")).toString(), range[0], range[1])) continue;
            JSONArray items = new JSONArray();
            for (JSONObject i : objects(o.getJSONArray("Items"))) items.add(((JSONObject) i.clone()).fluentPut("SOSysNo", o.get("SysNo")).fluentPut("IsReturnExChange", 0));
            rows.add(obj("SysNo", o.get("SysNo"), "OrderMasterID", o.get("OrderMasterID"), "Status", st, "OrderDate", netDate(o.getLongValue("Time")),
                    "PointPay", o.get("PointPay"), "GoldenPay", 0, "GoldenSpecialPay", 0, "IsBlendPay", 0, "Memo", o.get("Memo"), "Order_Item", items));
            if (st != -1) beans += o.getIntValue("PointPay");
        }
        return net(obj("OrderList", Merchant.pageOf(rows, r.i("PageIndex", 0) + 1, r.i("Limit", 10)), "TotalBean", beans));
    }

    /** OrderSysNo: the purchase order's receiver, address and words ({Result: [OrderBaseInfoBean]}); Orders answers the path. */
    Reply orderBasic(Req r) {
        JSONObject o = s.find("purchaseOrders", "SysNo", r.p("OrderSysNo"));
        if (o == null) return netError(1002, "订单不存在");
        JSONObject a = o.getJSONObject("Address");
        return net(obj("Result", new JSONArray().fluentAdd(obj("SysNo", o.get("SysNo"), "OrderMasterID", o.get("OrderMasterID"), "Status", o.get("Status"),
                "ReceiveName", a.get("Contact"), "ReceiveCellPhone", a.get("CellPhone"), "ProvinceName", a.get("ProvinceName"), "CityName", a.get("CityName"),
                "DistrictName", a.get("DistrictName"), "ReceiveAddress", a.get("Address"), "ReceiveAreaSysNo", a.get("AreaSysNo"),
                "Memo", o.get("Memo"), "ShipTypeDesc", "", "TotalFreight", 0, "PointPay", o.get("PointPay")))));
    }

    /** OrderSysNo: the purchase order's goods, each with the order's state and times ({Result: [OrderDetailProductBean]}); Orders answers the path. */
    Reply orderGoods(Req r) {
        JSONObject o = s.find("purchaseOrders", "SysNo", r.p("OrderSysNo"));
        if (o == null) return netError(1002, "订单不存在");
        JSONArray rows = new JSONArray();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.getLongValue("Time")));
        for (JSONObject i : objects(o.getJSONArray("Items"))) {
            rows.add(obj("SysNo", i.get("SysNo"), "SOSysNo", o.get("SysNo"), "OrderMasterID", o.get("OrderMasterID"), "Status", o.get("Status"),
                    "OrderDate", date, "OutTime", o.get("OutTime"), "SigninTime", o.get("SigninTime"), "PointPay", o.get("PointPay"), "IsBlendPay", 0,
                    "ProductSysNo", i.get("ProductSysNo"), "Product_Name", i.get("ProductName"), "Quantity", i.get("Quantity"),
                    "Point", i.get("Point"), "Price", 0, "PayType", 1));
        }
        return net(obj("Result", rows));
    }

    /**
     * OrderSysNo, ProductSysNo, Cancler: one goods of an order not yet shipped is cancelled; its
     * beans go back to the store (a returned-bean record) and its stock back on offer; the order is
     * cancelled with its last goods.
     */
    Reply cancelItem(Req r) {
        JSONObject o = s.find("purchaseOrders", "SysNo", r.p("OrderSysNo"));
        if (o == null) return netError(1002, "订单不存在");
        JSONObject item = null;
        for (JSONObject i : objects(o.getJSONArray("Items"))) if (i.getString("ProductSysNo").equals(r.p("ProductSysNo"))) item = i;
        if (item == null || item.getIntValue("Status") != 0 || !toShip(o)) return netError(1002, "该商品不能取消");
        giveBack(o, item);
        boolean left = false;
        for (JSONObject i : objects(o.getJSONArray("Items"))) left |= i.getIntValue("Status") == 0;
        if (!left) o.put("Status", -1);
        return net(obj("Msg", "取消成功"));
    }

    /** OrderSysNo, CancelReason, CustomerSysNo: an order not yet shipped is cancelled, its goods' beans given back ({Msg}). */
    Reply cancelOrder(Req r) {
        JSONObject o = s.find("purchaseOrders", "SysNo", r.p("OrderSysNo"));
        if (o == null) return netError(1002, "订单不存在");
        if (!toShip(o)) return netError(1002, "订单已发货，不能取消");
        for (JSONObject i : objects(o.getJSONArray("Items"))) if (i.getIntValue("Status") == 0) giveBack(o, i);
        o.fluentPut("Status", -1).fluentPut("CancelReason", r.p("CancelReason"));
        return net(obj("Msg", "取消成功"));
    }

    /** OrderSysNo, StoreSysNo: a cancelled or signed-for order leaves the store's list ({Msg}). */
    Reply deleteOrder(Req r) {
        JSONObject o = s.find("purchaseOrders", "SysNo", r.p("OrderSysNo"));
        if (o == null || !o.getString("StoreSysNo").equals(r.p("StoreSysNo"))) return netError(1002, "订单不存在");
        if (o.getIntValue("Status") != -1 && o.getIntValue("Status") != 4) return netError(1002, "该订单不能删除");
        s.list("purchaseOrders").remove(o);
        return net(obj("Msg", "删除成功"));
    }

    /** StoreSysNo, StartTime, EndTime (months, days or empty), Size, Page (from 1): the beans given back, newest first ({List, TotalBean}). */
    Reply backBeans(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        int total = 0;
        for (JSONObject b : merchant.mine("purchaseBackBeans", r.p("StoreSysNo"))) {
            if (!within(b.getString("BackTime"), String.valueOf(r.p("StartTime")), String.valueOf(r.p("EndTime")))) continue;
            rows.add(b);
            total += Math.abs(parse(b.getString("PointCount")));
        }
        return net(obj("List", Merchant.pageOf(rows, r.i("Page", 1), r.i("Size", 24)), "TotalBean", total));
    }

    /**
     * storeSysno, type (0 the store's stock beside the goods on offer; 1 today's exchanges by the
     * store's customers; 2 today's purchases), offset, limit ({list, beans: the day's total}).
     */
    Reply stock(Req r) {
        String storeNo = String.valueOf(r.p("storeSysno"));
        int type = r.i("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        int beans = 0;
        if (type == 0) {
            for (JSONObject k : merchant.mine("storeStock", storeNo)) {
                JSONObject g = goods(k.getString("ProductSysNo"));
                JSONObject line = cartLine(storeNo, k.getIntValue("ProductSysNo"));
                rows.add(0, obj("XDProductSysNo", k.get("ProductSysNo"), "XDTitle", g.get("Title"), "XDInventory", k.get("Inventory"),
                        "CGProductSysNo", g.get("ProductSysNo"), "CGTitle", g.get("Title"), "CGBeanPrice", g.getIntValue("Price"),
                        "CGCartNum", line == null ? 0 : line.getIntValue("Count"), "CGInventory", g.getIntValue("Stock")));
            }
        } else if (type == 1) {
            for (JSONObject e : merchant.mine("storeExchanges", storeNo)) {
                if (!day(e.getLongValue("Time")).equals(LocalDate.now())) continue;
                JSONObject g = goods(e.getString("ProductSysNo"));
                int total = e.getIntValue("Count") * e.getIntValue("BeanPrice");
                rows.add(obj("ProductSysNo", e.get("ProductSysNo"), "Title", g.get("Title"), "BeanPrice", e.get("BeanPrice"), "Count", e.get("Count"), "TotalPrice", total));
                beans += total;
            }
        } else {
            for (JSONObject o : merchant.mine("purchaseOrders", storeNo)) {
                if (!day(o.getLongValue("Time")).equals(LocalDate.now())) continue;
                for (JSONObject i : objects(o.getJSONArray("Items"))) {
                    if (i.getIntValue("Status") != 0) continue;
                    int total = i.getIntValue("Quantity") * i.getIntValue("Point");
                    rows.add(obj("ProductSysNo", i.get("ProductSysNo"), "Title", i.get("ProductName"), "BeanPrice", i.get("Point"), "Num", i.get("Quantity"), "TotalBeanPrice", total));
                    beans += total;
                }
            }
        }
        JSONArray page = new JSONArray();
        for (int i = r.i("offset", 0); i < rows.size() && i < r.i("offset", 0) + r.i("limit", 10); i++) page.add(rows.get(i));
        return net(obj("list", page, "beans", beans));
    }

    // ---------------------------------------------------------------- helpers

    /** A purchase order still to be shipped. */
    private static boolean toShip(JSONObject o) {
        int st = o.getIntValue("Status");
        return st == 0 || st == 2 || st == 5;
    }

    /** A cancelled goods of a purchase order: its beans back to the store, its stock back on offer. */
    private void giveBack(JSONObject o, JSONObject item) {
        int beans = item.getIntValue("Quantity") * item.getIntValue("Point");
        JSONObject st = store(o.getString("StoreSysNo"));
        JSONObject g = goods(item.getString("ProductSysNo"));
        item.put("Status", 1);
        if (g != null) g.put("Stock", g.getIntValue("Stock") + item.getIntValue("Quantity"));
        st.put("ConvertCurrency", st.getIntValue("ConvertCurrency") + beans);
        merchant.logBeans(st, 3, beans, "采购取消退豆" + o.getString("OrderMasterID"), null);
        s.list("purchaseBackBeans").add(obj("StoreSysNo", st.get("StoreSysNo"), "OrderSysNo", o.get("SysNo"), "PointCount", "-" + beans,
                "BackTime", Merchant.now().replace('T', ' ')));
    }

    /** Whether a time ("yyyy-MM-dd ...") falls in the range of days or months (either end blank: open). */
    private static boolean within(String time, String start, String end) {
        boolean from = !start.matches("\\d{4}-\\d{2}(-\\d{2})?") || time.substring(0, start.length()).compareTo(start) >= 0;
        return from && (!end.matches("\\d{4}-\\d{2}(-\\d{2})?") || time.substring(0, end.length()).compareTo(end) <= 0);
    }

    /** The area number of a district named under its province and city, or null. */
    private String areaOf(String province, String city, String district) {
        for (JSONObject p : objects(s.db.getJSONArray("areas"))) {
            if (!p.getString("text").equals(province)) continue;
            for (JSONObject c : objects(p.getJSONArray("children"))) {
                if (!c.getString("text").equals(city)) continue;
                for (JSONObject d : objects(c.getJSONArray("children"))) if (d.getString("text").equals(district)) return d.getString("value");
            }
        }
        return null;
    }

    private JSONObject cartLine(String storeNo, int productSysNo) {
        for (JSONObject line : s.list("miniCarts")) {
            if (String.valueOf(storeNo).equals(line.getString("StoreSysNo")) && line.getIntValue("ProductSysNo") == productSysNo) return line;
        }
        return null;
    }

    private JSONObject goods(String productSysNo) {
        return s.find("miniGoods", "ProductSysNo", productSysNo);
    }

    private JSONObject store(String storeSysNo) {
        return merchant.store(storeSysNo);
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(String.valueOf(number).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
