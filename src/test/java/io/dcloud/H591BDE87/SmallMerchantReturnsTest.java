/*
 * Drives the small merchant's return of goods to its supplier through the dashboard's 退货 tab,
 * checking each refusal before the step it guards: first no goods picked, then no reason picked.
 * The goods screen, the reasons screen and the returns list open in that order, each from the one
 * before. The server's smallReturns and smallStock records confirm what each step stored.
 * AppHost's server is stopped after each test.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.RefundsRecordMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantRefundsDetialActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReturnGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 112: the small merchant returns goods to the supplier (退货), sees its returns and withdraws one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantReturnsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void returnsGoodsWithAReasonAndWithdrawsTheReturn() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        // Sets the supplier's price on product 1001 before the returns screen opens, so its row
        // shows 7.5元 at the check below.
        Merchants.record("smallSupplies", "ProductSysNo", 1001).put("Price", 7.5); // the supplier's new cash price
        AppHost.tap(main.findViewById(R.id.tl_1), "退货");
        SmallMerchantReturnGoodsActivity goods = (SmallMerchantReturnGoodsActivity) Merchants.opened(main);
        Merchants.tap(goods, "下一步");
        Merchants.toast("请选择退货商品");
        View biscuits = Merchants.row(goods.findViewById(R.id.rv_return_goods), "苏打饼干");
        assertTrue(AppHost.texts(biscuits).containsAll(List.of("库存24", "麦香园", "30豆", "7.5元")));
        // Three taps on the row's plus button choose three packs; the count comes back as x3 on
        // the reasons screen and as X3 in the returns list.
        for (int i = 0; i < 3; i++) AppHost.tap(AppHost.first(biscuits, AddSubUtils2.class).getBtnJIa());
        Merchants.tap(goods, "下一步");
        SmallMerchantRefundsDetialActivity reasons = (SmallMerchantRefundsDetialActivity) Merchants.opened(goods);
        Merchants.shows(reasons, "x3");
        Merchants.shows(reasons, "30豆");

        // The first reason is shown until one is chosen; the supplier wants one chosen.
        Merchants.shows(reasons, "临近保质期");
        Merchants.tap(reasons, "提交");
        Merchants.toast("请选择退货原因");
        // The refused submit stores nothing, so the server still holds no return.
        assertEquals(0, Merchants.records("smallReturns").size());

        Merchants.tap(reasons, "临近保质期");
        Dialog picker = AppHost.shownDialog();
        // Turns the reason wheel to row 1, 包装破损, which the server stores as Reason "2"; setValue
        // does not notify the wheel's change listener, so the choice counts through 确定.
        AppHost.first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        AppHost.tap(picker.getWindow().getDecorView(), "确定");
        Merchants.shows(reasons, "包装破损");
        Merchants.type(reasons, R.id.et_problem, "外箱压坏");
        Merchants.tap(reasons, "提交");
        Activity records = Merchants.opened(reasons);
        assertTrue(records instanceof RefundsRecordMerchantActivity);
        View row = Merchants.row(records.findViewById(R.id.swipe_target), "苏打饼干");
        assertTrue(AppHost.texts(row).containsAll(List.of("X3", "待审核", "取消退货")));
        JSONObject ret = Merchants.records("smallReturns").get(0);
        assertEquals("2", ret.getString("Reason"));
        assertEquals("外箱压坏", ret.getString("Remark"));
        // Submitting has already taken the three packs out of stock: 24 − 3 = 21.
        assertEquals(21, stock(1001));

        // Withdrawn while waiting for review: the goods are the store's again.
        AppHost.tap(AppHost.textView(row, "取消退货"));
        Merchants.dialogSays("取消成功!");
        // The list changes after the dialog, so the test waits for the 已取消 status before reading
        // stock, which is back to 24.
        AppHost.waitUntil("the withdrawn return", () -> AppHost.textView(records.findViewById(R.id.swipe_target), "已取消") != null);
        assertEquals(24, stock(1001));
    }

    /**
     * Finds store 503's smallStock line for the product and returns its SoldCount, or -1 when none
     * matches, so a failed assertion shows -1 instead of throwing.
     */
    private static int stock(int productId) {
        for (JSONObject line : Merchants.records("smallStock")) {
            if (line.getIntValue("StoreSysNo") == 503 && line.getIntValue("ProductSysNo") == productId) return line.getIntValue("SoldCount");
        }
        return -1;
    }
}
