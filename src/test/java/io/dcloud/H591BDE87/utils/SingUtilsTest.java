/*
 * Checks SingUtils.getSing over the common parameters from CommanParameter plus two business ones
 * against a hand-built upper-case MD5.
 */
package io.dcloud.H591BDE87.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The .NET interfaces' request signature over the common parameters and the business ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingUtilsTest {

    @Test
    public void signsCommonAndBusinessParametersWithTheNetKey() throws Exception {
        Map<String, String> data = new HashMap<>();
        // Of the common parameters, only timestamp appears in the expected signed string.
        data.putAll(CommanParameter.getParameterData("20240102030405"));
        data.put("OrderSysNo", "9");
        data.put("customerSysNo", "5");
        String sign = SingUtils.getSing(data, RuntimeEnvironment.getApplication());
        // customerSysNo comes before OrderSysNo, so keys sort ignoring case; case-sensitive order
        // would put the upper-case O first.
        assertEquals(ApiSignTest.upperMd5("customerSysNo=5&OrderSysNo=9&timestamp=20240102030405&key=" + SingUtils.SIGN_KEY), sign);
    }
}
