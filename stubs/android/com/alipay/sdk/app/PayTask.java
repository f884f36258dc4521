/* Stand-in for the Alipay SDK (plain; payment answers unpaid): com.alipay.sdk.app.PayTask. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string with Alipay. Alipay is not here: every payment answers resultStatus "6001"
 * (the user did not pay), with the order string echoed in "result".
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking; call off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "not paid");
        result.put("result", orderInfo == null ? "" : orderInfo);
        return result;
    }
}
