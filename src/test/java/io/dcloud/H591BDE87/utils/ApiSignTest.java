/*
 * Recomputes ApiSign's signatures by hand with upperMd5 and compares them: getSign over string
 * values and getSignObject over nested maps and lists.
 */
package io.dcloud.H591BDE87.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The Java mall interfaces' request signature. */
public class ApiSignTest {

    /**
     * Upper-case hex MD5 of the UTF-8 bytes. %032x restores the leading zeros BigInteger drops, so
     * the result is always 32 characters; the other signature tests in this package reuse it.
     */
    static String upperMd5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d)).toUpperCase();
    }

    @Test
    public void signsSortedCaseInsensitivelyWithoutNullsAndWithKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("B", "2");
        params.put("a", "1");
        // The null value drops out of the signed string entirely. a and B sort ignoring case,
        // giving a=1&B=2, where plain string order would put B first.
        params.put("c", null);
        assertEquals(upperMd5("a=1&B=2&key=K"), ApiSign.getSign(params, "K"));
    }

    @Test
    public void nestedValuesAreWrittenSorted() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("z", 1);
        data.put("y", "2");
        List<Object> list = new ArrayList<>(Arrays.asList("p", "q"));
        Map<String, Object> params = new HashMap<>();
        params.put("data", data);
        params.put("ids", list);
        // The nested map is written with sorted keys and no spaces ({y=2,z=1}), unlike HashMap's
        // own toString, which puts ", " between entries; the list keeps its order.
        assertEquals(upperMd5("data={y=2,z=1}&ids=[p,q]&key=K"), ApiSign.getSignObject(params, "K"));
    }
}
