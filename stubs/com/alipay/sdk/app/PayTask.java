package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK's PayTask (a billing service, not rebuilt): every order answers
 * unpaid, as the SDK reports a payment that did not go through (resultStatus 4000).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return unpaid("payment not completed: no payment service in this build");
    }

    public String getVersion() {
        return "stand-in";
    }

    static Map<String, String> unpaid(String memo) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
