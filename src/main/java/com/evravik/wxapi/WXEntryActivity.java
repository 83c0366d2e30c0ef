/*
 * Takes the answer WeChat delivers in the launching intent and routes it through the SDK handler
 * to onResp. onResp turns the answer into a map holding errCode and, for sign-in answers only, the
 * auth code. It then resolves the promise kept in WxpayModule, so a module call that stores that
 * promise must come before this activity starts.
 */
package com.evravik.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// WeChat starts this with its auth answer, and WXPayEntryActivity with its pay answer.
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The handler is created with whatever WxpayModule.APP_ID holds at launch, and handleIntent
    // calls back onReq or onResp on this activity.
    WXAPIFactory.createWXAPI(this, WxpayModule.APP_ID).handleIntent(getIntent(), this);
  }

  @Override
  public void onReq(BaseReq req) {}

  @Override
  public void onResp(BaseResp resp) {
    WritableMap map = Arguments.createMap();
    map.putInt("errCode", resp.errCode);
    // Pay answers are not SendAuth.Resp, so their map carries only errCode.
    if (resp instanceof SendAuth.Resp) map.putString("code", ((SendAuth.Resp) resp).code);
    // The one static promise is shared by auth and pay, so the answer settles whichever call last
    // stored it.
    WxpayModule.promise.resolve(map);
    finish();
  }
}
