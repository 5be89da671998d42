// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing; the SDK is not served):
// nothing is paid, every payment answers as left unpaid by the payer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/** payV2 answers resultStatus 6001 (payer left without paying). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
