package io.dcloud.H591BDE87.bean;

import java.util.Map;

/**
 * Result of an Alipay payment call: the map's "resultStatus" ("9000" = paid) and "result"
 * entries.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, and a missing key does the same for its field. There are
     * no setters, so these values are fixed here.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

}
