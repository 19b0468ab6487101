/*
 * Recomputes getSignAll's type-2 signature by hand with ApiSignTest.upperMd5 and compares the two.
 * The expected string drops the sign entry and joins the remaining keys in alphabetical order. It
 * writes the data object with sorted keys and ends with the upper-case MD5 of the token plus a
 * fixed suffix.
 */
package io.dcloud.H591BDE87.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gateway request signature: stringified entries, sorted data, and the type-2 key from the access token. */
@RunWith(RobolectricTestRunner.class)
public class ApiSignGatewayTest {

    @Test
    public void signsWithSortedDataAndTheAccessTokenKey() throws Exception {
        JSONObject data = new JSONObject();
        // Put in reverse order, so the expected alpha-before-zeta shows the data object's keys are
        // sorted.
        data.put("zeta", 2);
        data.put("alpha", "x");
        Map<String, Object> params = new HashMap<>();
        params.put("data", data);
        params.put("timestamp", "2024-01-02 03:04:05");
        params.put("sysId", "2009");
        // An old sign value must not feed the new signature; the expected string holds no sign
        // entry.
        params.put("sign", "old");

        String sign = ApiSignGateway.getSignAll(params, RuntimeEnvironment.getApplication(), 2, "tok");

        String expected = ApiSignTest.upperMd5("data={\"alpha\":\"x\",\"zeta\":2}&sysId=2009&timestamp=2024-01-02 03:04:05&key="
                + ApiSignTest.upperMd5("tok") + ":YOUR_PROD_SIGN_KEY");
        assertEquals(expected, sign);
    }
}
