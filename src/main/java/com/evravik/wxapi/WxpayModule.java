/*
 * Bridges WeChat login and payment to JS as the "Wxpay" module. The constructor creates the API
 * object and registers APP_ID. Auth and pay send a request and store their promise in the static
 * field instead of settling it, so whoever handles the response can resolve it later.
 */
package com.evravik.wxapi;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class WxpayModule extends ReactContextBaseJavaModule {
  private IWXAPI api;
  static String APP_ID = "YOUR_WECHAT_APP_ID";
  /**
   * Holds only the latest promise; a second auth or pay before a response overwrites the first,
   * which is then never settled here.
   */
  static Promise promise;

  WxpayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // The API object is built once with the APP_ID current at construction; registerApp later only
    // re-registers and does not rebuild it.
    api = WXAPIFactory.createWXAPI(reactContext, APP_ID, true);
    api.registerApp(APP_ID);
  }

  @ReactMethod
  public void auth(Promise pro) {
    promise = pro;
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The state string is echoed back in the login response, letting the handler match it to this
    // request.
    req.state = "skit_wx_login";
    api.sendReq(req);
  }

  @ReactMethod
  public void registerApp(String appid) {
    APP_ID = appid;
    api.registerApp(appid);
  }

  @ReactMethod
  public void pay(ReadableMap data, Promise pro) {
    promise = pro;
    final PayReq req = new PayReq();
    // All seven keys are read as strings; "package" goes into packageValue because package is a
    // Java keyword.
    req.appId = data.getString("appId");
    req.partnerId = data.getString("partnerId");
    req.prepayId = data.getString("prepayId");
    req.packageValue = data.getString("package");
    req.nonceStr = data.getString("nonceStr");
    req.timeStamp = data.getString("timeStamp");
    req.sign = data.getString("sign");
    api.sendReq(req);
  }

  @ReactMethod
  public void isSupported(Promise promise) {
    promise.resolve(api.isWXAppInstalled());
  }

  @Override
  public String getName() {
      return "Wxpay";
  }
}
