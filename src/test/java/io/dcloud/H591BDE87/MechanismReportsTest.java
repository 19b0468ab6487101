/*
 * Checks two organ screens reached from the dashboard: the merchant query list, filtered by the
 * search field and expanded per merchant, and the bean-income report. Both show data from the
 * server that @After stops, and both tests start from Merchants.organDashboard().
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.ExpandableListDemo;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismBeanFormActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 117: the organ's merchants (searched by name, each opened for its beans and address) and its bean-income report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MechanismReportsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void findsItsMerchantsByName() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "商户查询");
        Activity query = Merchants.opened(main);
        assertTrue(query instanceof ExpandableListDemo);
        // Both merchants are listed before any search, so their later absence comes from the
        // filter.
        Merchants.shows(query, "满天星便利店");
        Merchants.shows(query, "百味小厨");

        EditText name = query.findViewById(R.id.et_search);
        // The user taps into the field (the screen hides the keyboard of the focused view when it searches).
        name.requestFocus();
        shadowOf(query).setCurrentFocus(name);
        name.setText("百味");
        // Searching "百味" keeps only 百味小厨; the other merchant disappears only after the answer
        // arrives, hence the wait below.
        Merchants.tap(query, "查询");
        Merchants.shows(query, "百味小厨");
        AppHost.waitUntil("the other merchant gone", () -> !AppHost.texts(query).contains("满天星便利店"));

        // A merchant opens to its beans, address and discount.
        Merchants.tap(query, "百味小厨");
        Merchants.shows(query, "800粒");
        Merchants.shows(query, "幸福路10号");

        name.setText("不存在的店");
        Merchants.tap(query, "查询");
        // An unknown name leaves the list empty, and both merchants are checked to be gone.
        AppHost.waitUntil("no merchant", () -> !AppHost.texts(query).contains("百味小厨"));
        assertFalse(AppHost.texts(query).contains("满天星便利店"));
    }

    @Test
    public void reportsTheBeansItsMerchantsBroughtIn() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "现兑来豆");
        Activity report = Merchants.opened(main);
        assertTrue(report instanceof MechanismBeanFormActivity);
        Merchants.shows(report, "来豆报表");
        // Each bean entry is shown with a plus sign; all three amounts, a merchant name and an
        // entry time must appear.
        Merchants.shows(report, "+1200");
        Merchants.shows(report, "+300");
        Merchants.shows(report, "+800");
        Merchants.shows(report, "百味小厨");
        Merchants.shows(report, "2024-04-03 15:05:00");
    }
}
