/*
 * Keeps the "param" string extra of each broadcast it receives in a static field that other code
 * reads later.
 */
package com.evravik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
  public static String Param;

  @Override
  public void onReceive(Context context, Intent intent) {
    Param = intent.getStringExtra("param");
  }
}
