package com.altebex.main.activity.moduler.mine.pay;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back: the status ("9000" = paid) and the result text to be
 * checked by the server.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
