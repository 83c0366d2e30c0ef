// Stand-in for Bugly's upgrade service, whose server is not here: a check finds no newer version.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
  public static void checkUpgrade(boolean isManual, boolean isSilence) {
    // Only logs here and never contacts Bugly's upgrade server.
    Log.i("Beta", "checkUpgrade manual=" + isManual + " silent=" + isSilence + ": no newer version");
  }
}
