/*
 * Opens the small merchant's stock from the dashboard's 库存 tab. It checks two goods rows by their
 * counts and brands, the details dialog a row's picture opens, and the settle button's refusal
 * when nothing is chosen. It then checks the return to the dashboard: the tab bar keeps the tapped
 * tab while the stock screen is open and goes back to its first tab once the back key closes that
 * screen.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantStockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 110: the small merchant's stock (库存): its goods, how many it has, their brands and pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantStockTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void showsTheGoodsTheStoreHas() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "库存");
        SmallMerchantStockActivity stock = (SmallMerchantStockActivity) Merchants.opened(main);
        View biscuits = Merchants.row(stock.findViewById(R.id.smrv_goods), "苏打饼干");
        assertTrue(AppHost.texts(biscuits).containsAll(List.of("24", "麦香园")));
        View soap = Merchants.row(stock.findViewById(R.id.smrv_goods), "洗衣液");
        assertTrue(AppHost.texts(soap).containsAll(List.of("6", "净雅")));

        // The picture shows the goods' details.
        AppHost.tap(biscuits.findViewById(R.id.iv_goods_pic));
        AppHost.waitUntil("the goods' details", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("苏打饼干"));
        // Closes the details so the next tap reaches the stock screen.
        AppHost.shownDialog().dismiss();

        // Nothing is chosen here to settle: the code's own word.
        Merchants.tap(stock, R.id.btn_shopping_cart_settlement);
        Merchants.toast("请选择采购产品");

        // Back on the dashboard, its first tab again.
        CommonTabLayout tabs = main.findViewById(R.id.tl_1);
        // Tab 2 is still selected while the stock screen is open.
        assertEquals(2, tabs.getCurrentTab());
        // The back key goes straight to the stock activity's onKeyDown, not through its window.
        stock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.backTo(main, stock);
        assertEquals(0, tabs.getCurrentTab());
    }
}
