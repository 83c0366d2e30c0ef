// Stand-in for Alipay's payment SDK (billing): no payment is made here; every order ends as when the user backs out.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
  public PayTask(Activity activity) {}

  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    // Always returns 6001, ignoring orderInfo, unlike Alipay's real payment flow.
    return Map.of("resultStatus", "6001");
  }
}
