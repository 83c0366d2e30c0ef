/*
 * Exposes a React Native module named "Alipay" with three promise-based calls: checking whether
 * any installed app handles the alipays URI, and running the SDK's pay and auth flows. Pay and
 * auth each start a new thread, call the SDK there and wait for its returned string map. They then
 * copy that map into a WritableMap and resolve the promise with it. The context saved by the
 * constructor is used only by isSupported.
 */
package com.evravik.alipay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class AlipayModule extends ReactContextBaseJavaModule {
  private Context context;

  public AlipayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.context = reactContext;
  }

  @ReactMethod
  public void isSupported(Promise promise) {
    // Resolves true only when the package manager finds an activity for this URI; nothing is
    // launched.
    Uri uri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    ComponentName componentName = intent.resolveActivity(this.context.getPackageManager());
    promise.resolve(componentName != null);
  }

  @ReactMethod
  public void pay(final String orderInfo, final Promise promise) {
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // The activity is read when the thread runs, not when pay was called from JS.
            PayTask alipay = new PayTask(getCurrentActivity());
            Map<String,String> result = alipay.payV2(orderInfo,true);
            WritableMap rn = Arguments.createMap();
            // Each entry is copied as a string, so JS receives the same keys and values the SDK
            // returned.
            for (Map.Entry<String, String> item : result.entrySet()) {
              rn.putString(item.getKey(),item.getValue());
            }
            promise.resolve(rn);
        }
    };
    // Every call gets its own thread, so two overlapping payments run independently and each
    // settles its own promise.
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @ReactMethod
  public void auth(final String authInfo, final Promise promise) {
    Runnable authRunnable = new Runnable() {
      @Override
      public void run() {
          // As in pay, the SDK call runs off the bridge thread and returns only once the flow is
          // done.
          AuthTask alipay = new AuthTask(getCurrentActivity());
          Map<String,String> result = alipay.authV2(authInfo,true);
          WritableMap rn = Arguments.createMap();
          for (Map.Entry<String, String> item : result.entrySet()) {
            rn.putString(item.getKey(),item.getValue());
          }
          promise.resolve(rn);
      }
    };
    Thread authThread = new Thread(authRunnable);
    authThread.start();
  }

  @Override
  public String getName() {
      // JS reaches this module under this name.
      return "Alipay";
  }
}
