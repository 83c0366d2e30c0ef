// Stand-in for Baidu's push service, which is not served: it hands this install's push uid to the callback.
package com.baidu.techain.ac;

import java.util.UUID;

public class TH {
  private static String uid;

  public static synchronized void tinvoke(int id, String method, Callback callback) {
    if (uid == null) uid = UUID.randomUUID().toString();
    callback.onEnd(uid);
  }
}
