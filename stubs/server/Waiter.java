package server;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Replacement server: the waiter workspace. A user may be a waiter (waiters) of a store (stores, found
 * by its name or QR code; isJoin for a joined store, whose waiters are its shopkeepers):
 * auto-login and application, the WeCom binding (with WeCom's own token and user-info answers),
 * the workspace's store info, advert, notice and menus, password login and recovery, the profile
 * and payout account, the registration QR code and beans granted from customers' cards (beanCards).
 */
final class Waiter extends Area {
    /** Where the registration QR pictures are drawn; the query names the waiter. */
    static final String QR_PICTURE = "/UploadFiles/WaiterQr/code.png";
    private final Random random = new Random();
    /** Access tokens WeCom's API has issued. */
    private final Set<String> weComTokens = new HashSet<>();

    Waiter(ReplacementServer s) {
        super(s);
        onGateway(UrlUtils.API_waiterAutoLogin, this::autoLogin);
        onGateway(UrlUtils.API_apllyWaiter, this::apply);
        on(UrlUtils.API_queryStoreNameByQrContent, this::storeByQr);
        on(UrlUtils.API_WX_CHECK_PHONE_BINDNIONID, r -> weComUserId(r.data().getString("phone")) == null
                ? gwError("该手机号未绑定企业微信") : gw(""));
        on(UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID, this::saveWeComUser);
        on(UrlUtils.API_Q_WEIXIN_GET_TOKEN, this::weComToken);
        on(UrlUtils.API_Q_WEIXIN_GET_USERINFO, this::weComUserInfo);
        on(UrlUtils.queryWaiterStoreInfo, r -> storeInfo(waiter("sysNo", r.data().getString("waiterSysNo"))));
        on(UrlUtils.getTopAdvOfIndex, r -> gw(s.find("waiterAdverts", "type", r.data().getString("type"))));
        on(UrlUtils.API_geteway_queryWaiterNotice, r -> gw(s.find("waiterNotices", "newsType", r.data().getString("newsType"))));
        on(UrlUtils.api_isStoreJoin, r -> ok(obj("isJoin", store(waiter("sysNo", r.p("userId"))).getBooleanValue("isJoin"))));
        onGateway(UrlUtils.api_showMenus, r -> gw(obj("WAITER_MANAGER_REWARD_MENU",
                store(waiter("sysNo", r.data().getString("waiterId"))).getBooleanValue("isJoin") ? 1 : 0)));
        on(UrlUtils.api_checkStoreJoinApply, this::checkStoreJoinApply);
        on(UrlUtils.queryWaiterRegCode, this::regCode);
        on(QR_PICTURE, r -> qrPicture(waiter("sysNo", r.p("waiterSysNo")).getString("regCode")));
        on(UrlUtils.API_WaiterUserLogin, this::passwordLogin);
        on(UrlUtils.API_GETVERIFYCODEBYMOBILEPHONE, this::sendCode);
        on(UrlUtils.API_RESETORGPWDBYPHONE, this::resetPassword);
        on(UrlUtils.API_AttendantSetPwd, this::setPassword);
        on(UrlUtils.localMaterial, this::localMaterial);
        on(UrlUtils.api_sendMessage, this::sendMessage);
        on(UrlUtils.api_updateAlipayAccount, this::updateAlipayAccount);
        on(UrlUtils.queryWaiterGetBean, this::getBean);
    }

    // ---------------------------------------------------------------- entering the workspace

    /** data {userCode}: the user's waiter record; state "1" when the user is none yet. */
    Reply autoLogin(Req r) {
        JSONObject w = waiter("customerCode", r.user.getString("customerCode"));
        return gw(w != null ? view(w) : obj("state", "1", "mobilePhone", r.user.getString("cellPhone")));
    }

    /** data {name, storeName, position, userCode}: the user becomes a waiter of that store; data {loginResDTO}. */
    Reply apply(Req r) {
        JSONObject d = r.data();
        if (waiter("customerCode", r.user.getString("customerCode")) != null) return gwError("您已是服务员");
        JSONObject store = s.find("stores", "storeBriefName", d.getString("storeName"));
        if (store == null) return gwError("未找到该商户，请扫描商户二维码");
        int sysNo = 801;
        for (JSONObject w : s.list("waiters")) sysNo = Math.max(sysNo, w.getIntValue("sysNo") + 1);
        JSONObject w = obj("sysNo", sysNo, "customerCode", r.user.getString("customerCode"), "mobilePhone", r.user.getString("cellPhone"),
                "pwd", r.user.getString("passWord"), "waiterName", d.getString("name"), "position", d.getString("position"),
                "storeSysNo", store.getIntValue("id"), "state", "3", "regCode", "W" + sysNo);
        s.list("waiters").add(w);
        return gw(obj("loginResDTO", view(w)));
    }

    /** data {qrContent}: the store whose QR code that is. */
    Reply storeByQr(Req r) {
        JSONObject store = s.find("stores", "qrCode", r.data().getString("qrContent"));
        return store == null ? gwError("无效的商户二维码") : gw(obj("storeName", store.getString("storeBriefName")));
    }

    Reply storeInfo(JSONObject w) {
        return w == null ? gwError("服务员不存在") : gw(obj("storeName", store(w).getString("storeBriefName"),
                "address", store(w).getString("storeAddress")));
    }

    /** userId: a store's invitation to be its shopkeeper still waiting for this waiter's answer, if any. */
    Reply checkStoreJoinApply(Req r) {
        JSONObject apply = s.list("storeJoinApplies").stream().filter(a -> a.getString("userId").equals(r.p("userId")) && a.getIntValue("state") == 0)
                .findFirst().orElse(null);
        return ok(apply == null ? obj("joinApplyCheck", false) : obj("joinApplyCheck", true, "personId", apply.getString("personId")));
    }

    /** data {waiterSysNo}: where the picture of the waiter's registration code is. */
    Reply regCode(Req r) {
        JSONObject w = waiter("sysNo", r.data().getString("waiterSysNo"));
        if (w == null) return gwError("服务员不存在");
        return gw(obj("qrCodeImage", "http://img.mallhost.example" + QR_PICTURE + "?waiterSysNo=" + w.getString("sysNo")));
    }

    // ---------------------------------------------------------------- WeCom

    /** data {qwUserId, phone}: binds the waiter of that phone to the WeCom member. */
    Reply saveWeComUser(Req r) {
        JSONObject w = waiter("mobilePhone", r.data().getString("phone"));
        if (w == null) return gwError("服务员不存在");
        w.put("qwUserId", r.data().getString("qwUserId"));
        return gw("");
    }

    /** WeCom's gettoken: corpid and corpsecret must be the app's. */
    Reply weComToken(Req r) {
        if (!Constants.WEIXIN_QIYE_APPID.equals(r.p("corpid")) || !Constants.WEIXIN_QIYE_SCREATE.equals(r.p("corpsecret"))) {
            return Reply.json(obj("errcode", 40001, "errmsg", "invalid credential").toJSONString());
        }
        // Tokens are kept for the life of this object and never lapse, unlike WeCom, whose access
        // tokens stop working after the 7200 seconds given in expires_in.
        String token = Long.toHexString(random.nextLong());
        weComTokens.add(token);
        return Reply.json(obj("errcode", 0, "errmsg", "ok", "access_token", token, "expires_in", 7200).toJSONString());
    }

    /** WeCom's getuserinfo: the member who authorised with that code ("ww" + the code the WeCom app handed out). */
    Reply weComUserInfo(Req r) {
        if (!weComTokens.contains(r.p("access_token"))) return Reply.json(obj("errcode", 40014, "errmsg", "invalid access_token").toJSONString());
        String code = r.p("code");
        if (code == null || code.isEmpty()) return Reply.json(obj("errcode", 40029, "errmsg", "invalid code").toJSONString());
        // Any non-empty code is accepted here, and can be used again, and the UserId is always
        // "ww" plus the code. WeCom accepts only a code it has issued, only once and only for a
        // short time.
        return Reply.json(obj("errcode", 0, "errmsg", "ok", "UserId", "ww" + code).toJSONString());
    }

    private String weComUserId(String phone) {
        JSONObject w = waiter("mobilePhone", phone);
        return w == null || isEmpty(w.getString("qwUserId")) ? null : w.getString("qwUserId");
    }

    // ---------------------------------------------------------------- password login and recovery

    /** mobilePhone, pwd: the waiter (.NET envelope). */
    Reply passwordLogin(Req r) {
        JSONObject w = waiter("mobilePhone", r.p("mobilePhone"));
        if (w == null || !w.getString("pwd").equals(r.p("pwd"))) return netError(1002, "账号或密码错误");
        return net(view(w).toJSONString());
    }

    /** mobilePhone: a new SMS code for a waiter's phone; the content carries it as the recovery screens read it. */
    Reply sendCode(Req r) {
        if (waiter("mobilePhone", r.p("mobilePhone")) == null) return netError(1002, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        s.sendSms(r.p("mobilePhone"), code);
        return net(obj("Result", obj("success", true, "msg", code).toJSONString()).toJSONString());
    }

    /** mobilePhone, pwd, code: the new password, after the last SMS code sent to that phone. */
    Reply resetPassword(Req r) {
        JSONObject w = waiter("mobilePhone", r.p("mobilePhone"));
        if (w == null) return netError(1002, "该手机号未注册");
        if (!s.takeSms(r.p("mobilePhone"), r.p("code"))) return netError(1002, "验证码错误");
        w.put("pwd", r.p("pwd"));
        return net(obj("Result", obj("success", true).toJSONString()).toJSONString());
    }

    /** MobilePhone, oldPwd, Pwd: Content.Msg is "True", or why not. */
    Reply setPassword(Req r) {
        JSONObject w = waiter("mobilePhone", r.p("MobilePhone"));
        if (w == null) return netError(1002, "服务员不存在");
        if (!w.getString("pwd").equals(r.p("oldPwd"))) return net(obj("Msg", "原密码错误").toJSONString());
        w.put("pwd", r.p("Pwd"));
        return net(obj("Msg", "True").toJSONString());
    }

    // ---------------------------------------------------------------- profile

    /** data {mobilePhone, storeName, address}: the waiter works at that store now. */
    Reply localMaterial(Req r) {
        JSONObject d = r.data();
        JSONObject w = waiter("mobilePhone", d.getString("mobilePhone"));
        JSONObject store = s.find("stores", "storeBriefName", d.getString("storeName"));
        if (w == null) return gwError("服务员不存在");
        if (store == null) return gwError("未找到该商户，请扫描商户二维码");
        w.put("storeSysNo", store.getIntValue("id"));
        w.put("address", d.getString("address"));
        w.put("state", "3");
        return gw("");
    }

    /** userId: an SMS code to the waiter's phone. */
    Reply sendMessage(Req r) {
        JSONObject w = waiter("sysNo", r.p("userId"));
        if (w == null) return error("服务员不存在");
        s.sendSms(w.getString("mobilePhone"), String.format("%06d", random.nextInt(1000000)));
        return ok("发送成功");
    }

    /** userId, alipayRealName, alipayAccount, messageCode: the waiter's payout account. */
    Reply updateAlipayAccount(Req r) {
        JSONObject w = waiter("sysNo", r.p("userId"));
        if (w == null) return error("服务员不存在");
        if (!s.takeSms(w.getString("mobilePhone"), r.p("messageCode"))) return error("验证码错误");
        w.put("alipayRealName", r.p("alipayRealName"));
        w.put("alipayAccount", r.p("alipayAccount"));
        return ok("支付宝账号修改成功");
    }

    // ---------------------------------------------------------------- beans

    /** data {waiterSysNo, cardNo, serialNo}: the card's beans go to the customer it was issued to, once. */
    Reply getBean(Req r) {
        JSONObject d = r.data();
        JSONObject w = waiter("sysNo", d.getString("waiterSysNo"));
        JSONObject card = s.find("beanCards", "cardNo", d.getString("cardNo"));
        if (w == null) return gwError("服务员不存在");
        if (card == null || !card.getString("serialNo").equals(d.getString("serialNo"))) return gwError("刮开有效码或序列号错误");
        if (card.getBooleanValue("used")) return gwError("该卡已领豆");
        JSONObject customer = s.user(card.getString("customerCode"));
        customer.put("converBeanAmount", customer.getBigDecimal("converBeanAmount").add(card.getBigDecimal("beans")));
        card.put("used", true);
        card.put("waiterSysNo", w.getIntValue("sysNo"));
        return gw("");
    }

    // ---------------------------------------------------------------- records

    private JSONObject waiter(String key, Object value) {
        return value == null ? null : s.find("waiters", key, value);
    }

    private JSONObject store(JSONObject w) {
        return w == null ? new JSONObject() : s.find("stores", "id", w.getString("storeSysNo"));
    }

    /** The waiter as the app keeps it (ProxyUserInfoBean). */
    private static JSONObject view(JSONObject w) {
        return obj("sysNo", w.getIntValue("sysNo"), "mobilePhone", w.getString("mobilePhone"), "storeSysNo", w.getIntValue("storeSysNo"),
                "waiterName", w.getString("waiterName"), "state", w.getString("state"));
    }

    /** A QR code picture (PNG) of the text. */
    static Reply qrPicture(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
