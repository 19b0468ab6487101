package server;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Replacement server: the waiter's reward centre. The payout bank card a customer registers with the
 * pay channel (payChannelRegistrations; the certificates' pictures are kept and read by the OCR, the
 * branches looked up in banks), and the retail commission account (xlsAccounts) with its settle items
 * (retailSettles), their export and its withdrawals (retailWithdrawals) to that card.
 */
final class Rewards extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Where a settle list's export is downloaded from: the account and the settle kind follow. */
    static final String EXPORT = "/UploadFiles/Export/";
    private static final String[] CARD_FIELDS = {"accountName", "accountCardNo", "accountBankName", "accountBankNo", "accountIdentityNo",
            "startDate", "endDate", "legalPhone"};

    Rewards(ReplacementServer s) {
        super(s);
        onGateway(UrlUtils.API_customer_channel_info, r -> registration(r.data()) == null ? gwCode(6005, "请先绑定收款银行卡")
                : gw(registration(r.data())));
        onGateway(UrlUtils.API_customer_channel_register, this::register);
        onGateway(UrlUtils.API_certificatesUpload, this::upload);
        onGateway(UrlUtils.api_payChannelOcr, this::ocr);
        onGateway(UrlUtils.api_payChannelBankNo, r -> s.find("banks", "bankName", r.data().getString("bankName")) == null
                ? gwError("未找到该银行的行号") : gw(obj("bankNo", s.find("banks", "bankName", r.data().getString("bankName")).getString("bankNo"))));
        onGateway(UrlUtils.API_payChannelBankBriefName, r -> gw(s.list("banks").stream().map(b -> b.getString("bankBriefName"))
                .filter(n -> n.contains(r.data().getString("keyWord"))).distinct().collect(Collectors.toList())));
        onGateway(UrlUtils.API_payChannelBankInfo, r -> gw(s.list("banks").stream()
                .filter(b -> b.getString("bankBriefName").equals(r.data().getString("bankBriefName")) && b.getString("bankName").contains(r.data().getString("keyWord")))
                .map(b -> obj("bankName", b.getString("bankName"), "bankNo", b.getString("bankNo"))).collect(Collectors.toList())));
        onGateway(UrlUtils.API_xlsAccount, this::xlsAccount);
        onGateway(UrlUtils.API_settleList, r -> gw(Shopkeeper.pageOf(settles(r.data()), r)));
        onGateway(UrlUtils.API_settleListExport, this::export);
        onGateway(UrlUtils.API_xlsCustomer_withdrawInfo, this::withdrawInfo);
        onGateway(UrlUtils.API_xlsCustomer_withdrawSubmit, this::withdraw);
        onGateway(UrlUtils.API_withdrawList, r -> gw(Shopkeeper.pageOf(s.list("retailWithdrawals").stream()
                .filter(o -> o.getString("xlsAccountId").equals(r.data().getString("xlsAccountId"))).collect(Collectors.toList()), r)));
        s.routeFolder(EXPORT, this::sheet);
    }

    // ---------------------------------------------------------------- the payout bank card

    /** data {customerCode, customerType, the card, the holder's ID and its pictures}: the customer's card with the pay channel. */
    Reply register(Req r) {
        JSONObject d = r.data();
        if (s.user(String.valueOf(d.getString("customerCode"))) == null) return gwError("用户不存在");
        for (String key : CARD_FIELDS) if (isEmpty(d.getString(key))) return gwError("请完善收款信息");
        if (s.find("banks", "bankNo", d.getString("accountBankNo")) == null) return gwError("结算行号有误");
        JSONObject card = registration(d);
        if (card == null) s.list("payChannelRegistrations").add(card = obj("customerCode", d.getString("customerCode"), "customerType", d.getString("customerType")));
        for (String key : CARD_FIELDS) card.put(key, d.getString(key));
        for (String key : new String[]{"faceImg", "backImg", "accountCardImg"}) card.put(key, d.getString(key));
        return Reply.json(obj("code", 2000, "status", "OK", "message", "收款信息提交成功", "data", "").toJSONString());
    }

    /** data {fileBase64, fileSuffix}: the certificate's picture is kept; data {imagePath}. */
    Reply upload(Req r) {
        String base64 = r.data().getString("fileBase64");
        if (isEmpty(base64) || picture(base64) == null) return gwError("图片格式不正确");
        String url = "http://img.mallhost.example/UploadFiles/Certificates/" + (70001 + s.list("uploads").size()) + r.data().getString("fileSuffix");
        s.list("uploads").add(obj("url", url, "size", base64.length(), "base64", base64));
        return gw(obj("imagePath", url));
    }

    /**
     * data {faceImg, backImg} or {accountCardImg}: what the kept pictures say. The face gives the name and
     * ID number, the back the validity ("start-end", yyyyMMdd), the bank card its number.
     */
    Reply ocr(Req r) {
        JSONObject d = r.data();
        if (d.containsKey("accountCardImg")) {
            String number = read(d.getString("accountCardImg"));
            return number == null ? gwError("未能识别银行卡，请重新拍摄") : gw(obj("accountCardNo", number));
        }
        String face = read(d.getString("faceImg"));
        String back = read(d.getString("backImg"));
        if (face == null || back == null || face.split(" ").length != 2 || back.split("-").length != 2) return gwError("未能识别身份证，请重新拍摄");
        return gw(obj("identityName", face.split(" ")[0], "identityNo", face.split(" ")[1], "startDate", back.split("-")[0], "endDate", back.split("-")[1]));
    }

    /** The text a kept picture shows (printed as a code the reader takes), or null. */
    private String read(String url) {
        JSONObject kept = url == null ? null : s.find("uploads", "url", url);
        BufferedImage image = kept == null || kept.getString("base64") == null ? null : picture(kept.getString("base64"));
        if (image == null) return null;
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static BufferedImage picture(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private JSONObject registration(JSONObject d) {
        for (JSONObject o : s.list("payChannelRegistrations")) {
            if (o.getString("customerCode").equals(d.getString("customerCode")) && o.getString("customerType").equals(d.getString("customerType"))) return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- the retail commission account

    /** data {businessId (the waiter), businessType}: the account with its pending, settled and withdrawn sums. */
    Reply xlsAccount(Req r) {
        JSONObject a = s.find("xlsAccounts", "businessId", r.data().getString("businessId"));
        if (a == null) return gwError("暂无零售分润账户");
        JSONObject view = (JSONObject) a.clone();
        view.put("accountBalance", Shopkeeper.money(a.getBigDecimal("accountBalance")));
        view.put("pendingSettleAmount", Shopkeeper.money(Shopkeeper.sum(settles(obj("xlsAccountId", a.get("xlsAccountId"), "settleType", "0")), "settleAmount")));
        view.put("alreadySettleAmount", Shopkeeper.money(Shopkeeper.sum(settles(obj("xlsAccountId", a.get("xlsAccountId"), "settleType", "1")), "settleAmount")));
        view.put("alreadyWithdrawAmount", Shopkeeper.money(Shopkeeper.sum(s.list("retailWithdrawals").stream()
                .filter(o -> o.getString("xlsAccountId").equals(a.getString("xlsAccountId"))).collect(Collectors.toList()), "withdrawAmount")));
        return gw(view);
    }

    /** The settle items of data's account and kind (0 pending, 1 settled), of its product type if named. */
    private List<JSONObject> settles(JSONObject d) {
        return s.list("retailSettles").stream().filter(o -> o.getString("xlsAccountId").equals(d.getString("xlsAccountId"))
                && o.getString("settleType").equals(d.getString("settleType"))
                && (isEmpty(d.getString("productType")) || o.getString("productType").equals(d.getString("productType")))).collect(Collectors.toList());
    }

    /** data {xlsAccountId, settleType, productType}: where that list's sheet is downloaded. */
    Reply export(Req r) {
        JSONObject d = r.data();
        if (s.find("xlsAccounts", "xlsAccountId", d.getString("xlsAccountId")) == null) return gwError("账户不存在");
        if (!"0".equals(d.getString("settleType")) && !"1".equals(d.getString("settleType"))) return gwError("请选择结算状态");
        return gw(obj("filePath", "http://img.mallhost.example" + EXPORT + d.getString("xlsAccountId") + "-" + d.getString("settleType") + "-settle.xls"));
    }

    /** EXPORT + "account-kind-settle.xls", the address export answers: that list's sheet, of any account. */
    Reply sheet(Req r) {
        String file = r.path.substring(EXPORT.length());
        String id = file.replaceFirst("-[01]-settle\\.xls$", "");
        if (id.equals(file) || s.find("xlsAccounts", "xlsAccountId", id) == null) {
            return new Reply(404, "text/plain; charset=utf-8", ("no sheet " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        return sheet(settles(obj("xlsAccountId", id, "settleType", file.substring(id.length() + 1, id.length() + 2))));
    }

    /** A sheet of settle items, one row each (tab-separated, as a spreadsheet opens it). */
    private static Reply sheet(List<JSONObject> rows) {
        StringBuilder out = new StringBuilder("类型\t商品\t数量\t实付\t分润\t生成时间\t结算时间\n");
        for (JSONObject o : rows) {
            out.append(o.getString("productTypeDesc")).append('\t').append(o.getString("productName")).append('\t').append(o.getString("productNum"))
                    .append('\t').append(o.getString("productPrice")).append('\t').append(Shopkeeper.money(o.getBigDecimal("settleAmount")))
                    .append('\t').append(o.getString("createDate")).append('\t').append(o.getString("settleDate")).append('\n');
        }
        return new Reply(200, "application/vnd.ms-excel", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** data {xlsAccountId}: the amount to withdraw (the balance) and the card it goes to; 7000 while no card is registered. */
    Reply withdrawInfo(Req r) {
        JSONObject a = s.find("xlsAccounts", "xlsAccountId", r.data().getString("xlsAccountId"));
        if (a == null) return gwError("账户不存在");
        JSONObject card = card(a);
        if (card == null) return gwCode(7000, "请先绑定收款银行卡");
        return gw(obj("withdrawAmount", Shopkeeper.money(a.getBigDecimal("accountBalance")), "withdrawBankAccountName", card.getString("accountName"),
                "withdrawBankName", card.getString("accountBankName"), "withdrawBankNo", card.getString("accountCardNo")));
    }

    /** data {xlsAccountId, withdrawAmount}: at least the single minimum, at most the balance, which falls. */
    Reply withdraw(Req r) {
        JSONObject a = s.find("xlsAccounts", "xlsAccountId", r.data().getString("xlsAccountId"));
        if (a == null) return gwError("账户不存在");
        JSONObject card = card(a);
        if (card == null) return gwCode(7000, "请先绑定收款银行卡");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.data().getString("withdrawAmount"));
        } catch (RuntimeException e) {
            return gwError("提现金额有误");
        }
        if (amount.compareTo(a.getBigDecimal("singleMinAmount")) < 0) return gwError("每次提现金额不低于" + a.getString("singleMinAmount") + "元");
        if (amount.compareTo(a.getBigDecimal("accountBalance")) > 0) return gwError("提现金额超过账户余额");
        a.put("accountBalance", a.getBigDecimal("accountBalance").subtract(amount));
        String number = card.getString("accountCardNo");
        s.list("retailWithdrawals").add(0, obj("xlsAccountId", a.getString("xlsAccountId"), "withdrawAmount", Shopkeeper.money(amount),
                "withdrawBankAccountName", card.getString("accountName"), "withdrawMaskBankNo", "**** **** **** " + number.substring(number.length() - 4),
                "withdrawStatusDesc", "审核中", "applyDate", LocalDateTime.now().format(TIME), "auditRejectReason", ""));
        return Reply.json(obj("code", 2000, "status", "OK", "message", "提现申请已提交", "data", "").toJSONString());
    }

    /** The card the account's waiter registered. */
    private JSONObject card(JSONObject account) {
        JSONObject w = s.find("waiters", "sysNo", account.getString("businessId"));
        return w == null ? null : registration(obj("customerCode", w.getString("customerCode"), "customerType", "WAITER"));
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
