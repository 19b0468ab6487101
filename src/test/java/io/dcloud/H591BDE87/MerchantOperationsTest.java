/*
 * Exercises the merchant dashboard's 运营 tab: the two store code dialogs, the fans list and its
 * date filter, and applying to change settlement information. Dialogs and lists fill
 * asynchronously, so most checks go through AppHost.waitUntil on the shown dialog's texts, the
 * activity's texts or the server's request log. The settlement flow goes over three screens. The
 * first checks the present values against the store's record, the second files an application, and
 * once one is waiting, 结算信息 opens a screen that shows it. The application is kept in the server's
 * storeRateApplies records while the store record stays unchanged.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.FansActivity;
import com.seldenix.space.zh.ui.tools.merchant.InfoUpdateActivity;
import com.seldenix.space.zh.ui.tools.merchant.InfoUpdateRequestActivity;
import com.seldenix.space.zh.ui.tools.merchant.InfoUpdateShowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Job 101: the operations tab's store codes, fans, and the settlement information changed by application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantOperationsTest {

    /**
     * Stops AppHost's server after every test, whether it passed or failed.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void showsTheStoresCodesAndItsFansFilteredByDay() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        // tl_1 is the dashboard's tab layout; the tools below sit on its 运营 tab.
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");

        Merchants.tap(main, "收豆码");
        Dialog code = codeDialog("现兑商品专属码");
        assertNotNull(AppHost.textView(code.getWindow().getDecorView(), "商户：满天星便利店"));
        // The code's picture is fetched from the server for store 501, so its request in the log
        // shows the image was asked for.
        AppHost.waitUntil("the code's picture", () -> AppHost.server().requests().contains("GET /UploadFiles/StoreQrCode/501_reg.png 200"));
        code.dismiss();
        Merchants.tap(main, "收款码");
        // The payment code dialog is closed at once; the test then waits for its picture's request
        // to appear in the log.
        codeDialog("支付收款专属码").dismiss();
        AppHost.waitUntil("the payment code's picture", () -> AppHost.server().requests().contains("GET /UploadFiles/StoreQrCode/501_pay.png 200"));

        Merchants.tap(main, "粉丝");
        Activity fans = Merchants.opened(main);
        assertTrue(fans instanceof FansActivity);
        // Fans load after the screen opens, so the test waits for the first phone before checking
        // the rest.
        AppHost.waitUntil("the fans", () -> AppHost.texts(fans).contains("13800000001"));
        Merchants.shows(fans, "13800000007");
        Merchants.shows(fans, "小李");
        Merchants.shows(fans, "2024-04-01 09:05:00");

        // 筛选: the fans of the second half of March only.
        AppHost.tap(((SkiActivity) fans).getRightTv());
        // The right title text of the fans screen opens the date filter. Its two date fields are
        // set directly, and its button applies the range.
        Dialog filter = AppHost.shownDialog();
        ((TextView) filter.findViewById(R.id.tv_dialog_msg1)).setText("2024-03-10");
        ((TextView) filter.findViewById(R.id.tv_dialog_msg2)).setText("2024-03-31");
        AppHost.tap(filter.findViewById(R.id.btn_time_chooose));
        // Waits until a fan outside the range drops out, then checks that one inside stays and the
        // other outside one is gone too.
        AppHost.waitUntil("the filtered fans", () -> !AppHost.texts(fans).contains("13800000007"));
        Merchants.shows(fans, "13800000003");
        assertTrue(!AppHost.texts(fans).contains("13800000001"));

        // A range with no fans: the list empties.
        AppHost.tap(((SkiActivity) fans).getRightTv());
        Dialog none = AppHost.shownDialog();
        ((TextView) none.findViewById(R.id.tv_dialog_msg1)).setText("2023-01-01");
        ((TextView) none.findViewById(R.id.tv_dialog_msg2)).setText("2023-01-31");
        AppHost.tap(none.findViewById(R.id.btn_time_chooose));
        // With no fans in the range, the fan left from the last filter disappears.
        AppHost.waitUntil("no fans", () -> !AppHost.texts(fans).contains("13800000003"));
    }

    @Test
    public void asksForTheSettlementInformationToBeChangedAndShowsTheApplication() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        Merchants.tap(main, "结算信息");
        Activity check = Merchants.opened(main);
        assertTrue(check instanceof InfoUpdateActivity);

        // The present information first, typed twice.
        Merchants.tap(check, "下一步");
        // An empty present Alipay account stops the first step with a toast.
        Merchants.toast("请输入支付宝账号");
        fill(check, R.id.et_merchant_alipay_number, R.id.et_merchant_alipay_number2, "13900000599");
        fill(check, R.id.et_merchant_old_recharge_rebate, R.id.et_merchant_old_recharge_rebate2, "0.6");
        fill(check, R.id.et_merchant_old_consume_rebate, R.id.et_merchant_old_consume_rebate2, "3");
        // Only the second consume-rebate field is changed, so the two entries differ and the
        // mismatch toast follows.
        Merchants.type(check, R.id.et_merchant_old_consume_rebate2, "4");
        Merchants.tap(check, "下一步");
        Merchants.toast("两次输入的原消费送折扣不一致");
        Merchants.type(check, R.id.et_merchant_old_consume_rebate2, "3");
        Merchants.tap(check, "下一步");
        // The typed account is compared with the store's on the server and refused with a dialog.
        Merchants.dialogSays("支付宝账号输入错误");
        fill(check, R.id.et_merchant_alipay_number, R.id.et_merchant_alipay_number2, "13900000501");
        Merchants.tap(check, "下一步");
        Activity request = Merchants.opened(check);
        assertTrue(request instanceof InfoUpdateRequestActivity);

        // The new information, sent for review.
        fill(request, R.id.et_merchant_alipay_number, R.id.et_merchant_alipay_number_confirm, "mtx@shop.example");
        fill(request, R.id.et_merchant_old_recharge_rebate, R.id.et_merchant_old_recharge_rebate_confirm, "0.7");
        fill(request, R.id.et_merchant_old_consume_rebate, R.id.et_merchant_old_consume_rebate_confirm, "2.5");
        Merchants.tap(request, "提交");
        Merchants.dialogSays("申请已经提交成功");
        JSONObject apply = Merchants.records("storeRateApplies").get(0);
        assertEquals("待审核", apply.getString("Status"));
        assertEquals("0.7", apply.getString("NewChargeRate"));
        Merchants.tap(request, "提交");
        Merchants.dialogSays("已有待审核的修改申请");
        // A second submit while one application waits is refused, and no second record is added.
        assertEquals(1, Merchants.records("storeRateApplies").size());
        // The store's account is unchanged: the application waits for review instead of changing
        // the store.
        assertEquals("13900000501", Merchants.store(Merchants.STORE).getString("AliAccount"));

        // With an application waiting, 结算信息 shows it, the present beside the new.
        Merchants.tap(main, "结算信息");
        Activity show = Merchants.opened(main);
        assertTrue(show instanceof InfoUpdateShowActivity);
        Merchants.tap(show, "查看详情");
        // The details dialog shows the new values in one text and the present ones in another,
        // each three lines joined by newlines.
        AppHost.waitUntil("the application", () -> AppHost.shownDialog() != null
                && AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), "新支付宝账号：mtx@shop.example\n新充值送折扣：0.7\n新消费送折扣：2.5") != null);
        assertNotNull(AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), "原支付宝账号：13900000501\n原充值送折扣：0.6\n原消费送折扣：3"));
    }

    /**
     * Waits until a shown dialog contains the caption text, then returns that dialog.
     */
    private static Dialog codeDialog(String caption) {
        AppHost.waitUntil("the code " + caption, () -> AppHost.shownDialog() != null
                && AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), caption) != null);
        return AppHost.shownDialog();
    }

    /**
     * Types the same text into a field and into its confirming field.
     */
    private static void fill(Activity activity, int field, int again, String text) {
        Merchants.type(activity, field, text);
        Merchants.type(activity, again, text);
    }
}
