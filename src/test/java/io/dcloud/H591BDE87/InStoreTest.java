/*
 * Robolectric tests for scanning codes from the home title, exchanging a store's goods for beans,
 * buying, using and refunding its vouchers, and reviewing the store. Each test first calls
 * scannerFromHome, which starts a fresh ReplacementServer, logs in and opens the scanner. The
 * other steps build on it in a chain: storeFromScan, then voucherFromResult, then storeOf.
 * pickQrCode feeds a generated QR image to the scanner through the gallery picker. Results are
 * checked on screen and in the server's lists, such as cards, storeCarts, exchangeOrders,
 * virOrders, virRefunds, storeComments and uploads, through user(), voucher(), cartLine() and
 * stock().
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jmf.addsubutils.AddSubUtils2;
import com.dx.mobile.captcha.DXCaptchaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import javax.imageio.ImageIO;

import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.offline.exchange.OffLIneExchangeResultAcitivity;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductExchangeListActivity;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductListActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.view.ShowQrCodeDialog;
import server.ReplacementServer;

/**
 * Jobs 25-30: scan a code from the home title (pick-up card, store), exchange a store's goods for beans,
 * its vouchers and page, buying and refunding a voucher, reviewing the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class InStoreTest {
    /**
     * Set only by scannerFromHome. user(), voucher(), cartLine() and stock() read it, so they work
     * only after that step has run in the test.
     */
    private ReplacementServer server;

    @After
    public void stop() {
        // Runs after every test, so each scannerFromHome starts on a new server.
        AppHost.stopServer();
    }

    /** Job 25: a pick-up card's code puts its beans on the account once; a used card, a wrong password, other codes are refused. */
    @Test
    public void scanAPickUpCard() throws Exception {
        NewScanneraQrActivity scanner = scannerFromHome();
        // The code carries a card number and a password separated by "|"; the URL prefix in front
        // of them does not stop the card from being read.
        pickQrCode(scanner, "https://mall.example/card?CardNo=K20240001|123456");
        assertEquals("[提货成功，300粒转换豆已存入您的账户, 确定]", dialogTexts().toString());
        // 300 beans were added to reach 1500, so the account starts at 1200; the next test's 1110
        // + 90 = 1200 agrees.
        assertEquals(new BigDecimal(1500), user().getBigDecimal("converBeanAmount"));
        assertEquals(10001, server.list("cards").get(0).getIntValue("usedBy"));
        AppHost.tap(dialog(), "确定");

        // The same card without the URL prefix is still taken as a card, and is now refused
        // because usedBy is set.
        pickQrCode(scanner, "CardNo=K20240001|123456");
        assertEquals("[提货券提示, 该卡券已使用, 确定]", dialogTexts().toString());
        AppHost.tap(dialog(), "确定");
        pickQrCode(scanner, "CardNo=K20240002|000000");
        assertTrue(dialogTexts().contains("卡号或密码错误"));
        AppHost.tap(dialog(), "确定");
        // Neither refusal changed the balance: it is still 1200 + 300.
        assertEquals(new BigDecimal(1500), user().getBigDecimal("converBeanAmount"));

        pickQrCode(scanner, "https://mall.example/goods/1001");
        assertTrue(dialogTexts().contains("不支持的二维码类型！"));
        AppHost.tap(dialog(), "确定");
        // After an unsupported code is confirmed, the scanner closes itself instead of waiting for
        // another scan.
        assertTrue(scanner.isFinishing());
    }

    /** Job 26: a store's code opens its exchange goods; the cart is settled with beans, the rest through Alipay. */
    @Test
    public void exchangeGoodsInAStore() throws Exception {
        ProductListActivity store = storeFromScan();
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        // An empty cart is refused on the client with a toast, before any order reaches the
        // server.
        assertEquals("购物车产品为空，无法结算！", ShadowToast.getTextOfLatestToast());

        plus(store, "苏打饼干 400g");
        plus(store, "苏打饼干 400g");
        // Two taps on the same biscuits give 90 beans, so one bag costs 45.
        assertEquals("90转换豆", text(store, R.id.tv_shopping_cart_price_currentPoint));
        assertEquals(2, cartLine("1001").getIntValue("amount"));
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        Activity result = opened(store);
        assertTrue(result instanceof OffLIneExchangeResultAcitivity);
        AppHost.waitUntil("the result", () -> AppHost.texts(result).contains("-90豆"));
        assertTrue(AppHost.texts(result).containsAll(List.of("邻里鲜生超市", "余豆1110粒")));
        // 1200 − 90 = 1110.
        assertEquals(new BigDecimal(1110), user().getBigDecimal("converBeanAmount"));
        // Two bags came out of the stock, which therefore started at 20.
        assertEquals(18, stock(1001));
        // A settled exchange empties the server's store cart.
        assertTrue(server.list("storeCarts").isEmpty());

        // Back on the list, a box of 1280 beans is more than the balance: the rest is paid through Alipay.
        back(store, result);
        // The list reloads its balance after the result screen closes; waiting on the label keeps
        // the next tap off the old data.
        AppHost.waitUntil("the new balance", () -> "余额1110粒转换豆".equals(text(store, R.id.tv_show_beans)));
        plus(store, "坚果礼盒 1.2kg");
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        // The box costs 1280 against a balance of 1110, so 1280 − 1110 = 170 is left to pay.
        assertTrue(dialogTexts().get(0).contains("豆余额不足需要支付170元"));
        AppHost.tap(dialog(), "去支付");
        AppHost.waitUntil("Alipay's answer", () -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is the biscuit exchange; the failed payment still records an order, at index 1,
        // which stays unpaid.
        JSONObject unpaid = server.list("exchangeOrders").get(1);
        assertFalse(unpaid.getBooleanValue("paid"));
        assertEquals(new BigDecimal(1110), user().getBigDecimal("converBeanAmount"));

        // This hook makes PayTask report success. The finally block turns it off even when a wait
        // fails, so later payments fail as they do by default.
        PayTask.setPaidForTest(true);
        try {
            AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
            AppHost.tap(dialog(), "去支付");
            AppHost.waitUntil("the result page", () -> shadowOf(store).peekNextStartedActivity() != null);
        } finally {
            PayTask.setPaidForTest(false);
        }
        // The paid attempt is the third order recorded, after the biscuits and the unpaid try.
        JSONObject paid = server.list("exchangeOrders").get(2);
        Activity second = AppHost.next(store);
        AppHost.waitUntil("the second result", () -> AppHost.texts(second).contains("-1110豆"));
        // The whole 1110 balance was spent and the rest was paid, leaving 0 beans.
        assertTrue(AppHost.texts(second).contains("余豆0粒"));
        assertTrue(paid.getBooleanValue("paid"));
        assertEquals(2, stock(1006));
    }

    /** Job 26, a product's code: the product goes straight into the store's cart and is exchanged from there. */
    @Test
    public void exchangeAScannedProduct() throws Exception {
        NewScanneraQrActivity scanner = scannerFromHome();
        pickQrCode(scanner, "QrCode=QR301&ProductSysNo=1005");
        // A product code skips the store list and opens the exchange cart with the product already
        // in it.
        Activity cart = AppHost.next(scanner);
        assertTrue("opened " + cart, cart instanceof ProductExchangeListActivity);
        AppHost.waitUntil("the cart", () -> AppHost.texts(cart).contains("薰衣草洗衣液 2kg"));
        assertTrue(AppHost.texts(cart).contains("已选120豆"));
        assertEquals(1, cartLine("1005").getIntValue("amount"));
        AppHost.tap(cart.findViewById(R.id.btn_exchange_cart_settlement));
        Activity result = opened(cart);
        AppHost.waitUntil("the result", () -> AppHost.texts(result).contains("-120豆"));
        // One product at 120 beans: 1200 − 120 = 1080.
        assertEquals(new BigDecimal(1080), user().getBigDecimal("converBeanAmount"));
        assertEquals(7, stock(1005));
        assertTrue(server.list("storeCarts").isEmpty());
    }

    /** Job 27: the exchange result's voucher opens its detail (bargain, share) and its store (call, map). */
    @Test
    public void aLocalStoreAndItsVouchers() throws Exception {
        // The voucher detail comes from buying the offer on the result screen after one bag of
        // biscuits was exchanged.
        Activity detail = voucherFromResult();
        AppHost.waitUntil("the voucher", () -> AppHost.texts(detail).contains("下手要快,仅剩40个"));
        assertTrue(AppHost.texts(detail).containsAll(List.of("50元代金券", "邻里鲜生超市")));
        assertEquals("全场通用，酒水除外", text(detail, R.id.tv_use_range));
        assertEquals(129, voucher().getIntValue("lookPeopleNum"));

        AppHost.tap(detail.getWindow().getDecorView(), "去砍价");
        AppHost.waitUntil("the bargain", () -> showing("您已成功砍掉了2元！"));
        // The bargain is recorded on the server's voucher, whose bargain count the test expects to
        // be 7.
        assertEquals(7, voucher().getIntValue("bargainPeopleNum"));
        AppHost.tap(dialog(), "确定");
        AppHost.tap(detail.getWindow().getDecorView(), "继续砍");
        AppHost.waitUntil("the share", () -> showing("齐心协力，砍价到29.9元"));
        AppHost.tap(dialog().findViewById(R.id.wx_friends));
        // Sharing to WeChat friends without WeChat installed ends in a message dialog instead of a
        // share.
        assertTrue(dialogTexts().get(0).startsWith("您还没有安装微信"));
        AppHost.tap(dialog(), "确定");

        Activity store = storeOf(detail);
        AppHost.tap(store.findViewById(R.id.iv_find_select_shop_call_phone));
        AppHost.tap(dialog(), "呼叫");
        AppHost.allowPermissions(store);
        Intent call = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // As on the me tab, the call asks for the permission first and then starts ACTION_DIAL
        // with the store's number.
        assertEquals("tel:02088886666", call.getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap"));
        // Only the app-market link is made resolvable, so choosing the map app shows the
        // not-installed message and then falls back to that link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, app("com.example.market"));
        AppHost.tap(store.findViewById(R.id.tv_find_select_shop_addr));
        AppHost.tap(dialog(), "高德地图");
        assertTrue(dialogTexts().contains("您尚未安装高德地图"));
        AppHost.tap(dialog(), "确定");
        // The fallback intent carries the same market URI that was registered above.
        assertEquals(market.getData(), shadowOf(store).getNextStartedActivity().getData());
    }

    /** Job 28: a voucher bought from the store page (limit, gift beans, Alipay); back on the store its row is current. */
    @Test
    public void buyAVoucher() throws Exception {
        Activity store = storeOf(voucherFromResult());
        // The voucher row on the store page is found by its usage-range text.
        AppHost.tap(store.getWindow().getDecorView(), "全场通用，酒水除外");
        Activity detail = AppHost.next(store);
        AppHost.waitUntil("the voucher", () -> AppHost.texts(detail).contains("下手要快,仅剩40个"));
        AppHost.tap(detail.getWindow().getDecorView(), "立即购买");
        Activity form = AppHost.next(detail);
        AppHost.waitUntil("the order form", () -> AppHost.texts(form).contains("赠送19粒转换豆"));
        // The form shows a limit of 2, and the gift for one piece is 19 beans.
        assertTrue(AppHost.texts(form).contains("限购2张"));
        AddSubUtils2 count = form.findViewById(R.id.add_sub_shopping_car);
        AppHost.tap(count.getBtnJIa());
        AppHost.waitUntil("the gift for two", () -> AppHost.texts(form).contains("赠送39粒转换豆"));
        // A third tap would exceed the limit of 2: a dialog refuses it and the count stays at 2.
        AppHost.tap(count.getBtnJIa());
        assertTrue(dialogTexts().contains("该商品限购2张"));
        AppHost.tap(dialog(), "确定");

        Activity paid = pay(form);
        assertTrue(AppHost.texts(paid).contains("查看订单"));
        JSONObject order = server.list("virOrders").get(0);
        // The test expects the paid order in state 1, with one consume code for each of the two
        // vouchers.
        assertEquals(1, order.getIntValue("orderState"));
        assertEquals(2, order.getJSONArray("codes").size());
        // Two of the 40 left were sold: 40 − 2 = 38.
        assertEquals(38, voucher().getIntValue("surplusNum"));
        // 1200 − 45 for the biscuit exchange, + 39 gift beans = 1194.
        assertEquals(new BigDecimal(1194), user().getBigDecimal("converBeanAmount"));

        back(form, paid);
        // Going back from the payment result also finishes the order form.
        assertTrue(form.isFinishing());
        back(store, detail);
        // The count is read after returning, so it includes any look the visits added; the store's
        // row must show that same number.
        String looks = String.valueOf(voucher().getIntValue("lookPeopleNum"));
        AppHost.waitUntil("the row's looks", () -> looks.equals(text(store.findViewById(R.id.lsv_money_code), R.id.tv_find_select_fabulous)));
    }

    /** Job 29: the bought voucher's consume codes, a refund of one of them, its progress and detail. */
    @Test
    public void useOrRefundAVoucherOrder() throws Exception {
        Activity detail = voucherFromResult();
        AppHost.waitUntil("the voucher", () -> AppHost.texts(detail).contains("下手要快,仅剩40个"));
        AppHost.tap(detail.getWindow().getDecorView(), "立即购买");
        Activity form = AppHost.next(detail);
        AppHost.waitUntil("the order form", () -> AppHost.texts(form).contains("赠送19粒转换豆"));
        // Two vouchers are bought, so there are two codes to show and refund.
        AppHost.tap(((AddSubUtils2) form.findViewById(R.id.add_sub_shopping_car)).getBtnJIa());
        AppHost.waitUntil("the gift for two", () -> AppHost.texts(form).contains("赠送39粒转换豆"));
        Activity paid = pay(form);
        AppHost.tap(paid.getWindow().getDecorView(), "查看订单");
        Activity orders = AppHost.next(paid);
        AppHost.waitUntil("the unused voucher order", () -> AppHost.texts(orders).contains("查看消费码"));
        assertTrue(AppHost.texts(orders).containsAll(List.of("50元代金券", "未使用")));

        AppHost.tap(orders.getWindow().getDecorView(), "查看消费码");
        Activity codes = AppHost.next(orders);
        AppHost.waitUntil("the consume codes", () -> AppHost.texts(codes).contains("2张可用"));
        List<JSONObject> bought = codes(server.list("virOrders").get(0));
        String first = bought.get(0).getString("virCode");
        // The screen shows each code after a label followed by three spaces.
        assertTrue(AppHost.texts(codes).contains("券号   " + first));
        AppHost.tap(AppHost.textView(codes.findViewById(R.id.lv_order_details_code), "二维码"));
        // Tapping a code's QR entry opens a ShowQrCodeDialog; it is dismissed so later dialog()
        // calls do not see it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowQrCodeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The codes screen is closed without handing back a result, because the orders list needs
        // nothing from it.
        codes.finish();

        AppHost.tap(orders.getWindow().getDecorView(), "申请退款");
        Activity refund = AppHost.next(orders);
        AppHost.waitUntil("the codes to refund", () -> AppHost.texts(refund).contains(first));
        AppHost.tap(refund.getWindow().getDecorView(), "提交申请");
        // Submitting with no code ticked is refused with a toast and sends nothing.
        assertEquals("请选择券码!", ShadowToast.getTextOfLatestToast());
        // Every bought code is ticked, then a reason; choose() finds each one's tick box by
        // climbing from its text.
        for (JSONObject code : bought) choose(refund, code.getString("virCode"));
        choose(refund, "计划有变，不去了");
        AppHost.tap(refund.getWindow().getDecorView(), "提交申请");
        // A confirm dialog comes first; the request is sent only after it and ends in a success
        // dialog.
        AppHost.tap(dialog(), "确定");
        AppHost.waitUntil("the refund", () -> showing("退款申请成功"));
        AppHost.tap(dialog(), "确定");
        JSONObject recorded = server.list("virRefunds").get(0);
        assertEquals(2, recorded.getJSONArray("virCodes").size());
        // Both codes are refunded: 2 × 39.9 = 79.8.
        assertEquals(new BigDecimal("79.8"), recorded.getBigDecimal("refundAmount"));
        // The test expects the refunded order to move from state 1 to 3.
        assertEquals(3, server.list("virOrders").get(0).getIntValue("orderState"));

        assertTrue(refund.isFinishing());
        // The refund screen finished itself; handing its result to the orders screen makes the
        // list reload.
        returns(orders, refund);
        AppHost.waitUntil("the order leaves the unused tab", () -> !AppHost.texts(orders).contains("查看消费码"));
        AppHost.tap(orders.getWindow().getDecorView(), "退款/售后");
        // The pager scrolls to the tab as the screen is drawn.
        AppHost.idleFor(500);
        AppHost.screenshot(orders.getWindow().getDecorView(), "29-refund-tab");
        AppHost.waitUntil("the refunding order", () -> AppHost.texts(orders).contains("退款中"));
        AppHost.tap(orders.getWindow().getDecorView(), "退款进度");
        Activity progress = AppHost.next(orders);
        AppHost.waitUntil("the refund's progress", () -> AppHost.texts(progress).contains("¥79.8"));
        AppHost.tap(progress.getWindow().getDecorView(), "退款详情");
        Activity refundDetail = AppHost.next(progress);
        AppHost.waitUntil("the refund's detail", () -> AppHost.texts(refundDetail).contains("支付宝"));
        assertTrue(AppHost.texts(refundDetail).contains("¥79.8"));
    }

    /** Job 30: a review with a photo from the store page; the store's review list shows it. */
    @Test
    public void reviewAStore() throws Exception {
        Activity store = storeOf(voucherFromResult());
        // The picture button starts the system picker for a result, which is answered below with a
        // generated picture.
        AppHost.tap(store.findViewById(R.id.btn_find_picture));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        BufferedImage img = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        // An 80×60 picture with a blue left half and a yellow right half.
        for (int x = 0; x < 80; x++) for (int y = 0; y < 60; y++) img.setRGB(x, y, x < 40 ? 0x3366CC : 0xFFCC00);
        ImageIO.write(img, "png", photo);
        Intent picker = shadowOf(store).getNextStartedActivityForResult().intent;
        // The picker's start is also queued among the started activities; it is taken off here so
        // that AppHost.next returns the review screen.
        shadowOf(store).getNextStartedActivity();
        shadowOf(store).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Activity write = AppHost.next(store);
        // The picture is uploaded as soon as it is picked, before the review is sent.
        AppHost.waitUntil("the uploaded photo", () -> !server.list("uploads").isEmpty());
        AppHost.tap(write.getWindow().getDecorView(), "发表");
        // An empty review is refused with a toast, although a photo is attached.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_notice_details)).setText("代金券很划算，周末人多");
        AppHost.tap(write.getWindow().getDecorView(), "发表");
        AppHost.waitUntil("the review", () -> showing("提交成功！内容正在审核中..."));
        AppHost.tap(dialog(), "确定");
        assertTrue(write.isFinishing());
        // storeOf found one review already, so the new one is at index 1.
        JSONObject review = server.list("storeComments").get(1);
        // The review's first image must point at the URL the server gave the upload.
        assertEquals(server.list("uploads").get(0).getString("url"), review.getJSONArray("imgs").getJSONObject(0).getString("fileUrl"));

        AppHost.tap(store.findViewById(R.id.see_all_comment));
        Activity all = AppHost.next(store);
        AppHost.waitUntil("the store's reviews", () -> AppHost.texts(all).contains("代金券很划算，周末人多"));
        // The list holds 2 reviews: the one seeded on the server and the new one.
        assertTrue(AppHost.texts(all).containsAll(List.of("全部评论2条", "张小满")));
        // The older review's row may sit below the fold: scroll to it as a user would.
        ((RecyclerView) all.findViewById(R.id.swipe_target)).scrollBy(0, 400);
        AppHost.waitUntil("the older review", () -> AppHost.texts(all).contains("王晓晓"));
    }

    // ------------------------------------------------------------ steps

    /** Start as the program starts; the home title's scan icon asks for the camera and a login, then opens the scanner. */
    private NewScanneraQrActivity scannerFromHome() throws Exception {
        // Every test starts here, so each test gets its own server, and the server field is set
        // here.
        server = AppHost.startServer();
        Activity main = AppHost.open();
        // The home may hold more than one view with this id; shown() picks the one actually on
        // screen, while findViewById would return the first in the tree, visible or not.
        AppHost.tap(shown(main.getWindow().getDecorView(), R.id.ib_left_home_menu));
        // The first tap asks for the camera and leads to the login, because no one is logged in
        // yet.
        assertTrue(AppHost.allowPermissions(main));
        Activity login = AppHost.next(main);
        assertTrue("opened " + login, login instanceof LoginNewActivity);
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc12345");
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // If a shown dialog holds the captcha view, its slide() is called so the login can go on;
        // with no such dialog the loop does nothing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dx_captcha_view) != null) ((DXCaptchaView) d.findViewById(R.id.dx_captcha_view)).slide();
        }
        AppHost.waitUntil("the login", login::isFinishing);
        // The same icon, tapped again after logging in, now opens the scanner.
        AppHost.tap(shown(main.getWindow().getDecorView(), R.id.ib_left_home_menu));
        Activity scanner = AppHost.next(main);
        assertTrue("opened " + scanner, scanner instanceof NewScanneraQrActivity);
        return (NewScanneraQrActivity) scanner;
    }

    /** Scans the store's code: its exchange goods list. */
    private ProductListActivity storeFromScan() throws Exception {
        NewScanneraQrActivity scanner = scannerFromHome();
        // A store code: the scanner opens that store's exchange list.
        pickQrCode(scanner, "https://mall.example/offline?QrCode=QR301");
        Activity store = AppHost.next(scanner);
        assertTrue("opened " + store, store instanceof ProductListActivity);
        // The list is usable only once its goods have loaded from the server.
        AppHost.waitUntil("the store's goods", () -> AppHost.texts(store).contains("苏打饼干 400g"));
        return (ProductListActivity) store;
    }

    /** Exchanges a bag of biscuits in the store, then buys the voucher offered under the result: its detail. */
    private Activity voucherFromResult() throws Exception {
        ProductListActivity list = storeFromScan();
        plus(list, "苏打饼干 400g");
        AppHost.tap(list.findViewById(R.id.btn_shopping_cart_settlement));
        Activity result = opened(list);
        // The result screen offers the store's vouchers after it has loaded.
        AppHost.waitUntil("the store's vouchers", () -> AppHost.texts(result).contains("50元代金券"));
        AppHost.tap(result.getWindow().getDecorView(), "抢购");
        return AppHost.next(result);
    }

    /** The voucher detail's store block opens the store's page. */
    private static Activity storeOf(Activity detail) throws Exception {
        AppHost.waitUntil("the voucher", () -> AppHost.texts(detail).contains("下手要快,仅剩40个"));
        AppHost.tap(detail.findViewById(R.id.ll_info_bottom));
        Activity store = AppHost.next(detail);
        // Both the address and the voucher row must be present, because the two load separately.
        AppHost.waitUntil("the store", () -> AppHost.texts(store).contains("商家地址:幸福路88号") && AppHost.texts(store).contains("50元代金券"));
        assertTrue(AppHost.texts(store).containsAll(List.of("邻里鲜生超市", "营业时间:08:00-22:00")));
        // The store has one review before any test adds another.
        assertEquals("评论(1)", text(store, R.id.tv_coment_sum));
        return store;
    }

    /** Submits the order form with Alipay installed and paying; Alipay tells the server. The payment result screen. */
    private Activity pay(Activity form) throws Exception {
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Registering an activity for the alipays scheme makes the app see the payment app as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app("com.eg.android.AlipayGphone"));
        PayTask.setPaidForTest(true);
        try {
            AppHost.tap(form.findViewById(R.id.btn_order_pay));
            // opened() waits for a started screen with a component, so an intent that has none is
            // not taken for the result screen.
            Activity paid = opened(form);
            AppHost.waitUntil("Alipay's answer", () -> AppHost.texts(paid).contains("返回首页"));
            return paid;
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    /** Ticks the row with this text in a choice list. */
    private static void choose(Activity a, String text) {
        View row = AppHost.textView(a.getWindow().getDecorView(), text);
        // Climbs from the text to the nearest parent that holds a "选择" text view, so the tap lands
        // in this row's own tick box.
        assertNotNull(text, row);
        while (AppHost.textView(row, "选择") == null) row = (View) row.getParent();
        AppHost.tap(row, "选择");
    }

    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // A package and an activity name are enough for Robolectric's package manager to report
        // the intent as resolvable.
        return info;
    }

    private JSONObject voucher() {
        return server.list("virProducts").get(0);
    }

    private static List<JSONObject> codes(JSONObject order) {
        return order.getJSONArray("codes").toJavaList(JSONObject.class);
    }

    /** The gallery button: the system picker answers with a picture of this QR code. */
    private static void pickQrCode(Activity scanner, String content) throws Exception {
        // A 300×300 QR matrix; each set module becomes a black pixel and every other pixel white.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // Naming the file after the content's hash gives each code its own file, while a repeated
        // code rewrites the same one.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + content.hashCode() + ".png");
        ImageIO.write(img, "png", png);
        // The dialog shown before the scan is remembered, so the wait below ignores it.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(scanner.findViewById(R.id.btn_choose));
        Intent picker = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The picker's start is also in the plain started queue; its action must be
        // ACTION_GET_CONTENT, and reading it removes it so later AppHost.next calls do not see it.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanner).getNextStartedActivity().getAction());
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The answer is a message with a button (not the wait dialog) or the next screen.
        AppHost.waitUntil("the scan's answer", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // && binds tighter than ||, so this is true either for a newly shown dialog with a
            // button or for a started screen.
            return d != before && d.isShowing() && AppHost.first(d.getWindow().getDecorView(), Button.class) != null
                    || shadowOf(scanner).peekNextStartedActivity() != null;
        });
    }

    /** Taps the plus of this goods row and waits for the cart's answer. */
    private void plus(Activity store, String title) {
        RecyclerView list = store.findViewById(R.id.rcv_search_mini);
        // The list may still be reloading (back from the result screen): scroll until the row shows.
        AppHost.waitUntil(title, () -> {
            // Rows outside the visible part of the list do not exist as views, so the title can
            // only be found once its row is on screen.
            if (AppHost.textView(list, title) != null) return true;
            // Scrolls down 400px at a time; at the end it jumps back to the top, so the search
            // keeps cycling through the list until the row loads.
            if (list.canScrollVertically(1)) list.scrollBy(0, 400);
            else list.scrollToPosition(0);
            return false;
        });
        View row = AppHost.textView(list, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AddSubUtils2 stepper = AppHost.first(row, AddSubUtils2.class);
        int before = stepper.getNumber();
        AppHost.tap(stepper.getBtnJIa());
        // The number rises by one, for example from 0 to 1, only once the cart has answered.
        AppHost.waitUntil("the cart", () -> stepper.getNumber() == before + 1);
    }

    /** The screen that this one opens once the server has answered. */
    private static Activity opened(Activity from) throws Exception {
        AppHost.waitUntil("the next screen", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // Only an intent with a component counts; an implicit intent without one keeps the
            // wait going.
            return next != null && next.getComponent() != null;
        });
        return AppHost.next(from);
    }

    /** The title's back arrow: the screen closes and its caller gets its result. */
    private static void back(Activity caller, Activity screen) {
        AppHost.tap(screen.findViewById(R.id.ib_base_left));
        // The back arrow must finish the screen; otherwise no result would be delivered.
        assertTrue(screen.isFinishing());
        returns(caller, screen);
    }

    /** A finished screen's result reaches the screen that started it. */
    private static void returns(Activity caller, Activity screen) {
        // Robolectric does not pass results between activities by itself, so the finished screen's
        // code and intent are handed to the caller's onActivityResult by hand.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs whatever the caller's result handler posted, such as a reload.
        AppHost.idle();
    }

    private JSONObject user() {
        return server.user("C10001");
    }

    private JSONObject cartLine(String productId) {
        // Null when the cart has no line for this product.
        return server.list("storeCarts").stream().filter(l -> l.getString("productId").equals(productId)).findFirst().orElse(null);
    }

    private int stock(int productId) {
        // Only the first store's exchange goods are searched; an id missing from them throws an
        // AssertionError.
        for (Object g : server.list("stores").get(0).getJSONArray("exchangeGoods")) {
            if (((JSONObject) g).getIntValue("productId") == productId) return ((JSONObject) g).getIntValue("stockNum");
        }
        throw new AssertionError(productId);
    }

    /** The view with this id that is on screen. */
    private static View shown(View root, int id) {
        // getGlobalVisibleRect is false for a view with no visible area on screen, so hidden
        // copies of the id are passed over.
        if (root.getId() == id && root.getGlobalVisibleRect(new Rect())) return root;
        // Depth-first, in child order; the first on-screen match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The dialog shown last (the home's red envelope offered to a guest stays open behind the screens). */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once when the latest dialog has closed, instead of reading a stale one.
        assertTrue("no dialog", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    private static boolean showing(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike dialog(), it fails nothing, so waitUntil can poll it while the dialog is not up
        // yet.
        return d != null && d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains(text);
    }

    private static List<String> dialogTexts() {
        return AppHost.texts(dialog());
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
