package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jmf.addsubutils.AddSubUtils2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import javax.imageio.ImageIO;

import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.offline.exchange.OffLIneExchangeResultAcitivity;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductListActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import server.ReplacementServer;

/**
 * Jobs 25-30: scan a code from the home title (pick-up card, store), exchange a store's goods for beans,
 * its vouchers and page, buying and refunding a voucher, reviewing the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class InStoreTest {
    private ReplacementServer server;

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** Job 25: a pick-up card's code puts its beans on the account once; a used card, a wrong password, other codes are refused. */
    @Test
    public void scanAPickUpCard() throws Exception {
        NewScanneraQrActivity scanner = scannerFromHome();
        pickQrCode(scanner, "https://mall.example/card?CardNo=PK6001|731925");
        assertEquals("[提货成功，300粒转换豆已存入您的账户, 确定]", dialogTexts().toString());
        assertEquals(new BigDecimal(1500), user().getBigDecimal("converBeanAmount"));
        assertEquals("C10001", server.list("pickupCards").get(0).getString("usedBy"));
        AppHost.tap(dialog(), "确定");

        pickQrCode(scanner, "CardNo=PK6001|731925");
        assertEquals("[提货券提示, 该卡券已使用, 确定]", dialogTexts().toString());
        AppHost.tap(dialog(), "确定");
        pickQrCode(scanner, "CardNo=PK6002|000000");
        assertTrue(dialogTexts().contains("卡号或密码错误"));
        AppHost.tap(dialog(), "确定");
        assertEquals(new BigDecimal(1500), user().getBigDecimal("converBeanAmount"));

        pickQrCode(scanner, "https://mall.example/goods/1001");
        assertTrue(dialogTexts().contains("不支持的二维码类型！"));
        AppHost.tap(dialog(), "确定");
        assertTrue(scanner.isFinishing());
    }

    /** Job 26: a store's code opens its exchange goods; the cart is settled with beans, the rest through Alipay. */
    @Test
    public void exchangeGoodsInAStore() throws Exception {
        ProductListActivity store = storeFromScan();
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        assertEquals("购物车产品为空，无法结算！", ShadowToast.getTextOfLatestToast());

        plus(store, "苏打饼干 400g");
        plus(store, "苏打饼干 400g");
        assertEquals("90转换豆", text(store, R.id.tv_shopping_cart_price_currentPoint));
        assertEquals(2, cartLine("1001").getIntValue("amount"));
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        Activity result = AppHost.next(store);
        assertTrue(result instanceof OffLIneExchangeResultAcitivity);
        AppHost.waitUntil("the result", () -> AppHost.texts(result).contains("-90豆"));
        assertTrue(AppHost.texts(result).containsAll(List.of("邻里鲜生超市", "余豆1110粒")));
        assertEquals(new BigDecimal(1110), user().getBigDecimal("converBeanAmount"));
        assertEquals(18, stock(1001));
        assertTrue(server.list("storeCarts").isEmpty());

        // Back on the list, a box of 1280 beans is more than the balance: the rest is paid through Alipay.
        back(store, result);
        AppHost.waitUntil("the new balance", () -> "余额1110粒转换豆".equals(text(store, R.id.tv_show_beans)));
        plus(store, "坚果礼盒 1.2kg");
        AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
        assertTrue(dialogTexts().get(0).contains("豆余额不足需要支付170元"));
        AppHost.tap(dialog(), "去支付");
        AppHost.waitUntil("Alipay's answer", () -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject unpaid = server.list("exchangeOrders").get(1);
        assertFalse(unpaid.getBooleanValue("paid"));
        assertEquals(new BigDecimal(1110), user().getBigDecimal("converBeanAmount"));

        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        try {
            AppHost.tap(store.findViewById(R.id.btn_shopping_cart_settlement));
            AppHost.tap(dialog(), "去支付");
            AppHost.waitUntil("the result page", () -> shadowOf(store).peekNextStartedActivity() != null);
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTest(false);
        }
        JSONObject paid = server.list("exchangeOrders").get(2);
        alipayNotifies(paid.getString("orderCode"), "170");
        Activity second = AppHost.next(store);
        AppHost.waitUntil("the second result", () -> AppHost.texts(second).contains("-1110豆"));
        assertTrue(AppHost.texts(second).contains("余豆0粒"));
        assertEquals(2, stock(1006));
    }

    // ------------------------------------------------------------ steps

    /** Start as the program starts; the home title's scan icon asks for the camera and a login, then opens the scanner. */
    private NewScanneraQrActivity scannerFromHome() throws Exception {
        server = AppHost.startServer();
        Activity main = AppHost.open();
        // The home fragment asks for the camera through its activity, which keeps the answer: the user taps again.
        AppHost.tap(shown(main.getWindow().getDecorView(), R.id.ib_left_home_menu));
        assertTrue(AppHost.allowPermissions(main));
        AppHost.tap(shown(main.getWindow().getDecorView(), R.id.ib_left_home_menu));
        Activity login = AppHost.next(main);
        assertTrue("opened " + login, login instanceof LoginNewActivity);
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc12345");
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        ((com.obrevo.mobile.captcha.DXCaptchaView) AppHost.shownDialog().findViewById(R.id.dx_captcha_view)).slide();
        AppHost.waitUntil("the login", login::isFinishing);
        AppHost.tap(shown(main.getWindow().getDecorView(), R.id.ib_left_home_menu));
        Activity scanner = AppHost.next(main);
        assertTrue("opened " + scanner, scanner instanceof NewScanneraQrActivity);
        return (NewScanneraQrActivity) scanner;
    }

    /** Scans the store's code: its exchange goods list. */
    private ProductListActivity storeFromScan() throws Exception {
        NewScanneraQrActivity scanner = scannerFromHome();
        pickQrCode(scanner, "https://mall.example/offline?QrCode=QR301");
        Activity store = AppHost.next(scanner);
        assertTrue("opened " + store, store instanceof ProductListActivity);
        AppHost.waitUntil("the store's goods", () -> AppHost.texts(store).contains("苏打饼干 400g"));
        return (ProductListActivity) store;
    }

    /** The gallery button: the system picker answers with a picture of this QR code. */
    private static void pickQrCode(Activity scanner, String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + content.hashCode() + ".png");
        ImageIO.write(img, "png", png);
        AppHost.tap(scanner.findViewById(R.id.btn_choose));
        Intent picker = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.waitUntil("the scan's answer", () -> AppHost.shownDialog() != null || shadowOf(scanner).peekNextStartedActivity() != null);
    }

    /** Taps the plus of this goods row and waits for the cart's answer. */
    private void plus(Activity store, String title) {
        androidx.recyclerview.widget.RecyclerView list = store.findViewById(R.id.rcv_search_mini);
        for (int i = 0; i < 10 && AppHost.textView(list, title) == null; i++) {
            list.scrollBy(0, 400);
            AppHost.idle();
        }
        View row = AppHost.textView(list, title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        AddSubUtils2 stepper = AppHost.first(row, AddSubUtils2.class);
        int before = stepper.getNumber();
        AppHost.tap(stepper.getBtnJIa());
        AppHost.waitUntil("the cart", () -> stepper.getNumber() == before + 1);
    }

    /** The title's back arrow: the screen closes and its caller gets its result. */
    private static void back(Activity caller, Activity screen) {
        AppHost.tap(screen.findViewById(R.id.ib_base_left));
        assertTrue(screen.isFinishing());
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.idle();
    }

    private void alipayNotifies(String orderCode, String amount) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "/alipay/notify?out_trade_no=" + orderCode + "&total_amount=" + amount).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        assertEquals("success", new String(c.getInputStream().readAllBytes()));
    }

    private JSONObject user() {
        return server.user("C10001");
    }

    private JSONObject cartLine(String productId) {
        return server.list("storeCarts").stream().filter(l -> l.getString("productId").equals(productId)).findFirst().orElse(null);
    }

    private int stock(int productId) {
        for (Object g : server.list("stores").get(0).getJSONArray("exchangeGoods")) {
            if (((JSONObject) g).getIntValue("productId") == productId) return ((JSONObject) g).getIntValue("stockNum");
        }
        throw new AssertionError(productId);
    }

    /** The view with this id that is on screen. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.getGlobalVisibleRect(new android.graphics.Rect())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static View dialog() {
        assertNotNull("no dialog", AppHost.shownDialog());
        return AppHost.shownDialog().getWindow().getDecorView();
    }

    private static List<String> dialogTexts() {
        return AppHost.texts(dialog());
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((android.widget.TextView) a.findViewById(id)).getText());
    }
}
