// Stand-in for Alipay's PayTask, which can't pay here (it needs the Alipay app or its online cashier).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask: the real SDK can't pay here (it needs the
 * Alipay app or Alipay's online cashier; without them it only retries its servers and answers
 * "system busy"). payV2 answers at once as Alipay does when the user leaves the cashier: result
 * status "6001" (cancelled), so the order stays unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers the result map of an unfinished payment: resultStatus "6001", memo and result as
     * Alipay gives them for a cancelled payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
