// Stand-in for Alipay's sign-in SDK: nothing is authorised here; every request ends as when the user backs out.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
  public AuthTask(Activity activity) {}

  public Map<String, String> authV2(String authInfo, boolean showLoading) {
    // Always returns 6001, ignoring authInfo, unlike Alipay's real sign-in flow.
    return Map.of("resultStatus", "6001");
  }
}
