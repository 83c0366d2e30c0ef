/*
 * Bridges three unrelated calls to JS as the "Baidupush" module: a push UID fetched asynchronously
 * through a TH.tinvoke callback, the current value of the static MyReceiver.Param, and an upgrade
 * check through Beta. Every method resolves its promise and none rejects.
 */
package com.evravik.bdpush;

import android.content.Context;

import com.baidu.techain.ac.Callback;
import com.baidu.techain.ac.TH;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.evravik.MyReceiver;
import com.tencent.bugly.beta.Beta;

public class BaidupushModule extends ReactContextBaseJavaModule {
  private Context context;

  BaidupushModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.context = reactContext;
  }

  @ReactMethod
  public void getPushUid(final Promise promise) {
    TH.tinvoke(100019, "getPushUid", new Callback() {
      @Override
      public Object onEnd(Object... objects) {
        // The first callback argument is cast to String, so a non-string value would throw here.
        String uid = (String) objects[0];
        promise.resolve(uid);
        return null;
      }

      // The error is resolved, not rejected, so JS gets the first error argument as a normal value
      // and must tell it apart from a UID.
      @Override
      public Object onError(Object... objects) {
        // 获取uid失败
        promise.resolve(objects[0]);
        return null;
      }
    });
  }

  /**
   * Returns whatever MyReceiver.Param holds at call time.
   */
  @ReactMethod
  public void getParam(final Promise promise) { promise.resolve(MyReceiver.Param); }

  @ReactMethod
  public void checkUpgrade(final Promise promise) {
    Beta.checkUpgrade(false, false);
    // Resolves at once with null without waiting for any upgrade result.
    promise.resolve(null);
  }

  @Override
  public String getName() {
      return "Baidupush";
  }
}
