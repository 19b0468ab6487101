package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** Replacement server: login, registration, SMS codes, tokens, the user centre, passwords, profile and phone. */
final class Account extends Area {
    private final Random random = new Random();
    /** Phone by check key: a checked SMS code lets that phone reset a password once. */
    private final Map<String, String> checkKeys = new HashMap<>();

    Account(ReplacementServer s) {
        super(s);
        on(UrlUtils.gateway_pwdLogin, this::pwdLogin);
        on(UrlUtils.gateway_msgLogin, this::msgLogin);
        on(UrlUtils.gateway_getMsgAuthCode, this::getMsgAuthCode);
        on(UrlUtils.gateway_login_refreshToken, this::refreshToken);
        on(UrlUtils.API_NEWCUSTOMER_GETUSERCENTER, this::userCenter);
        onGateway(UrlUtils.API_storeIsShowPopup, this::storeIsShowPopup);
        on(UrlUtils.gateway_pwdRegisterLogin, this::pwdRegisterLogin);
        on(UrlUtils.gateway_checkMsgAuthCode, this::checkMsgAuthCode);
        on(UrlUtils.gateway_forgetResetPassword, this::forgetResetPassword);
        onGateway(UrlUtils.gateway_setPayPassword, this::setPayPassword);
        onGateway(UrlUtils.gateway_modfiyPayPassword, this::modifyPayPassword);
        onGateway(UrlUtils.gateway_forgetPayPassword, this::forgetPayPassword);
        on(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE, this::getMsAuthCode);
        on(UrlUtils.API_NEWCUSTOMER_APPREGISTER, this::appRegister);
        on(UrlUtils.gateway_setPassword, this::setPassword);
        on(UrlUtils.gateway_resetPassword, this::resetPassword);
        onGateway(UrlUtils.gateway_modifyCustomerInfo, this::modifyCustomerInfo);
        on(UrlUtils.API_NEWCUSTOMER_CHANGECELLPHONE, this::changeCellPhone);
    }

    /** data {cellPhone, password}: the user's code and token in data, the tokens in headers. */
    Reply pwdLogin(Req r) {
        JSONObject u = s.user(String.valueOf(r.data().getString("cellPhone")));
        if (u == null || !u.getString("passWord").equals(r.data().getString("password"))) {
            return gwError("账号或密码错误");
        }
        return login(u);
    }

    /** data {cellPhone, msgAuthCode}: the code must be the last one sent to that phone. */
    Reply msgLogin(Req r) {
        String phone = String.valueOf(r.data().getString("cellPhone"));
        JSONObject u = s.user(phone);
        if (u == null) return gwError("该手机号未注册");
        if (!s.takeSms(phone, r.data().getString("msgAuthCode"))) return gwError("验证码错误");
        return login(u);
    }

    private Reply login(JSONObject u) {
        ReplacementServer.Session session = s.login(u.getString("customerCode"));
        return s.withNewAccessToken(session, gw(obj("user_code", session.userCode, "userToken", session.userToken)));
    }

    /** data {phone, authCodeType}: a new 6-digit code, kept for the phone (read it with smsCode). */
    Reply getMsgAuthCode(Req r) {
        String phone = r.data().getString("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return gwError("手机号码格式不正确");
        s.sendSms(phone, String.format("%06d", random.nextInt(1000000)));
        return gw("");
    }

    /** GET with user-token and Authorization-refreshToken: new tokens in headers, or 99204. */
    Reply refreshToken(Req r) {
        ReplacementServer.Session session = s.refresh(r.header("user-token"), r.header("Authorization-refreshToken"));
        return session == null ? gwCode(99204, "登录已失效，请重新登录") : s.withNewAccessToken(session, gw(""));
    }

    /** customerCode: the user's profile with balances and order counts. */
    Reply userCenter(Req r) {
        JSONObject u = s.user(String.valueOf(r.p("customerCode")));
        if (u == null) return error("用户不存在");
        JSONObject view = (JSONObject) u.clone();
        // The passwords themselves stay here: "1" tells the app that one is set.
        view.put("passWord", u.getString("passWord") == null ? "" : "1");
        view.put("payPassWord", u.getString("payPassWord") == null ? "" : "1");
        view.remove("popup");
        int[] counts = new int[5];
        for (JSONObject o : s.list("orders")) {
            if (u.getString("customerCode").equals(o.getString("customerCode"))) {
                counts[0]++;
                int state = o.getIntValue("state");
                if (state >= 1 && state <= 4) counts[state]++;
            }
        }
        view.put("sumNum", counts[0]);
        view.put("noPayNum", counts[1]);
        view.put("noDeliverNum", counts[2]);
        view.put("noReciveNum", counts[3]);
        view.put("returnNum", counts[4]);
        return ok(view);
    }

    /** data {id: customer code}: the message popup waiting for this user, if any. */
    Reply storeIsShowPopup(Req r) {
        JSONObject popup = r.user.getJSONObject("popup");
        return gw(popup == null ? obj("isShow", 0) : ((JSONObject) popup.clone()).fluentPut("isShow", 1));
    }

    /** data {cellPhone, msgAuthCode, password}: a new user for an unregistered phone, logged in. */
    Reply pwdRegisterLogin(Req r) {
        String phone = String.valueOf(r.data().getString("cellPhone"));
        if (s.user(phone) != null) return gwError("该手机号已注册");
        if (!s.takeSms(phone, r.data().getString("msgAuthCode"))) return gwError("验证码错误");
        return login(newUser(phone, r.data().getString("password")));
    }

    private JSONObject newUser(String phone, String password) {
        int id = 10001 + s.list("users").size();
        JSONObject u = obj("id", id, "customerCode", "C" + id, "cellPhone", phone,
                "passWord", password, "nickName", phone, "userName", phone, "imageUrl", "",
                "beanAmount", 0, "converBeanAmount", 0, "goldBeanAmount", 0, "noGetBeanNum", 0, "isVip", 0, "customerType", 1);
        s.list("users").add(u);
        return u;
    }

    /** cellPhone, token (the slider's), type: a new 6-digit code for the phone (Java envelope). */
    Reply getMsAuthCode(Req r) {
        String phone = r.p("cellPhone");
        if (phone == null || !phone.matches("1\\d{10}")) return error("手机号码格式不正确");
        s.sendSms(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("发送成功");
    }

    /**
     * cellPhone, authCode, password: the phone, proven by its SMS code, as an account; a new phone
     * becomes a new user. The message is the account's customer code.
     */
    Reply appRegister(Req r) {
        String phone = String.valueOf(r.p("cellPhone"));
        if (!s.takeSms(phone, r.p("authCode"))) return error("验证码错误");
        JSONObject u = s.user(phone);
        return ok((u != null ? u : newUser(phone, r.p("password"))).getString("customerCode"));
    }

    /** data {cellPhone, msgAuthCode}: takes the SMS code; data.checkKey lets the phone reset a password. */
    Reply checkMsgAuthCode(Req r) {
        String phone = String.valueOf(r.data().getString("cellPhone"));
        if (s.user(phone) == null) return gwError("该手机号未注册");
        if (!s.takeSms(phone, r.data().getString("msgAuthCode"))) return gwError("验证码错误");
        String key = Long.toHexString(random.nextLong());
        checkKeys.put(key, phone);
        return gw(obj("checkKey", key));
    }

    /** data {checkKey, cellPhone, password, confirmPassword}: the new login password. */
    Reply forgetResetPassword(Req r) {
        JSONObject d = r.data();
        String why = checked(d);
        if (why == null && !String.valueOf(d.getString("password")).equals(d.getString("confirmPassword"))) why = "两次输入的密码不一致";
        if (why != null) return gwError(why);
        s.user(d.getString("cellPhone")).put("passWord", d.getString("password"));
        return gw("");
    }

    /** data {payPassword, confirmPayPassword}: the logged-in user's first pay password. */
    Reply setPayPassword(Req r) {
        return payPassword(r.user, r.data().getString("payPassword"), r.data().getString("confirmPayPassword"));
    }

    /** data {oldPayPassword, newPayPassword, confirmNewPayPassword}: the old one must match. */
    Reply modifyPayPassword(Req r) {
        JSONObject d = r.data();
        if (!String.valueOf(r.user.getString("payPassWord")).equals(d.getString("oldPayPassword"))) return gwError("原支付密码错误");
        return payPassword(r.user, d.getString("newPayPassword"), d.getString("confirmNewPayPassword"));
    }

    /** data {checkKey, cellPhone, payPassword, confirmPayPassword}: after a checked SMS code. */
    Reply forgetPayPassword(Req r) {
        String why = checked(r.data());
        return why != null ? gwError(why) : setPayPassword(r);
    }

    private static Reply payPassword(JSONObject u, String pay, String confirm) {
        if (pay == null || pay.isEmpty() || !pay.equals(confirm)) return gwError("两次输入的密码不一致");
        u.put("payPassWord", pay);
        return gw("");
    }

    /** Consumes the check key of data.cellPhone; the refusal, or null. */
    private String checked(JSONObject d) {
        String phone = checkKeys.get(String.valueOf(d.getString("checkKey")));
        if (phone == null || !phone.equals(d.getString("cellPhone"))) return "校验已失效，请重新获取验证码";
        checkKeys.remove(d.getString("checkKey"));
        return null;
    }

    /** data {customerCode, password, confirmPassword}: a first login password. */
    Reply setPassword(Req r) {
        JSONObject d = r.data();
        JSONObject u = s.user(String.valueOf(d.getString("customerCode")));
        if (u == null) return gwError("用户不存在");
        return loginPassword(u, d);
    }

    /** data {customerCode, oldPassword, password, confirmPassword}: the old one must match. */
    Reply resetPassword(Req r) {
        JSONObject d = r.data();
        JSONObject u = s.user(String.valueOf(d.getString("customerCode")));
        if (u == null) return gwError("用户不存在");
        if (!String.valueOf(u.getString("passWord")).equals(d.getString("oldPassword"))) return gwError("原密码错误");
        return loginPassword(u, d);
    }

    private static Reply loginPassword(JSONObject u, JSONObject d) {
        String password = d.getString("password");
        if (password == null || password.isEmpty() || !password.equals(d.getString("confirmPassword"))) return gwError("两次输入的密码不一致");
        u.put("passWord", password);
        return gw("");
    }

    /** data {nickName, sexType, filesbase64 (a new avatar) or imageUrl}: the logged-in user's profile. */
    Reply modifyCustomerInfo(Req r) {
        JSONObject d = r.data();
        if (d.containsKey("nickName")) r.user.put("nickName", d.getString("nickName"));
        if (d.containsKey("sexType")) r.user.put("sexType", d.getString("sexType"));
        if (d.containsKey("filesbase64")) {
            BufferedImage picture;
            try {
                picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(d.getString("filesbase64"))));
            } catch (IOException | IllegalArgumentException e) {
                picture = null;
            }
            if (picture == null) return gwError("图片格式不正确");
            String url = "http://img.mallhost.example/UploadFiles/Head/" + r.user.getString("customerCode") + "-" + (s.list("uploads").size() + 1) + ".png";
            s.list("uploads").add(obj("url", url, "customerCode", r.user.getString("customerCode"),
                    "width", picture.getWidth(), "height", picture.getHeight()));
            r.user.put("imageUrl", url);
        } else if (d.containsKey("imageUrl")) {
            r.user.put("imageUrl", d.getString("imageUrl"));
        }
        return gw("");
    }

    /** customerId, cellPhone, authCode: binds the user to the new phone after its SMS code. */
    Reply changeCellPhone(Req r) {
        JSONObject u = s.find("users", "id", r.p("customerId"));
        String phone = String.valueOf(r.p("cellPhone"));
        if (u == null) return error("用户不存在");
        if (s.user(phone) != null) return error("该手机号已被绑定");
        if (!s.takeSms(phone, r.p("authCode"))) return error("验证码错误");
        u.put("cellPhone", phone);
        return ok("手机号修改成功，请重新登录");
    }
}
