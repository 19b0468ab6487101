package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement server: beans (conversion beans, users' converBeanAmount) and cash red envelopes
 * (beanAmount): the ledgers, recharge with Alipay's notify, transfers by phone, bean packets,
 * the timed packet, daily sign-in and invitations.
 */
final class Beans extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Ledger kinds the filter names one by one; "-1" (其他) is every other kind. */
    private static final List<String> NAMED_KINDS = Arrays.asList("11", "10", "12", "1", "4", "5", "6", "43", "47");

    Beans(ReplacementServer s) {
        super(s);
        int n = 0;
        for (JSONObject u : s.list("users")) u.putIfAbsent("id", String.valueOf(++n));
        on(UrlUtils.API_CUSCONVERBEANITEM_GETCONVERBEANITEMLIST, this::beanItems);
        on(UrlUtils.API_CUSCONVERBEANITEM_GETENVELOPLIST, this::envelopeItems);
        on(UrlUtils.API_CUSCONVERBEANITEMAPPRECHARGECONVERBEAN, this::recharge);
        on(UrlUtils.API_CUSCONVERBEANITEM_GETRECHARGELIST, this::rechargeList);
        on(UrlUtils.API_getRechargeRate, r -> {
            JSONObject u = s.user(String.valueOf(r.p("customerCode")));
            if (u == null) return error("用户不存在");
            long times = mine("recharges", u.getString("customerCode")).stream().filter(o -> o.getIntValue("state") == 1).count();
            return ok(obj("rechargeTimes", times));
        });
        onAlipayNotice(this::alipayNotify);
        on(UrlUtils.API_CUSTOMER_GETHEADIMAGEBYCELLPHONE, this::headImage);
        on(UrlUtils.API_CUSCONVERBEANITEM_TRANSFERBEAN, this::transfer);
        on(UrlUtils.API_CUSCONVERBEANITEM_SELECTWITHBEANSLIST, this::incoming);
        on(UrlUtils.API_CUSCONVERBEANITEM_GETTRANSFERBEAN, this::receive);
        on(UrlUtils.API_CUSCONVERBEANITEM_GETBORROWBEANLIST, this::borrowers);
        on(UrlUtils.API_CUSENVELOPE_ENVELOPELIMIT, r -> ok(s.db.getJSONObject("envelopeLimit")));
        onGateway(UrlUtils.checkEnvelop, r -> packetRefusal(r.user, r.data()) == null ? gw("") : gwError(packetRefusal(r.user, r.data())));
        on(UrlUtils.API_CUSENVELOPE_CREATEENVELOP, this::createPacket);
        onGateway(UrlUtils.cusEnvelopePage, this::packetPage);
        onGateway(UrlUtils.cusEnvelopeSummary, this::packetSummary);
        onGateway(UrlUtils.cusEnvelopeDetailSummary, r -> gw(summary(List.of(packet(r.data().getString("envelopId"))))));
        on(UrlUtils.API_CUSENVELOPE_GETENVLIST, this::packetClaims);
        onGateway(UrlUtils.API_USERENVELOPE_CHECKCOLLARBAG, r -> timedPacket(r.user, false));
        onGateway(UrlUtils.API_USERENVELOPE_RECEIVETIMINGCONVERTENVELOPE, r -> timedPacket(r.user, true));
        on(UrlUtils.API_USERENVELOPE_QUERYTIMINGCONVERTENVELOPEDETAIL, this::timedPacketClaims);
        on(UrlUtils.API_USERENVELOPE_QUERYCOLLARBAGDETAIL, this::timedPacketClaims);
        on(UrlUtils.API_SIGNIN_GETSIGNINFO, this::signInfo);
        on(UrlUtils.API_SIGNIN_SIGNIN, this::signIn);
        on(UrlUtils.API_CUSTOMER_GETINVITEINFO, this::inviteInfo);
        on(UrlUtils.API_GET_ACTIVITY_LIST, this::bagActivities);
        on(UrlUtils.API_GET_ActivityRecord, this::bagActivityRecord);
        on(UrlUtils.API_top_adv_of_index, r -> {
            String html = s.db.getJSONObject("htmlAdverts").getString(String.valueOf(r.p("htmlName")));
            return html == null ? netError(1002, "暂无内容") : net(obj("AdvContent", html));
        });
        on(UrlUtils.API_configureShare, r -> {
            JSONObject share = s.db.getJSONObject("shareConfigs").getJSONObject(String.valueOf(r.p("shareType")));
            return share == null ? error("暂无分享配置") : ok(share);
        });
    }

    // ---------------------------------------------------------------- ledgers

    /** converType ("-2" all, "-1" other kinds), customerCode, limit, offset: the user's bean ledger, newest first. */
    Reply beanItems(Req r) {
        String kind = String.valueOf(r.p("converType"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject i : mine("beanItems", r.p("customerCode"))) {
            String k = i.getString("converType");
            if (kind.equals("-2") || kind.equals(k) || kind.equals("-1") && !NAMED_KINDS.contains(k)) rows.add(i);
        }
        return okRows(page(rows, r));
    }

    /** customerCode, limit, offset: the user's cash red-envelope ledger, newest first. */
    Reply envelopeItems(Req r) {
        return okRows(page(mine("envelopeItems", r.p("customerCode")), r));
    }

    /** Moves beans and books it in the user's ledger. */
    private void beans(JSONObject u, double num, String kind, String name) {
        u.put("converBeanAmount", round(u.getDoubleValue("converBeanAmount") + num));
        s.list("beanItems").add(obj("customerCode", u.getString("customerCode"), "converType", kind, "converTypeName", name,
                "converBeanNum", (num > 0 ? "+" : "") + round(num), "createDate", now()));
    }

    /** Moves cash (the red-envelope balance) and books it. */
    private void cash(JSONObject u, double amount, String description) {
        u.put("beanAmount", round(u.getDoubleValue("beanAmount") + amount));
        s.list("envelopeItems").add(obj("customerCode", u.getString("customerCode"), "itemAmount", round(amount),
                "description", description, "createDate", now()));
    }

    // ---------------------------------------------------------------- recharge

    /**
     * beanNum, cellPhone, customerCode, payMethod (0 Alipay): a pending recharge at the configured
     * rate, its first one at 30%; message is the Alipay order string, naming the notify address.
     */
    Reply recharge(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        int beans = r.i("beanNum", 0);
        if (beans <= 0) return error("充值数量必须大于0");
        if (!"0".equals(r.p("payMethod"))) return error("暂不支持该支付方式");
        double money = beans * s.db.getJSONObject("appConfig").getJSONObject("common").getDoubleValue("merRechargeRate");
        if (mine("recharges", u.getString("customerCode")).stream().noneMatch(o -> o.getIntValue("state") == 1)) money *= 0.3;
        String orderNo = "R" + System.nanoTime();
        s.list("recharges").add(obj("orderNo", orderNo, "customerCode", u.getString("customerCode"), "converBeanNum", beans,
                "moneyAmount", round(money), "payMethod", 0, "state", 0, "payDate", ""));
        // Like the agent fee's order string, this one has no sign or sign_type, which an Alipay
        // app-pay order string always carries.
        return ok("app_id=mall&out_trade_no=" + orderNo + "&total_amount=" + round(money)
                + "&subject=转换豆充值&notify_url=" + s.url() + ReplacementServer.ALIPAY_NOTIFY);
    }

    /** Alipay's notice: out_trade_no, trade_status; a paid order's beans reach the balance once (null for another area's trade). */
    Reply alipayNotify(Req r) {
        JSONObject o = s.find("recharges", "orderNo", r.p("out_trade_no"));
        if (o == null) return null;
        if ("TRADE_SUCCESS".equals(r.p("trade_status")) && o.getIntValue("state") == 0) {
            o.put("state", 1);
            o.put("payDate", now());
            beans(s.user(o.getString("customerCode")), o.getDoubleValue("converBeanNum"), "11", "充值");
        }
        return Reply.json("\"success\"");
    }

    /** customerCode, limit, offset: the paid recharges, newest first. */
    Reply rechargeList(Req r) {
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject o : mine("recharges", r.p("customerCode"))) if (o.getIntValue("state") == 1) paid.add(o);
        return okRows(page(paid, r));
    }

    // ---------------------------------------------------------------- transfers

    /** cellPhone: the member's picture; an unknown phone is refused. */
    Reply headImage(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("cellPhone")));
        return u == null ? error("该手机号未注册会员") : ok(u.getString("imageUrl"));
    }

    /**
     * beanNum, cellPhone (receiver), customerCode (sender), payPassword, remark: the beans leave the
     * sender now and wait for the receiver to take them (来豆啦).
     */
    Reply transfer(Req r) {
        JSONObject from = s.user(String.valueOf(r.p("customerCode")));
        JSONObject to = s.user(String.valueOf(r.p("cellPhone")));
        int num = r.i("beanNum", 0);
        if (from == null || to == null) return error("该手机号未注册会员");
        if (from == to) return error("不能给自己转豆");
        if (from.getString("payPassWord") == null) return error("请先设置支付密码");
        if (!from.getString("payPassWord").equals(r.p("payPassword"))) return error("支付密码错误");
        if (num <= 0 || !String.valueOf(num).equals(r.p("beanNum"))) return error("转豆数量须为正整数");
        if (num > from.getDoubleValue("converBeanAmount")) return error("转换豆余额不足");
        beans(from, -num, "12", "转豆给" + to.getString("cellPhone"));
        to.put("noGetBeanNum", to.getIntValue("noGetBeanNum") + num);
        s.list("transfers").add(obj("id", String.valueOf(s.list("transfers").size() + 1), "fromCode", from.getString("customerCode"),
                "toCode", to.getString("customerCode"), "beanNum", num, "remark", r.p("remark"), "createDate", now(),
                "changedDate", "", "state", "1"));
        return ok("转豆成功");
    }

    /** customerCode or userId: the transfers waiting for this user, oldest first. */
    Reply incoming(Req r) {
        JSONObject u = member(r);
        if (u == null) return error("用户不存在");
        JSONArray waiting = new JSONArray();
        for (JSONObject t : s.list("transfers")) {
            if (u.getString("customerCode").equals(t.getString("toCode")) && "1".equals(t.getString("state"))) waiting.add(t);
        }
        return ok(obj("withBeanList", waiting));
    }

    /** customerCode or customerId, transferId: the receiver takes a waiting transfer, once. */
    Reply receive(Req r) {
        JSONObject u = member(r);
        JSONObject t = s.find("transfers", "id", r.p("transferId"));
        if (u == null || t == null || !u.getString("customerCode").equals(t.getString("toCode"))) return error("转豆记录不存在");
        if (!"1".equals(t.getString("state"))) return error("该笔转豆已收取");
        t.put("state", "2");
        t.put("changedDate", now());
        u.put("noGetBeanNum", u.getIntValue("noGetBeanNum") - t.getIntValue("beanNum"));
        beans(u, t.getIntValue("beanNum"), "12", "收到" + s.user(t.getString("fromCode")).getString("cellPhone") + "转豆");
        return ok("收豆成功");
    }

    /** customerCode, limit, offset: the friends who borrowed this user's beans. */
    Reply borrowers(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : mine("beanBorrows", r.p("customerCode"))) {
            JSONObject f = s.user(b.getString("friendCode"));
            rows.add(obj("nickName", f.getString("nickName"), "imageUrl", f.getString("imageUrl"), "beans", b.get("beans")));
        }
        return okRows(page(rows, r));
    }

    /** A user by customerCode, userId or customerId (the user's id). */
    private JSONObject member(Req r) {
        if (r.p("customerCode") != null) return s.user(r.p("customerCode"));
        String id = r.p("userId") != null ? r.p("userId") : r.p("customerId");
        return s.find("users", "id", id);
    }

    // ---------------------------------------------------------------- bean packets (发豆包)

    /** data {beanAmount, envelopType, envelopNum}: why such a packet can't be sent, or null. */
    private String packetRefusal(JSONObject u, JSONObject d) {
        JSONObject limit = s.db.getJSONObject("envelopeLimit");
        double amount = d.getDoubleValue("beanAmount");
        int num = d.getIntValue("envelopNum");
        if (amount <= 0 || num <= 0) return "豆包总额和个数须大于0";
        if (num > limit.getDoubleValue("envelopeNumLimit")) return "单次最多可发" + limit.get("envelopeNumLimit") + "个豆包";
        double single = d.getIntValue("envelopType") == 1 ? amount : amount / num;
        if (single > limit.getDoubleValue("envelopeBeanNumLimit")) return "单笔豆包不可超过" + limit.get("envelopeBeanNumLimit") + "粒豆";
        if (amount / num < 0.01) return "单个豆包不能少于0.01粒";
        if (amount > u.getDoubleValue("converBeanAmount")) return "转换豆余额不足";
        return null;
    }

    /** beanAmount, cellPhone, envelopType, envelopNum, remark, customerCode: the packet, paid from the sender's beans. */
    Reply createPacket(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        JSONObject d = obj("beanAmount", r.p("beanAmount"), "envelopType", r.p("envelopType"), "envelopNum", r.p("envelopNum"));
        String why = packetRefusal(u, d);
        if (why != null) return error(why);
        String id = String.valueOf(1000 + s.list("envelopes").size());
        s.list("envelopes").add(obj("id", id, "customerCode", u.getString("customerCode"), "beanAmount", d.getDoubleValue("beanAmount"),
                "envelopNum", d.getIntValue("envelopNum"), "envelopType", d.getIntValue("envelopType"), "remark", r.p("remark"),
                "createDate", now(), "claims", new JSONArray()));
        beans(u, -d.getDoubleValue("beanAmount"), "5", "发豆包");
        return ok(obj("path", "pages/envelope/envelope", "envelopeIdEncrypt", Integer.toHexString(Integer.parseInt(id) * 7919)));
    }

    /** data {customerCode, beginCreateDate, endCreateDate}, page, size: the user's packets in that range. */
    Reply packetPage(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : packets(r)) rows.add(summary(List.of(p)));
        int size = r.i("size", 10);
        int from = (r.i("page", 1) - 1) * size;
        return gw(new JSONArray(new ArrayList<Object>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())))));
    }

    Reply packetSummary(Req r) {
        return gw(summary(packets(r)));
    }

    private List<JSONObject> packets(Req r) {
        JSONObject d = r.data();
        String begin = String.valueOf(d.getString("beginCreateDate"));
        String end = String.valueOf(d.getString("endCreateDate"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : mine("envelopes", r.user.getString("customerCode"))) {
            String day = p.getString("createDate").substring(0, 10);
            if ((begin.length() < 10 || day.compareTo(begin.substring(0, 10)) >= 0) && (end.length() < 10 || day.compareTo(end.substring(0, 10)) <= 0)) out.add(p);
        }
        return out;
    }

    /** One packet's line, or the totals of several: beans and parts sent (envelopNum: how many packets), and what was taken. */
    private JSONObject summary(List<JSONObject> packets) {
        double sent = 0, received = 0;
        int num = 0, claimed = 0;
        for (JSONObject p : packets) {
            if (p == null) return obj();
            sent += p.getDoubleValue("beanAmount");
            num += p.getIntValue("envelopNum");
            for (JSONObject c : objects(p.getJSONArray("claims"))) {
                received += c.getDoubleValue("beanNum");
                claimed++;
            }
        }
        JSONObject o = packets.size() == 1 ? obj("id", packets.get(0).getString("id"), "envelopType", packets.get(0).get("envelopType"),
                "remark", packets.get(0).get("remark"), "createDate", packets.get(0).get("createDate"), "path", "pages/envelope/envelope") : obj();
        return o.fluentPut("beanAmountSum", String.valueOf(round(sent))).fluentPut("envelopNumSum", String.valueOf(num))
                .fluentPut("envelopNum", String.valueOf(packets.size())).fluentPut("receiveBeanAmountSum", String.valueOf(round(received)))
                .fluentPut("receiveBeanNumSum", String.valueOf(claimed));
    }

    /** id (the packet), limit, offset: who took a part of it; rows as text. */
    Reply packetClaims(Req r) {
        JSONObject p = packet(r.p("id"));
        if (p == null) return error("豆包不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : objects(p.getJSONArray("claims"))) {
            JSONObject u = s.user(c.getString("customerCode"));
            rows.add(obj("envelopId", p.getString("id"), "beanNum", String.valueOf(c.get("beanNum")), "cellPhone", u.getString("cellPhone"),
                    "imageUrl", u.getString("imageUrl"), "createDate", c.getString("createDate"), "optimum", best(p, c) ? 1 : 0));
        }
        return ok("成功", page(rows, r));
    }

    private JSONObject packet(String id) {
        return s.find("envelopes", "id", id);
    }

    /** The claim that took the most of its packet. */
    private static boolean best(JSONObject p, JSONObject claim) {
        for (JSONObject c : objects(p.getJSONArray("claims"))) if (c.getDoubleValue("beanNum") > claim.getDoubleValue("beanNum")) return false;
        return true;
    }

    // ---------------------------------------------------------------- the timed packet (领豆)

    /**
     * The platform's packet (no customerCode) with parts left: a check (take false) or a claim
     * (take true, an equal part into the user's beans). A user who has a part is sent to its
     * claims (code 101); none left answers code 100. The reply is the Java envelope in data.
     */
    private Reply timedPacket(JSONObject u, boolean take) {
        JSONObject p = null;
        for (JSONObject e : s.list("envelopes")) if (e.getString("customerCode") == null) p = e;
        if (p == null) return gw(obj("status", "ERROR", "code", 100, "message", text(obj("remark", "暂无豆包"))));
        JSONObject bag = obj("envEnvelopeId", p.getIntValue("id"), "remark", p.getString("remark"));
        JSONArray claims = p.getJSONArray("claims");
        for (JSONObject c : objects(claims)) {
            if (u.getString("customerCode").equals(c.getString("customerCode"))) {
                return gw(obj("status", "ERROR", "code", 101, "message", text(bag.fluentPut("remark", "您已领取过该豆包"))));
            }
        }
        if (claims.size() >= p.getIntValue("envelopNum")) {
            return gw(obj("status", "ERROR", "code", 100, "message", text(bag.fluentPut("remark", "豆包已被抢光，明天再来吧"))));
        }
        if (take) {
            double part = round(p.getDoubleValue("beanAmount") / p.getIntValue("envelopNum"));
            claims.add(obj("customerCode", u.getString("customerCode"), "beanNum", part, "createDate", now()));
            beans(u, part, "4", "领豆包");
            bag.put("beanBag", part);
        }
        return gw(obj("status", "OK", "code", 0, "message", text(bag)));
    }

    /** envelopeId, limit, offset: the timed packet's claims, newest first, and whether it is used up. */
    Reply timedPacketClaims(Req r) {
        JSONObject p = packet(r.p("envelopeId"));
        if (p == null) return error("豆包不存在");
        List<JSONObject> rows = new ArrayList<>();
        String last = "";
        for (JSONObject c : objects(p.getJSONArray("claims"))) {
            JSONObject u = s.user(c.getString("customerCode"));
            rows.add(0, obj("id", String.valueOf(rows.size() + 1), "cellPhone", u.getString("cellPhone"), "cusImgUrl", u.getString("imageUrl"),
                    "getBeanBag", String.valueOf(c.get("beanNum")), "createTime", c.getString("createDate"), "optimum", best(p, c) ? 1 : 0));
            last = c.getString("createDate");
        }
        int end = p.getJSONArray("claims").size() >= p.getIntValue("envelopNum") ? 1 : 0;
        return Reply.json(obj("status", "OK", "message", "成功", "rows", page(rows, r),
                "params", obj("collarBagIsEnd", end, "beginDate", p.getString("createDate"), "maxCreateTime", last)).toJSONString());
    }

    // ---------------------------------------------------------------- the older bean-bag activities (.NET)

    /** The platform's packets as bean-bag activities: name, parts and beans in all and left. */
    Reply bagActivities(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject p : s.list("envelopes")) {
            if (p.getString("customerCode") != null) continue;
            int taken = p.getJSONArray("claims").size();
            double takenBeans = 0;
            for (JSONObject c : objects(p.getJSONArray("claims"))) takenBeans += c.getDoubleValue("beanNum");
            list.add(obj("ActivitySysNo", p.getString("id"), "SysNo", p.getIntValue("id"), "ActivityName", p.getString("remark"),
                    "ActivityInfo", p.getString("remark"), "TotalAmount", p.getIntValue("envelopNum"), "TotalMoney", p.getIntValue("beanAmount"),
                    "RestAmount", p.getIntValue("envelopNum") - taken, "RestMoney", (int) (p.getDoubleValue("beanAmount") - takenBeans),
                    "StartTime", p.getString("createDate"), "EndTime", "", "CreateTime", p.getString("createDate"), "Status", 1));
        }
        return net(obj("list", list));
    }

    /** ActivityId: who took which bag of that activity. */
    Reply bagActivityRecord(Req r) {
        JSONObject p = packet(r.p("ActivityId"));
        if (p == null) return netError(1002, "活动不存在");
        JSONArray taken = new JSONArray();
        for (JSONObject c : objects(p.getJSONArray("claims"))) {
            JSONObject u = s.user(c.getString("customerCode"));
            taken.add(obj("TelPhone", u.getString("cellPhone"), "GetBean", String.valueOf(c.get("beanNum")),
                    "GetBeanDateTime", c.getString("createDate"), "HeadPic", u.getString("imageUrl")));
        }
        return net(obj("BeanBagSendTitle", p.getString("remark"), "BeanBagInfo",
                "共" + p.getIntValue("envelopNum") + "个豆包，已领取" + taken.size() + "个", "List", taken));
    }

    // ---------------------------------------------------------------- sign-in, invitations

    /** customerCode: the seven days' amounts, how many days in a row, and whether today is signed. */
    Reply signInfo(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        String[] names = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh"};
        JSONObject info = obj("times", times(u), "signState", today().equals(u.getString("signDate")) ? 1 : 0);
        JSONArray amounts = s.db.getJSONArray("signInAmounts");
        for (int i = 0; i < names.length; i++) info.put(names[i] + "SignBean", amounts.getString(i));
        return ok(info);
    }

    /** customerCode: today's sign-in, once a day; the day's amount goes to the cash balance. */
    Reply signIn(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        if (today().equals(u.getString("signDate"))) return error("今日已签到，明天再来吧");
        int times = LocalDate.now().minusDays(1).toString().equals(u.getString("signDate")) ? times(u) % 7 + 1 : 1;
        double amount = s.db.getJSONArray("signInAmounts").getDoubleValue(times - 1);
        u.put("signDate", today());
        u.put("signTimes", times);
        cash(u, amount, "签到红包");
        return ok(obj("signInAmount", amount, "beanAmount", u.getDoubleValue("beanAmount"), "times", times));
    }

    /** Days signed in a row up to today or yesterday. */
    private static int times(JSONObject u) {
        String day = u.getString("signDate");
        boolean running = today().equals(day) || LocalDate.now().minusDays(1).toString().equals(day);
        return running ? u.getIntValue("signTimes") : 0;
    }

    /** customerCode: how many friends registered with the user's code, the reward, the invite QR code. */
    Reply inviteInfo(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        List<JSONObject> invites = mine("invites", u.getString("customerCode"));
        double gained = 0;
        for (JSONObject i : invites) gained += i.getDoubleValue("reward");
        return ok(obj("id", u.get("id"), "cellPhone", u.getString("cellPhone"), "invitedNum", invites.size(), "gainAmount", round(gained),
                "qrcodeUrl", "http://img.mallhost.example/UploadFiles/Invite/" + u.getString("customerCode") + ".png"));
    }

    // ---------------------------------------------------------------- helpers

    /** The records of one user (customerCode), newest first. */
    private List<JSONObject> mine(String list, String customerCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.list(list)) if (String.valueOf(customerCode).equals(o.getString("customerCode"))) out.add(0, o);
        return out;
    }

    /** The Java envelope with rows as a JSON array (the screens here read them into typed lists). */
    private static Reply okRows(JSONArray rows) {
        return Reply.json(obj("status", "OK", "message", "成功", "rows", rows).toJSONString());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
